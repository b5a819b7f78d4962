/*
 * Checks that a hash encoded from a password with "sha256" and "24000" verifies, through a fresh
 * hasher, for that password only.
 */
package br.ufrn.sabia.client.hashers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PBKDF2HasherTest {

    @Test
    void verifyAcceptsOnlyThePasswordTheHashWasMadeFrom() {
        String hash = new PBKDF2Hasher("s3nh@").encode("sha256", "24000");
        PBKDF2Hasher hasher = new PBKDF2Hasher();
        assertTrue(hasher.verify(hash, "s3nh@"));
        assertFalse(hasher.verify(hash, "s3nha"));
    }
}
