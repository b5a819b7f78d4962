/*
 * Serves RespostaFaixaTerapeutica records as a Spring service on DaoBase, adding one query that
 * lists the answers for a consultation in descending ordem with one fixed record left out.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RespostaFaixaTerapeuticaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class RespostaFaixaTerapeuticaDAOImpl extends DaoBase<RespostaFaixaTerapeutica> implements RespostaFaixaTerapeuticaDAO {

    public RespostaFaixaTerapeuticaDAOImpl() {
        super(RespostaFaixaTerapeutica.class);
    }

    @Override
    public List<RespostaFaixaTerapeutica> consultar(int start, int maxResults, RespostaFaixaTerapeutica e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(RespostaFaixaTerapeutica e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Sorts by the ordem property from highest to lowest and excludes only the record whose id
     * equals the UUID below; the zero start and maximum are handed unchanged to DaoBase's paged
     * query.
     */
    @Override
    public List<RespostaFaixaTerapeutica> consultarRespostaParaConsulta() throws DAOException {
        return this.consultarPorRestricoes(0, 0, Order.desc("ordem"), Restrictions.ne("id", UUID.fromString("80960f5d-8fc7-4bb0-b7ed-c8bf8753e73f")));
    }
}
