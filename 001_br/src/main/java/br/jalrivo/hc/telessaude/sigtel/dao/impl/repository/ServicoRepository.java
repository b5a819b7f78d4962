/*
 * Spring Data repository for Objetivo, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Objetivo;

import org.springframework.stereotype.Repository;

@Repository
public interface ServicoRepository extends  BaseRepository<Objetivo>{
    
}
