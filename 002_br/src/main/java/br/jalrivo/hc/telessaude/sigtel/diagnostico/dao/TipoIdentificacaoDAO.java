/*
 * Binds GenericDao to TipoIdentificacao, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoIdentificacao;

public interface TipoIdentificacaoDAO extends GenericDao<TipoIdentificacao> {

    
}
