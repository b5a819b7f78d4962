/*
 * Exposes Renda records through a Spring service that inherits its data access from DaoBase.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RendaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Renda;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class RendaDAOImpl extends DaoBase<Renda> implements RendaDAO {

    /**
     * Binds the inherited DaoBase operations to the Renda entity; Spring creates the bean with
     * this constructor.
     */
    public RendaDAOImpl() {
        super(Renda.class);
    }

    @Override
    public List<Renda> consultar(int start, int maxResults, Renda e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Renda e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
