/*
 * Declares a single lookup returning the Endereco for a person id, without extending GenericDao.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface PessoaEnderecoDAO {

    Endereco consultarEnderecoPorPessoa(Long id) throws DAOException;
}
