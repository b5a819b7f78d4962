package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto ControleEnvioExame.
 */
public interface ControleEnvioExameDAO extends GenericDao<ControleEnvioExame> {

    /**
     * Takes an example entity, not a Long, despite the parameter name.
     */
    public ControleEnvioExame consultar(ControleEnvioExame id) throws DAOException;

    /**
     * Returns one record for a professional, service and exam type combination.
     */
    public ControleEnvioExame consultar(Long idProf, Long idServ, Long idTipoExame) throws DAOException;
}
