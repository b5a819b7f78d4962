/*
 * Calls the server's application-version endpoints. Each method wraps its body with the inherited
 * seg helper and posts it through WSClient to a path under the base URL built in the constructor.
 * It then unwraps the reply data with seg and parses it with the inherited gson. Replies flagged
 * as errors become an Exception carrying the server's message.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.VersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

public class VersaoAplicativoAppREST extends AppREST
{
    private String URI = "/versao";
    private static final String APP = "telediagnostico";
    
    /*
     * Monta a URI completa do serviço de versões
     */
    public VersaoAplicativoAppREST()
    {
        // Runs once per instance, so URI holds the absolute address: with a base of X it becomes
        // X/versao, and each method appends its own suffix.
        URI = ClientConnectionUtils.getURL().concat(URI);
    }

    public VersaoAplicativo buscarUltimaVersao() throws ConnectException, Exception {
        try {
            WSClient client    = new WSClient();
            // The body is the packed application name, not JSON.
            ObjetoRequisicao response = client.post(URI + "/ultima", seg.empacotar(APP));

            // WSClient.post also returns an error-flagged object when its connectivity probe
            // fails, so that case lands here too.
            if (response.getErro()) {
                throw new Exception(response.getMensagem());
            }

            String objEmJson  = seg.desempacotar(response.getData());
            return gson.fromJson(objEmJson, VersaoAplicativo.class);
        }
        catch (ConnectException ex) {
            // Rewrapped with the same message and the original as cause; other exceptions pass
            // through unchanged.
            throw new ConnectException(ex.getMessage(), ex);
        }
    }

    public UsuarioVersaoAplicativo salvarUsuarioVersao(UsuarioVersaoAplicativo UVA) throws ConnectException, Exception {
        try {
            WSClient client    = new WSClient();
            ObjetoRequisicao response = client.post(URI + "/usuario_versao", seg.empacotar(gson.toJson(UVA)));

            if (response.getErro()) {
                throw new Exception(response.getMensagem());
            }

            return gson.fromJson(seg.desempacotar(response.getData()), UsuarioVersaoAplicativo.class);
        }
        catch (ConnectException ex) {
            throw new ConnectException(ex.getMessage(), ex);
        }
    }

    public UsuarioVersaoAplicativo verificarAtualizarDados(Usuario usuario) throws Exception {
        try {
            // Only the id and idSync of the given user are placed in the request body.
            Usuario aux = new Usuario(usuario.getId());
            aux.setIdSync(usuario.getIdSync());
            WSClient client    = new WSClient();
            ObjetoRequisicao response = client.post(URI + "/atualizar_dados", seg.empacotar(gson.toJson(aux)));
            if (response.getErro()) {
                throw new Exception(response.getMensagem());
            }

            return gson.fromJson(seg.desempacotar(response.getData()), UsuarioVersaoAplicativo.class);
        }
        catch (ConnectException ex) {
            throw new ConnectException(ex.getMessage(), ex);
        }
    }
}
