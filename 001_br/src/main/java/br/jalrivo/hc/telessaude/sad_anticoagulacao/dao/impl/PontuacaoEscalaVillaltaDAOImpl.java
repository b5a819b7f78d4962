/*
 * Makes PontuacaoEscalaVillalta records available as a Spring service whose data access comes from
 * DaoBase, typed to this entity.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PontuacaoEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PontuacaoEscalaVillalta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PontuacaoEscalaVillaltaDAOImpl extends DaoBase<PontuacaoEscalaVillalta> implements PontuacaoEscalaVillaltaDAO {

    /**
     * Hands the PontuacaoEscalaVillalta class to DaoBase, which uses it to scope the inherited
     * criteria queries and session work to that mapped entity.
     */
    public PontuacaoEscalaVillaltaDAOImpl() {
        super(PontuacaoEscalaVillalta.class);
    }

    @Override
    public List<PontuacaoEscalaVillalta> consultar(int start, int maxResults, PontuacaoEscalaVillalta e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(PontuacaoEscalaVillalta e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
