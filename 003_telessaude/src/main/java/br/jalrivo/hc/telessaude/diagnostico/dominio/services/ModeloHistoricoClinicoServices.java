/*
 * Remote EJB contract for ModeloHistoricoClinico records: save one, delete a list in one call, and
 * list them without any filter argument, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ModeloHistoricoClinico;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ModeloHistoricoClinicoServices {

    void salvar(ModeloHistoricoClinico m) throws ServicesException;

    void excluir(List<ModeloHistoricoClinico> o) throws ServicesException;

    List<ModeloHistoricoClinico> consultar() throws ServicesException;

}
