/*
 * Client for the "/laudo" endpoints. One call posts a list of exams to "/consultar_laudados" and
 * gets exams back; the other posts an establishment to "/consultar_retificados" and gets LaudoEcg
 * records. Both return null without any request when their argument is null. Server-flagged errors
 * become a plain Exception with the server message, and a ConnectException is rewrapped with the
 * original as cause.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import java.util.Arrays;
import java.util.List;

public class LaudoAppREST extends AppREST {

	private String URI = "/laudo";

	public LaudoAppREST() {
		URI = ClientConnectionUtils.getURL().concat(URI);
	}

	private Exame selecionarExameLocal(List<Exame> exames, LaudoEcg laudo) {
		for (Exame exame : exames) {
			if (exame.getId().equals(laudo.getExame().getId())) {
				return exame;
			}
		}
		return null;
	}
	
	public List<Exame> consultarLaudos(List<Exame> exames) throws ConnectException, Exception {
		try {
			// Uses its own new Seguranca here instead of the inherited seg field.
			Seguranca seg = new Seguranca();
			if (exames == null) {
				return null;
			}
			// The list is sent as a JSON array of exams; an empty list becomes "[]" and still
			// triggers the request.
			String gsonSeg = seg.empacotar(gson.toJson(exames.toArray(), Exame[].class));

			ObjetoRequisicao response = new WSClient().post(URI + "/consultar_laudados", gsonSeg);

			if (!response.getErro()) {
				gsonSeg = seg.desempacotar(response.getData());
				Exame[] retorno = gson.fromJson(gsonSeg, Exame[].class);
				return Arrays.asList(retorno);
			} else {
				throw new Exception(response.getMensagem());
			}
		} catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);
		}
	}

	public List<LaudoEcg> consultarRetificados(Estabelecimento estab) throws ConnectException, Exception {

		if (estab == null) {
			return null;
		}

		try {
			String gsonSeg = seg.empacotar(gson.toJson(estab, Estabelecimento.class));

			ObjetoRequisicao response = new WSClient().post(URI + "/consultar_retificados", gsonSeg);

			if (!response.getErro()) {
				gsonSeg = seg.desempacotar(response.getData());
				LaudoEcg[] laudos = gson.fromJson(gsonSeg, LaudoEcg[].class);

				// Each returned laudo has its idSync cleared, so none carries an idSync from the
				// response; the list is fixed-size.
				for (LaudoEcg laudo : laudos) {
					laudo.setIdSync(null);
				}
				return Arrays.asList(laudos);
			} else {
				throw new Exception(response.getMensagem());
			}
		} catch (ConnectException ex) {
			throw new ConnectException(ex.getMessage(), ex);
		}
	}
}
