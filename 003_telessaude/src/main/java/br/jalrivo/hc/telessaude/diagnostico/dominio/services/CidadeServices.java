/*
 * Remote EJB contract for Cidade records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Cidade;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface CidadeServices {

    void salvar(Cidade c) throws ServicesException;

    void excluir(List<Cidade> o) throws ServicesException;

    List<Cidade> consultar(Map<String, Object> params) throws ServicesException;

}
