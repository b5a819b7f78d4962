/*
 * Remote EJB contract for Prioridade records: save one, delete a list, and query with a map of
 * named parameters, all failing with ServicesException, plus an argument-less execute declaring no
 * checked exception.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Prioridade;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface PrioridadeServices {
    
    public void execute();
    
    void salvar(Prioridade p) throws ServicesException;

    void excluir(List<Prioridade> o) throws ServicesException;

    List<Prioridade> consultar(Map<String, Object> params) throws ServicesException;

}
