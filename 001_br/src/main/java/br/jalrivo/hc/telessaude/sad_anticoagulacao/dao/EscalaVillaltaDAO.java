package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for EscalaVillalta items. The extra lookup is keyed by the category's UUID, not by a
 * category entity.
 */
public interface EscalaVillaltaDAO extends GenericDao<EscalaVillalta> {

    /**
     * Consulta todos os itens de Escala Villalta de uma categoria.
     * @param idCategoria
     * @return
     * @throws DAOException
     */
    public List<EscalaVillalta> consultarPorCategoria(UUID idCategoria) throws DAOException;
}
