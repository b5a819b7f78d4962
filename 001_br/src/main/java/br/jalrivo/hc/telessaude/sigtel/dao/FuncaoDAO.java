package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;

/**
 * Interface para o DAO referente ao objeto <code>Funcao</code>.
 */
public interface FuncaoDAO extends GenericDao<Funcao> {

}
