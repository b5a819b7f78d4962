package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Status;

/**
 * Interface para o DAO referente ao objeto <code>Status</code>.
 */
public interface StatusDAO extends GenericDao<Status> {
	
}
