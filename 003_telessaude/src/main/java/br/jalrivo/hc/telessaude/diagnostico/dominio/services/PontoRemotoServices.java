/*
 * Remote EJB contract for PontoRemoto records: save one, delete a list in one call, and query with
 * a map of named parameters, each call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.PontoRemoto;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface PontoRemotoServices {

    void salvar(PontoRemoto p) throws ServicesException; 

    void excluir(List<PontoRemoto> o) throws ServicesException;

    List<PontoRemoto> consultar(Map<String, Object> params) throws ServicesException;
}
