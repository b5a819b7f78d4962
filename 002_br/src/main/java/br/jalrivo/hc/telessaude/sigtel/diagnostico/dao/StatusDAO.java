/*
 * Extends GenericDao for Status with a list lookup by name that throws plain Exception.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;

import java.util.List;

public interface StatusDAO extends GenericDao<Status> {

    List<Status> consultarPorNome(String nome) throws Exception;
}
