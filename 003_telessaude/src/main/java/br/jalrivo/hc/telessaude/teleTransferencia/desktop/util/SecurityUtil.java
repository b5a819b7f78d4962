package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.sigtel.utils.HashUtils;

/**
 * The form in which a password is sent to the transfer service.
 */
public class SecurityUtil {

    private SecurityUtil() {
    }

    /**
     * SHA-512 of the password, in lowercase hexadecimal.
     */
    public static String createPassword(String senha) throws Exception {
        return new HashUtils().createHashCode(senha);
    }
}
