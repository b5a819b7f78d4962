/*
 * Remote EJB contract for Cliente records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Cliente;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface ClienteServices {

    void salvar(Cliente c) throws ServicesException;


    void excluir(List<Cliente> o) throws ServicesException;

    List<Cliente> consultar(Map<String, Object> params) throws ServicesException;

}
