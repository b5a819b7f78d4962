package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Identificacao;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Identificacao.
 */
public interface IdentificacaoDAO extends GenericDao<Identificacao> {

}
