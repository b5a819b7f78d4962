/*
 * Backs a per-session clinical history form for one patient: it loads the patient's latest saved
 * history and keeps the ticked indications, comorbidities, bleeding risks, diseases and
 * thromboembolic risks in two forms, as id lists and as display rows with a selection flag.
 * Bleeding and thromboembolic totals are rebuilt after each toggle by summing per-item points read
 * from DAOs and mapping the sum to a category id on objeto. salvar hands objeto and every id list
 * to salvarHistorico. iniciarObj resets objeto and all lists and must run before any load, since
 * later steps fill what it creates. The bean also renders the stored history as a PDF and prunes
 * old PDF files in the background.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoControle;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf.PDFAnticoagulacaoService;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.DateUtil;

import com.itextpdf.text.DocumentException;
import com.logs.CustomLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives one instance per user session, so the form state held in these fields
 * survives between requests and every method here works on that one user's current form.
 */
@Scope("session")
@Component(value = "historicoClinicoBean")
@ELBeanName(value = "historicoClinicoBean")
public class HistoricoClinicoBean extends BaseBean<HistoricoClinico, HistoricoClinicoDAO>{

    /**
     * Patient whose history is loaded and saved. salvar builds the Paciente reference from this id
     * rather than from objeto, and the event, medication and consultation queries near the end of
     * the class also use it.
     */
    private UUID pacienteId;
    /**
     * These id lists are what salvar passes to salvarHistorico. The toggle methods add an id when
     * it is absent and remove it when present, so each list is meant to hold an id at most once.
     */
    private List<UUID> listaIdsIndicacaoNivel1;
    private List<UUID> listaIdsIndicacaoNivel2;
    private List<UUID> listaIdsComorbidade;
    private List<UUID> listaIdsRiscoHemorragico;
    private List<UUID> listaIdsDoenca;
    private List<UUID> listaIdsRiscoTromboembolico;
    /**
     * Free-text values bound on the form; they reach objeto only when the matching
     * carregar...Outras method copies them across.
     */
    private String outraIndicacaoNivel1;
    private String outraComorbidade;
    private String outraDoenca;

    /**
     * Copied into objeto's emQTRadio field by carregarComorbidadeQT.
     */
    private Boolean comorbidadeQT;
    /**
     * Display rows pair each catalogue entry from the helper beans with a selection flag. They are
     * rebuilt by iniciarObj and ticked again from saved data when a history is loaded.
     */
    private List<HCIndicacaoNivel1Exibicao> listaHCIndicacoesNivel1;
    /**
     * Entity lists kept beside the id lists. The level-1, level-2 and comorbidity toggles keep
     * them in step with their ids, while the bleeding-risk and disease lists are only filled from
     * a loaded history.
     */
    private List<IndicacaoNivel1> listaIndicacoesNivel1;
    private List<HCIndicacaoNivel2Exibicao> listaHCIndicacoesNivel2;
    private List<IndicacaoNivel2> listaIndicacoesNivel2;
    private List<HCComorbidadeExibicao> listaHCComorbidade;
    private List<Comorbidade> listaComorbidade;
    private List<HCRiscoHemorragicoExibicao> listaHCRiscoHemorragico;
    private List<RiscoHemorragico> listaRiscoHemorragico;
    private List<HCDoencaExibicao> listaHCDoenca;
    private List<DoencaHistoriaPregressa> listaDoenca;

    /**
     * Blank TromboembolismoVenoso created by iniciarObj and passed as the last argument of
     * salvarHistorico; the record that salvar links to objeto comes from tromboembolismoVenosoBean
     * instead.
     */
    private TromboembolismoVenoso objetoTBV;

    /**
     * Active thromboembolic risks ordered by description, with their display rows; both are
     * rebuilt by carregarRiscosTromboembolicos.
     */
    private List<RiscoTromboembolico> listaRiscosTromboembolicos;
    private List<RiscoTromboembolicoExibicao> listaRiscoTromboembolicoExibicao;

    /**
     * Helper beans looked up by name in init. iniciarObj reads their catalogue lists to build the
     * display rows, and the VTE bean also saves its own record during salvar.
     */
    private TromboembolismoVenosoBean tromboembolismoVenosoBean;
    // Set while the VTE screen saves (salvarTromboembolismoVenoso).
    private boolean salvarTromboVenosoDaTela;
    private MedicamentoControleBean medicamentoControleBean;
    private IndicacaoNivel1Bean indicacaoNivel1Bean;
    private IndicacaoNivel2Bean indicacaoNivel2Bean;
    private ComorbidadeBean comorbidadeBean;
    private RiscoHemorragicoBean riscoHemorragicoBean;
    private DoencaHistoriaPregressaBean doencaBean;
    /**
     * Web path of the last generated PDF, set by gerarPDFHistorico.
     */
    private String urlPdf;
    /**
     * Caches of the last query results, returned by the list methods near the end of the class; a
     * failed query leaves the previous value in place.
     */
    private List<MedicamentoUso> listaMedicamentosUso;
    private List<EventoHemorragico> listaEventosHemorragicos;
    private List<EventoTromboembolico> listaEventosTromboembolicos;
    private List<Consulta> listaUltimaConsulta;
    /**
     * Read in iniciarObj; its id is stamped as usuarioInclusao on each save.
     */
    private Profissional profissionalLogado;

    /**
     * Same DAO given to the base class, kept with its concrete type for salvarHistorico,
     * carregarUltimoPorPaciente and consultarPorId.
     */
    HistoricoClinicoDAO baseDao;
    
    @Autowired
    private PDFAnticoagulacaoService pdf;

    /**
     * DAOs for the link rows between a history and each kind of selection, plus the point lookups
     * used by the two score calculations.
     */
    @Autowired 
    private RiscoTromboembolicoDAO riscoTromboembolicoDAO;
    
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
    private RiscoHemorragicoDAO riscoHemorragicoDAO;
    
    @Autowired
    private MedicamentoUsoDAO medicamentoUsoDAO;
    
    @Autowired
    private EventoHemorragicoDAO eventoHemorragicoDAO;
    
    @Autowired
    private EventoTromboembolicoDAO eventoTromboembolicoDAO;
    
    @Autowired
    private ConsultaDAO consultaDAO;
    
