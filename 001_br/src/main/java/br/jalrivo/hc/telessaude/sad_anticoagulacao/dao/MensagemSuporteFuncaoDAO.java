/*
 * Extends GenericDao for MensagemSuporteFuncao with consultarPorNome, which returns a single
 * entity for a given name.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporteFuncao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

public interface MensagemSuporteFuncaoDAO extends GenericDao<MensagemSuporteFuncao> {
    public MensagemSuporteFuncao consultarPorNome(final String nome)
            throws DAOException ;
}
