/*
 * Receives a clinical history record as a JSON POST body, passes it to the receiving sync
 * component, and replies with a JSON object built only from the record's id. Parsing and
 * re-serialising both use the string-date Gson from GsonUtils, so dates in the request and the
 * response follow one format. The handler is transactional, so the sync call runs inside the
 * transaction opened for the request.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoHistoricoClinicoReceber;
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
@RequestMapping("/historicoClinico")
public class HistoricoClinicoRestController {

    @Autowired
    private SicronismoHistoricoClinicoReceber sicronismoHistoricoClinicoReceber;

    @Transactional
    @RequestMapping(value = "/salvarHistorico", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity salvarHistorico(@RequestBody String json) throws IOException, DAOException {
        HistoricoClinico objeto = GsonUtils.getInstanceWithStringDateAdapter()
                .fromJson(json, HistoricoClinico.class);
        // The sync runs before any response is built, so a DAOException it throws propagates and
        // no OK body is sent.
        sicronismoHistoricoClinicoReceber.sincronizarHistoricoClinico(objeto);
        HttpHeaders headers = new HttpHeaders();
        // The reply is a new HistoricoClinico made from the id alone, not the received object. The
        // id is read after the sync call, so whatever id the object holds at that point is what
        // the caller gets back.
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter()
                .toJson(new HistoricoClinico(objeto.getId()), HistoricoClinico.class), headers, HttpStatus.OK);
    }
}
