/*
 * Binds GenericDao to Renda and adds no operations of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Renda;

public interface RendaDAO extends GenericDao<Renda>{
}
