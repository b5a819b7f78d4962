package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

/**
 * Implementação da interface HCComorbidadeDAO responsável pela criação do objeto
 * DAO e todos os seus métodos. Herda as características de DaoBase. A classe é
 * anotada como @Service para significar que a mesma é uma classe de serviço
 * disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO
 */
@Service
public class HCComorbidadeDAOImpl extends DaoBase<HCComorbidade> implements HCComorbidadeDAO {

    /**
     * Construtor padrão
     */
    public HCComorbidadeDAOImpl() {
        // Binds the inherited DaoBase helpers to the HCComorbidade entity.
        super(HCComorbidade.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO
     */
    @Override
    public List<HCComorbidade> consultar(int start, int maxResults, HCComorbidade obj) throws DAOException {
        // Always throws an unchecked UnsupportedOperationException, which a catch for DAOException
        // does not intercept.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO
     */
    @Override
    public Long consultarQuant(HCComorbidade obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método que retorna as comorbidades de id histórico
     *
     * @param id UUID que representa o id do histórico clínico
     * @return Lista de comorbidades de acordo com o id do histórico clínico
     * @see Comorbidade
     */
    @Override
    @Transactional
    public List<Comorbidade> consultarPorHistorico(UUID id) throws DAOException {
        List<Comorbidade> aux = new ArrayList<Comorbidade>();
        // Filters only on the historicoClinico id, with no ativo restriction of its own.
        List<HCComorbidade> aux2 = consultarPorRestricoes(Restrictions.eq("historicoClinico.id", id));
        // Each association is unwrapped to its Comorbidade in the order returned. A comorbidade
        // linked twice appears twice, and no links give an empty list.
        for (HCComorbidade hCComorbidade : aux2) {
            aux.add(hCComorbidade.getComorbidade());
        }
        return aux;
    }
    
    /**
     * Método que retorna as associações entre histórico clínico e comorbidade
     * de um histórico clínico
     *
     * @param id UUID que representa o id do histórico clínico
     * @return Lista de HCComorbidade do histórico clínico
     * @see Comorbidade
     * @throws DAOException quando existe algum problema com o Banco de Dados
     */
    @Override
    @Transactional
    public List<HCComorbidade> consultarHCComorbidadePorHistorico(UUID id) throws DAOException {
        // Returns the association rows themselves, for callers that need the link records rather
        // than just the comorbidades.
        return consultarPorRestricoes(Restrictions.eq("historicoClinico.id", id));
    }
}
