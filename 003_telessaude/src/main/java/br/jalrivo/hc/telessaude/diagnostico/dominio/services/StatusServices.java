/*
 * Remote EJB contract for Status records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Status;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface StatusServices {

    void salvar(Status s) throws ServicesException;
 
    void excluir(List<Status> o) throws ServicesException;

    List<Status> consultar(Map<String, Object> params) throws ServicesException;

}
