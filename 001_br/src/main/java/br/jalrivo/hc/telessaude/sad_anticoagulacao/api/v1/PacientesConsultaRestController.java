/*
 * Exposes two transactional POST endpoints that each take a consultation or a patient as JSON.
 * Each passes the parsed entity to the matching method of the shared receiving sync component and
 * sends the same instance back as JSON. Both directions use GsonUtils' string-date Gson, so the
 * dates in the reply keep the format they were received in.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoPacienteConsultaReceber;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import java.io.IOException;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pacienteConsulta")
public class PacientesConsultaRestController {

    @Autowired
    private SicronismoPacienteConsultaReceber sicronismoPacienteConsultaReceber;

    @Transactional
    @RequestMapping(value = "/salvarConsulta", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity salvarConsulta(@RequestBody String json) throws IOException, DAOException {
        // Gson returns null for an empty body, and that null is then handed on to the sync call
        // unchanged.
        Consulta objeto = GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, Consulta.class);
        sicronismoPacienteConsultaReceber.sincronizarConsulta(objeto);
        HttpHeaders headers = new HttpHeaders();
        // The same instance that was passed to sincronizarConsulta is serialised here, so any
        // field the sync call sets on it shows up in the reply.
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(objeto, Consulta.class),
                headers, HttpStatus.OK);
    }

    @Transactional
    @RequestMapping(value = "/salvarPaciente", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity salvarPaciente(@RequestBody String json) throws IOException, DAOException {
        Paciente objeto = GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, Paciente.class);
        // This follows the same order as salvarConsulta: it syncs first and then echoes the
        // object. An exception from the sync skips the response.
        sicronismoPacienteConsultaReceber.sincronizarPaciente(objeto);
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(objeto, Paciente.class),
                headers, HttpStatus.OK);
    }
}
