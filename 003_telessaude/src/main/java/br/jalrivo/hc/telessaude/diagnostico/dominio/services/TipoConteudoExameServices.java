/*
 * Remote EJB contract for TipoConteudoExame records: save one, delete a list in one call, and
 * query with a map of named parameters, with every call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.TipoConteudoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface TipoConteudoExameServices {

    void salvar(TipoConteudoExame t) throws ServicesException;

    void excluir(List<TipoConteudoExame> o) throws ServicesException;

    List<TipoConteudoExame> consultar(Map<String, Object> params) throws ServicesException;

}
