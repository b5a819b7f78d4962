/*
 * Remote EJB contract for Categoria records: save one, delete a list in one call, and query with a
 * map of named parameters, all failing with ServicesException, while the argument-less execute
 * declares no checked exception.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Categoria;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface CategoriaServices {
    
    void salvar(Categoria c) throws ServicesException;
    
    void excluir(List<Categoria> o) throws ServicesException;
    
    List<Categoria> consultar(Map<String, Object> params) throws ServicesException;

    public void execute();
}
