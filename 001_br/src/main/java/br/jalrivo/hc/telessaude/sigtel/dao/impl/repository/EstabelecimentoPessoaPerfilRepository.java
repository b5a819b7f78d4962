/*
 * Spring Data repository for EstabelecimentoPessoaPerfil, adding no queries of its own to
 * BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;

import org.springframework.stereotype.Repository;

@Repository
public interface EstabelecimentoPessoaPerfilRepository extends  BaseRepository<EstabelecimentoPessoaPerfil>{
    
}
