package br.ufrn.sabia.client.oauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.ufrn.sabia.client.hashers.PBKDF2Hasher;
import br.ufrn.sabia.client.models.User;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SabiaClientTest {

    @Test
    void loginOfflineAceitaASenhaDoUsuarioGuardadoERecusaOutra(@TempDir Path home) throws Exception {
        String homeAntigo = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            SabiaClient client = new SabiaClient("chave", "segredo", "localhost", 8000, ".sabia");
            String hash = new PBKDF2Hasher("s3nha").encode("sha256", "24000");
            new SabiaAuthenticatedClient(".sabia", null).storeUserInfo(new User("52998224725", "op@exemplo.org", "Operador", "", hash));

            assertEquals("Operador", client.login("52998224725", "s3nha").getUser().getFullName());
            assertEquals("52998224725", client.login("op@exemplo.org", "s3nha").getUser().getCPF());
            assertNull(client.login("52998224725", "errada"));
        } finally {
            System.setProperty("user.home", homeAntigo);
        }
    }
}
