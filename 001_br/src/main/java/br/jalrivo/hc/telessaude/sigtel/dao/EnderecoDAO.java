package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Endereco;

/**
 * Interface para o DAO referente ao objeto <code>Endereco</code>.
 */
public interface EnderecoDAO extends GenericDao<Endereco> {
}
