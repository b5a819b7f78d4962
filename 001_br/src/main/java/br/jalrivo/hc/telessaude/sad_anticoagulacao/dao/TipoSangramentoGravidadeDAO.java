/*
 * Extends GenericDao for TipoSangramentoGravidade; its extra query, consultarPorTipo, takes the
 * UUID of a TipoSangramentoEventoHemorragico and returns GravidadeEventoHemorragico entities, not
 * the DAO's own entity type.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoGravidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

public interface TipoSangramentoGravidadeDAO extends GenericDao<TipoSangramentoGravidade>{
    public List<GravidadeEventoHemorragico> consultarPorTipo(UUID idTipoSangramentoEventoHemorragico)
              throws DAOException ;
}
