/*
 * Spring Data repository for Profissional, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;

import org.springframework.stereotype.Repository;

@Repository
public interface ProfissionalRepository extends  BaseRepository<Profissional>{
    
}
