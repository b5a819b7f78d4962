/*
 * Spring Data repository for Usuario with two bulk JPQL updates. The interface-level Transactional
 * annotation runs its methods inside a transaction, which modifying queries require.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;

import java.util.Date;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public interface UsuarioRepository extends  BaseRepository<Usuario>{
    
    /**
     * Writes the access key and the login time together for the user with that id. The ultimoLogin
     * value stored here is what the last-login lookup sorts on.
     */
    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sigtel.entidades.Usuario obj set  obj.chaveAcesso = :chaveAcesso, obj.ultimoLogin = :ultimoLogin where obj.id =:id_obj")
    void executarUpdateLogin(@Param("id_obj") Long id,@Param("ultimoLogin")Date ultimoLogin, @Param("chaveAcesso")String chaveAcesso);
    
    /**
     * Switches the ativo flag for one user by id. Inactive users are excluded from the last-login
     * lookup.
     */
    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sigtel.entidades.Usuario obj set  obj.ativo = :ativo where obj.id =:id_obj")
    void executarUpdateAtivo(@Param("id_obj") Long id, @Param("ativo")Boolean ativo);
}
