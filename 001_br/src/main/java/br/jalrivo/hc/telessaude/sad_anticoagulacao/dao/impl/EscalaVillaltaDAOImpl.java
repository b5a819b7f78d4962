/*
 * Data access for EscalaVillalta rows: the inherited DaoBase operations plus a lookup of the rows
 * belonging to one category.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class EscalaVillaltaDAOImpl extends DaoBase<EscalaVillalta> implements EscalaVillaltaDAO {

    public EscalaVillaltaDAOImpl() {
        super(EscalaVillalta.class);
    }

    @Override
    public List<EscalaVillalta> consultar(int start, int maxResults, EscalaVillalta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(EscalaVillalta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The annotation here is javax.transaction.Transactional, not the Spring annotation used in
     * DaoBase.
     */
    @Transactional
    @Override
    public List<EscalaVillalta> consultarPorCategoria(UUID idCategoria) throws DAOException {
        // Matches on the id of the categoriaEscalaVillalta association, which Criteria resolves
        // without an explicit alias; results are unordered, and an unknown id gives an empty list.
        return consultarPorRestricoes(Restrictions.eq("categoriaEscalaVillalta.id", idCategoria));
    }

}
