/*
 * Remote EJB contract for ModeloLaudo records: save one, delete a list in one call, and query with
 * a map of named parameters, each call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ModeloLaudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface ModeloLaudoServices {

    void salvar(ModeloLaudo m) throws ServicesException;

    void excluir(List<ModeloLaudo> o) throws ServicesException;

    List<ModeloLaudo> consultar(Map<String, Object> params) throws ServicesException;

}
