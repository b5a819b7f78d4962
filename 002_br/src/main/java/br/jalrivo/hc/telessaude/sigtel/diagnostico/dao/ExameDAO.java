/*
 * Declares exam data access on top of GenericDao<Exame>, mostly as list and count pairs. Each
 * paged list method takes offset and max followed by the same filters as its Number-returning
 * count, so a caller can fetch one page and the total with matching arguments.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Exame.
 */
public interface ExameDAO extends GenericDao<Exame>{
    
    Exame consultarExameCompletoPorId(Long id) throws DAOException;
    
    Exame salvarExameCompleto(Exame exame) throws DAOException; 
    
    /**
     * concluido is a Boolean object, so null can be passed where a primitive would not allow it;
     * how null is treated is left to the implementation.
     */
    List<Exame> consultarExame(int offset, int max, Long idSolicitante, Long idEstabelecimento, Boolean concluido, String tipoBusca) throws DAOException;

    Number consultarQuantExame(Long idSolicitante, Long idEstabelecimento, Boolean concluido, String tipoBusca) throws DAOException;
    
    Number consultarQuantExameConcluido(Long idSolicitante, Long idEstabelecimento) throws DAOException;
    
    List<Exame> consultarExameConcluido(int offset, int max, Long idSolicitante, Long idEstabelecimento) throws DAOException;
    
    Number consultarQuantExameConcluidoPorEstabSync (Long idTipoExame) throws DAOException;
    
    List<Exame> consultarExameConcluidoPorEStabSync (int offset, int max, Long idTipoExame) throws DAOException;
    
    /**
     * Paired with consultarQuantExamePorEstabSync, which takes idTipoExame, concluido and param in
     * the same order.
     */
    List<Exame> consultarExamePorEstabSync (int offset, int max, Long idTipoExame, Boolean concluido, String param) throws DAOException;
    
    Number consultarQuantExamePorEstabSync (Long idTipoExame, Boolean concluido, String param) throws DAOException;
}
