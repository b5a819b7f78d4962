/*
 * Remote EJB contract for EnvioEmail records: save one, delete a list in one call, and list them
 * without any filter argument, each failing with ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.EnvioEmail;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface EnvioEmailServices {

    void salvar(EnvioEmail email) throws ServicesException;

    void excluir(List<EnvioEmail> o) throws ServicesException;

    List<EnvioEmail> listar() throws ServicesException;

}
