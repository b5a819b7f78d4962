/*
 * Session-scoped JSF backing bean for the anticoagulation consultations of one patient. It loads
 * the patient's consultations and keeps the one being edited in objeto, together with its
 * medication, thromboembolic-event and hemorrhagic-event lists, and saves them all through
 * ConsultaDAO. The usual flow starts with carregarIdPaciente, which sets idPaciente, loads the
 * list through carregarConsultas and computes decision-support messages. From there,
 * criarNovaConsulta seeds a new consultation from the first listed one, and salvar validates it,
 * discards empty placeholder entities and persists it. Rows in the editable lists are keyed by
 * reference counters held in the session rather than by database ids, and removing rows of a saved
 * consultation marks them inactive instead of deleting them. The bean also builds PDFs, feeds a
 * lazily paged table and handles the logged user's password change.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteFuncaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProblemaAdesaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProcedimentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.SituacaoUsoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoMudancaVitaminaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.VariavelMensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl.repository.ConsultaRepository;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CausaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoTrombo;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LaboratorioExame;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoControle;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ObservacaoEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ProblemaAdesao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Procedimento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.SituacaoUsoMedicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoComprimido;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoEventoTrombo;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoMudancaVitamina;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf.PDFAnticoagulacaoService;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.sad.SuporteDecisao;
import br.jalrivo.hc.telessaude.sigtel.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.DateUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.itextpdf.text.DocumentException;
import com.logs.CustomLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.transaction.Transactional;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps one instance per HTTP session, so objeto, the lists and the reference
 * counters carry over from one request to the next for the same user; ELBeanName exposes the bean
 * to rewrite EL under the name consultaBean.
 */
@Scope("session")
@Component("consultaBean")
@ELBeanName(value = "consultaBean")
public class ConsultaBean extends BaseBean<Consulta, ConsultaDAO> {

    /**
     * Patient whose consultations are shown. carregarIdPaciente sets it, and salvar, the
     * medication-propagation queries and validaDataAltaInternacao all read it.
     */
    private UUID idPaciente;

    /**
     * Consultation time as HH:mm text bound to the form. formatarHoraConsulta fills it from
     * objeto, and salvar parses it back into objeto.
     */
    private String horaConsulta;

    /**
     * Medication usage situations for a selection list, ordered by descricao.
     */
    private List<SituacaoUsoMedicamento> listaSituacaoUsoMedicamentos;

    /**
     * Medication rows edited with the current consultation; each row carries a reference from
     * referenciaMedicamento that removerObjeto matches on.
     */
    private List<MedicamentoUso> listaMedicamentosUso;
    
    private List<EventoTromboembolico> listaEventoTroboEmbolico;
    
    private List<EventoHemorragico> listaEventoHemorragico;
    
    /**
     * Messages returned by SuporteDecisao in carregarMensagensSAD; emptied when a new consultation
     * starts.
     */
    private List<MensagemSuporte> listaMensagensExibir;
    
    private List<Procedimento> listaProcedimentos;
    
    private List<Consulta> listaConsultas;

    /**
     * Next reference to hand out to a medication row. The counters only grow until iniciarObj sets
     * them back to 0, so rows loaded or added since the last reset get distinct references.
     */
    private Long referenciaMedicamento;
    
    private Long referenciaTromboEmbolico;
    
    private Long referenciaHemorragico;
    
    /**
     * Form flags. When eventoHemorragico or eventoTromboembolico is false at save time, the
     * matching list is sent to the DAO as null; when problemaAdesao is false, the adherence
     * problem is dropped.
     */
    private Boolean mudancaMedicamentos;
    
    private Boolean eventoHemorragico;
    
    private Boolean eventoTromboembolico;
    
    private Boolean problemaAdesao;
    
    private Boolean vitaminaK;
    
    private Boolean houveInternacao;
    
    /**
     * True when a saved consultation may no longer be fully edited; salvar then only updates the
     * observation fields through atualizarObservacoes.
     */
    private Boolean bloquearEdicao;
    
    /**
     * Decision-support engine. carregarMensagensSAD creates a new one each time, and
     * carregarMensagens and inserirVariaveis need it to be set first.
     */
    SuporteDecisao sad;
    
    @Autowired
    private PDFAnticoagulacaoService pdf;
    
    @Autowired
    private EventoTromboembolicoDAO eventoTromboembolicoDAO;

    @Autowired
    private MedicamentoUsoDAO medicamentoUsoDAO;
    
    @Autowired
    private EventoHemorragicoDAO eventoHemorragicoDAO;
    
    @Autowired
    private SituacaoUsoMedicamentoDAO situacaoUsoMedicamentoDAO;
    
    @Autowired
    private UsuarioDAO usuarioDAO;
    
    @Autowired
    private PacienteDAO pacienteDAO;
    
    @Autowired
    private ProcedimentoDAO procedimentoDAO;
    
    @Autowired
    ProblemaAdesaoDAO problemaAdesaoDAO;
    
    @Autowired
    TipoMudancaVitaminaDAO tipoMudancaVitaminaDAO;
    
    @Autowired
    private MensagemSuporteDAO mensagemSuporteDAO;
    @Autowired
    private VariavelMensagemSuporteDAO variavelMensagemSuporteDAO;
    @Autowired
    private MensagemSuporteFuncaoDAO mensagemSuporteFuncaoDAO;
    
    /**
     * Web path of the last generated PDF, derived from the file path in gerarPDFConsulta and
     * gerarPDFRelatorio.
     */
    private String urlPdf;

    /**
     * Captured in iniciarObj; its id is recorded as the inclusion, alteration and cancellation
     * user.
     */
    private Profissional profissionalLogado;
    private String helpEventoHemorragico;
    
    /**
     * The same DAO instance passed to BaseBean, kept here under its concrete type so
     * consultation-specific queries can be called.
     */
    ConsultaDAO baseDao;
    
    @Autowired
    private ConsultaRepository consultaRepository;

    /**
     * All consultations loaded by the no-argument carregarConsulta; kept separate from
     * listaConsultas, which holds only one patient's consultations.
     */
    private List<Consulta> listaConsulta;

    /**
     * Password-change form fields, emptied by limparObjetoUsuario.
     */
    private String senhaAntiga;
    private String senhaNova;
    private String senhaConfirmacao;

    /**
     * Spring injects the consultation DAO through this constructor.
     */
    @Autowired
    public ConsultaBean(ConsultaDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    /**
     * Runs once after construction. It builds an empty consultation, then gives it an empty
     * Paciente so that EL paths under objeto.paciente resolve before any patient is chosen.
     */
    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        objeto.setPaciente(new Paciente());
        limparObjPesquisa();
    }

    /**
     * Resets the whole editing state: a new objeto, empty lists, counters back to 0 and flags off.
     * carregarConsultas calls it, so every reload numbers the rows from 0 again.
     */
    @Override
    protected void iniciarObj() {
        profissionalLogado = getProfissionalLogado();
        iniciarObjetoConsulta();
        iniciarListas();
        this.referenciaMedicamento = (long) 0;
        this.referenciaTromboEmbolico = (long) 0;
        this.referenciaHemorragico = (long) 0;
        this.mudancaMedicamentos = false;
        this.eventoHemorragico = false;
        this.eventoTromboembolico = false;
        this.problemaAdesao = false;
        this.bloquearEdicao = false;
        carregarListaSituacaoUsoMedicamentos();
        // HTML help text with three bleeding-severity definitions for the view; it contains b and
        // br tags.
        setHelpEventoHemorragico("- <b>GRAVE:</b> Sangramento clinicamente evidente associado a qualquer um dos seguintes: óbito; envolvimento de sítio anatômico crítico (intracraniano, espinal, pericárdico, articular, retroperitonial, ou intramuscular com síndrome do compartimento); queda de > 2 g/dL na concentração de hemoglobina; transfusão de > 2 unidades de sangue total ou concentrado de hemácias; ou invalidez permanente. <br/>"
            + "- <b>NÃO GRAVE CLINICAMENTE RELEVANTE:</b> Sangramento evidente que não atenda ao critério para sangramentos graves, mas que requeresse intervenção médica, contato não agendado (presencial ou por telefone) com o profissional de saúde, interrupção temporária do tratamento, dor, ou que interferisse negativamente nas atividades diárias. <br/>"
            + "- <b>NÃO GRAVE:</b> Eventos que não atendem aos critérios de hemorragia grave e não grave clinicamente relevante.");
    }
    
