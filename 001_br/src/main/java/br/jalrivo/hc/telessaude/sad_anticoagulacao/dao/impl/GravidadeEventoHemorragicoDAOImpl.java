package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Implementação da interface GravidadeEventoHemorragicoDAO responsável pela
 * criação do objeto DAO e todos os seus métodos. Herda as características de
 * DaoBase. A classe é anotada como @Service para significar que a mesma é uma
 * classe de serviço disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO
 */
@Service
public class GravidadeEventoHemorragicoDAOImpl extends DaoBase<GravidadeEventoHemorragico>
        implements GravidadeEventoHemorragicoDAO {

    /**
     * Construtor padrão
     */
    public GravidadeEventoHemorragicoDAOImpl() {
        // Binds the inherited DaoBase helpers to the GravidadeEventoHemorragico entity.
        super(GravidadeEventoHemorragico.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO
     */
    @Override
    public List<GravidadeEventoHemorragico> consultar(int start, int maxResults, GravidadeEventoHemorragico obj) throws DAOException {
        // Always throws an unchecked UnsupportedOperationException. The declared DAOException is
        // never raised here, so callers catching only it will not intercept this.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO
     */
    @Override
    public Long consultarQuant(GravidadeEventoHemorragico obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception and never returns a count.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
