package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto ConteudoExameEcg.
 */
public interface ConteudoExameEcgDAO {
    
    /**
     * Both overloads declare Exception rather than DAOException. The list form returns the saved
     * list.
     */
    ConteudoExameEcg salvarConteudo(ConteudoExameEcg conteudoExameEcg) throws Exception;
    
    List<ConteudoExameEcg> salvarConteudo(List<ConteudoExameEcg> conteudoExameEcg) throws Exception;
        
    /**
     * Looks up by the owning exam's id.
     */
    List<ConteudoExameEcg> consultarPorExame(Long idExame) throws DAOException;
    
}
