/*
 * Declares the remote EJB contract for Auditoria records: saving, querying by parameter map,
 * querying into AuditoriaList rows, lookup by id or by user, removing one user from an audit,
 * deleting by id, and running a listing query.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.entity.Auditoria;
import br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.entity.AuditoriaList;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface AuditoriaServices {

    public Auditoria salvar(Auditoria auditoria) throws ServicesException;

    public List<Auditoria> consultar(Map<String, Object> paramentros) throws ServicesException;

    public List<AuditoriaList> consultarList(Map<String, Object> paramentros) throws ServicesException;

    public Auditoria consultarPorId(long id) throws ServicesException;

    public void removerUsuario(Integer idAuditoria, Integer idUsuario) throws ServicesException;

    /**
     * Receives a full SQL string and returns each result row as an Object array, so column order
     * follows that SQL.
     */
    public List<Object[]> gerarListagem(String sql) throws ServicesException;

    public List<Auditoria> consultarPorUsuario(Integer id) throws ServicesException;

    /**
     * Reports the outcome of the deletion as a boolean instead of only throwing.
     */
    public boolean excluir(Integer id)throws ServicesException;

}
