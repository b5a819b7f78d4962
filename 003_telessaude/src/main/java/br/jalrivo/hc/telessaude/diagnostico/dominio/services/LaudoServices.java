/*
 * Remote EJB contract for Laudo records: save one, query by parameter map or by Exame, obtain a
 * new Laudo for a Plantao, and change an Exame's status. Saving and creating declare their own
 * checked exceptions for plantao and exame conditions alongside ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Laudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Plantao;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ExameCorrompidoException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ExameLiberadoException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.PlantaoEncerradoException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface LaudoServices {

    void salvar(Laudo laudo) throws ServicesException, PlantaoEncerradoException, ExameLiberadoException;

    List<Laudo> consultar(Map<String, Object> params) throws ServicesException;
    /**
     * Overloaded: this form takes the Exame entity, the next one takes its long id.
     */
    List<Laudo> consultarPorExame(Exame e) throws ServicesException;
    List<Laudo> consultarPorExame(long id) throws ServicesException;

    /**
     * Also declares plain Exception, so callers must catch or rethrow Exception itself, not only
     * the listed subtypes.
     */
    Laudo retornarNovoLaudo(Plantao p) throws ServicesException, PlantaoEncerradoException, ExameCorrompidoException, Exception;

    void alterarStatusExame(Exame exame) throws ServicesException;
    
}
