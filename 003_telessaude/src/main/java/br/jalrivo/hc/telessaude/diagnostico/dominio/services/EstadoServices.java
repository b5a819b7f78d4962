/*
 * Remote EJB contract for Estado records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Estado;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface EstadoServices {

    void salvar(Estado c) throws ServicesException;

    void excluir(List<Estado> o) throws ServicesException;

    List<Estado> consultar(Map<String, Object> params) throws ServicesException;

}
