/*
 * Pushes consultations not yet marked synchronized from the local database to a remote server over
 * HTTP. For each pending consultation it first loads the hemorrhagic events, medications in use
 * and thromboembolic events onto it. It then posts the patient, and only if the server answers
 * with a patient that has an id does it post the consultation. Only a returned consultation with
 * an id flips the local row's "sincronizado" flag, so any failure leaves the consultation pending
 * for the next run. Both endpoints are built from the "urlbase" property of the Spring
 * Environment.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.controller.ConsultaBean;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class SicronismoPacienteConsultaEnviar {

    @Autowired
    private Environment env;
    @Autowired
    private ConsultaDAO consultaDAO;
    @Autowired
    private PacienteDAO pacienteDAO;
    @Autowired
    private EventoTromboembolicoDAO eventoTromboembolicoDAO;
    @Autowired
    private MedicamentoUsoDAO medicamentoUsoDAO;
    @Autowired
    private EventoHemorragicoDAO eventoHemorragicoDAO;
    
    /**
     * A null list from the DAO means nothing is sent. Consultations are handled one at a time, and
     * a failure in one does not stop the loop.
     */
    @Transactional
    public void sincronizarPacienteConsulta() throws DAOException {
        List<Consulta> listaConsultas = consultaDAO.listarConsultasNaoSincronizadas();
        if (listaConsultas != null) {
            for (Consulta objeto : listaConsultas) {
                try {
                    // Children must load before anything is sent; an IllegalStateException here
                    // skips this consultation entirely, with no HTTP call made.
                    selecionarConsulta(objeto);
                } catch (IllegalStateException ex) {
                    continue;
                }
                // The patient is sent before the consultation, and a null or id-less reply stops
                // this consultation here.
                Paciente paciente = sincronizarPacienteNoServidor(objeto.getPaciente());
                if (paciente != null && paciente.getId() != null) {
                    Consulta con = sincronizarConsultaNoServidor(objeto);
                    if (con != null && con.getId() != null) {
                        // The flag is set on the local id, not on the id in the server's reply.
                        consultaDAO.atualizarCampo("sincronizado", true, objeto.getId());
                    }
                }
            }
        }
    }

    /**
     * Replaces the three child lists with what the DAOs hold for this consultation's id. It then
     * points every child's consultation at a new Consulta built from that id alone, instead of at
     * the full parent object. Any exception, including one while iterating the lists, is logged
     * and rethrown as IllegalStateException, which the caller treats as "skip this consultation".
     */
    public void selecionarConsulta(Consulta consulta) {
        try {
            consulta.setListaEventoHemorragico(eventoHemorragicoDAO.listarPorConsulta(consulta.getId()));
            consulta.setListaMedicamentosUso(medicamentoUsoDAO.listarPorConsulta(consulta.getId()));
            consulta.setListaEventoTroboEmbolico(eventoTromboembolicoDAO.listarPorConsulta(consulta.getId()));

            for (EventoHemorragico obj : consulta.getListaEventoHemorragico()) {
                obj.setConsulta(new Consulta(consulta.getId()));
            }
            for (MedicamentoUso obj : consulta.getListaMedicamentosUso()) {
                obj.setConsulta(new Consulta(consulta.getId()));
            }
            for (EventoTromboembolico obj : consulta.getListaEventoTroboEmbolico()) {
                obj.setConsulta(new Consulta(consulta.getId()));
            }

        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            throw new IllegalStateException(ex.getMessage(), ex);
        }

    }
    /**
     * Serializes the consultation to JSON with the string-date Gson instance and POSTs it to
     * urlbase + "/pacienteConsulta/salvarConsulta". The reply body is parsed back into a Consulta.
     */
    public Consulta sincronizarConsultaNoServidor(Consulta consulta) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<String> entity = new HttpEntity<String>(GsonUtils.getInstanceWithStringDateAdapter().toJson(consulta), headers);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<String> response = restTemplate.exchange(env.getProperty("urlbase") + "/pacienteConsulta/salvarConsulta", HttpMethod.POST, entity, String.class);
            // Only status exactly 200 with a body counts as success; a 201 or 204, for example,
            // returns null just like an error.
            if (!response.hasBody() || response.getStatusCodeValue() != 200) {
                return null;
            }
            Consulta retorno = GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), Consulta.class);
            return retorno;
        } catch (Exception e) {
            System.err.println("Não foi possivel logar no servidor");
            return null;
        }
    }
    /**
     * Same request and reply rules as sincronizarConsultaNoServidor, but it posts the patient to
     * "/pacienteConsulta/salvarPaciente" and parses the reply as a Paciente.
     */
    public Paciente sincronizarPacienteNoServidor(Paciente paciente) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            HttpEntity<String> entity = new HttpEntity<String>(GsonUtils.getInstanceWithStringDateAdapter().toJson(paciente), headers);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<String> response = restTemplate.exchange(env.getProperty("urlbase") + "/pacienteConsulta/salvarPaciente", HttpMethod.POST, entity, String.class);
            if (!response.hasBody() || response.getStatusCodeValue() != 200) {
                return null;
            }
            Paciente retorno = GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), Paciente.class);
            return retorno;
        } catch (Exception e) {
            System.err.println("Não foi possivel logar no servidor");
            return null;
        }
    }

}
