/*
 * Remote EJB contract for TipoExame records: save one, delete a list in one call, and query with a
 * map of named parameters, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.TipoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface TipoExameServices {

    void salvar(TipoExame t) throws ServicesException;

    void excluir(List<TipoExame> o) throws ServicesException;

    List<TipoExame> consultar(Map<String, Object> params) throws ServicesException;

}