    @Autowired
    private PacienteDAO pacienteDAO;
    
    
    /**
     * Spring injects the DAO through this constructor; the base class receives it and the field
     * keeps it typed for the history-specific calls.
     */
    @Autowired
    public HistoricoClinicoBean(HistoricoClinicoDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    /**
     * HTML help text for the thromboembolic risk bands, rebuilt by preencherRiscoTrombo on every
     * iniciarObj.
     */
    private String helpRiscoTrombo;
    
    /**
     * Runs once after injection. The helper beans must be resolved before iniciarObj, because
     * iniciarObj iterates their catalogue lists and calls tromboembolismoVenosoBean.iniciarObj;
     * calling it first would meet null fields.
     */
    @PostConstruct
    @Override
    public void init() {

        tromboembolismoVenosoBean = carregarBean("tromboembolismoVenosoBean", TromboembolismoVenosoBean.class);
        indicacaoNivel1Bean = carregarBean("indicacaoNivel1Bean", IndicacaoNivel1Bean.class);
        indicacaoNivel2Bean = carregarBean("indicacaoNivel2Bean", IndicacaoNivel2Bean.class);
        comorbidadeBean = carregarBean("comorbidadeBean", ComorbidadeBean.class);
        riscoHemorragicoBean = carregarBean("riscoHemorragicoBean", RiscoHemorragicoBean.class);
        medicamentoControleBean = carregarBean("medicamentoControleBean", MedicamentoControleBean.class);
        doencaBean = carregarBean("doencaHistoriaPregressaBean", DoencaHistoriaPregressaBean.class);

        iniciarObj();
    }

    /**
     * Reads the patient id stored in the session under idPaciente, whose toString must be a UUID
     * string, and loads that patient's history.
     */
    public void carregarIdPaciente() {
        this.carregarIdPaciente(UUID.fromString(retornarObjSessao("idPaciente").toString()));
    }
    
    /**
     * pacienteId set here drives the load that follows. carregarHistoricoClinico starts with
     * iniciarObj, which replaces objeto, so the patient finally attached to a saved history comes
     * from pacienteId in salvar.
     */
    public void carregarIdPaciente(UUID idPaciente) {
        objeto.setPaciente(new Paciente(idPaciente));
        pacienteId = idPaciente;
        carregarHistoricoClinico();
    }

    /**
     * Rebuilds the thromboembolic display rows from the active catalogue, ticking those whose ids
     * are already listed, then applies the age and sex rules, which may add ids.
     * listaIdsRiscoTromboembolico must be non-null before this runs, since marcarRisco iterates
     * it. A DAO failure is logged and the old rows stay.
     */
    public void carregarRiscosTromboembolicos() {
        try {
            listaRiscosTromboembolicos = riscoTromboembolicoDAO.consultarTodosAtivosOrdenados("descricao");

            listaRiscoTromboembolicoExibicao = new ArrayList<RiscoTromboembolicoExibicao>();
            for(RiscoTromboembolico risco : listaRiscosTromboembolicos) {
                // marcarRisco checks the row against the ids already ticked, so a rebuild keeps
                // existing ticks.
                listaRiscoTromboembolicoExibicao.add(new RiscoTromboembolicoExibicao(risco, marcarRisco(risco.getId())));
            }
            preencherValoresDeSexoIdadePaciente();
        } catch(DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Replaces the thromboembolic ids with those saved for objeto, re-ticks the existing display
     * rows, recomputes the total and category, then reapplies age and sex, so an age-based tick
     * missing from the saved data is added back. It needs the rows built by
     * carregarRiscosTromboembolicos and a loaded objeto id.
     */
    public void carregarRisco(){
        try {           
            listaIdsRiscoTromboembolico = hiCRiscoTromboembolicoDAO.consultarPorHistorico(objeto.getId());
            
            for(RiscoTromboembolicoExibicao risco : listaRiscoTromboembolicoExibicao){
                risco.setSelecionado(marcarRisco(risco.getRiscosTromboembolico().getId()));
            }
            // Recomputed before the age rule so the total matches the saved ids; the rule
            // recomputes again for any id it adds.
            calcularRiscoTromboembolico();
            preencherValoresDeSexoIdadePaciente();
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
            
    /**
     * Loads the patient's latest history into the form. iniciarObj first clears every selection,
     * so when no history exists the form stays blank apart from the age and sex ticks. A
     * DAOException part way through is logged and leaves the form partly filled.
     */
    public void carregarHistoricoClinico() {
        try {
            iniciarObj();

            HistoricoClinico objAux = baseDao.carregarUltimoPorPaciente(pacienteId);

            if (objAux != null) {
                // The loaded entity replaces the blank one; a missing medication gets the same
                // placeholder iniciarObj uses, so the form always has an object to bind.
                objeto = objAux;
                if (objeto.getMedicamentoEmUsoAnticoagulante() == null) {
                    objeto.setMedicamentoEmUsoAnticoagulante(new MedicamentoControle());
                }
                
                List<IndicacaoNivel1> aux = new ArrayList();
                List<HCIndicacaoNivel1> listaUltimasIndicacoesNivel1 = new ArrayList<HCIndicacaoNivel1>();
                // Link rows for the level-1 indications of this history. While the indications are
                // collected, the id of the link row that carries the level-2 choices is
                // remembered.
                listaUltimasIndicacoesNivel1 = hCIndicacaoNivel1DAO.consultarPorUltimoHistorico(objeto.getId());
                UUID idUltimaIndicacao = null;
                
                for (HCIndicacaoNivel1 hCIndicacaoNivel1 : listaUltimasIndicacoesNivel1) {
                     aux.add(hCIndicacaoNivel1.getIndicacaoNivel1());
                     
                     if(hCIndicacaoNivel1.getIndicacaoNivel1().getId().equals(UUID.fromString("5abd6572-ac4c-11e8-98d0-529269fb1459"))){
                         idUltimaIndicacao = hCIndicacaoNivel1.getId();
                     }
                }

                // Ticks each display row whose indication is in aux, a match that relies on
                // IndicacaoNivel1.equals, and copies ticked ones into the id and entity lists.
                for (HCIndicacaoNivel1Exibicao hCIndicacaoNivel1Exibicao : listaHCIndicacoesNivel1){
                    hCIndicacaoNivel1Exibicao.setSelecionado(aux.contains(hCIndicacaoNivel1Exibicao.getIndicacao()));
                    if(hCIndicacaoNivel1Exibicao.getSelecionado()){
                        listaIdsIndicacaoNivel1.add(hCIndicacaoNivel1Exibicao.getIndicacao().getId());
                        listaIndicacoesNivel1.add(hCIndicacaoNivel1Exibicao.getIndicacao());

                        // Level-2 choices are loaded only for that one level-1 indication, keyed
                        // by the link row id found above; if it is not ticked, the level-2 lists
                        // stay empty.
                        if(hCIndicacaoNivel1Exibicao.getIndicacao().getId().equals(UUID.fromString("5abd6572-ac4c-11e8-98d0-529269fb1459"))){
                            listaIndicacoesNivel2 = hCIndicacaoNivel2DAO.consultarPorHistorico(idUltimaIndicacao);
                            carregarListaHCNivel2Exibicao();
                        }
                        
                        // A description containing outra in any letter case switches on the
                        // free-text field, but only for ticked level-1 rows.
                        if(hCIndicacaoNivel1Exibicao.getIndicacao().getDescricao().toLowerCase().contains("outra")){
                            hCIndicacaoNivel1Exibicao.getIndicacao().setUsarOutras(true);
                        }
                    }
                }

                // The linked VTE record is loaded into its own bean so the VTE screen shows it;
                // without one that bean keeps the blank state from iniciarObj.
                if(objeto.getTromboembolismoVenoso() != null) {
                    tromboembolismoVenosoBean.visualizar(objeto.getTromboembolismoVenoso().getId());
                }

                // listaComorbidade becomes the saved comorbidities; a null or empty result leaves
                // every row as iniciarObj built it.
                listaComorbidade = hCComorbidadeDAO.consultarPorHistorico(objeto.getId());
                
                if(listaComorbidade != null && !listaComorbidade.isEmpty()){
                    for (HCComorbidadeExibicao hCComorbidadeExibicao : listaHCComorbidade){           
                        hCComorbidadeExibicao.setSelecionado(listaComorbidade.contains(hCComorbidadeExibicao.getComorbidade()));
                        if(hCComorbidadeExibicao.getSelecionado()){
                            listaIdsComorbidade.add(hCComorbidadeExibicao.getComorbidade().getId());
                        }
                        // Unlike level 1, the free-text switch is set for any row whose
                        // description contains outra, ticked or not.
                        if(hCComorbidadeExibicao.getComorbidade().getDescricao().toLowerCase().contains("outra")){
                            hCComorbidadeExibicao.getComorbidade().setUsarOutras(true);
                        }
                    }         
                }
                
                // Bleeding risks: rows are ticked, ids added without duplicates and the score
                // recomputed only when the history has at least one saved bleeding risk.
                setListaRiscoHemorragico(hCRiscoHemorragicoDAO.consultarPorHistorico(objeto.getId()));

                if (getListaRiscoHemorragico() != null && !listaRiscoHemorragico.isEmpty()){
                    for (HCRiscoHemorragicoExibicao hCRiscoHemorragicoExibicao : getListaHCRiscoHemorragico()){
                        // contains relies on RiscoHemorragico.equals to match saved entries with
                        // catalogue rows. The age rule run by iniciarObj may already have added an
                        // id, hence the duplicate check before adding.
                        hCRiscoHemorragicoExibicao.setSelecionado(getListaRiscoHemorragico().contains(hCRiscoHemorragicoExibicao.getRiscoHemorragico()));
                        if(hCRiscoHemorragicoExibicao.getSelecionado() && !getListaIdsRiscoHemorragico().contains(hCRiscoHemorragicoExibicao.getRiscoHemorragico().getId())){
                            listaIdsRiscoHemorragico.add(hCRiscoHemorragicoExibicao.getRiscoHemorragico().getId());
                        }
                    }
                    calcularRiscoHemorragico();
                }

                // Thromboembolic rows are rebuilt here while the id list holds at most the age and
                // sex ticks, so nothing is ticked from saved data yet; carregarRisco below fills
                // the saved ids and ticks them.
                carregarRiscosTromboembolicos();

                // Diseases only update ids and row flags; no score depends on them.
                setListaDoenca(hCDoencaDAO.consultarPorHistorico(objeto.getId()));

                if (getListaDoenca() != null && !listaDoenca.isEmpty()){
                    for (HCDoencaExibicao hCDoencaExibicao : getListaHCDoenca()){
                        hCDoencaExibicao.setSelecionado(getListaDoenca().contains(hCDoencaExibicao.getDoenca()));
                        if(hCDoencaExibicao.getSelecionado()){
                            listaIdsDoenca.add(hCDoencaExibicao.getDoenca().getId());
                        }
                    }
                }
                
                // Runs last because it re-ticks the rows built by carregarRiscosTromboembolicos
                // above.
                carregarRisco();
            }

        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Marks the level-2 rows found in listaIndicacoesNivel2 and appends those ids not yet in the id
     * list, which is not cleared here. A null or empty listaIndicacoesNivel2 leaves everything
     * unchanged.
     */
    public void carregarListaHCNivel2Exibicao(){
        if (listaIndicacoesNivel2 != null && !listaIndicacoesNivel2.isEmpty()){
            for (HCIndicacaoNivel2Exibicao hCIndicacaoNivel2Exibicao : getListaHCIndicacoesNivel2()){
                // contains relies on IndicacaoNivel2.equals to match a saved entry with a
                // catalogue entry.
                hCIndicacaoNivel2Exibicao.setSelecionado2(listaIndicacoesNivel2.contains(hCIndicacaoNivel2Exibicao.getIndicacao2()));
                if(hCIndicacaoNivel2Exibicao.getSelecionado2() && !listaIdsIndicacaoNivel2.contains(hCIndicacaoNivel2Exibicao.getIndicacao2().getId())){
                    listaIdsIndicacaoNivel2.add(hCIndicacaoNivel2Exibicao.getIndicacao2().getId());
                }
            }
        }
    }

    /**
     * Toggles a level-1 indication: a second call with the same entity undoes the first. The
     * entity list and id list change together, so the usarTromboembolismo check in salvar sees the
     * same set that is saved.
     */
    public void adicionarIndicacaoNivel1(IndicacaoNivel1 indicacao) {
        if(indicacao != null) {
            if(getListaIdsIndicacaoNivel1().contains(indicacao.getId())) {
                listaIndicacoesNivel1.remove(indicacao);
                getListaIdsIndicacaoNivel1().remove(indicacao.getId());
            } else {
                listaIndicacoesNivel1.add(indicacao);
                getListaIdsIndicacaoNivel1().add(indicacao.getId());
            }
        }
    }

    /**
     * Same toggle for level 2, keyed on the id; listaIndicacoesNivel2.remove relies on
     * IndicacaoNivel2.equals to find the entity.
     */
    public void adicionarIndicacaoNivel2(IndicacaoNivel2 indicacao2) {
        if(getListaIdsIndicacaoNivel2().contains(indicacao2.getId())) {
            listaIndicacoesNivel2.remove(indicacao2);
            getListaIdsIndicacaoNivel2().remove(indicacao2.getId());
        } else {
            listaIndicacoesNivel2.add(indicacao2);
            getListaIdsIndicacaoNivel2().add(indicacao2.getId());
        }
    }

    /**
     * Toggles a comorbidity in both lists; the display rows are not re-marked here.
     */
    public void adicionarComorbidade(Comorbidade comorbidade) {
        if(getListaIdsComorbidade().contains(comorbidade.getId())) {
            getListaIdsComorbidade().remove(comorbidade.getId());
            getListaComorbidade().remove(comorbidade);
        } else {
            getListaIdsComorbidade().add(comorbidade.getId());
            getListaComorbidade().add(comorbidade);
        }
    }
    
    /**
     * Insere ou remove automaticamente a comorbidade correspondente ao
     * marcar ou desmarcar certos riscos hemorrágicos.
     *
     * @param strIdRiscoHemorragico
     * @throws DAOException
     */
    public void adicionarRiscoHemorragico(UUID strIdRiscoHemorragico) throws DAOException {
        UUID idRiscoHemorragico = strIdRiscoHemorragico;
        UUID idComorbidade = null;

        /*Verificar qual o id da comorbidade vem do id do score hemorrágico*/
        if (Objects.equals(idRiscoHemorragico, UUID.fromString("0cbcb39a-ac75-11e8-98d0-529269fb1459"))) {
            idComorbidade = UUID.fromString("a7ff3c9e-ac73-11e8-98d0-529269fb1459");
        } else if (Objects.equals(idRiscoHemorragico, UUID.fromString("0cbcbb2e-ac75-11e8-98d0-529269fb1459"))) {
            idComorbidade = UUID.fromString("a7ff3b68-ac73-11e8-98d0-529269fb1459");
        } else if (Objects.equals(idRiscoHemorragico, UUID.fromString("0cbcbdc2-ac75-11e8-98d0-529269fb1459"))) {
            idComorbidade = UUID.fromString("a7ff38c0-ac73-11e8-98d0-529269fb1459");
        }

        // Unticking the risk drops its linked comorbidity even if it was ticked by hand. Ticking
        // adds the comorbidity only when missing, so its id is never listed twice.
        if(getListaIdsRiscoHemorragico().contains(idRiscoHemorragico)) {
            getListaIdsRiscoHemorragico().remove(idRiscoHemorragico);
            if (idComorbidade != null && getListaIdsComorbidade().contains(idComorbidade)) {
                getListaIdsComorbidade().remove(idComorbidade);
                // The list entry is removed through a Comorbidade built from the id alone, so the
                // match depends on how Comorbidade.equals compares.
                getListaComorbidade().remove(new Comorbidade(idComorbidade));
            }
        } else {
            getListaIdsRiscoHemorragico().add(idRiscoHemorragico);
            if (idComorbidade != null && !getListaIdsComorbidade().contains(idComorbidade)) {
                getListaIdsComorbidade().add(idComorbidade);
                getListaComorbidade().add((new Comorbidade(idComorbidade)));
            }
        }

        // Display rows are re-marked only when a linked comorbidity exists, so the comorbidity
        // checkboxes follow the risk tick.
        if(idComorbidade != null) {
            for (HCComorbidadeExibicao hCComorbidadeExibicao : listaHCComorbidade) {
                hCComorbidadeExibicao.setSelecionado(listaComorbidade.contains(hCComorbidadeExibicao.getComorbidade()));
            }
        }

        // Recomputes on every toggle so the total reflects the change just made.
        calcularRiscoHemorragico();
    }
    
    /**
     * Sums the points of every ticked bleeding risk, reading each from the DAO, and maps the total
     * to a category id for 0, for 1 to 2, or for 3 and more. Example: two ticked risks worth 1
     * each give 2, the middle band. A negative total matches no band and leaves the category null.
     * Sum and category are written to objeto.
     */
    public void calcularRiscoHemorragico() throws DAOException {
        Integer pontuacao = 0;
        Integer somaPontuacao = 0;
        UUID categoria = null;
        
        if (getListaIdsRiscoHemorragico() != null && !listaIdsRiscoHemorragico.isEmpty()) {
            for (UUID lista : getListaIdsRiscoHemorragico()) {
                pontuacao = riscoHemorragicoDAO.consultarPontuacaoPorId(lista);
                somaPontuacao += pontuacao;
            }
        }
        
        if(somaPontuacao == 0) { 
            categoria = UUID.fromString("831004a6-ac71-11e8-98d0-529269fb1459");//Baixo Risco
        } else if(somaPontuacao == 1 || somaPontuacao == 2) { 
            categoria = UUID.fromString("8310078a-ac71-11e8-98d0-529269fb1459");//Moderado Risco
        } else if(somaPontuacao >= 3) {
            categoria = UUID.fromString("831008fc-ac71-11e8-98d0-529269fb1459");//Alto Risco
        } 
        
        objeto.setSomatorioRiscoHemorragico(somaPontuacao);
        objeto.setCategoriaRiscoHemorragico(categoria); 
    }
    
    /**
     * Toggles only the id; listaDoenca and the display flags are left as they are.
     */
    public void adicionarDoenca(UUID id) {
        if(getListaIdsDoenca().contains(id)) {
            getListaIdsDoenca().remove(id);
        } else {
            getListaIdsDoenca().add(id);
        }
    }
    
    /**
     * Toggles a thromboembolic risk id and recomputes the score.
     * preencherValoresDeSexoIdadePaciente calls it only for ids not yet present, so there it
     * always adds.
     */
    public void adicionarRiscoTromboembolico(UUID id) throws DAOException {
        if(getListaIdsRiscoTromboembolico().contains(id)) {
            getListaIdsRiscoTromboembolico().remove(id);
        } else {
            getListaIdsRiscoTromboembolico().add(id);
        }
        
        calcularRiscoTromboembolico();
    }
    
    /**
     * String form for page callers; a malformed id makes UUID.fromString throw
     * IllegalArgumentException before any list changes.
     */
    public void adicionarRiscoTromboembolico(String idStr) throws DAOException {
        UUID id = UUID.fromString(idStr);
        if(getListaIdsRiscoTromboembolico().contains(id)) {
            getListaIdsRiscoTromboembolico().remove(id);
        } else {
            getListaIdsRiscoTromboembolico().add(id);
        }
        
        calcularRiscoTromboembolico();
    }   
    
    /**
     * Sums the points of the ticked thromboembolic risks and maps the total to four bands: under
     * 2, 2 to 3, 4 to 5, and 6 or more. Example: ticks worth 1, 2 and 2 give 5, the third band.
     * Every integer total falls in a band, so the category is never null. The same category is
     * written to both category fields of objeto.
     */
    public void calcularRiscoTromboembolico() throws DAOException {
        Integer pontuacao = 0;
        Integer somaPontuacao = 0;
        UUID categoria = null;
        
        if (getListaIdsRiscoTromboembolico() != null && !listaIdsRiscoTromboembolico.isEmpty()) {
            for (UUID lista : getListaIdsRiscoTromboembolico()) {
                pontuacao = riscoTromboembolicoDAO.consultarPontuacaoPorId(lista);
                somaPontuacao += pontuacao;
            }
        }
        
        if(somaPontuacao < 2) { 
            categoria = UUID.fromString("c045d832-ac49-11e8-98d0-529269fb1459");//Baixo Risco
        } else if(somaPontuacao < 4) { 
            categoria = UUID.fromString("c045dc2e-ac49-11e8-98d0-529269fb1459");//Moderado Risco
        } else if(somaPontuacao < 6) {
            categoria = UUID.fromString("c045e098-ac49-11e8-98d0-529269fb1459");//Alto Risco
        } else if(somaPontuacao >= 6) {
            categoria = UUID.fromString("e8332522-b746-11e8-96f8-529269fb1459");//Muito Alto Risco
        } 
        
        objeto.setSomatorioRiscoTromboembolico(somaPontuacao);
        objeto.setCategoriaRiscoTromboembolico(categoria); 
        objeto.setCategoriaRiscoTromboembolicoGeral(categoria); 
    }
    /**
     * Saves the form as a history row with its selections. It stamps the inclusion date and user,
     * clears the anticoagulant fields unless emUsoAnticoagulante is TRUE, stops with a warning
     * when the flag is set but no drug was chosen, saves or detaches the VTE record, then calls
     * salvarHistorico with every id list.
     */
    @Override
    public void salvar() {

        if(objeto != null) {
            objeto.setDataInclusao(Calendar.getInstance().getTime());
            objeto.setUsuarioInclusao(profissionalLogado.getId());
            // every save inserts a new row, still to be sent, even when the form is a synced history
            objeto.setSincronizado(false);
        }

        // A null flag counts as not in use, so the medication and start date are cleared.
        if (!Boolean.TRUE.equals(objeto.getEmUsoAnticoagulante())) {
            objeto.setMedicamentoEmUsoAnticoagulante(null);
            objeto.setDataInicioEmUsoAnticoagulante(null);
        }

        // The blank MedicamentoControle from iniciarObj has no id, so ticking in use without
        // picking a drug ends the save here with nothing stored.
        if ((objeto.getMedicamentoEmUsoAnticoagulante() != null) && (objeto.getMedicamentoEmUsoAnticoagulante().getId() == null)) {
            if (objeto.getEmUsoAnticoagulante()) {
                executarJavascript("exibirMensagem('Informe o anticoagulante em uso!', 'warn')");
                return;
            } else {
                objeto.setMedicamentoEmUsoAnticoagulante(null);
                objeto.setDataInicioEmUsoAnticoagulante(null);
            }
        }

        try {
            // pacienteId is the source of the patient, whatever objeto carried after a load.
            objeto.setPaciente(new Paciente(pacienteId));

            // Starts from the VTE-screen flag; the loop below can only turn it on.
            boolean salvarTromboVenoso = salvarTromboVenosoDaTela;
            // The venous thromboembolism record is saved only when the VTE screen saves or at least
            // one selected level-1 indication has usarTromboembolismo set to true. Otherwise the
            // history is detached from it.
            if (listaIndicacoesNivel1 != null && !listaIndicacoesNivel1.isEmpty()) {
                for(IndicacaoNivel1 indicacaoNivel1 : listaIndicacoesNivel1) {
                    if(indicacaoNivel1.getUsarTromboembolismo() != null && indicacaoNivel1.getUsarTromboembolismo()) {
                        salvarTromboVenoso = indicacaoNivel1.getUsarTromboembolismo();
                        break;
                    }
                }
            }

            // The VTE bean saves first so its record has an id to link. If that save produced no
            // id, objeto keeps whatever VTE reference it already held.
            if(salvarTromboVenoso && tromboembolismoVenosoBean != null) {
                tromboembolismoVenosoBean.salvar();

                if(tromboembolismoVenosoBean.getObjeto() != null && tromboembolismoVenosoBean.getObjeto().getId() != null) {
                    objeto.setTromboembolismoVenoso(tromboembolismoVenosoBean.getObjeto());
                }
            } else {
                // No VTE save was requested, so a link carried over from a loaded history is
                // cleared and the history is saved without one.
                objeto.setTromboembolismoVenoso(null);
            }

            for (UUID uuid : getListaIdsComorbidade()) {
                if (UUID.fromString("a7ff44e6-ac73-11e8-98d0-529269fb1459").equals(uuid) && (objeto.getOutraComorbidade() == null || objeto.getOutraComorbidade().isEmpty())) {
                    executarJavascript("exibirMensagem('Informe outras comorbidades!', 'warn')");
                }
            }

            // getObjetoTBV is the blank record from iniciarObj unless setObjetoTBV replaced it;
            // the linked record travels on objeto.
            baseDao.salvarHistorico(objeto, getListaIdsIndicacaoNivel1(), getListaIdsIndicacaoNivel2(), getListaIdsComorbidade(), getListaIdsRiscoHemorragico(), getListaIdsDoenca(), getListaIdsRiscoTromboembolico(), getObjetoTBV());

            // Re-marks the level-2 rows from listaIndicacoesNivel2 after the save.
            carregarListaHCNivel2Exibicao();

            // Restores the placeholder cleared above so the form again has a medication object to
            // bind.
            if(objeto.getMedicamentoEmUsoAnticoagulante()==null){
                objeto.setMedicamentoEmUsoAnticoagulante(new MedicamentoControle());
            }

            executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
        } catch (DAOException ex) {
            // The success message is skipped, and objeto and the selections stay as they were,
            // keeping the stamps set above.
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            CustomLogger.getLogger(HistoricoClinicoBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * The VTE screen's save: without the record's type nothing is stored; otherwise the history is
     * saved as salvar does, linked to the record whatever indication is ticked.
     */
    public void salvarTromboembolismoVenoso() {
        if (!tromboembolismoVenosoBean.validarCampos()) {
            executarJavascript("exibirMensagem('Informe o tipo de TEV!', 'warn')");
            return;
        }
        // The finally block resets the flag even if salvar throws, so a later plain save is not
        // treated as a VTE-screen save.
        salvarTromboVenosoDaTela = true;
        try {
            salvar();
        } finally {
            salvarTromboVenosoDaTela = false;
        }
    }

    /**
     * Deletes by id, then init reruns the bean lookups and iniciarObj, which clears the form
     * before the search refreshes its results.
     */
    public void remover(UUID strId) {
        excluir(strId);
        this.init();
        pesquisar();
    }

    /**
     * Searches by the current objeto's id, passed to the base search through idBusca.
     */
    @Override
    public void pesquisar() {
        idBusca = objeto.getId();
        super.pesquisar(true);
    }

    /**
     * Resets the form to a blank history. Each catalogue from the helper beans becomes a list of
     * display rows, every id list is replaced with an empty one and the thromboembolic rows are
     * rebuilt. Order matters: listaIdsRiscoTromboembolico must exist before
     * carregarRiscosTromboembolicos, and the bleeding and comorbidity lists before the age rule,
     * which can call adicionarRiscoHemorragico.
     */
    @Override
    protected void iniciarObj() {
        profissionalLogado = getProfissionalLogado();
        objeto = new HistoricoClinico();
        // Placeholder without an id, so the form can bind the drug choice; salvar treats it as no
        // drug chosen.
        objeto.setMedicamentoEmUsoAnticoagulante(new MedicamentoControle());
        setObjetoTBV(new TromboembolismoVenoso());
        
        listaIndicacoesNivel1 = new ArrayList<IndicacaoNivel1>();

        listaHCIndicacoesNivel1 = new ArrayList<HCIndicacaoNivel1Exibicao>();
        for(IndicacaoNivel1 indicacaoNivel1 : indicacaoNivel1Bean.getListaIndicacaoNivel1()) {
            // Rows start with a null flag until a history load sets it.
            listaHCIndicacoesNivel1.add(new HCIndicacaoNivel1Exibicao(indicacaoNivel1, null));
        }
        setListaIdsIndicacaoNivel1(new ArrayList<UUID>());

        listaIndicacoesNivel2 = new ArrayList<IndicacaoNivel2>();

        setListaHCIndicacoesNivel2(new ArrayList<HCIndicacaoNivel2Exibicao>());
        for(IndicacaoNivel2 indicacaoNivel2 : indicacaoNivel2Bean.getListaIndicacaoNivel2()) {
            getListaHCIndicacoesNivel2().add(new HCIndicacaoNivel2Exibicao(indicacaoNivel2, null));
        }
        setListaIdsIndicacaoNivel2(new ArrayList<UUID>());
        
        listaComorbidade = new ArrayList<Comorbidade>();
        
        listaHCComorbidade = new ArrayList<HCComorbidadeExibicao>();
        for(Comorbidade comorbidade : comorbidadeBean.getListaComorbidade()) {
            listaHCComorbidade.add(new HCComorbidadeExibicao(comorbidade, null));
        }
        setListaIdsComorbidade(new ArrayList<UUID>());
        
        setListaRiscoHemorragico(new ArrayList<RiscoHemorragico>());
        
        setListaHCRiscoHemorragico(new ArrayList<HCRiscoHemorragicoExibicao>());
        for(RiscoHemorragico riscoHemorragico : riscoHemorragicoBean.getListaRiscosHemorragicos()) {
            getListaHCRiscoHemorragico().add(new HCRiscoHemorragicoExibicao(riscoHemorragico, null));
        }
        setListaIdsRiscoHemorragico(new ArrayList<UUID>());
        
        setListaDoenca(new ArrayList<DoencaHistoriaPregressa>());

        setListaHCDoenca(new ArrayList<HCDoencaExibicao>());
        for(DoencaHistoriaPregressa doenca : doencaBean.getListaDoencaHistoriaPregressas()) {
            // Disease rows start as false rather than null.
            getListaHCDoenca().add(new HCDoencaExibicao(doenca, false));
        }
        setListaIdsDoenca(new ArrayList<UUID>());
        setListaIdsRiscoTromboembolico(new ArrayList<UUID>());
        
        // Comes after every list above is built, because it calls the age and sex rules, which
        // read the bleeding rows and may toggle comorbidities.
        carregarRiscosTromboembolicos();
        // Resets the VTE bean's own form along with this one.
        tromboembolismoVenosoBean.iniciarObj();
        preencherValoresDeSexoIdadePaciente();
        preencherRiscoTrombo();
    }

    /**
     * Fills helpRiscoTrombo with fixed HTML listing the criteria for each thromboembolic risk
     * band, from very high down to low. Accented letters are written as HTML entities, so the Java
     * string stays ASCII. No state is read, so the text is the same on every call.
     */
    public void preencherRiscoTrombo() {
        helpRiscoTrombo = "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \"><strong><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Risco muito alto: </span></strong></p>\n" +
                            "<ul style=\"margin-top: 0pt; margin-bottom: 0pt;\">\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">pr&oacute;tese mec&acirc;nica valvar mitral (qualquer que seja)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">pr&oacute;tese mec&acirc;nica valvar a&oacute;rtica de esfera enjaulada (</span><em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">caged-ball</span></em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">) ou de disco inclinado (</span><em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">tilting-disc</span></em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">pr&oacute;tese mec&acirc;nica valvar a&oacute;rtica (qualquer tipo) com acidente vascular encef&aacute;lico (AVC) ou acidente isqu&ecirc;mico transit&oacute;rio (AIT) recente (&lt; 6 meses)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">valvulopatia reum&aacute;tica com FA (independente da pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">AVC ou AIT recente (&lt;3 meses) com FA (independente da pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">FA com pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc &gt;5</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">tromboembolismo venoso (TEV) recente (&lt;3 meses)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre; margin-left: -0.5499999999999972pt;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV associado &agrave; trombofilia grave (e.g., defici&ecirc;ncia de prote&iacute;na C e/ou prote&iacute;na S e/ou antitrombina, presen&ccedil;a de anticorpos antifosfol&iacute;pide, m&uacute;ltiplas anormalidades)</span></li>\n" +
                            "</ul>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \">&nbsp;</p>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \"><strong><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Risco alto:</span></strong></p>\n" +
                            "<ul style=\"margin-top: 0pt; margin-bottom: 0pt;\">\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">pr&oacute;tese mec&acirc;nica valvar a&oacute;rtica de duplo folheto (</span><em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">bileaflet</span></em><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">), com presen&ccedil;a de pelo menos um dos seguintes fatores: fibrila&ccedil;&atilde;o atrial (FA), AVC ou AIT pr&eacute;vio, hipertens&atilde;o, diabetes, insufici&ecirc;ncia card&iacute;aca congestiva, ou idade&gt;75 anos</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">FA com pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc de 4 ou 5</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Miocardiopatia chag&aacute;sica</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV ocorrido de 3 e 12 meses</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV associado &agrave; trombofilia n&atilde;o grave (e.g., fator V de Leiden em heterozigose ou muta&ccedil;&atilde;o no gene da protrombina)</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV recorrente</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV associado &agrave; neoplasia ativa</span></li>\n" +
                            "</ul>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \">&nbsp;</p>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \"><strong><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Risco moderado:</span></strong></p>\n" +
                            "<ul style=\"margin-top: 0pt; margin-bottom: 0pt;\">\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">pr&oacute;tese mec&acirc;nica valvar a&oacute;rtica de duplo folheto, sem FA e outros fatores de risco para AVC associados</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">FA com pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc de 2 a 3</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">TEV ocorrido h&aacute; mais de 12 meses sem outros fatores de risco</span></li>\n" +
                            "</ul>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \">&nbsp;</p>\n" +
                            "<p style=\"line-height: 1.3800000000000001; margin-top: 0pt; margin-bottom: 0pt; \"><strong><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Risco baixo:</span></strong></p>\n" +
                            "<ul style=\"margin-top: 0pt; margin-bottom: 0pt;\">\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Aus&ecirc;ncia de pr&oacute;tese mec&acirc;nica valvar</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">FA com pontua&ccedil;&atilde;o no CHA</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">DS</span><span style=\"font-size: 6.6pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: sub; white-space: pre-wrap;\">2</span><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">-VASc de 0 ou 1</span></li>\n" +
                            "<li style=\"list-style-type: disc; font-size: 11pt; font-family: 'Noto Sans Symbols';  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre;\"><span style=\"font-size: 11pt; font-family: Calibri;  background-color: transparent; font-weight: 400; font-variant: normal; text-decoration: none; vertical-align: baseline; white-space: pre-wrap;\">Outra indica&ccedil;&atilde;o de anticoagula&ccedil;&atilde;o que n&atilde;o atenda aos crit&eacute;rios das categorias de risco muito alto, alto ou moderado</span></li>\n" +
                            "</ul>";
    }

    /**
     * Linear search of the ticked thromboembolic ids; listaIdsRiscoTromboembolico must be
     * non-null, and a null idRisco returns false because equals is called on the list entries.
     */
    public Boolean marcarRisco(UUID idRisco) {
        for(UUID id : listaIdsRiscoTromboembolico) {
            if(id.equals(idRisco)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any state; the checks this form needs are made inside salvar.
     */
    @Override
    protected boolean validarCampos() {
        return true;
    }

    public HistoricoClinico getObjeto() {
        return objeto;
    }

    public void setObjeto(HistoricoClinico objeto) {
        this.objeto = objeto;
    }

    public HistoricoClinico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HistoricoClinico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public List<UUID> getListaIdsIndicacaoNivel1() {
        return listaIdsIndicacaoNivel1;
    }

    public void setListaIdsIndicacaoNivel1(List<UUID> listaIdsIndicacaoNivel1) {
        this.listaIdsIndicacaoNivel1 = listaIdsIndicacaoNivel1;
    }

    public List<UUID> getListaIdsIndicacaoNivel2() {
        return listaIdsIndicacaoNivel2;
    }

    public void setListaIdsIndicacaoNivel2(List<UUID> listaIdsIndicacaoNivel2) {
        this.listaIdsIndicacaoNivel2 = listaIdsIndicacaoNivel2;
    }

    public List<UUID> getListaIdsComorbidade() {
        return listaIdsComorbidade;
    }

    public void setListaIdsComorbidade(List<UUID> listaIdsComorbidade) {
        this.listaIdsComorbidade = listaIdsComorbidade;
    }

    public List<UUID> getListaIdsRiscoHemorragico() {
        return listaIdsRiscoHemorragico;
    }

    public void setListaIdsRiscoHemorragico(List<UUID> listaIdsRiscoHemorragico) {
        this.listaIdsRiscoHemorragico = listaIdsRiscoHemorragico;
    }

    public List<UUID> getListaIdsDoenca() {
        return listaIdsDoenca;
    }

    public void setListaIdsDoenca(List<UUID> listaIdsDoenca) {
        this.listaIdsDoenca = listaIdsDoenca;
    }

    public String getOutraIndicacaoNivel1() {
        return outraIndicacaoNivel1;
    }

    public void setOutraIndicacaoNivel1(String outraIndicacaoNivel1) {
        this.outraIndicacaoNivel1 = outraIndicacaoNivel1;
    }

    /**
     * Copies the free text into objeto; the text reaches the saved history only through objeto,
     * which this call updates.
     */
    public void carregarIndicacaoNivel1Outras(){
        objeto.setOutraIndicacaoNivel1(this.getOutraIndicacaoNivel1());
    }
    
    public String getOutraComorbidade() {
        return outraComorbidade;
    }

    public void setOutraComorbidade(String outraComorbidade) {
        this.outraComorbidade = outraComorbidade;
    }

    /**
     * Same copy for comorbidities; the outra-comorbidity warning in salvar reads
     * objeto.getOutraComorbidade, so this must run first for that check to see the text.
     */
    public void carregarComorbidadeOutras(){
        objeto.setOutraComorbidade(this.getOutraComorbidade());
    }
    
    public String getOutraDoenca() {
        return outraDoenca;
    }

    public void setOutraDoenca(String outraDoenca) {
        this.outraDoenca = outraDoenca;
    }
    
    /**
     * Disease free text is stored on objeto as outraDoencaHistoriaPregressa.
     */
    public void carregarDoencaOutras(){
        objeto.setOutraDoencaHistoriaPregressa(this.getOutraDoenca());
    }
    
    public Boolean getComorbidadeQT() {
        return comorbidadeQT;
    }

    public void setComorbidadeQT(Boolean comorbidadeQT) {
        this.comorbidadeQT = comorbidadeQT;
    }

    /**
     * Copies the radio value into objeto's emQTRadio field.
     */
    public void carregarComorbidadeQT(){
        objeto.setEmQTRadio(this.getComorbidadeQT());
    }
    
    public List<UUID> getListaIdsRiscoTromboembolico() {
        return listaIdsRiscoTromboembolico;
    }

    public void setListaIdsRiscoTromboembolico(List<UUID> listaIdsRiscoTromboembolico) {
        this.listaIdsRiscoTromboembolico = listaIdsRiscoTromboembolico;
    }

    public TromboembolismoVenoso getObjetoTBV() {
        return objetoTBV;
    }

    public void setObjetoTBV(TromboembolismoVenoso objetoTBV) {
        this.objetoTBV = objetoTBV;
    }

    public List<HCIndicacaoNivel1Exibicao> getListaHCIndicacoesNivel1() {
        return listaHCIndicacoesNivel1;
    }

    public void setListaHCIndicacoesNivel1(List<HCIndicacaoNivel1Exibicao> listaHCIndicacoesNivel1) {
        this.listaHCIndicacoesNivel1 = listaHCIndicacoesNivel1;
    }

    public List<HCComorbidadeExibicao> getListaHCComorbidade() {
        return listaHCComorbidade;
    }

    public void setListaHCComorbidade(List<HCComorbidadeExibicao> listaHCComorbidade) {
        this.listaHCComorbidade = listaHCComorbidade;
    }

    public List<Comorbidade> getListaComorbidade() {
        return listaComorbidade;
    }

    public void setListaComorbidade(List<Comorbidade> listaComorbidade) {
        this.listaComorbidade = listaComorbidade;
    }

    public List<HCRiscoHemorragicoExibicao> getListaHCRiscoHemorragico() {
        return listaHCRiscoHemorragico;
    }

    public void setListaHCRiscoHemorragico(List<HCRiscoHemorragicoExibicao> listaHCRiscoHemorragico) {
        this.listaHCRiscoHemorragico = listaHCRiscoHemorragico;
    }

    public List<RiscoHemorragico> getListaRiscoHemorragico() {
        return listaRiscoHemorragico;
    }

    public void setListaRiscoHemorragico(List<RiscoHemorragico> listaRiscoHemorragico) {
        this.listaRiscoHemorragico = listaRiscoHemorragico;
    }

    public List<HCDoencaExibicao> getListaHCDoenca() {
        return listaHCDoenca;
    }

    public void setListaHCDoenca(List<HCDoencaExibicao> listaHCDoenca) {
        this.listaHCDoenca = listaHCDoenca;
    }

    public List<DoencaHistoriaPregressa> getListaDoenca() {
        return listaDoenca;
    }

    public void setListaDoenca(List<DoencaHistoriaPregressa> listaDoenca) {
        this.listaDoenca = listaDoenca;
    }

    public List<HCIndicacaoNivel2Exibicao> getListaHCIndicacoesNivel2() {
        return listaHCIndicacoesNivel2;
    }

    public void setListaHCIndicacoesNivel2(List<HCIndicacaoNivel2Exibicao> listaHCIndicacoesNivel2) {
        this.listaHCIndicacoesNivel2 = listaHCIndicacoesNivel2;
    }

    public List<RiscoTromboembolico> getListaRiscosTromboembolicos() {
        return listaRiscosTromboembolicos;
    }

    public void setListaRiscosTromboembolicos(List<RiscoTromboembolico> listaRiscosTromboembolicos) {
        this.listaRiscosTromboembolicos = listaRiscosTromboembolicos;
    }

    public List<RiscoTromboembolicoExibicao> getListaRiscoTromboembolicoExibicao() {
        return listaRiscoTromboembolicoExibicao;
    }

    public void setListaRiscoTromboembolicoExibicao(List<RiscoTromboembolicoExibicao> listaRiscoTromboembolicoExibicao) {
        this.listaRiscoTromboembolicoExibicao = listaRiscoTromboembolicoExibicao;
    }

    public UUID getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(UUID pacienteId) {
        this.pacienteId = pacienteId;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }
    
    /**
     * Ticks the risks implied by the patient's age and sex, using the patient whose id is in the
     * session rather than pacienteId. It only adds ids: a row whose rule no longer holds is
     * unticked on screen but its id stays listed. With no idPaciente in the session nothing
     * happens.
     */
    private void preencherValoresDeSexoIdadePaciente(){
        try{
            if(retornarObjSessao("idPaciente") != null){
                UUID idPcte = UUID.fromString(retornarObjSessao("idPaciente").toString());
                
                if(idPcte != null){
                    Paciente paciente = pacienteDAO.consultarPorId(UUID.fromString(retornarObjSessao("idPaciente").toString()));
                    
                    if(paciente != null){
                        // Age comes from DateUtil.calcularIdade applied to the birth date.
                        Integer idadePaciente = DateUtil.calcularIdade(paciente.getDataNascimento());
                        
                        for (HCRiscoHemorragicoExibicao hCRiscoHemorragicoExibicao : getListaHCRiscoHemorragico()){
                            // Bleeding rows whose lower-cased description contains idade are
                            // ticked above 65. Example: age 66 ticks the row and adds its id
                            // through adicionarRiscoHemorragico, which also recomputes the
                            // bleeding score; age 65 only unticks the row.
                            if(hCRiscoHemorragicoExibicao.getRiscoHemorragico().getDescricao().toLowerCase().contains("idade")){
                                hCRiscoHemorragicoExibicao.setSelecionado(idadePaciente > 65 ? true : false);
                                if(idadePaciente > 65 && !getListaIdsRiscoHemorragico().contains(hCRiscoHemorragicoExibicao.getRiscoHemorragico().getId())){
                                    adicionarRiscoHemorragico(hCRiscoHemorragicoExibicao.getRiscoHemorragico().getId());
                                }
                            }
                        }
                        
                        for (RiscoTromboembolicoExibicao risco : listaRiscoTromboembolicoExibicao){
                            // Age bands for thromboembolic rows, matched by digits in the
                            // description: a row with 65 is ticked for ages 65 to 74, a row with
                            // 75 for 75 and over. Example: age 74 ticks the 65 row and unticks the
                            // 75 row; age 75 does the reverse. Because of the else, a description
                            // holding both numbers is treated as the 65 row.
                            if(risco.getRiscosTromboembolico().getDescricao().contains("65")){
                                risco.setSelecionado(idadePaciente > 64 && idadePaciente < 75 ? true : false);
                                if(idadePaciente > 64 && idadePaciente < 75 && !getListaIdsRiscoTromboembolico().contains(risco.getRiscosTromboembolico().getId())){
                                    adicionarRiscoTromboembolico(risco.getRiscosTromboembolico().getId());
                                }
                            }else if(risco.getRiscosTromboembolico().getDescricao().contains("75")){
                                risco.setSelecionado(idadePaciente >= 75 ? true : false);
                                if(idadePaciente >= 75 && !getListaIdsRiscoTromboembolico().contains(risco.getRiscosTromboembolico().getId())){
                                    adicionarRiscoTromboembolico(risco.getRiscosTromboembolico().getId());
                                }
                            }
                            
                            // Checked apart from the age rules, so a description containing
                            // feminino has its flag set from sex, overriding any age result for
                            // that row. This match is case-sensitive, while the bleeding match
                            // lower-cases first. Each added id recomputes the thromboembolic
                            // score.
                            if(risco.getRiscosTromboembolico().getDescricao().contains("feminino")){
                                risco.setSelecionado(paciente.getSexo() == 'F' ? true : false);
                                if(paciente.getSexo() == 'F' && !getListaIdsRiscoTromboembolico().contains(risco.getRiscosTromboembolico().getId())){
                                    adicionarRiscoTromboembolico(risco.getRiscosTromboembolico().getId());
                                }
                            }
                        }
                    }
                }
            }
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public String getHelpRiscoTrombo() {
        return helpRiscoTrombo;
    }

    public void setHelpRiscoTrombo(String helpRiscoTrombo) {
        this.helpRiscoTrombo = helpRiscoTrombo;
    }

    /**
     * Display row for a thromboembolic risk; the one-argument constructor starts it unticked.
     */
    public class RiscoTromboembolicoExibicao {
        private RiscoTromboembolico riscosTromboembolico;
        private Boolean selecionado;

        public RiscoTromboembolicoExibicao(RiscoTromboembolico riscosTromboembolico) {
            this.riscosTromboembolico = riscosTromboembolico;
            this.selecionado = false;
        }
        public RiscoTromboembolicoExibicao(RiscoTromboembolico riscosTromboembolico, Boolean selecionado) {
            this.riscosTromboembolico = riscosTromboembolico;
            this.selecionado = selecionado;
        }

        public RiscoTromboembolico getRiscosTromboembolico() {
            return riscosTromboembolico;
        }

        public void setRiscosTromboembolico(RiscoTromboembolico riscosTromboembolico) {
            this.riscosTromboembolico = riscosTromboembolico;
        }

        public Boolean getSelecionado() {
            return selecionado;
        }

        public void setSelecionado(Boolean selecionado) {
            this.selecionado = selecionado;
        }

    }

    /**
     * Display row for a level-1 indication; the flag stays null until a history load sets it.
     */
    public class HCIndicacaoNivel1Exibicao {
        IndicacaoNivel1 indicacao;
        Boolean selecionado;

        public HCIndicacaoNivel1Exibicao(IndicacaoNivel1 indicacao, Boolean selecionado) {
            this.indicacao = indicacao;
            this.selecionado = selecionado;
        }

        public IndicacaoNivel1 getIndicacao() {
            return indicacao;
        }

        public void setIndicacao(IndicacaoNivel1 indicacao) {
            this.indicacao = indicacao;
        }

        public Boolean getSelecionado() {
            return selecionado;
        }

        public void setSelecionado(Boolean selecionado) {
            this.selecionado = selecionado;
        }

    }

    /**
     * Level-2 row; its members carry a 2 suffix, so pages bind indicacao2 and selecionado2.
     */
    public class HCIndicacaoNivel2Exibicao {
        IndicacaoNivel2 indicacao2;
        Boolean selecionado2;

        public HCIndicacaoNivel2Exibicao(IndicacaoNivel2 indicacao2, Boolean selecionado2) {
            this.indicacao2 = indicacao2;
            this.selecionado2 = selecionado2;
        }

        public IndicacaoNivel2 getIndicacao2() {
            return indicacao2;
        }

        public void setIndicacao2(IndicacaoNivel2 indicacao2) {
            this.indicacao2 = indicacao2;
        }

        public Boolean getSelecionado2() {
            return selecionado2;
        }

        public void setSelecionado2(Boolean selecionado2) {
            this.selecionado2 = selecionado2;
        }

    }

    /**
     * Comorbidity row; adicionarRiscoHemorragico re-marks these flags when a linked comorbidity
     * changes.
     */
    public class HCComorbidadeExibicao {
        Comorbidade comorbidade;
        Boolean selecionado;

        public HCComorbidadeExibicao(Comorbidade comorbidade, Boolean selecionado) {
            this.comorbidade = comorbidade;
            this.selecionado = selecionado;
        }

        public Comorbidade getComorbidade() {
            return comorbidade;
        }

        public void setComorbidade(Comorbidade comorbidade) {
            this.comorbidade = comorbidade;
        }

        public Boolean getSelecionado() {
            return selecionado;
        }

        public void setSelecionado(Boolean selecionado) {
            this.selecionado = selecionado;
        }

    }

    /**
     * Bleeding-risk row; the age rule sets the flag of rows whose description mentions idade.
     */
    public class HCRiscoHemorragicoExibicao {
        private RiscoHemorragico riscoHemorragico;
        private Boolean selecionado;

        public HCRiscoHemorragicoExibicao(RiscoHemorragico riscoHemorragico, Boolean selecionado) {
            this.riscoHemorragico = riscoHemorragico;
            this.selecionado = selecionado;
        }

        public RiscoHemorragico getRiscoHemorragico() {
            return riscoHemorragico;
        }

        public void setRiscoHemorragico(RiscoHemorragico riscoHemorragico) {
            this.riscoHemorragico = riscoHemorragico;
        }

        public Boolean getSelecionado() {
            return selecionado;
        }

        public void setSelecionado(Boolean selecionado) {
            this.selecionado = selecionado;
        }

    }

    /**
     * Disease row; iniciarObj creates these unticked.
     */
    public class HCDoencaExibicao {
        private DoencaHistoriaPregressa doenca;
        private Boolean selecionado;

        public HCDoencaExibicao(DoencaHistoriaPregressa doenca, Boolean selecionado) {
            this.doenca = doenca;
            this.selecionado = selecionado;
        }

        public DoencaHistoriaPregressa getDoenca() {
            return doenca;
        }

        public void setDoenca(DoencaHistoriaPregressa doenca) {
            this.doenca = doenca;
        }

        public Boolean getSelecionado() {
            return selecionado;
        }

        public void setSelecionado(Boolean selecionado) {
            this.selecionado = selecionado;
        }

    }
    
    /**
     * Builds a PDF from the history as stored, read again by objeto's id, so unsaved edits are not
     * in it. The returned file path becomes a web path: the root folder is stripped, backslashes
     * become slashes and /arquivos is prefixed. Example: root /srv/files and file
     * /srv/files/anticoagulacao/pdfs/h.pdf give /arquivos/anticoagulacao/pdfs/h.pdf. With no
     * stored history urlPdf keeps its last value.
     */
    public void gerarPDFHistorico() throws DAOException, DocumentException, IOException {
        HistoricoClinico historico = baseDao.consultarPorId(this.objeto.getId());
        if(historico != null) {
            String arquivoPdf = pdf.gerarPDFHistorico(this.getCaminhoRaizArquivos(), historico, "Historico");
            this.urlPdf = "/arquivos".concat(arquivoPdf.replace(this.getCaminhoRaizArquivos(), "").replace("\\", "/"));
            limparArquivosPdf();
        }
    }
    
    /**
     * Prunes the PDF folder in a task handed to executeServiceThread. When more than 50 .pdf files
     * exist, they are sorted oldest first by modification time and all but the newest 20 are
     * deleted. Example: 51 files delete 31; exactly 50 delete none.
     */
    public void limparArquivosPdf() {
        // The root is read on the calling thread and captured as a final local, which the
        // anonymous Runnable needs.
        final String caminhoRaiz = this.getCaminhoRaizArquivos();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if(pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            // Only regular files ending in .pdf in any letter case are counted or
                            // deleted; subfolders and other files are left alone.
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                        }
                    });
                    if (arquivos.length > 50) {
                        Arrays.sort(arquivos, new Comparator<File>() {
                            @Override
                            public int compare(File f1, File f2) {
                                return Long.compare(f1.lastModified(), f2.lastModified());
                            }
                        });
                        // After the ascending sort the newest files sit at the end, so the loop
                        // stops 20 short of the length to keep them.
                        for (int i = 0; i < arquivos.length - 20; i++) {
                            arquivos[i].delete();
                        }
                    }
                }
            }
        };
        executeServiceThread(run);
    }
    
    /**
     * Returns the patient's medications in use. With no pacienteId, or on a DAO error, which is
     * logged, the previous cached list is returned, possibly null.
     */
    public List<MedicamentoUso> listaMedicamentosPaciente(){
        try {
            if(pacienteId != null){
                listaMedicamentosUso = medicamentoUsoDAO.listarMedicamentosPorPaciente(pacienteId);
            }
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return listaMedicamentosUso;
    }
    
    /**
     * Reloads on each call; on a DAO error the previous list is returned.
     */
    public List<EventoHemorragico> listaEventosHemorragicosConsulta(){
        try {
            listaEventosHemorragicos = eventoHemorragicoDAO.listarPorPaciente(pacienteId);
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return listaEventosHemorragicos;
    }
    
    /**
     * Reloads on each call; on a DAO error the previous list is returned.
     */
    public List<EventoTromboembolico> listaEventosTromboembolicosConsulta(){
        try {
            listaEventosTromboembolicos = eventoTromboembolicoDAO.listarPorPaciente(pacienteId);
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return listaEventosTromboembolicos;
    }
    
    /**
     * Result of listarUltimaConsulta; retornaUltimoAlvo reads only its first element.
     */
    public List<Consulta> retornaUltimaConsulta(){
        try {
            listaUltimaConsulta = consultaDAO.listarUltimaConsulta(pacienteId);
        } catch (DAOException ex) {
            Logger.getLogger(HistoricoClinicoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return listaUltimaConsulta;
    }
    
    /**
     * Copies the target range from the latest consultation into objeto. The range is taken only
     * when a consultation exists and its maximum is set; otherwise both bounds become 0. Example:
     * a latest consultation with 2.0 to 3.0 sets those values; one with a null maximum sets 0 and
     * 0 even if its minimum is set.
     */
    public void retornaUltimoAlvo(){
        retornaUltimaConsulta();
        if(listaUltimaConsulta != null && !listaUltimaConsulta.isEmpty() && listaUltimaConsulta.get(0).getAlvoTerapeuticoMax() != null){
            objeto.setAlvoTerapeuticoMin(listaUltimaConsulta.get(0).getAlvoTerapeuticoMin());
            objeto.setAlvoTerapeuticoMax(listaUltimaConsulta.get(0).getAlvoTerapeuticoMax());
        }else{
            objeto.setAlvoTerapeuticoMin(0d);
            objeto.setAlvoTerapeuticoMax(0d);
        }

    }

}
