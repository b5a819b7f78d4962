/*
 * Converts numeric ids into reversible access codes of the form XXXXX-XXXXX and back. It also
 * builds lowercase hex SHA-1 and SHA-512 digests of ISO-8859-1 text or of file contents. Both
 * MessageDigest objects are created once per instance and shared by every hashing call. Each
 * digest() call resets its object, so each result covers only the data fed in since the previous
 * digest.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import org.apache.log4j.Logger;

/**
 * Implementação do simples gerador de hashcode contendo
 * criação de códigos a partir de entradas de valores e arquivos.
 */
public class HashUtils {
    private final Logger log = CustomLogger.getLogger(HashUtils.class);
    private MessageDigest digest512;
    private MessageDigest digest1;

    public HashUtils() {
        try {
            digest1 = MessageDigest.getInstance("SHA-1");
            digest512 = MessageDigest.getInstance("SHA-512");
        } catch (Exception ex) {
            // If an algorithm lookup fails, the error is only logged and the instance is still
            // built with that digest field left null.
            log.error("erro ao criar a instancia do MessageDigest : SHA ", ex);
        }
    }

    public String gerarCodigoAcesso(Long id) throws UnsupportedEncodingException {
        // For id 120: padded to 000000000120, reversed to 021000000000, parsed as 21000000000, hex
        // 4e3b29200; reversed and uppercased to 00292B3E4, padded to 00292B3E40, returned as
        // 00292-B3E40.
        String aux = String.format("%012d", id);
        String hex = Long.toHexString(Long.valueOf(revertString(aux)));
        //preencher até 10 de tamanho
        hex = revertString(hex).toUpperCase();
        while (hex.length() < 10) {
            hex = hex.concat("0");
        }
        return String.format("%s-%s", hex.substring(0, 5), hex.substring(5));
    }

    public Long lerCodigoAcesso(String cod) throws UnsupportedEncodingException {
        // Removing every non-word character drops the dash, so the two halves join back into one
        // hex string.
        String auxIni = revertString(cod.replaceAll("[^\\w\\d]", ""));
        Long val = Long.valueOf(auxIni, 16);
        //preencher até 12
        String aux = revertString(val.toString());
        while (aux.length() < 12) {
            aux = aux.concat("0");
        }
        return Long.valueOf(aux);
    }

    private String revertString(String str) {
        return new StringBuilder(str).reverse().toString();
    }

    public String createSimpleHashCode(String val) throws Exception {
        digest1.update(val.getBytes("ISO-8859-1"));
        return byteToString(digest1.digest());
    }

    public String createHashCode(String val) throws Exception {
        digest512.update(val.getBytes("ISO-8859-1"));
        return byteToString(digest512.digest());
    }

    public String createHashCode(File file) throws Exception {
        // A missing file gives null rather than an exception, so callers must check the result.
        if (!file.exists()) {
            return null;
        }
        return byteToString(createChecksum(file));
    }

    private String byteToString(byte[] b) {
        StringBuilder build = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair; for
            // example, byte 0x0a becomes 10a and then 0a.
            build.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
        }
        return build.toString();
    }

    private byte[] createChecksum(File file) throws Exception {
        // The file is read in 1024-byte chunks into the shared SHA-512 digest, and
        // try-with-resources closes the stream even when a read fails.
        try (InputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int numRead;
            do {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    digest512.update(buffer, 0, numRead);
                }
            } while (numRead != (-1));
        }
        return digest512.digest();
    }

}
