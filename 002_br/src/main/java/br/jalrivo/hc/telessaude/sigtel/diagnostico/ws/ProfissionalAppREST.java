/*
 * Client for the "/profissional" endpoints: login, user validation, and lookups of municipalities,
 * establishments, profiles and professionals for a given professional. Every method serializes a
 * request with gson, passes it through seg.empacotar and posts it with a fresh WSClient. For a
 * response without the error flag, it unpacks getData with seg.desempacotar and parses an entity
 * or an array. Arrays come back as fixed-size Arrays.asList views. A response with the error flag
 * becomes a plain Exception holding the server message, and a ConnectException is rethrown as a
 * new ConnectException with the same message and the original as cause.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import java.util.Arrays;
import java.util.List;

public class ProfissionalAppREST extends AppREST {
   
    /**
     * Starts as the path segment; the constructor prefixes ClientConnectionUtils.getURL(), so
     * login, for example, posts to base + "/profissional/login".
     */
    private String URI = "/profissional";
    
    public ProfissionalAppREST() {        
        URI = ClientConnectionUtils.getURL().concat(URI);
    }
    
    /**
     * Returns the server's Profissional, or null when the unpacked body parses to null. The
     * argument itself is only read, never modified.
     */
    public Profissional login(Profissional prof) throws ConnectException, Exception {
    	        
    	try {        		
    		String profGson=gson.toJson(prof, Profissional.class);
            String profSeg=seg.empacotar(profGson);
            
            ObjetoRequisicao response = new WSClient().post(URI + "/login", profSeg);

    		if (!response.getErro()) {
    			profGson = seg.desempacotar(response.getData());
    			Profissional profAux = gson.fromJson(profGson, Profissional.class);                	
                
    			// A non-null result must carry a usuario, or the setIdSync call on it throws
    			// NullPointerException. Both the professional's idSync and its usuario's idSync
    			// are cleared before returning.
    			if(profAux != null){
    				profAux.setIdSync(null);
    				profAux.getUsuario().setIdSync(null);
    			}
    			
    			return profAux;        
    		}else{
    			throw new Exception(response.getMensagem());
    		}
    	} catch (ConnectException ex) {
    		throw new ConnectException(ex.getMessage(), ex);
    	}
    }        
        
    public List<Municipio> retornarMunicipios(Profissional prof) throws ConnectException, Exception {
    	        
    	try {        		
    		// The full prof object is sent here, unlike retornarProfs, listarEstab and
    		// listarEstabPessoaPerfil, which send only its id.
    		String retornoGson=gson.toJson(prof, Profissional.class);
            String profSeg=seg.empacotar(retornoGson);
            
            ObjetoRequisicao response = new WSClient().post(URI + "/retornar_municipios", profSeg);
            
            if (!response.getErro()) {
            	retornoGson = seg.desempacotar(response.getData());
                Municipio[] lista = gson.fromJson(retornoGson, Municipio[].class);
                               
                // Adding to or removing from this list throws UnsupportedOperationException,
                // because it is a view over the parsed array.
                return Arrays.asList(lista);              
            }else{
            	throw new Exception(response.getMensagem());
            }
    	} catch (ConnectException ex) {
    		throw new ConnectException(ex.getMessage(), ex);
    	}        	
    }
    
    public List<Estabelecimento> retornarEstabelecimentos(Profissional prof) throws ConnectException, Exception {
    	        
    	try {        		
    		String retornoGson=gson.toJson(prof, Profissional.class);
            String profSeg=seg.empacotar(retornoGson);
            
            ObjetoRequisicao response = new WSClient().post(URI + "/retornar_estabelecimentos", profSeg);
            
            if (!response.getErro()) {
            	retornoGson = seg.desempacotar(response.getData());
                Estabelecimento[] lista = gson.fromJson(retornoGson, Estabelecimento[].class);
                                               
                return Arrays.asList(lista);              
            }else{
            	throw new Exception(response.getMensagem());
            }
    	} catch (ConnectException ex) {
    		throw new ConnectException(ex.getMessage(), ex);
    	}        	
    }
    
    public List<Estabelecimento> retornarEstabelecimentosMunicipio(Profissional prof) throws ConnectException, Exception {
    	        
    	try {        		
    		// Builds the same request as retornarEstabelecimentos; only the endpoint suffix
    		// differs.
    		String retornoGson=gson.toJson(prof, Profissional.class);
            String profSeg=seg.empacotar(retornoGson);
            
            ObjetoRequisicao response = new WSClient().post(URI + "/retornar_estabelecimentos_municipio", profSeg);
            
            if (!response.getErro()) {
            	retornoGson = seg.desempacotar(response.getData());
                Estabelecimento[] lista = gson.fromJson(retornoGson, Estabelecimento[].class);
                                               
                return Arrays.asList(lista);              
            }else{
            	throw new Exception(response.getMensagem());
            }
    	} catch (ConnectException ex) {
    		throw new ConnectException(ex.getMessage(), ex);
    	}        	
    }
    
 public Profissional validarUsuario(String usuario) throws ConnectException, Exception {
    	        
    	try {        		
    		// The name is wrapped in a new Usuario whose other constructor arguments are null,
    		// null and true.
    		String usuGson=gson.toJson(new Usuario(null,usuario,null,true), Usuario.class);
            String usuSeg=seg.empacotar(usuGson);
            
            ObjetoRequisicao response = new WSClient().post(URI + "/validar_usuario", usuSeg);
            
            if (!response.getErro()) {
            	String profGson = seg.desempacotar(response.getData());
            	// Unlike login, nothing is cleared here; the parsed Profissional is returned
            	// exactly as Gson built it, possibly null.
            	Profissional prof = gson.fromJson(profGson, Profissional.class);
                                               
                return prof;              
            }else{
            	throw new Exception(response.getMensagem());
            }
    	} catch (ConnectException ex) {
    		throw new ConnectException(ex.getMessage(), ex);
    	}        	
    }
    
    public List<Profissional> retornarProfs(Profissional prof) throws ConnectException, Exception {
        try {
        	// Only the id is copied into a fresh Profissional, so the request carries nothing else
        	// from prof; prof must be non-null.
        	Profissional aux= new Profissional();
        	aux.setId(prof.getId());

        	String profGson =gson.toJson(aux, Profissional.class); 
        	String profSeg=seg.empacotar(profGson);

        	ObjetoRequisicao response = new WSClient().post(URI + "/profissionais_estabelecimento", profSeg);

        	if (!response.getErro()) {
        		
        		profGson = seg.desempacotar(response.getData());
        		// The parsed array may contain null entries; the loop below skips them but leaves
        		// them in the returned list.
        		Profissional p[]  = gson.fromJson(profGson, Profissional[].class);        
        		
                // Every non-null professional loses its idSync and its usuario, so no usuario
                // object from the response reaches the caller.
                if (!(p == null)){
	                for (Profissional p1: p){
	                	if(!(p1 == null)){
		                	p1.setIdSync(null);
		                	p1.setUsuario(null);
	                	}
	                }
                }
                
                // A body that parses to a null array yields an empty, immutable list instead of an
                // error from Arrays.asList.
                return p == null ? Arrays.<Profissional>asList() : Arrays.asList(p);
            }
            else{
            	throw new Exception(response.getMensagem());
            }
        }catch (ConnectException ex) {
        	throw new ConnectException(ex.getMessage(), ex);        	        	
        }         
        
    }
      
    public List<Profissional> retornarMedicosMunicipio(Profissional prof) throws ConnectException, Exception {
	    try {  		
	    	// The whole prof is sent here, unlike retornarProfs. The returned professionals are
	    	// then cleaned the same way: null entries are skipped, and idSync and usuario are
	    	// cleared.
	    	String profGson= gson.toJson(prof, Profissional.class);
            String profSeg=seg.empacotar(profGson);
            
	    	ObjetoRequisicao response = new WSClient().post(URI + "/retornar_medicos_municipios", profSeg);
	    
    		if (!response.getErro()) {
    			
    			profGson = seg.desempacotar(response.getData());
    			Profissional p[]  = gson.fromJson(profGson, Profissional[].class);        
    			
    	        if (!(p == null)){
    	            for (Profissional p1: p){
    	            	if(!(p1 == null)){
    	                	p1.setIdSync(null);
    	                	p1.setUsuario(null);
    	            	}
    	            }
    	        }
    	        
    	        return p == null ? Arrays.<Profissional>asList() : Arrays.asList(p);
            }
            else{
            	throw new Exception(response.getMensagem());
            }
	    }catch (ConnectException ex) {
	    	throw new ConnectException(ex.getMessage(), ex);        	        	
	    } 
	}  
    
    public List<Estabelecimento> listarEstab(Profissional prof) throws ConnectException, Exception {
            try {				
				Profissional aux= new Profissional();				
				aux.setId(prof.getId());
				
	        	String profGson =gson.toJson(aux, Profissional.class);
	        	String profSeg=seg.empacotar(profGson);
	        	
	        	// Posts to "/municipios" but parses the reply as Estabelecimento records, each
	        	// with its idSync cleared.
	        	ObjetoRequisicao response = new WSClient().post(URI + "/municipios", profSeg);
                
            	if (!response.getErro()) {
            		profGson = seg.desempacotar(response.getData());
            		Estabelecimento[] p  = gson.fromJson(profGson, Estabelecimento[].class); 
            			
            		for(Estabelecimento estab : p){
            			estab.setIdSync(null);
            		}
            		
	                return Arrays.asList(p);
	            }
	            else{
	            	throw new Exception(response.getMensagem());
	            }
            }catch (ConnectException ex) {
            	throw new ConnectException(ex.getMessage(), ex);        	        	
            } 
    }  
            
    public List<EstabelecimentoPessoaPerfil> listarEstabPessoaPerfil(Profissional prof) throws ConnectException, Exception {
    	try {				
			Profissional aux= new Profissional();				
			// As in listarEstab, only the id is sent; the returned EstabelecimentoPessoaPerfil
			// records are passed through without any field being cleared.
			aux.setId(prof.getId());
			
        	String profGson =gson.toJson(aux, Profissional.class);
        	String profSeg=seg.empacotar(profGson);
        	
        	ObjetoRequisicao response = new WSClient().post(URI + "/estabelecimentos_perfis", profSeg);
            
        	if (!response.getErro()) {
        		profGson = seg.desempacotar(response.getData());
        		EstabelecimentoPessoaPerfil[] p  = gson.fromJson(profGson, EstabelecimentoPessoaPerfil[].class); 
        			
        		
                return Arrays.asList(p);
            }
            else{
            	throw new Exception(response.getMensagem());
            }
        }catch (ConnectException ex) {
        	throw new ConnectException(ex.getMessage(), ex);        	        	
        } 
    
    }
            
}
