/*
 * Extends GenericDao for PacienteDiagnostico with a name lookup, a save, a single-patient lookup
 * taking a PacienteDiagnostico, and a paged, sortable search.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface PacienteDAO extends GenericDao<PacienteDiagnostico> {

    List<PacienteDiagnostico> consultarPorNome(String nome) throws Exception;

    PacienteDiagnostico salvarPaciente(PacienteDiagnostico paciente) throws DAOException;

    /**
     * first and pageSize page the results while orderField and orderAscending set the sort; it
     * declares plain Exception, unlike salvarPaciente.
     */
    List<PacienteDiagnostico> consultar(PacienteDiagnostico paciente, final Integer first, final Integer pageSize, final String orderField, final Boolean orderAscending) throws Exception;

    PacienteDiagnostico consultarPacientePorRestricao(PacienteDiagnostico pacienteDiagnostico) throws DAOException;

}
