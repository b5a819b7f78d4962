/*
 * Remote EJB contract for OrgaoEmissor records: save one, delete a list in one call, and query
 * with a map of named parameters, each call reporting failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.OrgaoEmissor;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface OrgaoEmissorServices {

    void salvar(OrgaoEmissor o) throws ServicesException;

    void excluir(List<OrgaoEmissor> o) throws ServicesException;

    List<OrgaoEmissor> consultar(Map<String, Object> params) throws ServicesException;

}
