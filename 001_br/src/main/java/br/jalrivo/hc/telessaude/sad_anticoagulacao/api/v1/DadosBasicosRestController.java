/*
 * Serves read-only lookup lists as JSON under the /dadosBasicos prefix, one GET endpoint per list.
 * Each handler asks its injected DAO for every row through consultarTodos(), turns the list into
 * an array and serializes it with the Gson instance that GsonUtils builds with its string date
 * adapter. The JSON text is returned as the body of a ResponseEntity with empty headers and status
 * 200. No handler takes parameters or shares state with another, so they can be called in any
 * order and each call queries its DAO again.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1;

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
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaEscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CausaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoTrombo;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Escolaridade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.FatorTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LaboratorioExame;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LocalTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoControle;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MetodoDiagnostico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PontuacaoEscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ProblemaAdesao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Procedimento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Renda;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.SituacaoUsoMedicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoComprimido;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoEventoTrombo;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoMudancaVitamina;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoGravidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller responsável pelas consultas a dados genéricos do sistema.
 */
@RestController
@RequestMapping("/dadosBasicos")
public class DadosBasicosRestController {

    /**
     * Each DAO below is injected by Spring field injection, matched by type. Autowired fields are
     * required by default, so the application context fails to start if any DAO type has no bean.
     * The fields are public, so other code holding the controller can replace them.
     */
    @Autowired
    public CategoriaRiscoTromboembolicoDAO categoriaRiscoTromboembolicoDAO;
    /**
     * Separate DAOs serve the level 1 and level 2 indications. Each endpoint returns its own full
     * list, and the controller does not relate one level to the other.
     */
    @Autowired
    public IndicacaoNivel1DAO indicacaoNivel1DAO;
    @Autowired
    public IndicacaoNivel2DAO indicacaoNivel2DAO;
    @Autowired
    public RiscoTromboembolicoDAO riscoTromboembolicoDAO;
    @Autowired
    public CategoriaRiscoHemorragicoDAO categoriaRiscoHemorragicoDAO;
    @Autowired
    public RiscoHemorragicoDAO riscoHemorragicoDAO;
    @Autowired
    public DoencaHistoriaPregressaDAO doencaHistoriaPregressaDAO;
    @Autowired
    public ComorbidadeDAO comorbidadeDAO;
    @Autowired
    public TipoTromboVenosoDAO tipoTromboVenosoDAO;
    @Autowired
    public TrombofiliaPrimariaDAO trombofiliaPrimariaDAO;
    @Autowired
    public LocalTromboVenosoDAO localTromboVenosoDAO;
    @Autowired
    public MetodoDiagnosticoDAO metodoDiagnosticoDAO;
    @Autowired
    public CategoriaEscalaVillaltaDAO categoriaEscalaVillaltaDAO;
    @Autowired
    public EscalaVillaltaDAO escalaVillaltaDAO;
    @Autowired
    public PontuacaoEscalaVillaltaDAO pontuacaoEscalaVillaltaDAO;
    @Autowired
    public FatorTromboVenosoDAO fatorTromboVenosoDAO;

    /**
     * The DAO behind the endpoint whose path begins with a lowercase l after "retornar".
     */
    @Autowired
    public LaboratorioExameDAO laboratorioExameDAO;
    
