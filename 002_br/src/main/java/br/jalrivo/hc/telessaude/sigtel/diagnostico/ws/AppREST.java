/*
 * Base for the REST client classes: gives every subclass its own Seguranca for the
 * empacotar/desempacotar calls and a Gson from GsonUtils with its string date adapter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class AppREST implements Serializable {

	protected Seguranca seg = new Seguranca();
    protected Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

}
