/*
 * Client for the "/configuracao" endpoints. Most methods serialize their argument with the
 * inherited gson, pass it through seg.empacotar and post it with a fresh WSClient. When the
 * response has no error flag, they run getData through seg.desempacotar and parse the result. A
 * response with the error flag becomes a plain Exception carrying the server message. A
 * ConnectException is rethrown as a new ConnectException with the same message and the original as
 * cause. Calls share no state besides the base URI built in the constructor and the inherited seg
 * and gson.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ConfiguracaoApp;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfiguracaoAppREST extends AppREST {
   
    /**
     * Holds only the path segment until the constructor prefixes ClientConnectionUtils.getURL().
     * Each method then appends its suffix, giving for example base +
     * "/configuracao/fila_exame_profissional".
     */
    private String URI = "/configuracao";

    public ConfiguracaoAppREST() {
        URI = ClientConnectionUtils.getURL().concat(URI);       
    }
        
    
    public List<FilaExameProfissional> buscarFilaExameProfissional(Profissional prof) throws ConnectException, Exception {
    	
		try {       
			String objEmJson = gson.toJson(prof, Profissional.class);        
			ObjetoRequisicao response = new WSClient().post(URI + "/fila_exame_profissional", seg.empacotar(objEmJson));
	
			if (!response.getErro()) {
				objEmJson = seg.desempacotar(response.getData());
				FilaExameProfissional p[]  = gson.fromJson(objEmJson, FilaExameProfissional[].class);        		
				// Arrays.asList wraps the parsed array, so the returned list is fixed-size:
				// elements can be replaced, but adding or removing throws
				// UnsupportedOperationException.
				List<FilaExameProfissional> lista = Arrays.asList(p);       
				// Every entry gets the caller's own prof instance as its profissional, so all
				// entries share that one object, and each entry's idSync is cleared.
				for(FilaExameProfissional obj: lista){
					obj.setIdSync(null);
					obj.setProfissional(prof);
				}     
				return lista;
			}else{
				throw new Exception(response.getMensagem());
			}
		}catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);    			
		}        
    }
    
    public ConfiguracaoDiagnostico buscarConfigDiagnostico(String chave) throws ConnectException, Exception {
    	
		try {      			
			ObjetoRequisicao response = new WSClient().post(URI + "/configuracao_diagnostico", seg.empacotar(chave));
	
			if (!response.getErro()) {
				
				String objEmJson = seg.desempacotar(response.getData());
				return gson.fromJson(objEmJson, ConfiguracaoDiagnostico.class);        		
				       			       
			}else{
				throw new Exception(response.getMensagem());
			}
		}catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);    			
		}        
    }
    
    public ConfiguracaoApp buscarConfiguracoes() throws ConnectException, Exception {
    	
		try {      			
			// The body is the fixed string "chave", posted as is without seg.empacotar, while the
			// response still goes through seg.desempacotar.
			String chave="chave";
			ObjetoRequisicao response = new WSClient().post(URI + "/carregar_todas",chave );
	
			if (!response.getErro()) {
				
				String objEmJson = seg.desempacotar(response.getData());
				return gson.fromJson(objEmJson, ConfiguracaoApp.class);        		
				       			       
			}else{
				throw new Exception(response.getMensagem());
			}
		}catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);    			
		}        
    }
    
    public List<MensagemUsuario> buscarMensagens(Profissional prof) throws ConnectException, Exception {
    	
		try {      
			// Only id and usuario are copied into a fresh Profissional, so no other field of prof
			// is sent; prof must be non-null.
			Profissional profAux= new Profissional();
			profAux.setId(prof.getId());
			profAux.setUsuario(prof.getUsuario());
			ObjetoRequisicao response = new WSClient().post(URI + "/mensagens_usuario",seg.empacotar(gson.toJson(profAux)) );
	
			if (!response.getErro()) {
				
				String objEmJson = seg.desempacotar(response.getData());
				MensagemUsuario aux[] = gson.fromJson(objEmJson, MensagemUsuario[].class);
				// a list the sync may clear after storing it
				return new ArrayList<>(Arrays.asList(aux));
			}else{
				throw new Exception(response.getMensagem());
			}
		}catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);    			
		}        
    }
    
    public boolean atualizarMensagensUsuario(MensagemUsuario mensagemUsuario ) throws ConnectException, Exception {
	    	
			try {      			
				ObjetoRequisicao response = new WSClient().post(URI + "/mensagens_usuario_atualizar",seg.empacotar(gson.toJson(mensagemUsuario)) );
		
				if (response.getErro()) {					
					return true;					
				}else{					
					return false;
				}				
			}catch (ConnectException ex) {
				throw new ConnectException(ex.getMessage(), ex);    			
			}     
    }
}
