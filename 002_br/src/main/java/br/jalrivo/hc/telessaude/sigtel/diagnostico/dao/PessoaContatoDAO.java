/*
 * Declares a single lookup returning the Contato for a person id, without extending GenericDao.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface PessoaContatoDAO {

    Contato consultarContatoPorPessoa(Long idEnt) throws DAOException;
}
