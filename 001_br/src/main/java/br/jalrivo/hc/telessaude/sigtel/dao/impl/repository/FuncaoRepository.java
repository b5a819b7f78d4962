/*
 * Spring Data repository for Funcao, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;

import org.springframework.stereotype.Repository;

@Repository
public interface FuncaoRepository extends  BaseRepository<Funcao>{
    
}
