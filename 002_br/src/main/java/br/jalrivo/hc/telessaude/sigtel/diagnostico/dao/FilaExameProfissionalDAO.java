/*
 * Declares access to the link between an exam queue and a professional, adding lookups by
 * professional, by the pair of queue and professional ids, and by server id.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto FilaExameProfissional.
 */
public interface FilaExameProfissionalDAO extends GenericDao<FilaExameProfissional>{
    
    List<FilaExameProfissional> consultarPorProfissional(Profissional profissional) throws DAOException;    
    
    /**
     * Returns the FilaExame itself, not the link, even though the next method takes the same kind
     * of server id and returns the link.
     */
    FilaExame consultarFilaPorIdServidor(Long idServidorExame) throws DAOException;
    
    FilaExameProfissional consultarFilaExameProfissionalPorIdServidor(Long idServidorExame) throws DAOException;
    
    /**
     * The queue id comes first and the professional id second; both are Long, so swapped arguments
     * still compile.
     */
    FilaExameProfissional consultarFilaExameProfissional(Long idFilaExame, Long idProfissional) throws DAOException;
    
    FilaExameProfissional salvarFilaExamePro(FilaExameProfissional filaProfissional) throws DAOException ;
    
}
