/*
 * Remote EJB contract for Especialidade records: save one, delete a list in one call, and query
 * with a map of named parameters, with every call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Especialidade;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface EspecialidadeServices {

    void salvar(Especialidade e) throws ServicesException;

    void excluir(List<Especialidade> o) throws ServicesException;
    
    List<Especialidade> consultar(Map<String, Object> params) throws ServicesException;

}
