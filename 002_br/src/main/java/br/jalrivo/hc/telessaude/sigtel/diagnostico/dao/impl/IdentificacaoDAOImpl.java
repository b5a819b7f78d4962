/*
 * Data access for Identificacao records built on DaoBase, adding a lookup by key.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.IdentificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Identificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class IdentificacaoDAOImpl extends DaoBase<Identificacao> implements IdentificacaoDAO {
    
    public IdentificacaoDAOImpl() {
        super(Identificacao.class);
    }    
    
    /**
     * Returns the single record whose chave matches case-insensitively. With no MatchMode the
     * value is the whole pattern, so any % or _ in it act as wildcards.
     */
    public Identificacao consultarPorChave(String chave) throws DAOException{
        return consultarUnicoPorRestricoes(Restrictions.ilike("chave", chave));
    }

    @Override
    public List<Identificacao> consultar(int start, int maxResults, Identificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Identificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    
}
