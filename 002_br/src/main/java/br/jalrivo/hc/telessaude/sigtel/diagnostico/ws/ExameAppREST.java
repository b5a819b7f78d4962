/*
 * Client for the "/exame" endpoints: saving an exam with or without files, listing exam ids for a
 * professional, fetching full exams and querying ControleEnvioExame. Requests are Gson JSON run
 * through seg.empacotar and posted with a fresh WSClient. Responses without the error flag are
 * unpacked with seg.desempacotar and then parsed. A ConnectException inside any method goes
 * through retornarErroConexao, which shows the message through a mensagemErro script, stores it in
 * mensagemRetorno and returns a plain Exception that the method throws. Callers therefore see
 * connection failures as Exception.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.Principal;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameTransf;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import java.util.Arrays;
import java.util.List;

public class ExameAppREST extends AppREST {
	
	private String URI = "/exame";
	/**
	 * Holds the last connection error message recorded by retornarErroConexao. It is empty until
	 * the first failure, and the request methods never reset it.
	 */
	private String mensagemRetorno="";

	public ExameAppREST() {
		URI = ClientConnectionUtils.getURL().concat(URI);
	}

	public Exame salvarExame(Exame exame) throws ConnectException, Exception {

		try {   
			
			// The result is discarded, but the call throws NullPointerException before any request
			// is sent when the exam has no patient.
			exame.getPaciente().getNome();
			
			String gsonSeg = seg.empacotar(gson.toJson(exame, Exame.class));
									
			ObjetoRequisicao response = new WSClient().post(URI + "/salvar", gsonSeg);

			if (!response.getErro()) {
				gsonSeg = seg.desempacotar(response.getData());     				
				Exame ex = gson.fromJson(gsonSeg, Exame.class);
				// The parsed exam takes the idSync of the exam that was sent, so the caller's
				// value replaces whatever the response held.
				ex.setIdSync(exame.getIdSync());        				
				
				return ex;
			} else {			
				throw new Exception(response.getMensagem());	
			}
		} catch (ConnectException ex) {
			throw retornarErroConexao(ex.getMessage());				
		}
	}
	
	public List<Long> listaIdsExames(Profissional prof) throws ConnectException, Exception {

		try {         		

			String gsonSeg = seg.empacotar(gson.toJson(prof, Profissional.class));
			
			ObjetoRequisicao response = new WSClient().post(URI + "/listar_qtd_exames", gsonSeg);
			
			if (!response.getErro()) {
				
				gsonSeg = seg.desempacotar(response.getData());				
				Long idsArray[] = gson.fromJson(gsonSeg, Long[].class);
				
				return Arrays.asList(idsArray);
			} else {			
				throw new Exception(response.getMensagem());	
			}
		} catch (ConnectException ex) {
			throw retornarErroConexao(ex.getMessage());					
		}
	}
	
	
	public List<Exame> listaExames(Exame ... exames ) throws ConnectException, Exception {

		try {         		

			// With no arguments the varargs array is empty and "[]" is serialized, so the request
			// is still made.
			String gsonSeg = seg.empacotar(gson.toJson(exames,Exame[].class));
			
			ObjetoRequisicao response = new WSClient().post(URI + "/retornar_lista_exames", gsonSeg);
			
			if (!response.getErro()) {
				
				gsonSeg = seg.desempacotar(response.getData());				
				Exame array[] = gson.fromJson(gsonSeg,Exame[].class);
				
				return Arrays.asList(array);
			} else {			
				throw new Exception(response.getMensagem());	
			}
		} catch (ConnectException ex) {
			throw retornarErroConexao(ex.getMessage());					
		}
	}

	public ControleEnvioExame buscarControleEnvio(Profissional prof, Estabelecimento estab) throws ConnectException, Exception {
		try {   
			ControleEnvioExame ctrl = new ControleEnvioExame();		
			
			ctrl.setAtivo(true);
			// Profissional and Municipio are attached only when their source values are present,
			// each as a fresh object holding just the id. estab itself must be non-null, or getId
			// below throws NullPointerException.
			if(prof != null && prof.getId() != null){
				ctrl.setProfissional(new Profissional());
				ctrl.getProfissional().setId(prof.getId());	
			}

			ctrl.setEstabelecimento(new Estabelecimento());				
			ctrl.getEstabelecimento().setId(estab.getId());

			if(estab.getEndereco() != null && estab.getEndereco().getMunicipio() != null){
				ctrl.setMunicipio(new Municipio());
				ctrl.getMunicipio().setId(estab.getEndereco().getMunicipio().getId());	
			}

			String gsonSeg = seg.empacotar(gson.toJson(ctrl, ControleEnvioExame.class));

			ObjetoRequisicao response = new WSClient().post(URI + "/consultar_limite_envio", gsonSeg);


			if (!response.getErro()) {
				gsonSeg = seg.desempacotar(response.getData());
				return gson.fromJson(gsonSeg, ControleEnvioExame.class);
			} else {
				throw new Exception(response.getMensagem());
			}
		} catch (ConnectException ex) {
			throw retornarErroConexao(ex.getMessage());
		}		
	}

	public Exception retornarErroConexao(String mensagem) {
		// The message ends up inside a single-quoted JavaScript call: for example, it's down
		// becomes mensagemErro('it\'s down'). The Exception is only returned here, so each caller
		// throws it itself.
		Principal.controller.executarScript("mensagemErro('" + escaparJs(mensagem) + "')");
		this.mensagemRetorno = mensagem;
		return new Exception(mensagem);		
	}

	// Escapa a mensagem para uso dentro de um literal JavaScript entre aspas simples
	private static String escaparJs(String texto) {
		if (texto == null) {
			// A null message yields the text null, so the script becomes mensagemErro('null').
			return "null";
		}
		// Backslashes are doubled first; otherwise the backslashes added before quotes and line
		// breaks would be doubled as well. Example: a\b'c becomes a\\b\'c.
		return texto.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}
	
	public Exame salvarExameComArquivo(ExameTransf exameTransf) throws ConnectException, Exception {

		try {   
			
			exameTransf.getExame().getPaciente().getNome();
			exameTransf.setExame(exameTransf.getExame());
			
			String gsonSeg = seg.empacotar(gson.toJson(exameTransf, ExameTransf.class));
			
			
			ObjetoRequisicao response = new WSClient().post(URI + "/salvar_com_arquivo", gsonSeg);
			
			// A 409 status takes the success path: its body is still unpacked and parsed as the
			// returned Exame, which receives the sent exam's idSync.
			if (!response.getErro() || response.getStatus() == 409) {
				gsonSeg = seg.desempacotar(response.getData());     				
				Exame ex = gson.fromJson(gsonSeg, Exame.class);
				ex.setIdSync(exameTransf.getExame().getIdSync());        				
				return ex;
			} else {			
				throw new Exception(response.getMensagem());	
			}
		} catch (ConnectException ex) {
			throw retornarErroConexao(ex.getMessage());			
		}
	}

	public String getMensagemRetorno() {
		return mensagemRetorno;
	}

	public void setMensagemRetorno(String mensagemRetorno) {
		this.mensagemRetorno = mensagemRetorno;
	}
}
