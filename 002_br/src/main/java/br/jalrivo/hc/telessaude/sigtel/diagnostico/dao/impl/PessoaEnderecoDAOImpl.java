/*
 * Resolves a person's address through the PessoaEndereco link entity, found by the person's
 * idSync.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PessoaEnderecoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaEndereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class PessoaEnderecoDAOImpl extends DaoBase<PessoaEndereco> implements PessoaEnderecoDAO {

    public PessoaEnderecoDAOImpl() {
        super(PessoaEndereco.class);
    }

    @Override
    public Endereco consultarEnderecoPorPessoa(Long pessoaId) throws DAOException {
        // Expects at most one link per person and returns the linked Endereco, or null when no
        // link row exists.
        PessoaEndereco end = consultarUnicoPorRestricoes(Restrictions.eq("pessoa.idSync", pessoaId));
        return end != null ? end.getEndereco() : null;
    }

    @Override
    public List<PessoaEndereco> consultar(int start, int maxResults, PessoaEndereco obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(PessoaEndereco obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
