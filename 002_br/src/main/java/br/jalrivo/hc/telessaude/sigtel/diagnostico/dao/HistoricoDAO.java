package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Historico.
 */
public interface HistoricoDAO  extends GenericDao<HistoricoClinico>{
    
     /**
      * Returns a single history for one exam.
      */
     HistoricoClinico consultarPorExame(Long idExame) throws DAOException;
    
     /**
      * Declares DAOException, the same as salvar.
      */
     HistoricoClinico salvarHistorico(HistoricoClinico historico) throws DAOException;
  
}
