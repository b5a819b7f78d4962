/*
 * Extends the GenericDao operations for HistoricoClinico with three methods of its own: a combined
 * save of a history and its linked records, a per-patient load, and a list with no arguments.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

public interface HistoricoClinicoDAO extends GenericDao<HistoricoClinico> {

    /**
     * The history comes in with six id lists, one for each HC link type, plus one
     * TromboembolismoVenoso, so callers must gather all of them before this single call, which
     * returns nothing.
     */
    public void salvarHistorico(HistoricoClinico historico,
            List<UUID> idsHCDoenca, 
            List<UUID> idsHCComorbidade,
            List<UUID>  idsHCIndicacaoNivel1, 
            List<UUID> idsHCIndicacaoNivel2, 
            List<UUID>  idsHCRiscoHemorragico, 
            List<UUID>  idsHCRiscoTromboembolico,
            TromboembolismoVenoso tromboembolismoVenoso) throws DAOException ;
    
            /**
     * Retorna o historico clinico atual de um paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public HistoricoClinico carregarUltimoPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * This method takes no filter or paging arguments, so the whole result comes back as one list,
     * unlike GenericDao's consultar.
     */
    public List<HistoricoClinico> listarNaoSincronizadas() throws DAOException;
}
