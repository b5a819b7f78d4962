/*
 * Declares report queries on top of GenericDao<LaudoEcg>, though not every method returns
 * LaudoEcg: one overload returns Exame entities and the per-exam lookup returns Laudo.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Laudo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto LaudoEcg.
 */
public interface LaudoDAO extends GenericDao<LaudoEcg>{

	/**
	 * The two consultarPorSolicitante overloads differ by the concluido filter and by result type;
	 * this one yields LaudoEcg, the other yields Exame.
	 */
	List<LaudoEcg> consultarPorSolicitante(int offset, int maxResults, Long idSolicitante, Boolean concluido) throws DAOException;

        /**
         * Count partner of the four-argument consultarPorSolicitante, taking the same solicitante
         * and concluido filters.
         */
        Number consultarQuantPorSolicitante(Long idSolicitante, Boolean concluido) throws DAOException;
	
        List<Exame> consultarPorSolicitante(int offset, int maxResults, Long idSolicitante) throws DAOException;
	
        public Laudo consultarPorExame(Long idExame) throws DAOException;

}
