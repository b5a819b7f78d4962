/*
 * Extends GenericDao for PrioridadeExame with a name lookup and a save; salvarEspecialidade takes
 * and returns a PrioridadeExame.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;

import java.util.List;

public interface PrioridadeDAO extends GenericDao<PrioridadeExame> {

    List<PrioridadeExame> consultarPorNome(String nome) throws Exception;

    PrioridadeExame salvarEspecialidade(PrioridadeExame especialidade) throws Exception;
}
