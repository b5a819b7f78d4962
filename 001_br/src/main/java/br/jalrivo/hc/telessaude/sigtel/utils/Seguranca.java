/*
 * Uses AES in ECB mode with PKCS5 padding under one 128-bit key, built once from a SHA-256 digest
 * of a seed string. Each text is UTF-8 encoded, ciphered and Base64 encoded, and unpacking runs
 * the same steps backwards. The instance methods delegate to the static ones, so injected and
 * static callers get identical results.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.springframework.stereotype.Component;

/**
 * Packs texts (stored passwords, ciphered patient fields) into Base64 text and unpacks them. Packing is
 * deterministic, so packed values can be compared and searched as they are stored.
 */
@Component
public class Seguranca {

    private static final String ALGORITMO = "AES/ECB/PKCS5Padding";
    private static final SecretKeySpec CHAVE = criarChave("telessaude.sigtel.seguranca");

    private static SecretKeySpec criarChave(String semente) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(semente.getBytes(StandardCharsets.UTF_8));
            // Only the first 16 of the 32 digest bytes are used, which gives an AES-128 key.
            return new SecretKeySpec(hash, 0, 16, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String empacotar(String texto) {
        return cifrarTextos(texto);
    }

    /**
     * @throws IllegalArgumentException when the text was not packed by this class
     */
    public String desempacotar(String texto) {
        return decifrarTexto(texto);
    }

    public static String cifrarTextos(String texto) {
        // A null text passes through unchanged in both directions.
        if (texto == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITMO);
            cipher.init(Cipher.ENCRYPT_MODE, CHAVE);
            // PKCS5 pads the text up to the next whole 16-byte block. A 5-byte text becomes 16
            // bytes, or 24 Base64 characters; a 16-byte text becomes 32 bytes, or 44 characters.
            return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decifrarTexto(String texto) {
        if (texto == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITMO);
            cipher.init(Cipher.DECRYPT_MODE, CHAVE);
            // A text that is not valid Base64 throws IllegalArgumentException from the decoder
            // itself, before the cipher runs.
            return new String(cipher.doFinal(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // A wrong block length or bad padding, as with a text not ciphered under this key,
            // ends up here.
            throw new IllegalArgumentException("texto não empacotado", e);
        }
    }
}