    /**
     * Medication-related DAOs, used by the adherence, medication change, medication and tablet
     * endpoints further down.
     */
    @Autowired
    public ProblemaAdesaoDAO problemaAdesaoDAO;
    @Autowired
    public TipoAlteracaoMedicamentoDAO tipoAlteracaoMedicamentoDAO;
    @Autowired
    public TipoMudancaVitaminaDAO tipoMudancaVitaminaDAO;
    @Autowired
    public GravidadeEventoHemorragicoDAO gravidadeEventoHemorragicoDAO;
    @Autowired
    public CausaEventoHemorragicoDAO causaEventoHemorragicoDAO;
    @Autowired
    public MedicamentoDAO medicamentoDAO;
    @Autowired
    public TipoEventoTromboDAO tipoEventoTromboDAO;
    @Autowired
    public CondutaEventoTromboDAO condutaEventoTromboDAO;
    @Autowired
    public CondutaEventoHemorragicoDAO condutaEventoHemorragicoDAO;
    @Autowired
    public TipoComprimidoDAO tipoComprimidoDAO;
    @Autowired
    public SituacaoUsoMedicamentoDAO situacaoUsoMedicamentoDAO;
    @Autowired
    public TipoSangramentoEventoHemorragicoDAO tipoSangramentoEventoHemorragicoDAO;
    @Autowired
    public TipoSangramentoGravidadeDAO tipoSangramentoGravidadeDAO;
    @Autowired
    public RespostaFaixaTerapeuticaDAO respostaFaixaTerapeuticaDAO;
    @Autowired
    public MedicamentoControleDAO medicamentoControleDAO;

    /**
     * Socioeconomic and procedure lookups, served by the last three endpoints of the class.
     */
    @Autowired
    public EscolaridadeDAO escolaridadeDAO;
    @Autowired
    public RendaDAO rendaDAO;
    @Autowired
    public ProcedimentoDAO procedimentoDAO;

