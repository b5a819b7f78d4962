/*
 * Remote EJB contract for plantao handling: start one for an Especialista, end one by Especialista
 * or by Plantao, save credits and phrases, and maintain an Especialista's HorarioPlantao entries.
 * Starting can raise PeriodoNaoPermitidoException and saving credit CreditoExpiradoException, each
 * beside ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.CreditoPlantao;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Especialista;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.FraseEspecialistaEspecialidade;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.HorarioPlantao;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Plantao;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.CreditoExpiradoException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.PeriodoNaoPermitidoException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface PlantaoServices {
    
    /**
     * salvar here persists a FraseEspecialistaEspecialidade, not a Plantao.
     */
    void salvar(FraseEspecialistaEspecialidade frase) throws ServicesException;

    Plantao iniciarPlantao(Especialista especialista) throws PeriodoNaoPermitidoException, ServicesException;

    /**
     * Overloaded with the Plantao form below; both report their outcome as a boolean in addition
     * to any ServicesException.
     */
    boolean encerrarPlantao(Especialista especialista) throws ServicesException;

     boolean encerrarPlantao(Plantao p) throws ServicesException;

    void salvarCredito(CreditoPlantao creditoPlantao) throws ServicesException, CreditoExpiradoException;

    void salvarHorario(HorarioPlantao horarioPlantao) throws ServicesException;

    void excluirHorario(HorarioPlantao horarioPlantao) throws ServicesException;

    List<HorarioPlantao> consultarHorarios(Especialista e) throws ServicesException;



}
