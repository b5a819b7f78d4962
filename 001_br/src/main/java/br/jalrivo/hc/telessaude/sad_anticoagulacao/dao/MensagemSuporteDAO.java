/*
 * Declares data access for MensagemSuporte: the GenericDao operations plus two list queries,
 * consultarTodosExcetoExames and consultarSomenteExames, each filtered by a siglaFuncao string.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

public interface MensagemSuporteDAO extends GenericDao<MensagemSuporte> {
    public List<MensagemSuporte> consultarTodosExcetoExames(String siglaFuncao) throws DAOException;
    public List<MensagemSuporte> consultarSomenteExames(String siglaFuncao) throws DAOException;
}