    /**
     * The template every handler below follows. The annotation comes from javax.transaction, which
     * Spring honours where annotation-driven transactions are enabled. Because serialization runs
     * inside the method, it runs within the same transaction as the query. The produces value
     * limits the mapping to requests that accept JSON, and Spring uses it as the response content
     * type.
     */
    @Transactional
    @RequestMapping(value = "/retornarCategoriaRiscoTromboembolico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCategoriaRiscoTromboembolico() throws DAOException {
        // The headers object stays empty. The JSON content type comes from the produces attribute,
        // not from this object.
        HttpHeaders headers = new HttpHeaders();
        // Steps: consultarTodos() loads the whole table, toArray() gives a plain Object[], and the
        // explicit array class tells Gson which element type to serialize. The resulting String
        // becomes the body. An empty list yields "[]". A DAOException propagates out of the
        // handler before any response is built. Element order is whatever consultarTodos()
        // returns, because nothing here sorts.
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.categoriaRiscoTromboembolicoDAO.consultarTodos().toArray(), CategoriaRiscoTromboembolico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every IndicacaoNivel1 row through the same query-then-serialize flow. The client
     * gets the whole list, with no filter or paging.
     */
    @Transactional
    @RequestMapping(value = "/retornarIndicacaoNivel1", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarIndicacaoNivel1() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.indicacaoNivel1DAO.consultarTodos().toArray(), IndicacaoNivel1[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full IndicacaoNivel2 list. No level 1 identifier is accepted, so any narrowing
     * by level 1 has to happen on the client.
     */
    @Transactional
    @RequestMapping(value = "/retornarIndicacaoNivel2", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarIndicacaoNivel2() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.indicacaoNivel2DAO.consultarTodos().toArray(), IndicacaoNivel2[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all RiscoTromboembolico rows. It is independent of the category endpoint above, and
     * the controller makes no call to join the two.
     */
    @Transactional
    @RequestMapping(value = "/retornarRiscoTromboembolico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarRiscoTromboembolico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.riscoTromboembolicoDAO.consultarTodos().toArray(), RiscoTromboembolico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all CategoriaRiscoHemorragico rows as a JSON array. Date fields, if any, go through
     * the string date adapter configured in GsonUtils.
     */
    @Transactional
    @RequestMapping(value = "/retornarCategoriaRiscoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCategoriaRiscoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.categoriaRiscoHemorragicoDAO.consultarTodos().toArray(), CategoriaRiscoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every RiscoHemorragico row. As with the other lists, a failure in consultarTodos()
     * surfaces as DAOException and no partial body is sent.
     */
    @Transactional
    @RequestMapping(value = "/retornarRiscoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarRiscoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.riscoHemorragicoDAO.consultarTodos().toArray(), RiscoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the complete DoencaHistoriaPregressa list, queried again on each request since this
     * controller keeps no cache.
     */
    @Transactional
    @RequestMapping(value = "/retornarDoencaHistoriaPregressa", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarDoencaHistoriaPregressa() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.doencaHistoriaPregressaDAO.consultarTodos().toArray(), DoencaHistoriaPregressa[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all Comorbidade rows. The array class passed to Gson must match the DAO's element
     * type for the serializer to pick the right field layout.
     */
    @Transactional
    @RequestMapping(value = "/retornarComorbidade", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarComorbidade() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.comorbidadeDAO.consultarTodos().toArray(), Comorbidade[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the TipoTromboVenoso list in full, with no request parameters.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoTromboVenoso", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoTromboVenoso() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoTromboVenosoDAO.consultarTodos().toArray(), TipoTromboVenoso[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every TrombofiliaPrimaria row, serialized through the shared Gson configuration.
     */
    @Transactional
    @RequestMapping(value = "/retornarTrombofiliaPrimaria", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTrombofiliaPrimaria() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.trombofiliaPrimariaDAO.consultarTodos().toArray(), TrombofiliaPrimaria[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all LocalTromboVenoso rows. Spring matches the mapped path case-sensitively by
     * default, so clients must use this exact spelling.
     */
    @Transactional
    @RequestMapping(value = "/retornarLocalTromboVenoso", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarLocalTromboVenoso() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.localTromboVenosoDAO.consultarTodos().toArray(), LocalTromboVenoso[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full MetodoDiagnostico list as a JSON array.
     */
    @Transactional
    @RequestMapping(value = "/retornarMetodoDiagnostico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarMetodoDiagnostico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.metodoDiagnosticoDAO.consultarTodos().toArray(), MetodoDiagnostico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all CategoriaEscalaVillalta rows. This is one of three independent endpoints for the
     * Villalta types, each backed by its own DAO.
     */
    @Transactional
    @RequestMapping(value = "/retornarCategoriaEscalaVillalta", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCategoriaEscalaVillalta() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.categoriaEscalaVillaltaDAO.consultarTodos().toArray(), CategoriaEscalaVillalta[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the EscalaVillalta list in full. The controller does not combine it with the
     * category or score lists.
     */
    @Transactional
    @RequestMapping(value = "/retornarEscalaVillalta", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarEscalaVillalta() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.escalaVillaltaDAO.consultarTodos().toArray(), EscalaVillalta[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all PontuacaoEscalaVillalta rows. A client that needs the category, scale and score
     * lists together makes three separate requests.
     */
    @Transactional
    @RequestMapping(value = "/retornarPontuacaoEscalaVillalta", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarPontuacaoEscalaVillalta() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.pontuacaoEscalaVillaltaDAO.consultarTodos().toArray(), PontuacaoEscalaVillalta[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full FatorTromboVenoso list.
     */
    @Transactional
    @RequestMapping(value = "/retornarFatorTromboVenoso", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarFatorTromboVenoso() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.fatorTromboVenosoDAO.consultarTodos().toArray(), FatorTromboVenoso[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every LaboratorioExame row. The mapped path and method name both use a lowercase l
     * after "retornar", and a request with an uppercase L will not match by default.
     */
    @Transactional
    @RequestMapping(value = "/retornarlaboratorioExame", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarlaboratorioExame() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.laboratorioExameDAO.consultarTodos().toArray(), LaboratorioExame[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full ProblemaAdesao list through the same transactional read and serialization.
     */
    @Transactional
    @RequestMapping(value = "/retornarProblemaAdesao", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarProblemaAdesao() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.problemaAdesaoDAO.consultarTodos().toArray(), ProblemaAdesao[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all TipoAlteracaoMedicamento rows as JSON.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoAlteracaoMedicamento", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoAlteracaoMedicamento() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoAlteracaoMedicamentoDAO.consultarTodos().toArray(), TipoAlteracaoMedicamento[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the complete TipoMudancaVitamina list.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoMudancaVitamina", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoMudancaVitamina() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoMudancaVitaminaDAO.consultarTodos().toArray(), TipoMudancaVitamina[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every GravidadeEventoHemorragico row. Nothing is filtered, so inactive or obsolete
     * rows appear if consultarTodos() includes them.
     */
    @Transactional
    @RequestMapping(value = "/retornarGravidadeEventoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarGravidadeEventoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.gravidadeEventoHemorragicoDAO.consultarTodos().toArray(), GravidadeEventoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full CausaEventoHemorragico list.
     */
    @Transactional
    @RequestMapping(value = "/retornarCausaEventoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCausaEventoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.causaEventoHemorragicoDAO.consultarTodos().toArray(), CausaEventoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every Medicamento row in a single response. The size grows with the table because
     * there is no paging.
     */
    @Transactional
    @RequestMapping(value = "/retornarMedicamento", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarMedicamento() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.medicamentoDAO.consultarTodos().toArray(), Medicamento[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all TipoEventoTrombo rows as a JSON array.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoEventoTrombo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoEventoTrombo() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoEventoTromboDAO.consultarTodos().toArray(), TipoEventoTrombo[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the CondutaEventoTrombo list in full.
     */
    @Transactional
    @RequestMapping(value = "/retornarCondutaEventoTrombo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCondutaEventoTrombo() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.condutaEventoTromboDAO.consultarTodos().toArray(), CondutaEventoTrombo[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every CondutaEventoHemorragico row. This endpoint is separate from the thrombo
     * conduct endpoint above, even though both handlers are built the same way.
     */
    @Transactional
    @RequestMapping(value = "/retornarCondutaEventoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarCondutaEventoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.condutaEventoHemorragicoDAO.consultarTodos().toArray(), CondutaEventoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all TipoComprimido rows.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoComprimido", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoComprimido() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoComprimidoDAO.consultarTodos().toArray(), TipoComprimido[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the full SituacaoUsoMedicamento list.
     */
    @Transactional
    @RequestMapping(value = "/retornarSituacaoUsoMedicamento", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarSituacaoUsoMedicamento() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.situacaoUsoMedicamentoDAO.consultarTodos().toArray(), SituacaoUsoMedicamento[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every TipoSangramentoEventoHemorragico row, serialized with that class as the array
     * element type.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoSangramentoEventoHemorragico", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoSangramentoEventoHemorragico() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoSangramentoEventoHemorragicoDAO.consultarTodos().toArray(), TipoSangramentoEventoHemorragico[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the complete TipoSangramentoGravidade list.
     */
    @Transactional
    @RequestMapping(value = "/retornarTipoSangramentoGravidade", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarTipoSangramentoGravidade() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.tipoSangramentoGravidadeDAO.consultarTodos().toArray(), TipoSangramentoGravidade[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all RespostaFaixaTerapeutica rows as a JSON array.
     */
    @Transactional
    @RequestMapping(value = "/retornarRespostaFaixaTerapeutica", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarRespostaFaixaTerapeutica() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.respostaFaixaTerapeuticaDAO.consultarTodos().toArray(), RespostaFaixaTerapeutica[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the MedicamentoControle list in full. It is queried through its own DAO, separate
     * from the Medicamento endpoint.
     */
    @Transactional
    @RequestMapping(value = "/retornarMedicamentoControle", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarMedicamentoControle() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.medicamentoControleDAO.consultarTodos().toArray(), MedicamentoControle[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns every Escolaridade row.
     */
    @Transactional
    @RequestMapping(value = "/retornarEscolaridade", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarEscolaridade() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.escolaridadeDAO.consultarTodos().toArray(), Escolaridade[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns the complete Renda list.
     */
    @Transactional
    @RequestMapping(value = "/retornarRenda", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarRenda() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.rendaDAO.consultarTodos().toArray(), Renda[].class), headers, HttpStatus.OK);
    }

    /**
     * Returns all Procedimento rows. Like every handler here, it sends 200 with the JSON body on
     * success and builds no response of its own when the DAO throws.
     */
    @Transactional
    @RequestMapping(value = "/retornarProcedimento", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity retornarProcedimento() throws DAOException {
        HttpHeaders headers = new HttpHeaders();
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(this.procedimentoDAO.consultarTodos().toArray(), Procedimento[].class), headers, HttpStatus.OK);
    }
}
