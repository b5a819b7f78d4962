package br.jalrivo.hc.telessaude.sigtel.dao.impl.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.query.Param;

/**
 * Base of the sigtel repositories: Long ids, plus the rewrite of a row's id used by the sync
 * (the local id is replaced by the server's).
 */
@NoRepositoryBean
public interface BaseRepository<T> extends JpaRepository<T, Long> {

    @Modifying
    @Query("update #{#entityName} obj set obj.id = :valor where obj.id = :id")
    void atualizarCampoId(@Param("valor") Long valor, @Param("id") Long id);
}
