/*
 * Remote EJB contract for Paciente records: save one and query in two ways, plainly or by exame,
 * both driven by a map of named parameters rather than by an Exame object; no delete is declared.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Paciente;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface PacienteServices {

    void salvar(Paciente e) throws ServicesException;

    List<Paciente> consultar(Map<String, Object> params) throws ServicesException;
    
    List<Paciente> consultarPorExame(Map<String, Object> params) throws ServicesException;
}
