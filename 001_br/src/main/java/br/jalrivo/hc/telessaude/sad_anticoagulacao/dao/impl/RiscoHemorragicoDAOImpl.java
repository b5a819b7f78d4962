/*
 * Stores RiscoHemorragico records through DaoBase as a Spring service and adds a lookup that turns
 * a record id into its numeric score.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class RiscoHemorragicoDAOImpl extends DaoBase<RiscoHemorragico> implements RiscoHemorragicoDAO {

    public RiscoHemorragicoDAOImpl() {
        super(RiscoHemorragico.class);
    }

    @Override
    public List<RiscoHemorragico> consultar(int start, int maxResults, RiscoHemorragico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(RiscoHemorragico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Queries by id and returns the pontuacao of the last row the loop visits. An id that matches
     * nothing leaves the starting 0, so a missing record reads as score 0 and raises no error.
     * Example: one match with pontuacao 4 returns 4. A match whose pontuacao is null returns null.
     */
    @Override
    @Transactional
    public Integer consultarPontuacaoPorId(UUID id) throws DAOException {
        List<RiscoHemorragico> listaRisco = this.consultarPorRestricoes(Restrictions.eq("id", id));
        Integer pontuacao = 0;
        for (RiscoHemorragico pegarPontuacao : listaRisco) {
            pontuacao = pegarPontuacao.getPontuacao();
        }
        return pontuacao;
    }

}
