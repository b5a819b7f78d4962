package br.ufrn.sabia.client.hashers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * PBKDF2 password hashes in the form "pbkdf2_&lt;algorithm&gt;$&lt;iterations&gt;$&lt;salt&gt;$&lt;base64 key&gt;",
 * e.g. "pbkdf2_sha256$24000$...$...". The password and salt are the state hash and encode work on.
 */
public class PBKDF2Hasher extends Hasher {

    private static final String PREFIXO = "pbkdf2_";

    private String password;
    private String salt;

    public PBKDF2Hasher() {
    }

    public PBKDF2Hasher(String password) {
        this.password = password;
    }

    /**
     * Base64 of the PBKDF2 key of the password and salt; algorithm is e.g. "sha256".
     */
    @Override
    public String hash(String algorithm, String iter, int keyBitLength) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
                    Integer.parseInt(iter), keyBitLength);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmac" + algorithm.toUpperCase());
            return Base64.getEncoder().encodeToString(factory.generateSecret(spec).getEncoded());
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Hashes the password under a fresh salt, with a key as long as the algorithm's digest.
     */
    @Override
    public String encode(String algorithm, String iter) {
        salt = Base64.getEncoder().encodeToString(getSalt());
        int keyBitLength;
        try {
            keyBitLength = Mac.getInstance("Hmac" + algorithm.toUpperCase()).getMacLength() * 8;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        return PREFIXO + algorithm + "$" + iter + "$" + salt + "$" + hash(algorithm, iter, keyBitLength);
    }

    @Override
    public boolean verify(String hashedPass, String password) {
        String[] partes = hashedPass.split("\\$");
        if (partes.length != 4 || !partes[0].startsWith(PREFIXO)) {
            return false;
        }
        PBKDF2Hasher hasher = new PBKDF2Hasher(password);
        hasher.salt = partes[2];
        byte[] esperado = Base64.getDecoder().decode(partes[3]);
        String calculado = hasher.hash(partes[0].substring(PREFIXO.length()), partes[1], esperado.length * 8);
        return MessageDigest.isEqual(esperado, Base64.getDecoder().decode(calculado));
    }
}
