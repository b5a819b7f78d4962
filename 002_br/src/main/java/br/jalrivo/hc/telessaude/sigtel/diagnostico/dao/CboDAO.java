package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CBO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto CBO.
 */
public interface CboDAO extends GenericDao<CBO> {
    
    /**
     * Método que irá buscar um CBO.
     * @param cbo
     * @return <code>CBO</code>
     * @throws DAOException
     */
     CBO consultarCbo(String cbo) throws DAOException;
    
}
