/*
 * Wraps the transfer service port in instance methods that forward each call with its arguments,
 * turning Integer user ids into strings with String.valueOf. Every instance shares one static
 * port, which getInstance builds lazily under the class lock, so the WSDL is read on the first
 * call and each later call reuses the port. A malformed address is rethrown as an unchecked
 * WebServiceException.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConfiguracaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GrupoMensagemTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RespostaRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TransferenciaWs;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TransferenciaWsService;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.VersaoTransferencia;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.ws.WebServiceException;

/**
 * Calls the transfer web service. The port is made once, on first use, from the address SERVER.
 */
public class WebServiceController {

    /**
     * Host and port of the transfer service (setting "teletransferencia.server"); the service
     * answers at http://SERVER/TransferenciaWs.
     */
    public static final String SERVER = System.getProperty("teletransferencia.server", "127.0.0.1:8080");

    /**
     * Shared by every controller for the life of the class. Only getInstance assigns it, under
     * synchronization, so concurrent first calls still build a single port.
     */
    private static TransferenciaWs port;

    public static synchronized TransferenciaWs getInstance() {
        if (port == null) {
            try {
                // The WSDL is fetched at this point. If the server cannot be reached, creating the
                // Service throws WebServiceException before the assignment, so port stays null and
                // the next call tries again.
                port = new TransferenciaWsService(new URL("http://" + SERVER + "/TransferenciaWs?wsdl")).getTransferenciaWsPort();
            } catch (MalformedURLException ex) {
                throw new WebServiceException(ex);
            }
        }
        return port;
    }

    /**
     * @return the user, or null when login and password don't match
     */
    public UsuarioTransferencia logon(String login, String senha) {
        return getInstance().login(login, senha);
    }

    public List<ConfiguracaoTransferencia> getConfiguracoes(String login, String senha) {
        return getInstance().configuracoes(login, senha);
    }

    public VersaoTransferencia getUltimaVersao() {
        return getInstance().getVersion();
    }

    public boolean atualizarVersaoAppUsuario(Integer idUsuario, String versao) {
        // String.valueOf sends id 7 as "7"; a null id becomes the text "null" instead of throwing.
        return getInstance().atualizarVersaoAppUsuario(String.valueOf(idUsuario), versao);
    }

    public List<GrupoMensagemTransferencia> mensagens(Integer idUsuario) {
        return getInstance().consultarMensagensNaoEnviadas(String.valueOf(idUsuario));
    }

    public List<ExameTransferencia> retornaExamesNaFila(Integer idUsuario) {
        return getInstance().retornaExamesNaFila(String.valueOf(idUsuario));
    }

    public List<ExameTransferencia> retornaExamesLaudados(Integer idUsuario) {
        return getInstance().retornaExamesLaudados(String.valueOf(idUsuario));
    }

    public List<RespostaRetinografiaTransferencia> getRespostas(Integer idUsuario) {
        return getInstance().getRespostas(String.valueOf(idUsuario));
    }

    /**
     * Saves the report in the name of the user logged in (Session).
     */
    public boolean salvarLaudo(LaudoRetinografiaTransferencia laudo) {
        // The user id is read from Session when the call is made, not taken from the report, so
        // Session must already hold the logged-in user.
        return getInstance().salvarLaudo(laudo, String.valueOf(Session.getInstance().getUsu().getId()));
    }
}
