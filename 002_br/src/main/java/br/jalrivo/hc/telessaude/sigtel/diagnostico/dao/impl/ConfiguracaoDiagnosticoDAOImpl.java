/*
 * Hibernate-backed DAO for ConfiguracaoDiagnostico built on DaoBase, whose constructor binds the
 * entity class, that reads a configuration entry by its key.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ConfiguracaoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ConfiguracaoDiagnosticoDAOImpl extends DaoBase<ConfiguracaoDiagnostico> implements ConfiguracaoDiagnosticoDAO {

	public ConfiguracaoDiagnosticoDAOImpl() {
		super(ConfiguracaoDiagnostico.class);
	}

	public ConfiguracaoDiagnostico consultarPorChave(String key) throws DAOException {
		// Matches the chave property with ilike, so the key lookup ignores case: "Timeout" finds
		// an entry stored as "timeout", and a key holding % or _ is read as a pattern that may
		// match more than one entry.
		return consultarUnicoPorRestricoes(Restrictions.ilike("chave", key));
	}

	public List<ConfiguracaoDiagnostico> consultar(int startingAt, int maxPerPage, ConfiguracaoDiagnostico filtro)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public Long consultarQuant(ConfiguracaoDiagnostico conteudoMensagem) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
