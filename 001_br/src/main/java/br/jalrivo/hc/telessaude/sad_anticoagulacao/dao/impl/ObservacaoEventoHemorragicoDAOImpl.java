/*
 * Registers a Spring service for ObservacaoEventoHemorragico records that relies on the generic
 * DaoBase, typed to this entity, for its data access.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ObservacaoEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ObservacaoEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ObservacaoEventoHemorragicoDAOImpl extends DaoBase<ObservacaoEventoHemorragico> implements ObservacaoEventoHemorragicoDAO {

    /**
     * Passing the entity class up to DaoBase is what ties every inherited criteria query and
     * session operation to the ObservacaoEventoHemorragico mapping.
     */
    public ObservacaoEventoHemorragicoDAOImpl() {
        super(ObservacaoEventoHemorragico.class);
    }

    @Override
    public List<ObservacaoEventoHemorragico> consultar(int start, int maxResults, ObservacaoEventoHemorragico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(ObservacaoEventoHemorragico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