    public void alterouDose(){
    }
    
    /**
     * Builds a new Consulta whose related entities are empty objects, so the form fields have
     * something to bind to. salvar later nulls or replaces the placeholders whose id is still
     * null. The fourteen dose fields start at 0.0 so that calcularDoseAtual and
     * calcularDoseIndicada can add the days without unboxing null.
     */
    private void iniciarObjetoConsulta(){
        objeto = new Consulta();
        objeto.setLaboratorioExame(new LaboratorioExame());
        objeto.setProblemaAdesao(new ProblemaAdesao());
        objeto.setTipoMudancaVitamina(new TipoMudancaVitamina());
        objeto.setTipoComprimidoIndicado(new TipoComprimido());
        objeto.setTipoComprimidoAtual(new TipoComprimido());
        objeto.setMedicamentoControle(new MedicamentoControle());
        objeto.setProcedimento(new Procedimento());
        objeto.setPosologiaAtualSegunda(0.0);
        objeto.setPosologiaAtualTerca(0.0);
        objeto.setPosologiaAtualQuarta(0.0);
        objeto.setPosologiaAtualQuinta(0.0);
        objeto.setPosologiaAtualSexta(0.0);
        objeto.setPosologiaAtualSabado(0.0);
        objeto.setPosologiaAtualDomingo(0.0);
        objeto.setPosologiaIndicadaSegunda(0.0);
        objeto.setPosologiaIndicadaTerca(0.0);
        objeto.setPosologiaIndicadaQuarta(0.0);
        objeto.setPosologiaIndicadaQuinta(0.0);
        objeto.setPosologiaIndicadaSexta(0.0);
        objeto.setPosologiaIndicadaSabado(0.0);
        objeto.setPosologiaIndicadaDomingo(0.0);
    }
    
