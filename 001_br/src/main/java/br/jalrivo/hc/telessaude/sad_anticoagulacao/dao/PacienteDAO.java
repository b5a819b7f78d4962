package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * Lookups return the patient's Long identifier, not the entity; most are scoped by a unit UUID.
 */
public interface PacienteDAO extends GenericDao<Paciente>{

     /**
     * Consultar paciente por prontuario
     *
     * @param consultarPorProntuario
     * @param prontuario
     *
     * @return Long
     * @throws DAOException
     */
    Long consultarPorProntuario(UUID consultarPorProntuario, Long prontuario)
            throws DAOException;

        /**
         * Consultar paciente por cns
         *
         * @param consultarPorCns
         * @param cns
         *
         * @return
         * @throws DAOException
         */
        Long consultarPorCns(UUID consultarPorCns, Long cns)
                throws DAOException;
      /**
     * Verifica se já há um paciente cadastrado com algum cpf... ou null, caso não exista.
     * 
     * @param cpf
     *            Cpf do paciente.
     * @return Identificador do paciente que utiliza o CPF informado.
     * @throws DAOException
     *             Para erros de execução.
     */
    public Long consultarPorCPF(UUID idUnidade, String cpf) throws DAOException;
    
    /**
     * Differs from consultarPorCns above only by letter case and shares its parameter types; each
     * must be implemented separately.
     */
    public Long consultarPorCNS(UUID idUnidade, Long cns) throws DAOException ;
    
    public Long consultarPorCodigoExterno(UUID idUnidade, Long codigoExterno)
			            throws DAOException;
     /**
      * Keyed by a Long establishment id, not by the unit UUID used above.
      */
     public List<Paciente> consultarPorEstabelecimento(Long idEstabelecimento) throws DAOException;
    
     /**
      * Returns a Paciente rather than void, so callers can take the saved instance from the
      * result.
      */
     public Paciente savePaciente(Paciente pacient) throws DAOException;
}
