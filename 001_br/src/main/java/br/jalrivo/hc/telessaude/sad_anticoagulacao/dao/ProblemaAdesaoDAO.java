/*
 * Binds GenericDao to ProblemaAdesao and adds no operations of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ProblemaAdesao;

public interface ProblemaAdesaoDAO extends GenericDao<ProblemaAdesao>{
}
