/*
 * Spring Data repository for Status, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Status;

import org.springframework.stereotype.Repository;

@Repository
public interface StatusRepository extends  BaseRepository<Status>{
    
}
