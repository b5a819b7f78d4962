/*
 * Persists RiscoTromboembolico records through DaoBase as a Spring service and adds a score lookup
 * by record id.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class RiscoTromboembolicoDAOImpl extends DaoBase<RiscoTromboembolico> implements RiscoTromboembolicoDAO {

    public RiscoTromboembolicoDAOImpl() {
        super(RiscoTromboembolico.class);
    }

    @Override
    public List<RiscoTromboembolico> consultar(int start, int maxResults, RiscoTromboembolico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(RiscoTromboembolico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Fetches the rows with the given id and keeps overwriting pontuacao with each row's score, so
     * the returned value comes from the last row iterated. With no matching row the initial 0
     * comes back unchanged. Example: a single row scored 2 yields 2. A null id is passed straight
     * into the equality restriction.
     */
    @Override
    @Transactional
    public Integer consultarPontuacaoPorId(UUID id) throws DAOException {
        List<RiscoTromboembolico> listaRisco = this.consultarPorRestricoes(Restrictions.eq("id", id));
        Integer pontuacao = 0;
        for (RiscoTromboembolico pegarPontuacao : listaRisco) {
            pontuacao = pegarPontuacao.getPontuacao();
        }
        return pontuacao;
    }


}
