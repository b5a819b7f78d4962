package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConfiguracaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * What the desktop program keeps while a user is logged in: the user, the transfer settings the
 * service sent for him and the exam type being sent.
 */
public class Session {

    /** Names of the transfer settings (ConfiguracaoTransferencia) of the FTP server. */
    public static final String FTP_HOST = "ftp.host";
    public static final String FTP_PORTA = "ftp.porta";
    public static final String FTP_USUARIO = "ftp.usuario";
    public static final String FTP_SENHA = "ftp.senha";
    public static final String FTP_PASTA_RAIZ = "ftp.pasta.raiz";
    public static final String FTP_PASTA_TRABALHO = "ftp.pasta.trabalho";

    private static Session instance;

    private UsuarioTransferencia usu;
    private List<ConfiguracaoTransferencia> configTransf;
    private TipoExameTransferencia tipoExame;
    private FtpDesktop ftp;

    private Session() {
    }

    public static synchronized Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public UsuarioTransferencia getUsu() {
        return usu;
    }

    public void setUsu(UsuarioTransferencia usu) {
        this.usu = usu;
    }

    public void setConfigTransf(List<ConfiguracaoTransferencia> configTransf) {
        this.configTransf = configTransf;
    }

    /**
     * The FTP client of the transfer settings, made on first use.
     */
    public synchronized FtpDesktop getFtp() {
        if (ftp == null) {
            ftp = new FtpDesktop(getConfig(FTP_HOST), Integer.parseInt(getConfig(FTP_PORTA)), getConfig(FTP_USUARIO),
                    getConfig(FTP_SENHA), getConfig(FTP_PASTA_RAIZ), getConfig(FTP_PASTA_TRABALHO));
        }
        return ftp;
    }

    /**
     * The next getFtp() makes a new client from the settings as they are then.
     */
    public synchronized void reiniciarFtp() {
        ftp = null;
    }

    public TipoExameTransferencia getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExameTransferencia tipoExame) {
        this.tipoExame = tipoExame;
    }

    /**
     * Value of the transfer setting of that name, or null when the service did not send it.
     */
    private String getConfig(String nome) {
        if (configTransf != null) {
            for (ConfiguracaoTransferencia config : configTransf) {
                if (nome.equals(config.getNome())) {
                    return config.getValor();
                }
            }
        }
        return null;
    }

    /**
     * Address on the FTP server of the transfer settings of a file path there (e.g. the
     * linkArquivo of a version).
     */
    public URL getURL(String path) throws MalformedURLException {
        return new URL("ftp://" + escapar(getConfig(FTP_USUARIO)) + ":" + escapar(getConfig(FTP_SENHA)) + "@" + getConfig(FTP_HOST) + ":"
                + getConfig(FTP_PORTA) + "/" + (path.startsWith("/") ? path.substring(1) : path));
    }

    /**
     * Percent-encodes a value for the user information part of an address.
     */
    private static String escapar(String valor) {
        if (valor == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : valor.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%').append(String.format("%02X", c));
            }
        }
        return sb.toString();
    }
}
