/*
 * Remote EJB contract for Especialista records: save one, list those the implementation treats as
 * online, find the single Especialista tied to a given Usuario, and query with a map of named
 * parameters; no delete is declared, and every call reports failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Especialista;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Usuario;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface EspecialistaServices {

    void salvar(Especialista e) throws ServicesException;

    List<Especialista> consultarEspecialistasOnline() throws ServicesException;

    Especialista consultarEspecialistaPorUsuario(Usuario usuario) throws ServicesException;

    List<Especialista> consultarPorFiltro(Map<String, Object> params) throws ServicesException;

}
