/*
 * Extends GenericDao for Notificacao with a list lookup by collaborator id and an update by
 * notification id that returns the entity; both throw DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Notificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface NotificacaoDAO extends GenericDao<Notificacao> {

    List<Notificacao> consultarPorColaborador(Long idColaborador) throws DAOException;

    Notificacao atualizarVisualizacao(Long idNotificacao) throws DAOException;

}
