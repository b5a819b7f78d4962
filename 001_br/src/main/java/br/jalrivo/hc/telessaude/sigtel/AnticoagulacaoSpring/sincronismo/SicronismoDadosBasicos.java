/*
 * Pulls reference tables from a remote server and mirrors them into the local database.
 * sicronizarDadosBasicos walks a fixed list of endpoint names. For each name,
 * retornarListaDoServidor fetches a JSON array and retornarGererics picks the DAO registered for
 * the same name. verificarDadosServidor then compares each server record, read as a map through
 * retornarID, retornarAtivo and retornarDescricao, with the local row of the same id. Existing
 * rows get descricao and ativo updated when they differ; absent rows are inserted and then given
 * the server's id.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CausaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.DoencaHistoriaPregressaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscolaridadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LaboratorioExameDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LocalTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoControleDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MetodoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PontuacaoEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProblemaAdesaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProcedimentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RendaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RespostaFaixaTerapeuticaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.SituacaoUsoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoAlteracaoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoComprimidoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoMudancaVitaminaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoGravidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Spring bean whose only fields are injected collaborators, so a sync pass carries no state from
 * one run to the next.
 */
@Component
public class SicronismoDadosBasicos {
    
    /**
     * Supplies the urlbase property that prefixes every request URL; if it is unset, the
     * concatenation yields a URL beginning with "null", the request fails inside the try, and that
     * table is skipped.
     */
    @Autowired
    private Environment env;
    
    /**
     * Each DAO below is handed out by retornarGererics for exactly one endpoint name and receives
     * that table's server records.
     */
    @Autowired
    private CategoriaRiscoTromboembolicoDAO categoriaRiscoTromboembolicoDAO;
    
    @Autowired
    private IndicacaoNivel1DAO indicacaoNivel1DAO;
    
    @Autowired
    private IndicacaoNivel2DAO indicacaoNivel2DAO;
    
    @Autowired
    private RiscoTromboembolicoDAO riscoTromboembolicoDAO;
    
    @Autowired
    private CategoriaRiscoHemorragicoDAO categoriaRiscoHemorragicoDAO;
    
    @Autowired
    private RiscoHemorragicoDAO riscoHemorragicoDAO;
    
    @Autowired
    private DoencaHistoriaPregressaDAO doencaHistoriaPregressaDAO;
    
    @Autowired
    private ComorbidadeDAO comorbidadeDAO;
    
    @Autowired
    private TipoTromboVenosoDAO tipoTromboVenosoDAO;
    
    @Autowired
    private TrombofiliaPrimariaDAO trombofiliaPrimariaDAO;
    
    @Autowired
    private LocalTromboVenosoDAO localTromboVenosoDAO;
    
    @Autowired
    private MetodoDiagnosticoDAO metodoDiagnosticoDAO;
    
    @Autowired
    private CategoriaEscalaVillaltaDAO categoriaEscalaVillaltaDAO;

    @Autowired
    private EscalaVillaltaDAO escalaVillaltaDAO;

    @Autowired
    private PontuacaoEscalaVillaltaDAO pontuacaoEscalaVillaltaDAO;

    @Autowired
    private FatorTromboVenosoDAO fatorTromboVenosoDAO;

    @Autowired
    private LaboratorioExameDAO laboratorioExameDAO;

    @Autowired
    private ProblemaAdesaoDAO problemaAdesaoDAO;

    @Autowired
    private TipoAlteracaoMedicamentoDAO tipoAlteracaoMedicamentoDAO;

    @Autowired
    private TipoMudancaVitaminaDAO tipoMudancaVitaminaDAO;

    @Autowired
    private GravidadeEventoHemorragicoDAO gravidadeEventoHemorragicoDAO;

    @Autowired
    private CausaEventoHemorragicoDAO causaEventoHemorragicoDAO;

    @Autowired
    private MedicamentoDAO medicamentoDAO;

    @Autowired
    private TipoEventoTromboDAO tipoEventoTromboDAO;

    @Autowired
    private CondutaEventoTromboDAO condutaEventoTromboDAO;
    
    @Autowired
    private CondutaEventoHemorragicoDAO condutaEventoHemorragicoDAO;
    
    @Autowired
    private TipoComprimidoDAO tipoComprimidoDAO;
    
    @Autowired
    private SituacaoUsoMedicamentoDAO situacaoUsoMedicamentoDAO;

