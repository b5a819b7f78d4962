/*
 * Remote EJB contract for ModeloConteudoExame records: save one, delete a list in one call, and
 * list them without any filter argument, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ModeloConteudoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ModeloConteudoExameServices { 
    
    void salvar(ModeloConteudoExame m) throws ServicesException;
    
    void excluir(List<ModeloConteudoExame> o) throws ServicesException;

    List<ModeloConteudoExame> consultar() throws ServicesException;

}
