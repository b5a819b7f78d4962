/*
 * Data access for Mensagem records: it hands the entity class to DaoBase, which supplies the
 * shared queries and persistence, while the paged query and the count here both throw
 * UnsupportedOperationException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MensagemDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Mensagem;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class MensagemDAOImpl extends DaoBase<Mensagem> implements MensagemDAO {

    public MensagemDAOImpl() {
        // DaoBase receives the entity class, so every inherited query targets Mensagem rows.
        super(Mensagem.class);
    }
    
    @Override
    public List<Mensagem> consultar(int start, int maxResults, Mensagem obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Mensagem obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
