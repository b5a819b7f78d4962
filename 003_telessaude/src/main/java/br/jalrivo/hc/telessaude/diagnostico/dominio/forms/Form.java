/*
 * Single-method interface: implementers carry out the given Acao when execute is called.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.forms;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.Acao;

public interface Form {

    void execute(Acao acao);
}
