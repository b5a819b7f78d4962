/*
 * Spring Data repository for Endereco, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Endereco;

import org.springframework.stereotype.Repository;

@Repository
public interface EnderecoRepository extends BaseRepository<Endereco>{
    
}
