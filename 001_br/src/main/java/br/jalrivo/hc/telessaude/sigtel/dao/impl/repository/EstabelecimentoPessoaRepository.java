/*
 * Spring Data repository for EstabelecimentoPessoa that adds one bulk JPQL update to
 * BaseRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EstabelecimentoPessoaRepository extends  BaseRepository<EstabelecimentoPessoa>{
       
    /**
     * Sets the ativo flag on the single row with the given id, bypassing entity loading. As a
     * modifying JPQL query it needs an active transaction from the caller.
     */
    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa obj set  obj.ativo = :ativo where obj.id =:id_obj")
    void executarUpdateAtivo(@Param("id_obj") Long id, @Param("ativo")Boolean ativo);
}