    /**
     * The three event and medication lists start empty, and procedures are loaded active and
     * sorted by descricao. A failure is logged, and listaProcedimentos keeps its earlier value.
     */
    private void iniciarListas(){
        try {
            this.listaMedicamentosUso = new ArrayList<>();
            this.listaEventoTroboEmbolico = new ArrayList<>();
            this.listaEventoHemorragico = new ArrayList<>();
            this.listaMensagensExibir = new ArrayList<>();
            this.listaProcedimentos = procedimentoDAO.consultarTodosAtivosOrdenados("descricao");
        } catch (Exception ex) {
            Logger.getLogger(ConsultaBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    
    @Transactional
    public void carregarListaSituacaoUsoMedicamentos() {
        try {
            listaSituacaoUsoMedicamentos = situacaoUsoMedicamentoDAO.consultarTodosOrdenados("descricao");
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    
    /**
     * Returns 0.0 for null so that a missing dose shows as zero; any other value is returned
     * unchanged.
     */
    public Double retornarValor(Double dose){
        if(dose == null){
            return 0.0;
        } 
        return dose;
    }

    /**
     * Starts a consultation from the first one in listaConsultas. It carries over the previous
     * indicated regimen, control medication and medication rows, and clears events,
     * hospitalization and adherence.
     */
    public void criarNovaConsulta() throws Exception, DatatypeConfigurationException {
        // With no earlier consultation, objeto keeps its current content and only the date, time,
        // target range and exam flag below are set.
        if (listaConsultas != null && listaConsultas.size() > 0) {
            // Runs with novaConsulta true. The lists it loads are replaced further down, with
            // events emptied and medications reloaded with listarPorConsulta, but the reference
            // counters it advances stay advanced, so later rows get higher references.
            selecionarConsulta(listaConsultas.get(0).getClone(), true);
            Consulta consulta = listaConsultas.get(0).getClone();
            // The previous values are read into locals first, because iniciarObjetoConsulta below
            // replaces objeto.
            TipoComprimido tipo = consulta.getTipoComprimidoIndicado().getClone();
            Double doseSemanalIndicada = consulta.getDoseComprimidoSemanalIndicada();
            Double domingo = consulta.getPosologiaIndicadaDomingo();
            Double segunda = consulta.getPosologiaIndicadaSegunda();
            Double terca = consulta.getPosologiaIndicadaTerca();
            Double quarta = consulta.getPosologiaIndicadaQuarta();
            Double quinta = consulta.getPosologiaIndicadaQuinta();
            Double sexta = consulta.getPosologiaIndicadaSexta();
            Double sabado = consulta.getPosologiaIndicadaSabado();
            MedicamentoControle medicamentoControle = consulta.getMedicamentoControle().getClone();
            listaMedicamentosUso = medicamentoUsoDAO.listarPorConsulta(consulta.getId());
            consulta = null;
            iniciarObjetoConsulta();
            this.listaEventoHemorragico = new ArrayList<>();
            this.listaEventoTroboEmbolico = new ArrayList<>();
            // The previous indicated regimen becomes both the current regimen and the starting
            // indicated regimen. Example: an indicated weekly total of 6.0 with Monday 1.0 yields
            // current and indicated totals of 6.0, each with Monday 1.0, until the user edits
            // them.
            objeto.setTipoComprimidoAtual(tipo);
            objeto.setDoseComprimidoSemanalAtual(doseSemanalIndicada);
            objeto.setPosologiaAtualDomingo(domingo);
            objeto.setPosologiaAtualSegunda(segunda);
            objeto.setPosologiaAtualTerca(terca);
            objeto.setPosologiaAtualQuarta(quarta);
            objeto.setPosologiaAtualQuinta(quinta);
            objeto.setPosologiaAtualSexta(sexta);
            objeto.setPosologiaAtualSabado(sabado);
            objeto.setTipoComprimidoIndicado(tipo.getClone());
            objeto.setDoseComprimidoSemanalIndicada(doseSemanalIndicada);
            objeto.setPosologiaIndicadaDomingo(domingo);
            objeto.setPosologiaIndicadaSegunda(segunda);
            objeto.setPosologiaIndicadaTerca(terca);
            objeto.setPosologiaIndicadaQuarta(quarta);
            objeto.setPosologiaIndicadaQuinta(quinta);
            objeto.setPosologiaIndicadaSexta(sexta);
            objeto.setPosologiaIndicadaSabado(sabado);
            objeto.setMedicamentoControle(medicamentoControle.getClone());
            // Hospitalization starts unanswered (null), which salvar treats as no hospitalization
            // and clears the related fields.
            objeto.setHouveInternacao(null);
            objeto.setInternacaoRelacionada(null);
            objeto.setDataAltaInternacao(null);
            this.eventoHemorragico = false;
            this.eventoTromboembolico = false;
            this.problemaAdesao = false;
            if(listaMedicamentosUso != null && !listaMedicamentosUso.isEmpty()){
                for(MedicamentoUso obj : listaMedicamentosUso){
                    // Every carried-over medication row is given the same fixed change-type id.
                    obj.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento(UUID.fromString("c9448034-c182-11e8-a355-529269fb1459")));
                }
            }
        }
        // Date and time are both set to now; formatarHoraConsulta then derives the HH:mm text that
        // the form edits.
        Date data = Calendar.getInstance().getTime();
        objeto.setDataConsulta(data);
        objeto.setHoraConsulta(data);
        formatarHoraConsulta();
        
        bloquearEdicao = false;
        // The target range comes from the clinical-history bean's object, the same place
        // salvarAlvoTerapeuticoHistorico writes back to.
        HistoricoClinicoBean historicoClinicoBean = carregarBean("historicoClinicoBean", HistoricoClinicoBean.class);
        objeto.setAlvoTerapeuticoMin(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMin());
        objeto.setAlvoTerapeuticoMax(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMax());
        // Defaults to true; calcularDataProximoExame only sets a next-exam date while this is
        // true.
        objeto.setExameSolicitado(true);
        this.listaMensagensExibir = new ArrayList<>();
    }

    /**
     * Enabled only for a consultation that is already saved and has alterarDose set.
     */
    public Boolean retornarHabilitarComprimidoIndicado() {
        return objeto.getId() != null && objeto.getAlterarDose();
    }

    
    /**
     * Loads one consultation by id into objeto, refreshes the time text and the related lists,
     * computes the edit lock and makes sure a procedure placeholder exists. Errors are logged
     * only.
     */
    public void carregarConsulta(UUID idConsulta){
        try {
            objeto = baseDao.consultarPorId(idConsulta).getClone();
            formatarHoraConsulta();
            selecionarConsulta(objeto.getClone());
            // Editing is locked unless dataInclusao lies strictly between now minus one day and
            // now plus one day. Example: a record included 30 hours ago fails the after(now-1 day)
            // test, so bloquearEdicao becomes true; one included 3 hours ago leaves it false.
            this.bloquearEdicao = !objeto.getDataInclusao().before(DateUtil.adicionarDias(new Date(), 1)) || !objeto.getDataInclusao().after(DateUtil.adicionarDias(new Date(), -1));
            if(objeto.getProcedimento() == null)
                objeto.setProcedimento(new Procedimento());
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Loads the lists for an existing consultation (novaConsulta false).
     */
    public void selecionarConsulta(Consulta consulta){
        selecionarConsulta(consulta, false);
    }
    
    /**
     * Loads the event and medication lists of the given consultation, sets the event flags from
     * whether those lists have rows, and numbers each row from the running counters. A null
     * consultation or id changes nothing.
     */
    @Transactional
    public void selecionarConsulta(Consulta consulta, Boolean novaConsulta){

        if (consulta != null && consulta.getId() != null) {
            try {
                listaEventoHemorragico = eventoHemorragicoDAO.listarPorConsulta(consulta.getId());
                if(novaConsulta){
                    // With novaConsulta, the medications are looked up by patient through
                    // listarMedicamentosPorConsulta. Without a patient on objeto,
                    // listaMedicamentosUso keeps its previous content.
                    if(objeto.getPaciente() != null)
                        listaMedicamentosUso = medicamentoUsoDAO.listarMedicamentosPorConsulta(objeto.getPaciente().getId(), true, consulta.getId());
                } else {
                    listaMedicamentosUso = medicamentoUsoDAO.listarPorConsulta(consulta.getId());
                }
                listaEventoTroboEmbolico = eventoTromboembolicoDAO.listarPorConsulta(consulta.getId());

                if(listaEventoHemorragico != null && listaEventoHemorragico.size() > 0){
                    this.eventoHemorragico = true;
                    for(EventoHemorragico obj : listaEventoHemorragico){
                        // The text of each event's condutas is fetched here and stored on the
                        // event for display.
                        String condutas = eventoHemorragicoDAO.retornaCondutasEvento(obj);
                        obj.setStringCondutas(condutas);
                        obj.setReferencia(this.referenciaHemorragico);
                        this.referenciaHemorragico++;
                    }
                } else {
                    this.eventoHemorragico = false;
                }

                if(listaMedicamentosUso != null && listaMedicamentosUso.size() > 0)
                    for(MedicamentoUso obj : listaMedicamentosUso){
                        obj.setReferencia(this.referenciaMedicamento);
                        this.referenciaMedicamento++;
                    }

                if(listaEventoTroboEmbolico != null && listaEventoTroboEmbolico.size() > 0){
                    this.eventoTromboembolico = true;
                    for(EventoTromboembolico obj : listaEventoTroboEmbolico){
                        obj.setReferencia(this.referenciaTromboEmbolico);
                        this.referenciaTromboEmbolico++;
                    }
                } else {
                    this.eventoTromboembolico = false;
                }

                // The adherence flag is read from objeto, not from the consulta parameter.
                if(this.objeto.getProblemaAdesao() != null && this.objeto.getProblemaAdesao().getId() != null)
                    this.problemaAdesao = true;
                else
                    this.problemaAdesao = false;
                
                // Copies the parameter's target range onto objeto; in carregarConsulta both refer
                // to the same stored consultation.
                this.objeto.setAlvoTerapeuticoMin(consulta.getAlvoTerapeuticoMin());
                this.objeto.setAlvoTerapeuticoMax(consulta.getAlvoTerapeuticoMax());
            } catch (Exception ex) {
                CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            }
        }
    }

    @Transactional
    public void carregarConsultas(){
        try {
            // Clears all state first, so rows loaded from the previous patient or consultation
            // never remain.
            iniciarObj();
            listaConsultas = baseDao.listarConsultasPaciente(idPaciente);
            if (listaConsultas!= null && listaConsultas.size() > 0) {
                this.objeto = listaConsultas.get(0).getClone();
                if(objeto.getProcedimento() == null)
                    objeto.setProcedimento(new Procedimento());
                formatarHoraConsulta();
                // Reloads the same consultation through carregarConsulta, which fetches it by id
                // again and fills the lists and edit lock.
                carregarConsulta(objeto.getId());
            } else {
                Date data = Calendar.getInstance().getTime();
                objeto.setDataConsulta(data);
                objeto.setHoraConsulta(data);
                formatarHoraConsulta();
                HistoricoClinicoBean historicoClinicoBean = carregarBean("historicoClinicoBean", HistoricoClinicoBean.class);
                objeto.setAlvoTerapeuticoMin(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMin());
                objeto.setAlvoTerapeuticoMax(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMax());
                objeto.setExameSolicitado(true);
            }
            // Runs the client script exibirTeste after either branch.
            executarJavascript("exibirTeste()");
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Adds an empty hemorrhagic-event row with blank sub-entities, active and not linked to
     * anticoagulation. Example: with the counter at 3, the row gets reference 3 and the counter
     * becomes 4.
     */
    public void adicionarEventoHemorragico() {
        if (listaEventoHemorragico == null) {
            listaEventoHemorragico = new ArrayList<>();
        }
        EventoHemorragico eventoHemo = new EventoHemorragico();
        eventoHemo.setCausaEventoHemorragico(new CausaEventoHemorragico());
        eventoHemo.setObservacaoEventoHemorragico(new ObservacaoEventoHemorragico());
        eventoHemo.setGravidadeEventoHemorragico(new GravidadeEventoHemorragico());
        eventoHemo.setTipoSangramentoEventoHemorragico(new TipoSangramentoEventoHemorragico());
        eventoHemo.setReferencia(referenciaHemorragico);
        eventoHemo.setRelacionadoAnticoagulacao(false);
        eventoHemo.setAtivo(true);
        listaEventoHemorragico.add(eventoHemo);
        this.referenciaHemorragico++;
    }

    @Transactional
    public void removerEventoHemorragico(Long idReferencia) {
        int pos = 0;
        for (EventoHemorragico obj : listaEventoHemorragico) {
            if (obj.getReferencia().equals(idReferencia)) {
                if(objeto.getId() != null){
                    excluirEventoHemorragico(obj.getId());
                }
                listaEventoHemorragico.remove(pos);
                break;
            }
            pos++;
        }
    }

    @Transactional
    public void excluirEventoHemorragico(UUID id){
        try {
            eventoHemorragicoDAO.atualizarCampo("ativo", false, id);
            salvarLogUsuarioCoagulacao("EventoHemorragico removido: "+id);
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Reads idPaciente from the session and loads that patient. UUID.fromString throws
     * IllegalArgumentException on a value that is not in UUID form.
     */
    public void carregarIdPaciente() {
        Object obj = retornarObjSessao("idPaciente");
        if(obj != null)
            carregarIdPaciente(UUID.fromString(retornarObjSessao("idPaciente").toString()));
    }
    
    @Transactional
    public void carregarIdPaciente(UUID idPaciente) {
        objeto.setPaciente(new Paciente(idPaciente));
        this.idPaciente = idPaciente;
        carregarConsultas();
        carregarMensagensSAD();
    }

    @Transactional
    public void atualizarObservacoes(){
        try {
            baseDao.atualizarCampo("dataAlteracao", Calendar.getInstance().getTime(), objeto.getId());
            baseDao.atualizarCampo("usuarioAlteracao", profissionalLogado.getId(), objeto.getId());
            baseDao.atualizarCampo("outrasInformacoes", objeto.getOutrasInformacoes(), objeto.getId());
            baseDao.atualizarCampo("observacoesConduta", objeto.getObservacoesConduta(), objeto.getId());
            baseDao.atualizarCampo("dataRetorno", objeto.getDataRetorno(), objeto.getId());
            executarJavascript("exibirMensagem('Consulta atualizada com sucesso!', 'info')");
            salvarLogUsuarioCoagulacao("Consulta alterada: "+objeto.getId());
            carregarConsulta(objeto.getId());
        } catch (Exception ex) {
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Accepts a missing RNI date. Otherwise the date must lie after the reference date minus 5
     * days and no later than the reference date (dataConsulta, or now). Example: consultation on
     * the 10th at 14:00; an RNI on the 5th at 14:00 is rejected, and one on the 5th at 15:00 is
     * accepted.
     */
    public boolean validaDataRni(){
        if(objeto.getDataRNI() != null && (objeto.getDataRNI().getTime() > getToday().getTime() || 
                objeto.getDataRNI().getTime() <= getDay5Before().getTime())){
            return false;
        }
        return true;
    }

    @Override
    public void salvar() {
        if(!(objeto.getId() != null && bloquearEdicao)){
            if(!validarCampos()){
                executarJavascript("exibirMensagem('Informe todos os dados obrigatórios.', 'warn')");
                return;
            }
            try {
                // A duplicate discharge date in another consultation of the same patient stops the
                // save. An exception raised by the check itself is only logged, and the save
                // continues.
                if(!validaDataAltaInternacao()){
                    executarJavascript("exibirMensagem('A internação informada já foi registrada em outra consulta (mesma data de alta).', 'warn')");
                    return;
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            }
            try {
                // Refreshed here so that the count used for numeroConsultaPorPaciente reflects the
                // database.
                this.listaConsultas = baseDao.listarConsultasPaciente(idPaciente);
            } catch (DAOException ex) {
                Logger.getLogger(ConsultaBean.class.getName()).log(Level.SEVERE, null, ex);
            }
            if(objeto != null && objeto.getId() == null){
                objeto.setDataInclusao(Calendar.getInstance().getTime());
                objeto.setUsuarioInclusao(profissionalLogado.getId());
            }
            // A procedure placeholder with no id is removed so that no empty reference is saved.
            if(objeto.getProcedimento() != null && objeto.getProcedimento().getId() == null)
                objeto.setProcedimento(null);
            try {
                objeto.setPaciente(new Paciente(idPaciente));
                objeto.setAtivo(true);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // Parsing HH:mm yields a Date with that time of day on 1 January 1970. Text that
                // does not parse throws and ends in the generic error message.
                objeto.setHoraConsulta(sdf.parse(horaConsulta));
                // If no indicated tablet type was chosen, the current one is used.
                if(objeto.getTipoComprimidoIndicado() != null && objeto.getTipoComprimidoIndicado().getId() == null)
                    objeto.setTipoComprimidoIndicado(objeto.getTipoComprimidoAtual());
                if(objeto.getProblemaAdesao() != null && objeto.getProblemaAdesao().getId() == null)
                    objeto.setProblemaAdesao(null);
                if(objeto.getTipoMudancaVitamina() != null && objeto.getTipoMudancaVitamina().getId() == null)
                    objeto.setTipoMudancaVitamina(null);
                if(!this.problemaAdesao)
                    objeto.setProblemaAdesao(null);
                if(!this.objeto.getVitaminaKirregular())
                    objeto.setTipoMudancaVitamina(null);
                // An unchecked event flag sends null in place of that list, whatever rows were
                // entered.
                if(!eventoHemorragico)
                    this.setListaEventoHemorragico(null);
                if(!eventoTromboembolico)
                    this.setListaEventoTroboEmbolico(null);
                if(!Boolean.TRUE.equals(this.objeto.getHouveInternacao())){
                    this.objeto.setInternacaoRelacionada(null);
                    this.objeto.setDataAltaInternacao(null);
                    this.objeto.setMotivoInternacao(null);
                }
                // Each medication with an end date has that date copied to every row of the same
                // patient, medication and start date, so earlier consultations show the same end.
                if (listaMedicamentosUso != null) {
                    for (MedicamentoUso obj : listaMedicamentosUso) {
                        if(obj.getDataTerminoUso() != null){
                            atualizarDataTerminoMedicamentoDeTodasAsConsultas(obj);
                        }
                    }
                }
                boolean msgErro = false;
                // A count for this patient and consultation date. When it is zero, the target
                // range is also saved to the clinical history after the consultation itself.
                Long qtdeConsultaDataPosterior = baseDao.verificarConsultaAnteriorPorData(objeto.getDataConsulta(), objeto.getPaciente().getId());
                Integer quantidade = 0;
                if(listaConsultas != null)
                    quantidade = listaConsultas.size();
                // New consultations are numbered from the list loaded above. Example: 3 stored
                // consultations give number 4.
                if(objeto.getId() == null)
                    objeto.setNumeroConsultaPorPaciente(quantidade+1);
                // One DAO call persists the consultation with its medication and event lists, any
                // of which may be null.
                baseDao.salvar(objeto, listaMedicamentosUso, listaEventoTroboEmbolico, listaEventoHemorragico);
                if(qtdeConsultaDataPosterior == 0){
                    salvarAlvoTerapeuticoHistorico();
                    if(msgErro)
                        executarJavascript("exibirMensagem('O sistema para solicitação de exames do HC está indisponível neste momento. Não foi possível enviar o pedido.', 'warn')");
                } else {
                    if(msgErro)
                        executarJavascript("exibirMensagem('Salvo com sucesso, porém o sistema para solicitação de exames do HC está indisponível neste momento.', 'info')");
                    else
                        executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
                }
                // carregarConsultas replaces objeto with the first listed consultation, so the
                // following carregarConsulta and carregarMensagensSAD work on that one.
                carregarConsultas();
                carregarConsulta(objeto.getId());
                carregarMensagensSAD();
            } catch (Exception ex) {
                executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
                CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            }
        } else {
            atualizarObservacoes();
        }
    }

    /**
     * Writes the current target range into the clinical-history bean's object and saves it through
     * that bean.
     */
    public void salvarAlvoTerapeuticoHistorico(){
        HistoricoClinicoBean historicoClinicoBean = carregarBean("historicoClinicoBean", HistoricoClinicoBean.class);
        historicoClinicoBean.getObjeto().setAlvoTerapeuticoMin(this.getObjeto().getAlvoTerapeuticoMin());
        historicoClinicoBean.getObjeto().setAlvoTerapeuticoMax(this.getObjeto().getAlvoTerapeuticoMax());
        historicoClinicoBean.salvar();
    }
            
    /**
     * Fails only when the adherence flag is on but no adherence problem with an id is selected.
     */
    public Boolean validarDados() {
        if(this.problemaAdesao && this.getObjeto().getProblemaAdesao().getId() == null)
            return false;
        return true;
    }

    /**
     * Adds an empty thromboembolic-event row, active, with blank sub-entities and the next
     * reference from its counter.
     */
    public void adicionarEventoTroboEmbolico(){
        if (this.listaEventoTroboEmbolico == null) {
            this.listaEventoTroboEmbolico = new ArrayList<>();
        }
        EventoTromboembolico eventoTrombo = new EventoTromboembolico();
        eventoTrombo.setCondutaEventoTrombo(new CondutaEventoTrombo());
        eventoTrombo.setTipoEventoTrombo(new TipoEventoTrombo());
        eventoTrombo.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
        eventoTrombo.setReferencia(referenciaTromboEmbolico);
        eventoTrombo.setAtivo(true);
        listaEventoTroboEmbolico.add(eventoTrombo);
        this.referenciaTromboEmbolico++;
    }

    /**
     * Same lookup-by-reference removal as for hemorrhagic events, with a soft delete when the
     * consultation is saved.
     */
    public void removerEventoTroboEmbolico(Long idReferencia) {
        int pos = 0;
        for (EventoTromboembolico obj : listaEventoTroboEmbolico) {
            if (obj.getReferencia().equals(idReferencia)) {
                if (objeto.getId() != null) {
                    excluirEventoTrombo(obj.getId());
                }
                listaEventoTroboEmbolico.remove(pos);
                break;
            }
            pos++;
        }
    }

    @Transactional
    public void excluirEventoTrombo(UUID id) {
        try {
            eventoTromboembolicoDAO.atualizarCampo("ativo", false, id);
            salvarLogUsuarioCoagulacao("EventoTromboembolico removido: "+id);
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * The new row has no consultation set, which is how removerObjeto recognizes it as unsaved.
     */
    public void adicionarMedicamentosUso(){
        if (this.listaMedicamentosUso == null) {
            this.listaMedicamentosUso = new ArrayList<>();
        }
        MedicamentoUso medicamentoUso = new MedicamentoUso();
        medicamentoUso.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento());
        medicamentoUso.setMedicamento(new Medicamento());
        medicamentoUso.setReferencia(referenciaMedicamento);
        medicamentoUso.setSituacaoUsoMedicamento(new SituacaoUsoMedicamento());
        this.referenciaMedicamento++;
        listaMedicamentosUso.add(medicamentoUso);
    }
     
    /**
     * Unsaved rows (no consultation) are only taken off the list. A saved row also deactivates
     * every row of the same medication and start date for this patient. The break after remove
     * ends the iteration.
     */
    public void removerObjeto(Long idReferencia) {
        int pos = 0;
        for (MedicamentoUso obj : this.listaMedicamentosUso) {
            if (obj.getReferencia().equals(idReferencia)) {
                if (obj.getConsulta() == null)
                    this.listaMedicamentosUso.remove(pos);
                else {
                    removerMedicamentoDeTodasAsConsultas(obj);
                    this.listaMedicamentosUso.remove(pos);
                }
                break;
            }
            pos++;
        }
    }
    
    /**
     * Looks up every usage id with this patient, medication and start date, sets each one inactive
     * and logs it, so the medication disappears from all consultations that share that start.
     */
    public void removerMedicamentoDeTodasAsConsultas(MedicamentoUso obj) {
            try {
                List<UUID> lista = medicamentoUsoDAO.listarPorPacienteMedicamento(idPaciente, obj.getMedicamento().getId(), obj.getDataInicioUso());
                if(lista != null){
                    for(UUID idMedUso : lista){
                        medicamentoUsoDAO.atualizarCampo("ativo", false, idMedUso);
                        salvarLogUsuarioCoagulacao("Exclusão MedicamentoUso: "+idMedUso.toString());
                    }
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            }
    }
    
    /**
     * Same lookup as the removal, but it writes the row's dataTerminoUso to every matching usage
     * and logs each update.
     */
    public void atualizarDataTerminoMedicamentoDeTodasAsConsultas(MedicamentoUso obj){
            try {
                List<UUID> lista = medicamentoUsoDAO.listarPorPacienteMedicamento(idPaciente, obj.getMedicamento().getId(), obj.getDataInicioUso());
                if(lista != null){
                    for(UUID idMedUso : lista){
                        medicamentoUsoDAO.atualizarCampo("dataTerminoUso", obj.getDataTerminoUso(), idMedUso);
                        salvarLogUsuarioCoagulacao("Atualização data término MedicamentoUso: "+idMedUso.toString());
                    }
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            }
    }

    @Override
    protected boolean validarCampos() {
        if (objeto.getDataConsulta() == null || objeto.getDataRNI() == null || objeto.getValorRNI() == null 
                || objeto.getLaboratorioExame() == null || objeto.getTipoComprimidoAtual() == null || objeto.getDataRetorno() == null) {
            return false;
        }
        return true;
    }

    public Consulta getObjeto() {
        return objeto;
    }

    public void setObjeto(Consulta objeto) {
        this.objeto = objeto;
    }

    public List<Consulta> getListaConsulta() {
        return listaConsulta;
    }

    public void setListaConsulta(List<Consulta> listaConsulta) {
        this.listaConsulta = listaConsulta;
    }

    /**
     * Loads every consultation ordered by dataConsulta into listaConsulta; errors are logged.
     */
    public void carregarConsulta() {
        try {
            listaConsulta = baseDao.consultarTodosOrdenados("dataConsulta");
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * Serializes the list with the project's Gson instance that writes dates as strings.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    public List<MedicamentoUso> getListaMedicamentosUso() {
        return listaMedicamentosUso;
    }

    public void setListaMedicamentosUso(List<MedicamentoUso> listaMedicamentosUso) {
        this.listaMedicamentosUso = listaMedicamentosUso;
    }

    public List<EventoTromboembolico> getListaEventoTroboEmbolico() {
        return listaEventoTroboEmbolico;
    }

    public void setListaEventoTroboEmbolico(List<EventoTromboembolico> listaEventoTroboEmbolico) {
        this.listaEventoTroboEmbolico = listaEventoTroboEmbolico;
    }

    public List<EventoHemorragico> getListaEventoHemorragico() {
        return listaEventoHemorragico;
    }

    public void setListaEventoHemorragico(List<EventoHemorragico> listaEventoHemorragico) {
        this.listaEventoHemorragico = listaEventoHemorragico;
    }

    public Long getReferenciaMedicamento() {
        return referenciaMedicamento;
    }

    public void setReferenciaMedicamento(Long referenciaMedicamento) {
        this.referenciaMedicamento = referenciaMedicamento;
    }

    public Long getReferenciaTromboEmbolico() {
        return referenciaTromboEmbolico;
    }

    public void setReferenciaTromboEmbolico(Long referenciaTromboEmbolico) {
        this.referenciaTromboEmbolico = referenciaTromboEmbolico;
    }

    public Long getReferenciaHemorragico() {
        return referenciaHemorragico;
    }

    public void setReferenciaHemorragico(Long referenciaHemorragico) {
        this.referenciaHemorragico = referenciaHemorragico;
    }

    public Boolean getMudancaMedicamentos() {
        return mudancaMedicamentos;
    }

    public void setMudancaMedicamentos(Boolean mudancaMedicamentos) {
        this.mudancaMedicamentos = mudancaMedicamentos;
    }

    public Boolean getEventoHemorragico() {
        return eventoHemorragico;
    }

    public void setEventoHemorragico(Boolean eventoHemorragico) {
        this.eventoHemorragico = eventoHemorragico;
    }

    public Boolean getEventoTromboembolico() {
        return eventoTromboembolico;
    }

    public void setEventoTromboembolico(Boolean eventoTromboembolico) {
        this.eventoTromboembolico = eventoTromboembolico;
    }

    public Boolean getProblemaAdesao() {
        return problemaAdesao;
    }

    public void setProblemaAdesao(Boolean problemaAdesao) {
        this.problemaAdesao = problemaAdesao;
    }

    public Boolean getVitaminaK() {
        return vitaminaK;
    }

    public void setVitaminaK(Boolean vitaminaK) {
        this.vitaminaK = vitaminaK;
    }

    public Boolean getHouveInternacao() {
        return houveInternacao;
    }

    public void setHouveInternacao(Boolean houveInternacao) {
        this.houveInternacao = houveInternacao;
    }

    public List<SituacaoUsoMedicamento> getListaSituacaoUsoMedicamentos() {
        return listaSituacaoUsoMedicamentos;
    }

    public void setListaSituacaoUsoMedicamentos(List<SituacaoUsoMedicamento> listaSituacaoUsoMedicamentos) {
        this.listaSituacaoUsoMedicamentos = listaSituacaoUsoMedicamentos;
    }

    public List<Consulta> getListaConsultas() {
        return listaConsultas;
    }

    public void setListaConsultas(List<Consulta> listaConsultas) {
        this.listaConsultas = listaConsultas;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }
    
    /**
     * Reads the stored consultation again by id, so the PDF shows what was saved rather than
     * unsaved edits.
     */
    public void gerarPDFConsulta() throws Exception, DocumentException, IOException {
        Consulta consulta = baseDao.consultarPorId(objeto.getId());
        String arquivoPdf = pdf.gerarPDFConsulta(getCaminhoRaizArquivos(), consulta, "Consulta");
        // Turns the absolute file path into a web path. Example: root /data and file /data/a/b.pdf
        // give /arquivos/a/b.pdf; backslashes become slashes.
        urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
        limparArquivosPdf();
    }
    
    public void gerarPDFRelatorio() throws Exception, org.dom4j.DocumentException, IOException, DocumentException {
        // Report PDF built from the current dataRetorno and dataConsulta; the path is converted in
        // the same way.
        String arquivoPdf = pdf.gerarPDFRelatorio(getCaminhoRaizArquivos(), this.objeto.getDataRetorno(), this.objeto.getDataConsulta(), null, "Relatório_Consultas_Dia");
        urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
        limparArquivosPdf();
    }
    
    /**
     * On a background thread, it prunes the PDF folder under the files root once it holds more
     * than 50 PDFs, deleting the oldest by modification time and keeping the newest 20. Example:
     * 51 files means 31 are deleted.
     */
    public void limparArquivosPdf() {
        // The root is read on the calling thread and captured as final for use inside the
        // Runnable.
        final String caminhoRaiz = getCaminhoRaizArquivos();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if (pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                        }
                    });
                    if (arquivos.length > 50) {
                        Arrays.sort(arquivos, new Comparator<File>() {
                            public int compare(File f1, File f2) {
                                return Long.compare(f1.lastModified(), f2.lastModified());
                            }
                        });
                        for (int i = 0; i < (arquivos.length - 20); i++) {
                            arquivos[i].delete();
                        }
                    }
                }
            }
        };
        executeServiceThread(run);
    }
    
    /**
     * Returns false when another consultation of the same patient, with a different id, has the
     * same discharge date. For a new consultation (null id), any match of that patient fails.
     * Example: patient P already has a discharge date of 3 March on consultation C1; saving C2
     * with that date returns false, and re-saving C1 returns true.
     */
    public boolean validaDataAltaInternacao() throws Exception{
        List<Consulta> listaConsulta = baseDao.consultarPorDataAltaInternacao(objeto.getDataAltaInternacao());
        if (listaConsulta.isEmpty()){
            return true;
        }
        for (Consulta c : listaConsulta) {
            if (c.getPaciente() != null && idPaciente != null && idPaciente.equals(c.getPaciente().getId())
                    && c.getId() != null && !c.getId().equals(objeto.getId())) {
                return false;
            }
        }
        return true;
    }

    public String getHoraConsulta() {
        return horaConsulta;
    }

    public void setHoraConsulta(String horaConsulta) {
        this.horaConsulta = horaConsulta;
    }

    public void verificarResultadoRNI() throws Exception {

    }
        
    public void carregarResultadoRNI(Long prontuario, Long codigoExterno) throws Exception {
    
    }
    
    private XMLGregorianCalendar converterData(int dia, int mes, int ano) throws DatatypeConfigurationException {
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(ano, mes, dia, 0, 0, 0, 0, 0);
    }
        
    private XMLGregorianCalendar converterData(Date data) throws DatatypeConfigurationException {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        int dia = calendario.get(5);
        int mes = calendario.get(2) + 1;
        int ano = calendario.get(1);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(ano, mes, dia, 0, 0, 0, 0, 0);
    }    

    public void enviaPedidoMatrix(String idPedido, Paciente paciente, Date dataColeta, String conselho, String conselhoUF,
            String conselhoRegistro, String nomeProfissional) throws DatatypeConfigurationException {
       throw new  DatatypeConfigurationException("Metodo nao implementado");
    }
    
    public String enviaPedidoLaboratorio(Paciente paciente, Date dataColeta, String conselho, String conselhoUF,
            String conselhoRegistro, String nomeProfissional) throws Exception {
       throw new Exception("Metodo nao implementado");
    }

    /**
     * Writes objeto's time as HH:mm, for example 14:05, or null when there is no consultation or
     * no time.
     */
    public void formatarHoraConsulta() {
        if(objeto != null && objeto.getHoraConsulta() != null){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            setHoraConsulta(sdf.format(objeto.getHoraConsulta()));
        } else {
            setHoraConsulta(null);
        }
    }
    

    @Transactional
    public void salvarUsuario() {
        if (verificarSenhas()) {
            try{
                String senha = seguranca.empacotar(getSenhaNova());
                usuarioDAO.atualizarCampo("senha", senha, getUsuarioLogado().getId());
                exibirMensagem("", FacesMessage.SEVERITY_WARN, "Senha alterada com sucesso!", "");
            } catch (Exception ex){
                exibirMensagem("", FacesMessage.SEVERITY_WARN, "Erro ao alterar senha", "");
                Logger.getLogger(Consulta.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Requires a non-blank user name and non-empty old, new and confirmation fields.
     */
    public boolean validarCamposUsuario() {
        return (getUsuarioLogado().getNome() != null && !getUsuarioLogado().getNome().trim().isEmpty()) && (!getSenhaAntiga().isEmpty() && !getSenhaNova().isEmpty() && !getSenhaConfirmacao().isEmpty());
    }

    /**
     * Checks run in this order: required fields, a non-blank new password, the old password
     * matching the stored one, and the confirmation matching. Only when all pass is the encoded
     * new password set on the session user and true returned.
     */
    private boolean verificarSenhas() {
        if (validarCamposUsuario() && temNovaSenha()) {
            try {
                if (verificarSenhaAntiga()) {
                    if (confirmarSenha()) {
                        getUsuarioLogado().setSenha(seguranca.empacotar(getSenhaNova()));
                        return true;
                    } else {
                        exibirMensagem("", FacesMessage.SEVERITY_WARN, "Erro ao confirmar a senha", "");
                    }
                } else {
                    exibirMensagem("", FacesMessage.SEVERITY_WARN, "Senha Incorreta", "");
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(Consulta.class.getName()).error(ex.getMessage(), ex);
            }
        }
        return false;
    }
    
    /**
     * Order matters: a new SuporteDecisao is created, the consultation's variables are added to
     * it, and then the messages are computed. Failures are logged, and listaMensagensExibir keeps
     * its previous value.
     */
    public void carregarMensagensSAD(){
        try {
            sad = new SuporteDecisao();
            inserirVariaveis(objeto);
            listaMensagensExibir = carregarMensagens();
        } catch (Exception ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Loads the engine's variables, then the active messages ordered by indice, the functions and
     * the conditional variables, and hands them to processarMensagens. Any failure yields an empty
     * list.
     */
    public List<MensagemSuporte> carregarMensagens() {
        try {
            try {
                sad.carregarVariaveis();
            } catch (Exception ex) {
                Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
            }
            List<VariavelMensagemSuporte> listaVariaveis;
            List<MensagemSuporte> listaMensagens = mensagemSuporteDAO.consultarTodosAtivosOrdenados("indice");
            sad.setListaFuncoes(mensagemSuporteFuncaoDAO.consultarTodos());
            
            
            listaVariaveis = variavelMensagemSuporteDAO.consultarComCondicao();
            
            
            try {
                return sad.processarMensagens(listaMensagens, listaVariaveis);
            } catch (Exception ex) {
                CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
            }
        } catch (Exception ex) {
            Logger.getLogger(SadBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return new ArrayList<>();
    }
    
    /**
     * Feeds the decision-support engine from the consultation: lifestyle flags, adherence, target
     * range, RNI value and two checks of recent RNI history. Adherence and vitamin-change entities
     * are reloaded by id, and the loaded entities replace the ones on the consultation.
     */
    public void inserirVariaveis(Consulta consulta) throws DAOException{
        sad.adicionarVariavel("alcoolSemana", consulta.getExcessoBebidaAlcoolica());
        sad.adicionarVariavel("vitaminaK", consulta.getVitaminaKirregular());
        sad.adicionarVariavel("cha", consulta.getConsumoCha());
        sad.adicionarVariavel("mudancaLaboratorio", consulta.getHouveMudancaLaboratorio());
        sad.adicionarVariavel("diferentePrescrito", consulta.getProblemaAdesao() != null && consulta.getProblemaAdesao().getId() != null);
        sad.adicionarVariavel("faixaMin", consulta.getAlvoTerapeuticoMin());
        sad.adicionarVariavel("faixaMax", consulta.getAlvoTerapeuticoMax());
        sad.adicionarVariavel("rni", consulta.getValorRNI());
        if(consulta.getProblemaAdesao() != null && consulta.getProblemaAdesao().getId() != null){
            consulta.setProblemaAdesao(problemaAdesaoDAO.consultarPorId(consulta.getProblemaAdesao().getId()));
            // Case-sensitive substring tests on the description decide the reduced and increased
            // flags; a description containing neither sets both to false.
            sad.adicionarVariavel("diferentePrescritoReduziu", consulta.getProblemaAdesao().getDescricao().contains("Reduziu")
                                                             || consulta.getProblemaAdesao().getDescricao().contains("menor"));
            sad.adicionarVariavel("diferentePrescritoAumentou", consulta.getProblemaAdesao().getDescricao().contains("Aumentou")
                                                              || consulta.getProblemaAdesao().getDescricao().contains("maior"));
        } else {
            sad.adicionarVariavel("diferentePrescritoReduziu", null);
            sad.adicionarVariavel("diferentePrescritoAumentou", null);
        }
        // Two range checks are fed to the engine: 2.0 to 3.0 here and 2.5 to 3.5 below.
        sad.adicionarVariavel("todosRNI84d", todosRNI84d(2.0,3.0));
        sad.adicionarVariavel("consumoIrrefularVerduras", consulta.getVitaminaKirregular());
        if(consulta.getTipoMudancaVitamina() != null && consulta.getTipoMudancaVitamina().getId() != null){
            consulta.setTipoMudancaVitamina(tipoMudancaVitaminaDAO.consultarPorId(consulta.getTipoMudancaVitamina().getId()));
            sad.adicionarVariavel("verduraReduziu", consulta.getTipoMudancaVitamina().getDescricao().contains("Reduziu"));
            sad.adicionarVariavel("verduraAumentou", consulta.getTipoMudancaVitamina().getDescricao().contains("Aumentou"));
        } else {
            sad.adicionarVariavel("verduraReduziu", null);
            sad.adicionarVariavel("verduraAumentou", null);
        }
        
        sad.adicionarVariavel("todosRNI84dDecimal", todosRNI84d(2.5,3.5));
        
    }
    
    /**
     * Walks listaConsultas in list order and returns false at the first RNI outside [min, max]. It
     * stops after checking the first consultation whose RNI date is more than 84 days before
     * objeto's consultation date. Example: with 2.0–3.0, values 2.5 then 3.2 return false. A null
     * or empty list returns true.
     */
    public boolean todosRNI84d(Double min, Double max){
        if(listaConsultas != null)
           for(Consulta obj : listaConsultas){
               if(min > obj.getValorRNI() || obj.getValorRNI() > max )
                   return false;
               if(calcular84diasAnteriores(obj.getDataRNI()))
                   break;
           }
        return true;
    }
    
    /**
     * Whole days between the consultation date and the given date, computed with integer division
     * after adding one hour, must exceed 84. Example: exactly 85 days gives 85, true; 84 days
     * gives 84, false. The extra hour keeps a gap that is an hour short of whole days from
     * dropping a day.
     */
    public boolean calcular84diasAnteriores(Date data){
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        return objeto.getDataConsulta() != null && ((objeto.getDataConsulta().getTime() - data.getTime()+3600000)/86400000) > 84;
    }
    
    /**
     * Truncates both dates to midnight and compares their toString forms, which do not show
     * milliseconds. Returns true when there is no consultation date.
     */
    public Boolean validarDataAtual(){
        if(objeto != null && objeto.getDataConsulta() != null){
            Calendar dataAtual = Calendar.getInstance();
            dataAtual.set(Calendar.MINUTE, 0);
            dataAtual.set(Calendar.SECOND, 0);
            dataAtual.set(Calendar.HOUR_OF_DAY, 0);
            Calendar dataConsulta = Calendar.getInstance();
            dataConsulta.setTime(objeto.getDataConsulta());
            dataConsulta.set(Calendar.MINUTE, 0);
            dataConsulta.set(Calendar.SECOND, 0);
            dataConsulta.set(Calendar.HOUR_OF_DAY, 0);
            return dataAtual.getTime().toString().equals(dataConsulta.getTime().toString());
        }
        return true;    
    }
    
    /**
     * Empty strings rather than null, so the isEmpty checks in validarCamposUsuario can run.
     */
    public void limparObjetoUsuario() {
        senhaAntiga = "";
        senhaNova = "";
        senhaConfirmacao = "";
    }
    
    @Transactional
    private boolean verificarSenhaAntiga() throws Exception {
        String senha = getSenhaAntiga();
        Usuario user = usuarioDAO.consultarPorId(getUsuarioLogado().getId());
        String senhaUsuario = getSeguranca().desempacotar(user.getSenha());
        return senha.equals(senhaUsuario);
    }

    public boolean confirmarSenha() {
        return getSenhaNova().equals(getSenhaConfirmacao());
    }

    public boolean temNovaSenha() {
        return getSenhaNova() != null && !getSenhaNova().trim().isEmpty();
    }
    
    private Seguranca getSeguranca() {
        return seguranca;
    }

    public String getSenhaNova() {
        return senhaNova;
    }

    public void setSenhaNova(String senhaNova) {
        this.senhaNova = senhaNova;
    }
    
    public String getSenhaConfirmacao() {
        return senhaConfirmacao;
    }

    public void setSenhaConfirmacao(String senhaConfirmacao) {
        this.senhaConfirmacao = senhaConfirmacao;
    }
    
    public String getSenhaAntiga() {
        return senhaAntiga;
    }

    public void setSenhaAntiga(String senhaAntiga) {
        this.senhaAntiga = senhaAntiga;
    }

    /**
     * Only for an unsaved consultation with a return date and exam requested: the next exam is set
     * one day before the return. Example: return on the 20th gives the 19th.
     */
    public void calcularDataProximoExame(){
        if (objeto.getId() == null && objeto.getDataRetorno() != null && objeto.getExameSolicitado()) {
            Calendar c = Calendar.getInstance();
            c.setTime(objeto.getDataRetorno());
            c.add(Calendar.DATE, -1);
            objeto.setDataProximoExame(c.getTime());
        }
    }

    /**
     * @return the model
     */
    public LazyDataModel<Consulta> getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(LazyDataModel<Consulta> model) {
        this.model = model;
    }

    /**
     * Builds a PrimeFaces lazy model for one patient. The row count is queried once, and each page
     * load asks the DAO for pageSize rows from first, using 10 when pageSize is not positive. Load
     * errors are logged, and the page comes back null.
     */
    public void listaConsultaLazy(final UUID pacienteId) throws Exception {
        try {
            count = baseDao.consultaQuantPorPaciente(pacienteId);
            model = new LazyDataModel<Consulta>() {
                @Override
                public List<Consulta> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    start = first;
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10;
                    }
                    List<Consulta> objs = null;
                    try {
                        // The boolean is true only for SortOrder.ASCENDING; descending and
                        // unsorted both pass false.
                        objs = baseDao.consultarListaPorPaciente(pacienteId, start, maxResult, sortField, sortOrder.equals(SortOrder.ASCENDING));
                    } catch (Exception ex) {
                        log.error(ex.getMessage(), ex);
                    }
                    return objs;
                }
            };
            model.setRowCount((int) count);
            model.setPageSize(maxResult);
        } catch (Exception ex) {
            CustomLogger.getLogger(MedicamentoUso.class.getName()).error(ex.getMessage(), ex);
        }
    }

    public String getHelpEventoHemorragico() {
        return helpEventoHemorragico;
    }

    public void setHelpEventoHemorragico(String helpEventoHemorragico) {
        this.helpEventoHemorragico = helpEventoHemorragico;
    }
    
    /**
     * Sums the seven current daily doses into the current weekly total and copies the days and
     * total into the indicated regimen. Example: 1.0 on five days and 0.5 on two gives 6.0.
     */
    public void calcularDoseAtual(){
        Double soma = objeto.getPosologiaAtualSegunda() + objeto.getPosologiaAtualTerca() + 
                objeto.getPosologiaAtualQuarta() + objeto.getPosologiaAtualQuinta() + 
                objeto.getPosologiaAtualSexta() + objeto.getPosologiaAtualSabado() + 
                objeto.getPosologiaAtualDomingo();
        objeto.setDoseComprimidoSemanalAtual(soma);
        objeto.setPosologiaIndicadaSegunda(objeto.getPosologiaAtualSegunda());
        objeto.setPosologiaIndicadaTerca(objeto.getPosologiaAtualTerca());
        objeto.setPosologiaIndicadaQuarta(objeto.getPosologiaAtualQuarta());
        objeto.setPosologiaIndicadaQuinta(objeto.getPosologiaAtualQuinta());
        objeto.setPosologiaIndicadaSexta(objeto.getPosologiaAtualSexta());
        objeto.setPosologiaIndicadaSabado(objeto.getPosologiaAtualSabado());
        objeto.setPosologiaIndicadaDomingo(objeto.getPosologiaAtualDomingo());
        objeto.setDoseComprimidoSemanalIndicada(soma);
    }
    
    /**
     * Sums the seven indicated daily doses into the indicated weekly total, leaving the current
     * regimen untouched.
     */
    public void calcularDoseIndicada(){
        Double soma = objeto.getPosologiaIndicadaSegunda() + objeto.getPosologiaIndicadaTerca() + 
                objeto.getPosologiaIndicadaQuarta() + objeto.getPosologiaIndicadaQuinta() + 
                objeto.getPosologiaIndicadaSexta() + objeto.getPosologiaIndicadaSabado() + 
                objeto.getPosologiaIndicadaDomingo();
        objeto.setDoseComprimidoSemanalIndicada(soma);
    }

    @org.springframework.transaction.annotation.Transactional
    public void cancelar(){
        consultaRepository.executarUpdateUsuarioCancelamento(objeto.getId(), profissionalLogado.getId());
        consultaRepository.executarUpdateDataCancelamento(objeto.getId(), Calendar.getInstance().getTime());
        consultaRepository.executarUpdateAtivo(objeto.getId(), false);
        UUID idCancelada = objeto.getId();
        carregarConsultas();
        executarJavascript("exibirMensagem('Consulta cancelada!', 'info')");
        salvarLogUsuarioCoagulacao("Consulta cancelada: "+idCancelada);
    }

    private String solicitarExame(UUID idPaciente, Date dataColeta, String conselho, String conselhoUF, 
            String conselhoRegistro, String nomeProfissional) throws Exception{
        Paciente paciente = pacienteDAO.consultarPorId(idPaciente);
        String idPedido = this.enviaPedidoLaboratorio(paciente, dataColeta, conselho, conselhoUF, conselhoRegistro, nomeProfissional);
        if(idPedido != null){
            try {
                this.enviaPedidoMatrix(idPedido, paciente, dataColeta, conselho, conselhoUF, conselhoRegistro, nomeProfissional);
                return idPedido;
            } catch (DatatypeConfigurationException ex) {
                Logger.getLogger(ConsultaBean.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        }
        return null;
    }
    
    /**
     * Reference date for validaDataRni: the consultation date, or now when none is set.
     */
    public Date getToday(){
        Calendar c = Calendar.getInstance();
        if(objeto != null && objeto.getDataConsulta() != null){
            c.setTime(objeto.getDataConsulta());
        } else {
            c.setTime(new Date());
        }
        return c.getTime();
    }
    
    /**
     * The same reference date moved back five calendar days, the lower limit used by
     * validaDataRni.
     */
    public Date getDay5Before(){
        Calendar c = Calendar.getInstance();
        if(objeto != null && objeto.getDataConsulta() != null){
            c.setTime(objeto.getDataConsulta());
        } else {
            c.setTime(new Date());
        }
        c.add(Calendar.DATE, -5);
        return c.getTime();
    }

    public List<MensagemSuporte> getListaMensagensExibir() {
        return listaMensagensExibir;
    }

    public void setListaMensagensExibir(List<MensagemSuporte> listaMensagensExibir) {
        this.listaMensagensExibir = listaMensagensExibir;
    }

    public List<Procedimento> getListaProcedimentos() {
        return listaProcedimentos;
    }

    public void setListaProcedimentos(List<Procedimento> listaProcedimentos) {
        this.listaProcedimentos = listaProcedimentos;
    }

    public Boolean getBloquearEdicao() {
        return bloquearEdicao;
    }

    public void setBloquearEdicao(Boolean bloquearEdicao) {
        this.bloquearEdicao = bloquearEdicao;
    }
    
}
