/*
 * Declares, on top of GenericDao, the operations for links between professionals and CBO entries:
 * deleting one link chosen by both ids, and listing the CBO entries of a professional.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CBO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ProfissionalCbo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface ProfissionalCboDAO extends GenericDao<ProfissionalCbo>{
    
    boolean excluirPorProfCbo(Long prof_id,Long cbo_id) throws DAOException;

    List<CBO> consultarCboProfissional(Long id) throws DAOException;
}
