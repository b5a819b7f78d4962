/*
 * Remote EJB contract for DiscussaoCaso records that offers only saving one and querying with a
 * map of named parameters, each failing with ServicesException, and declares no delete operation.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.DiscussaoCaso;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface DiscussaoCasoServices {

    void salvar(DiscussaoCaso discussaoCaso) throws ServicesException;

    List<DiscussaoCaso> consultarPorFiltro(Map<String, Object> params) throws ServicesException;
    
}
