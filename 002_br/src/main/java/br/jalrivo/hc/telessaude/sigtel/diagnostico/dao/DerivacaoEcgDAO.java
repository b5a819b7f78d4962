package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto DerivacaoEcg.
 */
public interface DerivacaoEcgDAO {
    
    /**
     * Not a GenericDao: this is the only lookup, by the parent ConteudoExameEcg id.
     */
    List<DerivacaoEcg> consultarPorConteudoExame(Long idConteudoExameEcg) throws DAOException;
}
