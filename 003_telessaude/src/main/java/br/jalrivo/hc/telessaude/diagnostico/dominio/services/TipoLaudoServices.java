/*
 * Remote EJB contract for TipoLaudo records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.TipoLaudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface TipoLaudoServices {

    void salvar(TipoLaudo t) throws ServicesException ;

    void excluir(List<TipoLaudo> o) throws ServicesException;

    List<TipoLaudo> consultar(Map<String, Object> params) throws ServicesException;

}
