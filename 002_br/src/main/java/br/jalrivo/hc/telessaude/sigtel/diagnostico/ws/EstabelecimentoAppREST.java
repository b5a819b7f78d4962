/*
 * Posts an Estabelecimento filter to "/estabelecimento/consultar" after serializing it and passing
 * it through seg.empacotar, then returns the matches parsed from the unpacked response.
 * Server-flagged errors surface as a plain Exception with the server message. Connection failures
 * are rewrapped as a ConnectException that keeps the original as cause.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import java.util.Arrays;
import java.util.List;

public class EstabelecimentoAppREST extends AppREST {
    
    private String URI = "/estabelecimento";

    public EstabelecimentoAppREST() {
        URI = ClientConnectionUtils.getURL().concat(URI);
    }

    public List<Estabelecimento> buscarEstabelecimento(Estabelecimento estabelecimento) throws ConnectException, Exception {
        
        try {            
            String objEmJson = gson.toJson(estabelecimento, Estabelecimento.class);
           
            ObjetoRequisicao response = new WSClient().post(URI + "/consultar", seg.empacotar(objEmJson));

            if (!response.getErro()) {            	
            	objEmJson=seg.desempacotar(response.getData());
                Estabelecimento p[] = gson.fromJson(objEmJson, Estabelecimento[].class);
                // Each returned record has its idSync cleared, so no idSync value from the
                // response reaches the caller. The returned list is a fixed-size view over this
                // array.
                for (int i=0;i<p.length;i++){
                	p[i].setIdSync(null);
                }
                return Arrays.asList(p);                
            }
            else{
            	throw new Exception(response.getMensagem());
            }
            
        } catch (ConnectException ex) {
        	throw new ConnectException(ex.getMessage(), ex);
        }   
    }
    
    
}
