package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.FatorTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Implementação da interface FatorTromboVenosoDAO responsável pela criação do
 * objeto DAO e todos os seus métodos. Herda as características de DaoBase. A
 * classe é anotada como @Service para significar que a mesma é uma classe de
 * serviço disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.FatorTromboVenoso
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO
 */
@Service
public class FatorTromboVenosoDAOImpl extends DaoBase<FatorTromboVenoso> implements FatorTromboVenosoDAO {

    /**
     * Construtor padrão
     */
    public FatorTromboVenosoDAOImpl() {
        // Binds the inherited DaoBase helpers to the FatorTromboVenoso entity, which is the only
        // thing this class sets up.
        super(FatorTromboVenoso.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO
     */

    @Override
    public List<FatorTromboVenoso> consultar(int start, int maxResults, FatorTromboVenoso obj) throws DAOException {
        // Always throws an unchecked UnsupportedOperationException, so a catch for DAOException
        // does not intercept it.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO
     */
    @Override
    public Long consultarQuant(FatorTromboVenoso obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception, so any count must come from
        // an inherited method.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
