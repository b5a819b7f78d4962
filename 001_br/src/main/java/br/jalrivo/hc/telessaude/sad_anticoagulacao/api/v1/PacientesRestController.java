/*
 * Returns every patient of one establishment as a JSON array, each with its consultations and
 * latest clinical history attached. The GET request carries the establishment as JSON in a
 * "filtro" header, and only its id is used to query patients. Two private loaders then fill in the
 * same patient list in place, one after the other, before the list is serialised. In each loaded
 * child, the reference to the patient is replaced by a Paciente that holds only the id.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import java.io.IOException;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/paciente")
public class PacientesRestController {

    @Autowired
    private PacienteDAO pacienteDAO;

    @Autowired
    private ConsultaDAO consultaDAO;

    @Autowired
    private HistoricoClinicoDAO historicoClinicoDAO;

    @Transactional
    @RequestMapping(value = "/retornarPacienteConsultas", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity retornarPacienteConsultas(@RequestHeader(value="filtro") String json) throws IOException, DAOException {
        // The header is required by Spring's default, so a request without "filtro" is rejected
        // before this line runs. Only est.getId() is read from the parsed object.
        Estabelecimento est = GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, Estabelecimento.class);
        List<Paciente> lista = pacienteDAO.consultarPorEstabelecimento(est.getId());
        // Each loader runs one DAO query per patient, so a list of 50 patients costs 100 extra
        // queries.
        carregarConsultasPacientes(lista);
        carregarHistoricos(lista);
        HttpHeaders headers = new HttpHeaders();
        // Converting to an array gives Gson the concrete Paciente[] type to serialise.
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(lista.toArray(), Paciente[].class), headers, HttpStatus.OK);
    }

    private void carregarConsultasPacientes(List<Paciente> lista) throws DAOException {
        for (Paciente paciente : lista) {
            List<Consulta> listaConsultas = consultaDAO
                .consultarListaPorPaciente(paciente.getId(), 0, 0, "dataConsulta", true);
            for (Consulta listaConsulta : listaConsultas) {
                // Each consultation in the reply then refers to its patient by id only, rather
                // than carrying the patient's full data inside the patient's own list.
                listaConsulta.setPaciente(new Paciente(paciente.getId()));
            }
            paciente.setListaConsultas(listaConsultas);
        }
    }

    private void carregarHistoricos(List<Paciente> lista) throws DAOException {
        for (Paciente paciente : lista) {
            HistoricoClinico historicoClinico = historicoClinicoDAO.carregarUltimoPorPaciente(paciente.getId());
            // When a history exists, its patient reference is likewise cut down to the id.
            if (historicoClinico != null) { // null when the patient has no history yet
                historicoClinico.setPaciente(new Paciente(paciente.getId()));
            }
            // This is assigned even when the DAO returned null, so the field matches exactly what
            // the lookup found.
            paciente.setHistoricoClinico(historicoClinico);
        }
    }
}
