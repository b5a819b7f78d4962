/*
 * Extends GenericDao for TipoNotificacao with a lookup returning one TipoNotificacao by descricao,
 * which throws DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoNotificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface TipoNotificacaoDAO extends GenericDao<TipoNotificacao>
{
	public TipoNotificacao consultarPorDescricao(final String descricao) throws DAOException;
}
