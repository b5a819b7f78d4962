/*
 * Extends GenericDao for TipoSangramentoEventoHemorragico with consultarPorGravidade, which lists
 * the entities matching a siglaGravidade string; query failures surface as DAOException.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

public interface TipoSangramentoEventoHemorragicoDAO extends GenericDao<TipoSangramentoEventoHemorragico>{
      public List<TipoSangramentoEventoHemorragico> consultarPorGravidade(String siglaGravidade)
              throws DAOException;
}
