/*
 * Data access for Escolaridade rows through the generic DaoBase operations, bound to this entity
 * class by the constructor.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscolaridadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Escolaridade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class EscolaridadeDAOImpl extends DaoBase<Escolaridade> implements EscolaridadeDAO {

    public EscolaridadeDAOImpl() {
        super(Escolaridade.class);
    }

    @Override
    public List<Escolaridade> consultar(int start, int maxResults, Escolaridade obj) throws DAOException {
        // Paged search and its count throw UnsupportedOperationException for this entity, leaving
        // the inherited queries as the way to read rows.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Escolaridade obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
