package br.jalrivo.hc.telessaude.sigtel.utils;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import org.apache.log4j.Logger;

public class HashUtils {

    private final Logger log = CustomLogger.getLogger(HashUtils.class);

    private MessageDigest digest512;   //getInstance("SHA-512")
    private MessageDigest digest1;     // getInstance("SHA-1")

    public HashUtils() {

        // If an algorithm is unavailable, the error is only logged and the field stays null.
        try {
            digest1 = MessageDigest.getInstance("SHA-1");
            digest512 = MessageDigest.getInstance("SHA-512");
        } catch (Exception ex) {
            log.error("erro ao criar a instancia do MessageDigest : SHA ", ex);
        }
    }

    /**
     * Gera um código de acesso com base em um número fornecido.
     *
     * @param id Número utilizado como base para gerar o código de acesso
     * @return Retorna o código de acesso com base no número fornecido
     */
    public String gerarCodigoAcesso(Long id) throws UnsupportedEncodingException {
        // e.g. id 255: "000000000255" reversed is 552000000000, hex 8085C39000, reversed
        // "00093C5808", giving "00093-C5808".
        String aux = String.format("%012d", id);
        String hex = Long.toHexString(Long.valueOf(revertString(aux)));

        String myHex2 = revertString(hex).toUpperCase();
        // Zeros added at the end of the reversed hex become leading zeros when read back, so the
        // value is unchanged.
        while (myHex2.length() < 10) {
            myHex2 = myHex2.concat("0");
        }
        return String.format("%s-%s", myHex2.substring(0, 5), myHex2.substring(5));
    }

    public Long lerCodigoAcesso(String cod) throws UnsupportedEncodingException {
        // Drops the dash and any other non-word characters before reversing.
        String auxIni = revertString(cod.replaceAll("[^\\w\\d]", ""));
        Long val = Long.valueOf(auxIni, 16);

        String aux = revertString(val.toString());
        // The id's trailing zeros vanish in the numeric conversion; e.g. id 250 reads back as
        // "00000000025" and padding restores "000000000250".
        while (aux.length() < 12) {
            aux = aux.concat("0");
        }
        return Long.valueOf(aux);
    }

    private String revertString(String str) {
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * Creates a SHA-1 hash of the given string.
     *
     * @param val String to create hash
     * @return String representing hash
     * @throws Exception exception
     */
    public String createSimpleHashCode(final String val) throws Exception {
        // Characters outside ISO-8859-1 are encoded as ? before hashing.
        digest1.update(val.getBytes("ISO-8859-1"));
        return byteToString(digest1.digest());
    }

    /**
     * Creates a SHA-512 hash of the given string.
     *
     * @param val String to create hash
     * @return String representing hash
     * @throws Exception exception
     */
    public String createHashCode(final String val) throws Exception {
        digest512.update(val.getBytes("ISO-8859-1"));
        return byteToString(digest512.digest());
    }

    /**
     * Creates a SHA-512 hash of the file contents.
     *
     * @param file File to create hash from
     * @return String representing hash, or null if the file does not exist
     * @throws Exception exception
     */
    public String createHashCode(final File file) throws Exception {
        if (!file.exists()) {
            // A missing file gives null, not an exception.
            return null;
        }
        return byteToString(createChecksum(file));
    }

    private String byteToString(final byte[] b) {
        StringBuilder build = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 and dropping the first character gives two lowercase hex digits per
            // byte, e.g. 0x0A gives "10a", then "0a".
            build.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
        }
        return build.toString();
    }

    private byte[] createChecksum(final File file) throws Exception {
        try (InputStream fis = new FileInputStream(file)) {

            byte[] buffer = new byte[1024];
            //Using MessageDigest update() method to provide input

            int numRead;

            do {
                numRead = fis.read(buffer);

                // read returns -1 at end of stream; a zero-length read adds nothing.
                if (numRead > 0) {
                    digest512.update(buffer, 0, numRead);
                }
            } while (numRead != -1);

        }
        // digest() also resets digest512 for the next call.
        return digest512.digest();
    }

}
