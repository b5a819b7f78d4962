/*
 * Backs a form for one venous thromboembolism record, held in objeto, as a session-scoped Spring
 * component. init first fetches two helper beans and then builds a blank record. Its Villalta
 * scale rows are split into two working lists, escalaVillaltaSinais and escalaVillaltaSintomas, by
 * two fixed category UUIDs. The page edits those lists and the record's nested event, factor and
 * primary thrombophilia lists through the add and remove methods, and adicionarPontuacaoEscala and
 * calculaPontuacaoEscala write the summed score and its band onto objeto. salvar folds the two
 * lists back into objeto before passing it to the DAO, and visualizar reloads a stored record and
 * its children into the same structures.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoFatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoEscalaVillaltaPontuacaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoTrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoFatorTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.FatorTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LocalTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MetodoDiagnostico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PontuacaoEscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("tromboembolismoVenosoBean")
@ELBeanName(value = "tromboembolismoVenosoBean")
public class TromboembolismoVenosoBean extends BaseBean<TromboembolismoVenoso, TromboembolismoVenosoDAO> {

    /**
     * Looked up in init rather than injected; carregarEscalasVillaltaPontuacao reads it, so it
     * must be set before iniciarObj runs.
     */
    private EscalaVillaltaBean escalaVillaltaBean;
    /**
     * Holds the pontuacao options that adicionarPontuacaoEscala matches by id.
     */
    private PontuacaoEscalaVillaltaBean pontuacaoEscalaVillaltaBean;
    /**
     * Working rows for the first category UUID; they live outside objeto while the form is edited
     * and are copied into its escalasVillaltaPontuacao only in salvar.
     */
    private List<TromboembolismoEscalaVillaltaPontuacao> escalaVillaltaSinais;
    /**
     * Working rows for the second category UUID, handled the same way as escalaVillaltaSinais.
     */
    private List<TromboembolismoEscalaVillaltaPontuacao> escalaVillaltaSintomas;

    @Autowired
    private TromboembolismoTrombofiliaPrimariaDAO tromboembolismoTrombofiliaPrimariaDAO;
    @Autowired
    private TromboembolismoEscalaVillaltaPontuacaoDAO tromboembolismoEscalaVillaltaPontuacaoDAO;
    @Autowired
    private EventoTromboVenosoDAO eventoTromboVenosoDAO;
    @Autowired
    private EventoFatorTromboVenosoDAO eventoFatorTromboVenosoDAO;
    @Autowired
    private TromboembolismoVenosoDAO tromboembolismoVenosoDAO;

    /**
     * Gates adicionarEventoTromboVenoso: while false, that method empties the event list instead
     * of adding to it; visualizar sets it true when the loaded record has at least one event.
     */
    private Boolean emUsoAnticoagulante = false;

    /**
     * Every record, ordered by id, as loaded by carregarTromboembolismoVenoso.
     */
    private List<TromboembolismoVenoso> listaTromboembolismoVenoso;

    /**
     * Last sum from calculaPontuacaoEscala; the same value is also written onto objeto.
     */
    private int pontuacaoEscala;

    @Autowired
    public TromboembolismoVenosoBean(TromboembolismoVenosoDAO baseDao) {
        super(baseDao);
    }

    /**
     * Order matters: the helper beans must exist before iniciarObj, because iniciarObj loads the
     * scale rows through escalaVillaltaBean.
     */
    @Override
    @PostConstruct
    public void init() {
        escalaVillaltaBean = carregarBean("escalaVillaltaBean", EscalaVillaltaBean.class);
        pontuacaoEscalaVillaltaBean = carregarBean("pontuacaoEscalaVillaltaBean", PontuacaoEscalaVillaltaBean.class);
        iniciarObj();
        limparObjPesquisa();
        carregarTromboembolismoVenoso();
    }

    /**
     * Replaces objeto with a blank record whose nested references are empty instances rather than
     * null, so the form can bind into them; it also rebuilds both scale lists and starts the
     * thrombophilia list with one blank row.
     */
    @Override
    protected void iniciarObj() {
        objeto = new TromboembolismoVenoso();
        objeto.setEventosTromboVenoso(new ArrayList<>());
        objeto.setTipoTromboVenosoTev(new TipoTromboVenoso());
        objeto.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
        carregarEscalasVillaltaPontuacao();
        adicionarTrombofiliaPrimaria();
    }

    /**
     * Adds one blank event linked back to objeto, with one blank factor row and empty nested
     * references; when emUsoAnticoagulante is false it instead replaces the event list with an
     * empty one, so calling it with the flag off discards any events already entered.
     */
    public void adicionarEventoTromboVenoso() {
        if (objeto.getEventosTromboVenoso() == null) {
            objeto.setEventosTromboVenoso(new ArrayList<>());
        }
        if (emUsoAnticoagulante) {
            EventoTromboVenoso evento = new EventoTromboVenoso();
            evento.setEmUsoAnti(false);
            adicionarEventoFatorTromboembolico(evento);
            evento.setLocalTromboVenoso(new LocalTromboVenoso());
            evento.setMetodoDiagnostico(new MetodoDiagnostico());
            evento.setTipoTromboVenoso(new TipoTromboVenoso());
            evento.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
            evento.setTromboembolismoVenoso(objeto);
            objeto.getEventosTromboVenoso().add(evento);
        } else {
            objeto.setEventosTromboVenoso(new ArrayList<>());
        }
    }

    /**
     * Removal relies on List.remove and so on the element's equals; an event not in the list
     * leaves it unchanged.
     */
    public void removerEventoTromboVenoso(EventoTromboVenoso evento) {
        if (objeto.getEventosTromboVenoso() == null) {
            objeto.setEventosTromboVenoso(new ArrayList<>());
        }
        objeto.getEventosTromboVenoso().remove(evento);
    }

    /**
     * Appends a blank factor row linked back to the given event, creating the event's list first
     * if it is null.
     */
    public void adicionarFatorTromboembolico(EventoTromboVenoso evento) {
        if (evento.getFatoresTromboembolico() == null) {
            evento.setFatoresTromboembolico(new ArrayList<>());
        }
        EventoFatorTromboVenoso eventoFator = new EventoFatorTromboVenoso();
        eventoFator.setEventoTromboVenoso(evento);
        eventoFator.setFatorTromboVenoso(new FatorTromboVenoso());
        evento.getFatoresTromboembolico().add(eventoFator);
    }

    /**
     * Does the same steps as adicionarFatorTromboembolico; adicionarEventoTromboVenoso calls this
     * one to seed each new event with one factor row.
     */
    public void adicionarEventoFatorTromboembolico(EventoTromboVenoso evento) {
        if (evento.getFatoresTromboembolico() == null) {
            evento.setFatoresTromboembolico(new ArrayList<>());
        }
        EventoFatorTromboVenoso eventoFator = new EventoFatorTromboVenoso();
        eventoFator.setEventoTromboVenoso(evento);
        eventoFator.setFatorTromboVenoso(new FatorTromboVenoso());
        evento.getFatoresTromboembolico().add(eventoFator);
    }


    /**
     * The list is created if null so the remove never meets a null list; removing a factor that is
     * not present does nothing.
     */
    public void removerEventoFatorTromboembolico(EventoTromboVenoso evento, EventoFatorTromboVenoso eventoFator) {
        if (evento.getFatoresTromboembolico() == null) {
            evento.setFatoresTromboembolico(new ArrayList<>());
        }
        evento.getFatoresTromboembolico().remove(eventoFator);
    }

    /**
     * Appends a blank primary thrombophilia row linked to objeto; iniciarObj calls it, so a new
     * record starts with one row.
     */
    public void adicionarTrombofiliaPrimaria() {
        if (objeto.getTrombofiliasPrimaria() == null) {
            objeto.setTrombofiliasPrimaria(new ArrayList<>());
        }
        TromboembolismoTrombofiliaPrimaria tromboPri = new TromboembolismoTrombofiliaPrimaria();
        tromboPri.setTromboembolismoVenoso(objeto);
        tromboPri.setTrombofiliaPrimaria(new TrombofiliaPrimaria());
        objeto.getTrombofiliasPrimaria().add(tromboPri);
    }

    public void removerTrombofiliaPrimaria(TromboembolismoTrombofiliaPrimaria tromboPrimaria) {
        if (objeto.getTrombofiliasPrimaria() == null) {
            objeto.setTrombofiliasPrimaria(new ArrayList<>());
        }
        objeto.getTrombofiliasPrimaria().remove(tromboPrimaria);
    }

    /**
     * Builds one score row with an empty pontuacao for each scale item returned for a category
     * UUID. It also clears objeto's own scale list, so only the working lists hold rows until
     * salvar. Example: 3 items in the first category and 4 in the second give 3 rows in
     * escalaVillaltaSinais and 4 in escalaVillaltaSintomas.
     */
    private void carregarEscalasVillaltaPontuacao() {
        objeto.setEscalasVillaltaPontuacao(new ArrayList<>());
        escalaVillaltaSinais = new ArrayList<>();
        List<EscalaVillalta> escalas = escalaVillaltaBean.carregarEscalaVillaltaPorCategoria(
                UUID.fromString("4a1d04f6-ac4d-11e8-98d0-529269fb1459"));
        for (EscalaVillalta escala : escalas) {
            TromboembolismoEscalaVillaltaPontuacao tromboEscala = new TromboembolismoEscalaVillaltaPontuacao();
            tromboEscala.setTromboembolismoVenoso(objeto);
            tromboEscala.setEscalaVillalta(escala);
            tromboEscala.setPontuacaoEscalaVillalta(new PontuacaoEscalaVillalta());
            escalaVillaltaSinais.add(tromboEscala);
        }
        escalaVillaltaSintomas = new ArrayList<>();
        escalas = escalaVillaltaBean.carregarEscalaVillaltaPorCategoria(
                UUID.fromString("4a1d0780-ac4d-11e8-98d0-529269fb1459"));
        for (EscalaVillalta escala : escalas) {
            TromboembolismoEscalaVillaltaPontuacao tromboEscala = new TromboembolismoEscalaVillaltaPontuacao();
            tromboEscala.setEscalaVillalta(escala);
            tromboEscala.setPontuacaoEscalaVillalta(new PontuacaoEscalaVillalta());
            escalaVillaltaSintomas.add(tromboEscala);
        }
    }

    /**
     * Any rows objeto held before are dropped, and the two working lists are concatenated into a
     * fresh list, first list first. A therapeutic-range answer with no id is set to null before
     * saving, so the DAO gets no empty reference. A DAOException is logged and shown as a warning,
     * not rethrown.
     */
    @Override
    public void salvar() {
        try {
            objeto.setEscalasVillaltaPontuacao(new ArrayList<>());
            objeto.getEscalasVillaltaPontuacao().addAll(escalaVillaltaSinais);
            objeto.getEscalasVillaltaPontuacao().addAll(escalaVillaltaSintomas);
            if (objeto.getRespostaFaixaTerapeutica() != null && objeto.getRespostaFaixaTerapeutica().getId() == null) {
                objeto.setRespostaFaixaTerapeutica(null);
            }
            getBaseDao().salvar(objeto);
        } catch (DAOException ex) {
            executarJavascript("exibirMensagem('Falha ao salvar tromboembolismo!', 'warn')");
            CustomLogger.getLogger(TromboembolismoVenosoBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * iniciarObj runs first so both scale lists are rebuilt without scores before
     * carregarDadosTromboembolitico copies the stored scores into them. If the DAO returns null or
     * a record without an id, the form is reset to a blank record. On DAOException a warning is
     * shown and the error is logged.
     */
    @Override
    public void visualizar(UUID id) {
        try {
            iniciarObj();
            objeto = getBaseDao().consultarPorId(id);
            if (objeto != null && objeto.getId() != null) {
                objeto.setTrombofiliasPrimaria(tromboembolismoTrombofiliaPrimariaDAO.consultarPorIdTromboembolismo(objeto.getId()));
                objeto.setEscalasVillaltaPontuacao(tromboembolismoEscalaVillaltaPontuacaoDAO.consultarPorIdTromboembolismo(objeto.getId()));
                objeto.setEventosTromboVenoso(eventoTromboVenosoDAO.consultarPorIdTromboembolismo(objeto.getId()));
                // The id is cleared only after the three child queries above, which need it to
                // find the children.
                objeto.setId(null);
                carregarDadosTromboembolitico();
                // Restores the flag from the data, so adicionarEventoTromboVenoso keeps adding to
                // the loaded events rather than clearing them.
                emUsoAnticoagulante = objeto.getEventosTromboVenoso() != null && !objeto.getEventosTromboVenoso().isEmpty();
            } else {
                iniciarObj();
            }
        } catch (DAOException ex) {
            executarJavascript("exibirMensagem('Falha ao carregar tromboembolismo!', 'warn')");
            Logger.getLogger(TromboembolismoVenosoBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Gives each working row the stored pontuacao whose scale item has the same id. Rows whose
     * category id equals the first UUID go to escalaVillaltaSinais, and every other category goes
     * to escalaVillaltaSintomas. A stored row with no matching working row is not copied. Then
     * each event gets an empty therapeutic-range answer if it had none, and its factor rows are
     * reloaded by event id.
     */
    private void carregarDadosTromboembolitico() throws DAOException {
        if (objeto.getEscalasVillaltaPontuacao() != null && !objeto.getEscalasVillaltaPontuacao().isEmpty()) {
            for (TromboembolismoEscalaVillaltaPontuacao tromboEscVPt : objeto.getEscalasVillaltaPontuacao()) {
                if (tromboEscVPt.getEscalaVillalta().getCategoriaEscalaVillalta().getId().equals(
                        UUID.fromString("4a1d04f6-ac4d-11e8-98d0-529269fb1459"))) {
                    for (TromboembolismoEscalaVillaltaPontuacao escalaVSinal : escalaVillaltaSinais) {
                        if (escalaVSinal.getEscalaVillalta().getId().equals(tromboEscVPt.getEscalaVillalta().getId())) {
                            escalaVSinal.setPontuacaoEscalaVillalta(tromboEscVPt.getPontuacaoEscalaVillalta());
                            break;
                        }
                    }
                } else {
                    for (TromboembolismoEscalaVillaltaPontuacao escalaVSt : escalaVillaltaSintomas) {
                        if (escalaVSt.getEscalaVillalta().getId().equals(tromboEscVPt.getEscalaVillalta().getId())) {
                            escalaVSt.setPontuacaoEscalaVillalta(tromboEscVPt.getPontuacaoEscalaVillalta());
                            break;
                        }
                    }
                }
            }
        }
        if (objeto.getEventosTromboVenoso() != null && !objeto.getEventosTromboVenoso().isEmpty()) {
            for (EventoTromboVenoso eventoTromboVenoso : objeto.getEventosTromboVenoso()) {
                if (eventoTromboVenoso.getRespostaFaixaTerapeutica() == null) {
                    eventoTromboVenoso.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
                }
                eventoTromboVenoso.setFatoresTromboembolico(eventoFatorTromboVenosoDAO
                        .consultarPorIdEvento(eventoTromboVenoso.getId()));
            }
        }
    }

    /**
     * A record passes only once a TEV type with an id is chosen; the blank TipoTromboVenoso that
     * iniciarObj sets fails this check.
     */
    @Override
    protected boolean validarCampos() {

        return objeto.getTipoTromboVenosoTev() != null && objeto.getTipoTromboVenosoTev().getId() != null;
    }

    public TromboembolismoVenoso getObjeto() {
        return this.objeto;
    }

    public void setObjeto(TromboembolismoVenoso objeto) {
        this.objeto = objeto;
    }

    public List<TromboembolismoVenoso> getListaTromboembolismoVenoso() {
        return listaTromboembolismoVenoso;
    }

    public void setListaTromboembolismoVenoso(List<TromboembolismoVenoso> listaTromboembolismoVenoso) {
        this.listaTromboembolismoVenoso = listaTromboembolismoVenoso;
    }

    /**
     * On DAOException the previous list stays in place and the error is only logged.
     */
    public void carregarTromboembolismoVenoso() {
        try {
            listaTromboembolismoVenoso = tromboembolismoVenosoDAO.consultarTodosOrdenados("id");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TromboembolismoVenosoBean.class).error(ex.getMessage(), ex);
        }
    }

    public List<TromboembolismoEscalaVillaltaPontuacao> getEscalaVillaltaSinais() {
        return escalaVillaltaSinais;
    }

    public void setEscalaVillaltaSinais(List<TromboembolismoEscalaVillaltaPontuacao> escalaVillaltaSinais) {
        this.escalaVillaltaSinais = escalaVillaltaSinais;
    }

    public List<TromboembolismoEscalaVillaltaPontuacao> getEscalaVillaltaSintomas() {
        return escalaVillaltaSintomas;
    }

    public void setEscalaVillaltaSintomas(List<TromboembolismoEscalaVillaltaPontuacao> escalaVillaltaSintomas) {
        this.escalaVillaltaSintomas = escalaVillaltaSintomas;
    }

    /**
     * Serializes any raw List with the shared Gson instance that writes dates as strings.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    /**
     * Método que adiciona a pontuação e calcule a soma da escala
     */
    public void adicionarPontuacaoEscala() {

        // Each row whose pontuacao has no id gets a fresh blank one. Otherwise the pontuacao is
        // replaced by getClone of the option with the same id in pontuacaoEscalaVillaltaBean, so
        // the row carries that option's full data, including its pontuacao value. If no option
        // matches, the row keeps what it had.
        if (escalaVillaltaSinais != null && !escalaVillaltaSinais.isEmpty()) {
            for (TromboembolismoEscalaVillaltaPontuacao escalaVSn : escalaVillaltaSinais) {
                if (escalaVSn.getPontuacaoEscalaVillalta() == null || escalaVSn.getPontuacaoEscalaVillalta().getId() == null) {
                    escalaVSn.setPontuacaoEscalaVillalta(new PontuacaoEscalaVillalta());
                } else {
                    for (PontuacaoEscalaVillalta pontuacaoEscalaVillalta : pontuacaoEscalaVillaltaBean.getListaPontuacaoEscalaVillalta()) {
                        if (pontuacaoEscalaVillalta.getId().equals(escalaVSn.getPontuacaoEscalaVillalta().getId())) {
                            escalaVSn.setPontuacaoEscalaVillalta(pontuacaoEscalaVillalta.getClone());
                            break;
                        }
                    }
                }
            }
        }
        // The second list is handled the same way as the first.
        if (escalaVillaltaSintomas != null && !escalaVillaltaSintomas.isEmpty()) {
            for (TromboembolismoEscalaVillaltaPontuacao escalaVSt : escalaVillaltaSintomas) {
                if (escalaVSt.getPontuacaoEscalaVillalta() == null || escalaVSt.getPontuacaoEscalaVillalta().getId() == null) {
                    escalaVSt.setPontuacaoEscalaVillalta(new PontuacaoEscalaVillalta());
                } else {
                    for (PontuacaoEscalaVillalta pontuacaoEscalaVillalta : pontuacaoEscalaVillaltaBean.getListaPontuacaoEscalaVillalta()) {
                        if (pontuacaoEscalaVillalta.getId().equals(escalaVSt.getPontuacaoEscalaVillalta().getId())) {
                            escalaVSt.setPontuacaoEscalaVillalta(pontuacaoEscalaVillalta.getClone());
                            break;
                        }
                    }
                }
            }
        }
        // The total is recomputed after both lists are updated, so objeto carries the score for
        // the latest choices.
        calculaPontuacaoEscala();
    }

    /**
     * Método que calcula a pontuação da escala e define a categoria
     */
    public int calculaPontuacaoEscala() {
        // Rows with no pontuacao or a null value add nothing. Example: values 2, 3 and 2 sum to 7,
        // which falls in 5 to 9 and gives "SPT Discreta". A sum of 12 gives "SPT Moderada", and 15
        // or more gives "SPT Grave". Sums below 5 get an empty category.
        int somaPontuacaoEscala = 0;
        String categoriaPontuacaoEscala;
        if (escalaVillaltaSinais != null && !escalaVillaltaSinais.isEmpty()) {
            for (TromboembolismoEscalaVillaltaPontuacao escalaVSn : escalaVillaltaSinais) {
                if (escalaVSn.getPontuacaoEscalaVillalta() != null && escalaVSn.getPontuacaoEscalaVillalta().getPontuacao() != null) {
                    somaPontuacaoEscala += escalaVSn.getPontuacaoEscalaVillalta().getPontuacao();
                }
            }
        }
        if (escalaVillaltaSintomas != null && !escalaVillaltaSintomas.isEmpty()) {
            for (TromboembolismoEscalaVillaltaPontuacao escalaVSt : escalaVillaltaSintomas) {
                if (escalaVSt.getPontuacaoEscalaVillalta() != null && escalaVSt.getPontuacaoEscalaVillalta().getPontuacao() != null) {
                    somaPontuacaoEscala += escalaVSt.getPontuacaoEscalaVillalta().getPontuacao();
                }
            }
        }
        if (somaPontuacaoEscala >= 5 && somaPontuacaoEscala <= 9) {
            categoriaPontuacaoEscala = "SPT Discreta";
        } else if (somaPontuacaoEscala >= 10 && somaPontuacaoEscala <= 14) {
            categoriaPontuacaoEscala = "SPT Moderada";
        } else if (somaPontuacaoEscala >= 15) {
            categoriaPontuacaoEscala = "SPT Grave";
        } else {
            categoriaPontuacaoEscala = "";
        }
        // The sum and its band both go onto objeto, so salvar stores them; the sum is also kept in
        // pontuacaoEscala and returned.
        objeto.setSomaPontuacaoEscalaVillalta(somaPontuacaoEscala);
        objeto.setCategoriaPontuacaoEscalaVillalta(categoriaPontuacaoEscala);
        setPontuacaoEscala(somaPontuacaoEscala);
        return getPontuacaoEscala();
    }

    public int getPontuacaoEscala() {
        return pontuacaoEscala;
    }

    public void setPontuacaoEscala(int pontuacaoEscala) {
        this.pontuacaoEscala = pontuacaoEscala;
    }

    public Boolean getEmUsoAnticoagulante() {
        return emUsoAnticoagulante;
    }

    public void setEmUsoAnticoagulante(Boolean emUsoAnticoagulante) {
        this.emUsoAnticoagulante = emUsoAnticoagulante;
    }
}
