package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MedicosPbh;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.Date;
import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto MedicosPbh.
 */
public interface MedicosPbhDAO extends GenericDao<MedicosPbh> {

    /**
     * Returns records changed since the given last synchronisation date.
     */
    List<MedicosPbh> consultarUltimosModificados(Date dataUltimaSincronizacao) throws DAOException;

}
