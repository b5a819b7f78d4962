/*
 * Declares the remote EJB contract for the service that stores and reads AuditoriaECG records.
 * Callers can save one record or a list, run salvarPadrao from an Auditoria and a count, query or
 * list records through a parameter map, count a listing, look a record up by id, and run a
 * validation keyed by an exam id. Every operation reports failure as ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.entity.Auditoria;
import br.jalrivo.hc.telessaude.diagnostico.dominio.auditoria.entity.AuditoriaECG;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface AuditoriaECGServices {

    public AuditoriaECG salvar(AuditoriaECG auditoria) throws ServicesException;

    public void salvar(List<AuditoriaECG> campos) throws ServicesException;

    public void salvarPadrao(Auditoria auditoria, int qtd) throws ServicesException;

    /**
     * Filters arrive as a map from key to value; the accepted keys are set by the implementation,
     * not by this contract.
     */
    public List<AuditoriaECG> consultar(Map<String, Object> paramentros) throws ServicesException;

    public List<AuditoriaECG> carregarListagem(Map<String, Object> paramentros) throws ServicesException;

    /**
     * Takes the same kind of parameter map as carregarListagem and returns an Integer count.
     */
    public Integer carregarQuantListagem(Map<String, Object> paramentros) throws ServicesException;

    /**
     * Takes an Integer id, while consultarPorId and retornarAuditoriaCompleta take a primitive
     * long.
     */
    public AuditoriaECG consultarAuditoria(Integer id) throws ServicesException;

    public AuditoriaECG consultarPorId(long id) throws ServicesException;

    public AuditoriaECG retornarAuditoriaCompleta(long id) throws ServicesException;

    public void validarConclusaoAuditoria(Integer idExame) throws ServicesException;
}
