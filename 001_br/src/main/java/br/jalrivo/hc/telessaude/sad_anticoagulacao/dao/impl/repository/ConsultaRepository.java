/*
 * Spring Data JPA repository for Consulta keyed by UUID. Besides the CRUD it inherits from
 * JpaRepository, it declares three JPQL updates, and each one writes a single column of the
 * consulta with the given id. The @Transactional on the interface runs each call in a transaction,
 * which modifying queries require, and a call made inside an outer transaction joins it.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl.repository;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;

import java.util.Date;
import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Atualizações pontuais de uma consulta, usadas no cancelamento (ConsultaBean.cancelar).
 */
@Repository
@Transactional
public interface ConsultaRepository extends JpaRepository<Consulta, UUID> {

    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta obj set  obj.ativo = :ativo where obj.id =:id_obj")
    void executarUpdateAtivo(@Param("id_obj") UUID id, @Param("ativo") Boolean ativo);

    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta obj set  obj.dataCancelamento = :dataCancelamento where obj.id =:id_obj")
    void executarUpdateDataCancelamento(@Param("id_obj") UUID id, @Param("dataCancelamento") Date dataCancelamento);

    /**
     * This writes only usuarioCancelamento. To set ativo, the date and the user together, the
     * caller makes three calls.
     */
    @Modifying
    @Query("update br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta obj set  obj.usuarioCancelamento = :usuarioCancelamento where obj.id =:id_obj")
    void executarUpdateUsuarioCancelamento(@Param("id_obj") UUID id, @Param("usuarioCancelamento") Long usuarioCancelamento);
}
