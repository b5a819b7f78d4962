/*
 * Sends clinical histories that are not yet marked as synchronized to a remote server, one at a
 * time. sincronizarHistoricoClinico lists the pending histories. For each one, selecionarConsulta
 * loads its child records through the injected DAOs and attaches them, and
 * sincronizarHistoricoNoServidor posts the result as JSON to the "urlbase" property plus a fixed
 * path. A local row is flagged "sincronizado" only when the server answers 200 with a body that
 * parses to a history with an id. Any other outcome leaves the history pending for a later run.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.controller.ConsultaBean;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoEscalaVillaltaPontuacaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoTrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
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
public class SicronismoHistoricoClinicoEnviar {

    /**
     * Read only to build the server URL from the "urlbase" property.
     */
    @Autowired
    private Environment env;

    @Autowired
    private HistoricoClinicoDAO historicoClinicoDAO;

    @Autowired
    private HCRiscoTromboembolicoDAO hiCRiscoTromboembolicoDAO;

    @Autowired
    private HCIndicacaoNivel1DAO hCIndicacaoNivel1DAO;

    @Autowired
    private HCIndicacaoNivel2DAO hCIndicacaoNivel2DAO;

    @Autowired
    private HCComorbidadeDAO hCComorbidadeDAO;

    @Autowired
    private HCRiscoHemorragicoDAO hCRiscoHemorragicoDAO;

    @Autowired
    private HCDoencaDAO hCDoencaDAO;

    @Autowired
    private TromboembolismoVenosoDAO tromboembolismoVenosoDAO;

    @Autowired
    private TromboembolismoTrombofiliaPrimariaDAO tromboembolismoTrombofiliaPrimariaDAO;

    @Autowired
    private TromboembolismoEscalaVillaltaPontuacaoDAO tromboembolismoEscalaVillaltaPontuacaoDAO;

    @Autowired
    private EventoTromboVenosoDAO eventoTromboVenosoDAO;

    /**
     * The whole batch, including every flag update, runs inside this single annotated method call.
     * A DAOException thrown by the listing or by an update leaves the loop and reaches the caller.
     */
    @Transactional
    public void sincronizarHistoricoClinico() throws DAOException {
        // A null list means there is nothing to send. The loop below then does nothing.
        List<HistoricoClinico> lista = historicoClinicoDAO.listarNaoSincronizadas();
        if (lista != null) {
            for (HistoricoClinico objeto : lista) {
                try {
                    selecionarConsulta(objeto);
                } catch (IllegalStateException ex) {
                    // A history whose children failed to load is skipped, so one bad record does
                    // not stop the rest of the batch.
                    continue;
                }
                // Returns null on any HTTP, status or parsing failure, so the check below also
                // covers those cases.
                HistoricoClinico con = sincronizarHistoricoNoServidor(objeto);
                if (con != null && con.getId() != null) {
                    // Flags the row by its local id, not by the id the server returned, and
                    // changes only the "sincronizado" column.
                    historicoClinicoDAO.atualizarCampo("sincronizado", true, objeto.getId());
                }
            }
        }
    }

    /**
     * Loads the child lists and attaches them to the history so they travel in one JSON body. Any
     * exception is logged and rethrown, so the history is not sent on this run and stays
     * unsynchronized.
     */
    private void selecionarConsulta(HistoricoClinico objeto) {
        try {
            // The thromboembolism block runs only when the history references one. That record is
            // reloaded by id rather than taken from the history as it is.
            if (objeto.getTromboembolismoVenoso() != null) {
                TromboembolismoVenoso trombo = tromboembolismoVenosoDAO.consultarPorId(objeto.getTromboembolismoVenoso().getId());
                if (trombo != null && trombo.getId() != null) {
                    // All three lists are looked up by the same thromboembolism id. The loops
                    // below iterate them directly, so a null list would throw
                    // NullPointerException, which the catch turns into IllegalStateException.
                    List<TromboembolismoTrombofiliaPrimaria> trombofiliaPrimaria = tromboembolismoTrombofiliaPrimariaDAO.consultarPorIdTromboembolismo(trombo.getId());
                    List<TromboembolismoEscalaVillaltaPontuacao> listaTromboembolismoEscalaVillaltaPontuacao = tromboembolismoEscalaVillaltaPontuacaoDAO.consultarPorIdTromboembolismo(trombo.getId());
                    List<EventoTromboVenoso> listaEventoTromboVenoso = eventoTromboVenosoDAO.consultarPorIdTromboembolismo(trombo.getId());
                    for (TromboembolismoTrombofiliaPrimaria eventoTromboVenoso : trombofiliaPrimaria) {
                        // Each child gets a fresh TromboembolismoVenoso that carries only the id,
                        // instead of the loaded parent. The parent's own lists therefore contain
                        // no child that points back at the parent, which keeps the object graph
                        // acyclic for Gson.
                        eventoTromboVenoso.setTromboembolismoVenoso(new TromboembolismoVenoso(trombo.getId()));
                    }
                    for (TromboembolismoEscalaVillaltaPontuacao eventoTromboVenoso : listaTromboembolismoEscalaVillaltaPontuacao) {
                        eventoTromboVenoso.setTromboembolismoVenoso(new TromboembolismoVenoso(trombo.getId()));
                    }
                    for (EventoTromboVenoso eventoTromboVenoso : listaEventoTromboVenoso) {
                        eventoTromboVenoso.setTromboembolismoVenoso(new TromboembolismoVenoso(trombo.getId()));
                    }
                    // The lists are set on the reloaded instance held in the trombo variable.
                    trombo.setTrombofiliasPrimaria(trombofiliaPrimaria);
                    trombo.setEscalasVillaltaPontuacao(listaTromboembolismoEscalaVillaltaPontuacao);
                    trombo.setEventosTromboVenoso(listaEventoTromboVenoso);
                }
            }

            // All five lists below are queried by the history's id.
            List<HCIndicacaoNivel1> listaUltimasIndicacoesNivel1 = hCIndicacaoNivel1DAO.consultarPorUltimoHistorico(objeto.getId());
            List<HCComorbidade> listaComorbidade = hCComorbidadeDAO.consultarHCComorbidadePorHistorico(objeto.getId());
            List<HCRiscoHemorragico> listaRiscoHemorragico = hCRiscoHemorragicoDAO.consultarHCRiscoHemorragicoPorHistorico(objeto.getId());
            List<HCRiscoTromboembolico> listaIdsRiscoTromboembolico = hiCRiscoTromboembolicoDAO.consultarHCRiscoTromboembolicoPorHistorico(objeto.getId());
            List<HCDoenca> listaListaDoenca = hCDoencaDAO.consultarDoencaHistoriaPregressaPorHistorico(objeto.getId());
            //Relaciona a indicaçãoNivel2 com indicacaoNivel1   
            for (HCIndicacaoNivel1 obj : listaUltimasIndicacoesNivel1) {
                // Issues one query per level-1 indication, so three indications cost three extra
                // lookups on top of the five lists above.
                List<HCIndicacaoNivel2> listaHCIndicacaoNivel2 = hCIndicacaoNivel2DAO.consultarIndicacaoNivel2PorIndicacao(obj.getId());
                for (HCIndicacaoNivel2 obj2 : listaHCIndicacaoNivel2) {
                    // Same id-only back-reference pattern as above, so a level-2 item never points
                    // at the full level-1 object whose list holds it.
                    obj2.sethCIndicacaoNivel1(new HCIndicacaoNivel1(obj.getId()));
                }
                obj.setListaHCIndicacaoNivel2(listaHCIndicacaoNivel2);
                // The level-1 item points back to an id-only history, not to objeto, whose list
                // will hold this item.
                obj.setHistoricoClinico(new HistoricoClinico(objeto.getId()));
            }
            //Relaciona os históricos com as comorbidades
            for (HCComorbidade obj : listaComorbidade) {
                obj.setHistoricoClinico(new HistoricoClinico(objeto.getId()));
            }
            for (HCRiscoHemorragico obj : listaRiscoHemorragico) {
                obj.setHistoricoClinico(new HistoricoClinico(objeto.getId()));
            }
            for (HCRiscoTromboembolico obj : listaIdsRiscoTromboembolico) {
                obj.setHistoricoClinico(new HistoricoClinico(objeto.getId()));
            }
            for (HCDoenca obj : listaListaDoenca) {
                obj.setHistoricoClinico(new HistoricoClinico(objeto.getId()));
            }
            // Attaching the lists to objeto is what places them inside the single JSON body sent
            // by sincronizarHistoricoNoServidor.
            objeto.setListaComorbidade(listaComorbidade);
            objeto.setListaIdsRiscoTromboembolico(listaIdsRiscoTromboembolico);
            objeto.setListaListaDoenca(listaListaDoenca);
            objeto.setListaRiscoHemorragico(listaRiscoHemorragico);
            objeto.setListaUltimasIndicacoesNivel1(listaUltimasIndicacoesNivel1);
        } catch (Exception ex) {
            // Logged under the ConsultaBean logger name, not under this class.
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            // The unchecked wrapper is the signal the caller catches to skip this history.
            throw new IllegalStateException(ex);
        }
    }

    private HistoricoClinico sincronizarHistoricoNoServidor(HistoricoClinico obj) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);

            // Serialized with the Gson instance that has the string date adapter. The reply is
            // parsed with the same configuration, so dates travel in one format both ways.
            HttpEntity<String> entity = new HttpEntity(
                    GsonUtils.getInstanceWithStringDateAdapter().toJson(obj),
                    headers);

            // A new RestTemplate is built on every call, with default settings and no timeouts
            // configured here.
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<String> response = restTemplate.exchange(
                    env.getProperty("urlbase") + "/historicoClinico/salvarHistorico", HttpMethod.POST, entity, String.class);

            // Anything but exactly 200 with a body counts as failure, including other 2xx codes
            // such as 201 or 204. Error statuses usually surface as exceptions from RestTemplate's
            // default error handler and end up in the catch below.
            if (!response.hasBody()
                    || response.getStatusCodeValue() != 200) {
                return null;
            }
            // The body must deserialize to a HistoricoClinico. A malformed body throws into the
            // catch, and a body without an id is rejected by the caller's id check.
            HistoricoClinico retorno = GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), HistoricoClinico.class);
            return retorno;
        } catch (Exception e) {
            // Every failure, whatever its cause, prints this one fixed message to standard error
            // without the exception. Execution then falls through to return null.
            System.err.println("Não foi possivel logar no servidor");
        }
        return null;
    }

}