    @Autowired
    private TipoSangramentoEventoHemorragicoDAO tipoSangramentoEventoHemorragicoDAO;
    
    @Autowired
    private TipoSangramentoGravidadeDAO tipoSangramentoGravidadeDAO;
    
    @Autowired
    private RespostaFaixaTerapeuticaDAO respostaFaixaTerapeuticaDAO;
    
    @Autowired
    private MedicamentoControleDAO medicamentoControleDAO;
    
    @Autowired
    private EscolaridadeDAO escolaridadeDAO;
    
    @Autowired
    private RendaDAO rendaDAO;
    
    @Autowired
    private ProcedimentoDAO procedimentoDAO;
    
    /**
     * Runs one pass over every table in array order. A reflection error or
     * IllegalArgumentException from one table is logged and the loop moves on to the next table. A
     * DAOException, ClassCastException or NullPointerException leaves the method, and the
     * remaining tables are not processed in this pass.
     */
    public void sicronizarDadosBasicos() throws DAOException {
        // Each entry is both the last path segment of the GET request and the case label in
        // retornarGererics, so both must match character for character, including the lowercase l
        // in retornarlaboratorioExame. A name with no case yields a null DAO, and a non-empty
        // server list then fails on the first consultarPorId.
        String[] vetor = {
            "retornarCategoriaRiscoTromboembolico",
            "retornarIndicacaoNivel1",
            "retornarIndicacaoNivel2",
            "retornarRiscoTromboembolico",
            "retornarCategoriaRiscoHemorragico",
            "retornarRiscoHemorragico",
            "retornarDoencaHistoriaPregressa",
            "retornarComorbidade",
            "retornarTipoTromboVenoso",
            "retornarTrombofiliaPrimaria",
            "retornarLocalTromboVenoso",
            "retornarMetodoDiagnostico",
            "retornarCategoriaEscalaVillalta",
            "retornarEscalaVillalta",
            "retornarPontuacaoEscalaVillalta",
            "retornarFatorTromboVenoso",
            "retornarlaboratorioExame",
            "retornarProblemaAdesao",
            "retornarTipoAlteracaoMedicamento",
            "retornarTipoMudancaVitamina",
            "retornarGravidadeEventoHemorragico",
            "retornarCausaEventoHemorragico",
            "retornarMedicamento",
            "retornarTipoEventoTrombo",
            "retornarCondutaEventoTrombo",
            "retornarCondutaEventoHemorragico",
            "retornarTipoComprimido",
            "retornarSituacaoUsoMedicamento",
            "retornarTipoSangramentoEventoHemorragico",
            "retornarTipoSangramentoGravidade",
            "retornarRespostaFaixaTerapeutica",
            "retornarMedicamentoControle",
            "retornarEscolaridade",
            "retornarRenda",
            "retornarProcedimento"
        };
        
        for (String nomeMetodo : vetor) {
            try {
                // The server list is fetched first; a null list from a failed request makes
                // verificarDadosServidor return at once, so nothing local changes for that table.
                verificarDadosServidor(retornarListaDoServidor(nomeMetodo), retornarGererics(nomeMetodo));
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                // Logged with a null message, so only the exception itself identifies the failing
                // table.
                Logger.getLogger(SicronismoDadosBasicos.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    // Updates description and active flag of existing records; inserts missing ones keeping the server id
    @Transactional
    private void verificarDadosServidor(List<Object> listaPojoServidor, GenericDao generic) throws DAOException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Null means the fetch failed; an empty list simply runs zero iterations, and neither case
        // deletes local rows.
        if (listaPojoServidor == null) {
            return;
        }
        for (Object objServer : listaPojoServidor) {
            // Keys are matched ignoring case, so "ID", "Ativo" or "DESCRICAO" in the JSON still
            // count.
            UUID idServidor = retornarID(objServer);
            Boolean ativoServidor = retornarAtivo(objServer);
            String descricaoServidor = retornarDescricao(objServer);
            // A hit here means the row exists locally under the server's id, either from an
            // earlier insert below or from a matching local record.
            Object obj = generic.consultarPorId(idServidor);

            if (obj != null) {
                PojoBase pojoObjetoLocal = (PojoBase) obj;
                
                Boolean ativoLocal = pojoObjetoLocal.getAtivo();
                
                // A missing or null descricao on the server leaves the local text untouched, so
                // the server cannot blank it out.
                if (descricaoServidor != null) {
                    // getDeclaredMethod sees only methods declared on the runtime class itself. If
                    // getDescricao is inherited, NoSuchMethodException ends this table's loop, and
                    // the caller logs it.
                    String descricaoLocal = (String) obj.getClass().getDeclaredMethod("getDescricao").invoke(obj);
                    
                    // Comparison is exact and case-sensitive: local "Alta" against server "alta"
                    // triggers an update, and so does a null local value against any server text.
                    if (descricaoLocal == null || !descricaoLocal.equals(descricaoServidor)) {
                        generic.atualizarCampo("descricao", descricaoServidor, idServidor);
                    }
                }
                
                // Both sides must be known before ativo is touched. Server false against local
                // true writes false, while a null on either side leaves the row as is.
                if (ativoServidor != null && ativoLocal != null && !ativoServidor.equals(ativoLocal)) {
                    generic.atualizarCampo("ativo", ativoServidor, idServidor);
                }
            } else {
                // The map is turned back into JSON and then read into generic.getClasse(), so Gson
                // fills the entity's typed fields from the map's keys. The same GsonUtils
                // configuration that parsed the response is used.
                String json = GsonUtils.getInstanceWithStringDateAdapter().toJson(objServer, Object.class);
                PojoBase pojo = (PojoBase) GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, generic.getClasse());
                // Save must come first so the row exists; the next statement then rewrites its id.
                generic.save(pojo);
                
                // Whatever id the saved pojo carries is replaced with the server's id. The next
                // pass then finds this row through consultarPorId and takes the update branch
                // instead of inserting a duplicate.
                generic.atualizarCampo("id", idServidor, pojo.getId());
            }
        }
    }
    
    /**
     * Returns null for any failure: no body, a status other than 200, an unparsable body or a
     * thrown exception. A new RestTemplate is built on every call.
     */
    private List<Object> retornarListaDoServidor(String uri) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The entity carries the JSON Content-Type header and a fixed string body.
            HttpEntity<String> entity = new HttpEntity<>("parameters", headers);

            RestTemplate restTemplate = new RestTemplate();
            // With urlbase set to B and name retornarRenda, the request goes to
            // B/dadosBasicos/retornarRenda.
            final ResponseEntity<String> response = restTemplate.exchange(env.getProperty("urlbase") + "/dadosBasicos/" + uri, HttpMethod.GET, entity, String.class);
            if (response.hasBody()) {
                // RestTemplate's default error handler already throws on 4xx and 5xx, which lands
                // in the catch. This check additionally turns other success codes with a body,
                // such as 201, into null.
                if (response.getStatusCodeValue() == HttpStatus.OK.value()) {
                    // With Object as the element type, Gson reads each JSON object into a
                    // LinkedTreeMap, which the retornarID, retornarAtivo and retornarDescricao
                    // casts depend on. A body that is not a JSON array throws here and ends up as
                    // null.
                    Object[] retorno = GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), Object[].class);
                    // Arrays.asList gives a fixed-size view, so callers can iterate it but cannot
                    // add or remove elements.
                    return Arrays.asList(retorno);
                }
            }
            return null;
        } catch (Exception e) {
            // Only the message is printed, with no stack trace, and the method returns null.
            System.err.println(e.getMessage());
            return null;
        }
    }
    
    /**
     * Maps an endpoint name to its DAO. Unknown names fall to default and return null, and a new
     * table needs both a case here and an entry in the array.
     */
    private GenericDao retornarGererics(String nomeMetodo) throws DAOException {
        switch (nomeMetodo) {
            case "retornarCategoriaRiscoTromboembolico":
                return categoriaRiscoTromboembolicoDAO;
            case "retornarIndicacaoNivel1":
                return indicacaoNivel1DAO;
            case "retornarIndicacaoNivel2":
                return indicacaoNivel2DAO;
            case "retornarRiscoTromboembolico":
                return riscoTromboembolicoDAO;
            case "retornarCategoriaRiscoHemorragico":
                return categoriaRiscoHemorragicoDAO;
            case "retornarRiscoHemorragico":
                return riscoHemorragicoDAO;
            case "retornarDoencaHistoriaPregressa":
                return doencaHistoriaPregressaDAO;
            case "retornarComorbidade":
                return comorbidadeDAO;
            case "retornarTipoTromboVenoso":
                return tipoTromboVenosoDAO;
            case "retornarTrombofiliaPrimaria":
                return trombofiliaPrimariaDAO;
            case "retornarLocalTromboVenoso":
                return localTromboVenosoDAO;
            case "retornarMetodoDiagnostico":
                return metodoDiagnosticoDAO;
            case "retornarCategoriaEscalaVillalta":
                return categoriaEscalaVillaltaDAO;
            case "retornarEscalaVillalta":
                return escalaVillaltaDAO;
            case "retornarPontuacaoEscalaVillalta":
                return pontuacaoEscalaVillaltaDAO;
            case "retornarFatorTromboVenoso":
                return fatorTromboVenosoDAO;
            case "retornarlaboratorioExame":
                return laboratorioExameDAO;
            case "retornarProblemaAdesao":
                return problemaAdesaoDAO;
            case "retornarTipoAlteracaoMedicamento":
                return tipoAlteracaoMedicamentoDAO;
            case "retornarTipoMudancaVitamina":
                return tipoMudancaVitaminaDAO;
            case "retornarGravidadeEventoHemorragico":
                return gravidadeEventoHemorragicoDAO;
            case "retornarCausaEventoHemorragico":
                return causaEventoHemorragicoDAO;
            case "retornarMedicamento":
                return medicamentoDAO;
            case "retornarTipoEventoTrombo":
                return tipoEventoTromboDAO;
            case "retornarCondutaEventoTrombo":
                return condutaEventoTromboDAO;
            case "retornarCondutaEventoHemorragico":
                return condutaEventoHemorragicoDAO;
            case "retornarTipoComprimido":
                return tipoComprimidoDAO;
            case "retornarSituacaoUsoMedicamento":
                return situacaoUsoMedicamentoDAO;
            case "retornarTipoSangramentoEventoHemorragico":
                return tipoSangramentoEventoHemorragicoDAO;
            case "retornarTipoSangramentoGravidade":
                return tipoSangramentoGravidadeDAO;
            case "retornarRespostaFaixaTerapeutica":
                return respostaFaixaTerapeuticaDAO;
            case "retornarMedicamentoControle":
                return medicamentoControleDAO;
            case "retornarEscolaridade":
                return escolaridadeDAO;
            case "retornarRenda":
                return rendaDAO;
            case "retornarProcedimento":
                return procedimentoDAO;
            default:
                return null;
        }
    }
    
    /**
     * The cast is unchecked, so the map's values are not verified as Strings. A missing id key
     * returns null.
     */
    private UUID retornarID(Object object){        
        LinkedTreeMap<String, String> lista = (LinkedTreeMap<String, String>) object;
        for (Map.Entry<String, String> entry : lista.entrySet()) {
            String key = entry.getKey();
            
            // The first key that matches ignoring case, in JSON order, wins if both "id" and "ID"
            // appear.
            if (key.equalsIgnoreCase("id")) {
                // A malformed UUID throws IllegalArgumentException, which aborts the rest of this
                // table's records and is logged by sicronizarDadosBasicos. A numeric id fails
                // instead with a ClassCastException, which that catch does not list.
                return UUID.fromString(entry.getValue());
            }
        }
        
        return null;
    }
    
    /**
     * The value must be a JSON boolean, which Gson parses as Boolean. A JSON null returns null and
     * skips the ativo update.
     */
    private Boolean retornarAtivo(Object object) {
        LinkedTreeMap<String, Object> lista = (LinkedTreeMap<String, Object>) object;
        for (Map.Entry<String, Object> entry : lista.entrySet()) {
            String key = entry.getKey();
            if (key.equalsIgnoreCase("ativo")) {
                Object value = entry.getValue();
                
                // A string such as "true" or a number fails here with ClassCastException, which
                // propagates out of the whole sync pass.
                return ((Boolean) value);
            }
        }
        return null;
    }
    
    /**
     * A missing key or JSON null returns null, leaving the local descricao unchanged. A non-string
     * value throws ClassCastException, because the String return type forces a cast.
     */
    private String retornarDescricao(Object object) {
        LinkedTreeMap<String, String> lista = (LinkedTreeMap<String, String>) object;
        for (Map.Entry<String, String> entry : lista.entrySet()) {
            String key = entry.getKey();
            if (key.equalsIgnoreCase("descricao")) {
                return entry.getValue();
            }
        }
        return null;
    }
}
