package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Objetivo;

/**
 * Interface para o DAO referente ao objeto <code>Objetivo</code>.
 */
public interface ServicoDAO extends GenericDao<Objetivo> {

}
