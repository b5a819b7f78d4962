/*
 * Remote EJB contract for Pais records: delete a list, query with a map of named parameters and
 * save one, all failing with ServicesException, plus an argument-less execute with no checked
 * exception.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Pais;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface PaisServices {

    void excluir(List<Pais> o) throws ServicesException;

    List<Pais> consultar(Map<String, Object> params) throws ServicesException;

    void salvar(Pais e) throws ServicesException;

    public void execute();
}
