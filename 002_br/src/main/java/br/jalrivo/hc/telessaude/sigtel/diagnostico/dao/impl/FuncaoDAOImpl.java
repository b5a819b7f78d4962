/*
 * Looks up and saves Funcao records. A case-sensitive like match on descricao and a save both go
 * straight to the helpers inherited from DaoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class FuncaoDAOImpl extends DaoBase<Funcao> implements FuncaoDAO {

    public FuncaoDAOImpl() {
        super(Funcao.class);
    }

    
    @Override
    public List<Funcao> consultarPorNome(String nome) throws Exception {
        return consultarPorRestricoes(Restrictions.like("descricao", nome));
    }

    @Override
    public Funcao salvarFuncao(Funcao obj) throws Exception {
        return salvar(obj);
    }

    @Override
    public List<Funcao> consultar(int start, int maxResults, Funcao obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Funcao obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
