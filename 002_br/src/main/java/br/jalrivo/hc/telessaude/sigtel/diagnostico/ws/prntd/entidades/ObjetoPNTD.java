/*
 * Contract for serializable transfer objects that turn themselves into an ObjetoBase entity
 * through converterObjeto.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.io.Serializable;

public interface ObjetoPNTD<T extends ObjetoBase> extends Serializable {
	
	public T converterObjeto() throws Exception;

}
