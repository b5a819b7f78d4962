/*
 * Extends GenericDao for RespostaFaixaTerapeutica with consultarRespostaParaConsulta, a query
 * without parameters that returns a list and reports failures as DAOException.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

public interface RespostaFaixaTerapeuticaDAO extends GenericDao<RespostaFaixaTerapeutica> {
      public List<RespostaFaixaTerapeutica> consultarRespostaParaConsulta() throws  DAOException;
}
