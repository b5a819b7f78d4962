/*
 * Spring Data repository for Perfil, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Perfil;

import org.springframework.stereotype.Repository;

@Repository
public interface PerfilRepository extends  BaseRepository<Perfil>{
    
}
