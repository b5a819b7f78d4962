/*
 * Remote EJB contract for PerfilUsuario records: save one, delete a list in one call, and query
 * with a map of named parameters, each call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.PerfilUsuario;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface PerfilUsuarioServices {

    void salvar(PerfilUsuario p) throws ServicesException;

    void excluir(List<PerfilUsuario> o) throws ServicesException;

    List<PerfilUsuario> consultar(Map<String, Object> params) throws ServicesException;

}
