/*
 * Spring Data repository for Municipio, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;

import org.springframework.stereotype.Repository;

@Repository
public interface MunicipioRepository extends  BaseRepository<Municipio>{
    
}
