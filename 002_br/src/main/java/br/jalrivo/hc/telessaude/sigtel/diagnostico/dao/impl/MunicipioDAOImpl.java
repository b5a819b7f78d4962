/*
 * Data access for Municipio records, with single-result lookups by id and by ibge code built on
 * DaoBase's restriction queries.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MunicipioDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class MunicipioDAOImpl extends DaoBase<Municipio> implements MunicipioDAO {

    public MunicipioDAOImpl() {
        super(Municipio.class);
    }

    @Override
    public List<Municipio> consultar(int start, int maxResults, Municipio obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Municipio consultarPorIdMuni(Long id) throws DAOException {
        // Compares the id property exactly and expects at most one match, which DaoBase's
        // single-result query returns.
        return this.consultarUnicoPorRestricoes(Restrictions.eq("id", id));
    }
    @Override
    public Long consultarQuant(Municipio obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Municipio consultarPorIbge(String ibge) throws DAOException {
        // The ibge code is compared as an exact string, not a substring, and at most one
        // municipality is expected.
        return this.consultarUnicoPorRestricoes(Restrictions.eq("ibge", ibge));
    }
}
