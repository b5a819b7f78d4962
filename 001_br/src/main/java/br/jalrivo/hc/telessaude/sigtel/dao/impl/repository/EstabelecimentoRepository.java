/*
 * Spring Data repository for Estabelecimento, with no queries beyond the inherited BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;

import org.springframework.stereotype.Repository;

@Repository
public interface EstabelecimentoRepository extends  BaseRepository<Estabelecimento>{
    
    
}
