/*
 * Remote EJB contract for Endereco records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Endereco;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface EnderecoServices {

    void salvar(Endereco e) throws ServicesException;

    void excluir(List<Endereco> o) throws ServicesException;

    List<Endereco> consultar(Map<String, Object> params) throws ServicesException;

}
