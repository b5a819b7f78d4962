/*
 * Spring Data repository for Pessoa, with no queries beyond BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;

import org.springframework.stereotype.Repository;

@Repository
public interface PessoaRepository extends  BaseRepository<Pessoa>{
    
}
