/*
 * Spring Data repository for UnidadeFederativa, with no queries beyond the inherited
 * BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;

import org.springframework.stereotype.Repository;

@Repository
public interface UnidadeFederativaRepository extends  BaseRepository<UnidadeFederativa>{
    
}
