/*
 * Keeps one shared, lazily created instance holding the state of the signed-in user's work: the
 * professional, selected patient, establishments, municipality, exam queue, configuration flags
 * and the two sync workers, all read and written through plain accessors. limparSessao returns
 * most of that state to the constructor's defaults. It keeps municipio, versao,
 * funcaoProfissional, controleEnvio and both sync objects. iniciarSincronismo builds its own
 * worker on first use, while iniciarSincronismoConfig does nothing until setSyncConfig has
 * supplied one. getUf derives the federative unit from the stored municipality and caches it until
 * limparSessao or setUf replaces it.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.BaseController;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.UnidadeFederativaDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.SincronismoConfiguracoes;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.Syncronismo;

import com.logs.CustomLogger;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Singleton da sessão do aplicativo
 */
public class Sessao implements Serializable {

    /**
     * Private, so only this class assigns it: created by the first getInstancia call and never set
     * back to null, so limparSessao resets fields on the same object instead of replacing it.
     */
    private static Sessao instancia;
    private Profissional profissional;
    private PacienteDiagnostico pacienteSelecionado;
    private Collection<Estabelecimento> solicitanteEstabs;
    private Profissional solicitante;
    private Exame novoExame;
    private Estabelecimento estabelecimento;
    private Estabelecimento estabelecimentoSolicitante;
    private Municipio municipio;
    private Thread notificacaoThread;
    private ConfiguracaoDiagnostico configMaxExames;
    /**
     * Boxed flag, so the constructor sets it to false to keep getPausarSync from returning null;
     * limparSessao and iniciarSincronismo also clear it, and only setPausarSync can raise it.
     */
    private Boolean pausarSync;
    private Syncronismo sync;
    private SincronismoConfiguracoes syncConfig;
    private List<FilaExameProfissional> listaFilaExameProfissional;
    private FilaExame filaExame;
    private Boolean configIniciaisCarregadas;
    private Float versao;
    /**
     * Cache filled by getUf; being protected, other classes in the package can also set it
     * directly and skip that derivation.
     */
    protected UnidadeFederativa uf;
    private boolean sincronismoConfigExecutado = false;
    private String funcaoProfissional;
    protected ControleEnvioExame controleEnvio;

    /**
     * Private, so getInstancia is the only way to get an instance; the boxed flags start at false
     * so their getters never return null before a setter runs.
     */
    private Sessao() {
        pausarSync = false;
        configIniciaisCarregadas = false;
    }

    /**
     * Clears the per-login state so a following login starts clean, with flags back to false as in
     * the constructor. uf is nulled so the next getUf rebuilds it from municipio, which this
     * method keeps. The sync workers are kept too, so a later iniciarSincronismo reuses the
     * existing Syncronismo and the controller it was built with.
     */
    public void limparSessao() {
        setConfigMaxExames(null);
        setEstabelecimento(null);
        setEstabelecimentoSolicitante(null);
        setNotificacaoThread(null);
        setNovoExame(null);
        setPacienteSelecionado(null);
        setProfissional(null);
        setSolicitante(null);
        setSolicitanteEstabs(null);
        setListaFilaExameProfissional(null);
        setFilaExame(null);
        sincronismoConfigExecutado = false;
        pausarSync = false;
        configIniciaisCarregadas = false;
        uf = null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later one.
     */
    public static Sessao getInstancia() {
        if (instancia == null) {
            instancia = new Sessao();
        }
        return instancia;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public Exame getNovoExame() {
        return novoExame;
    }

    public void setNovoExame(Exame novoExame) {
        this.novoExame = novoExame;
    }

    public PacienteDiagnostico getPacienteSelecionado() {
        return pacienteSelecionado;
    }

    public void setPacienteSelecionado(PacienteDiagnostico pacienteSelecionado) {
        this.pacienteSelecionado = pacienteSelecionado;
    }

    public Profissional getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(Profissional solicitante) {
        this.solicitante = solicitante;
    }

    public Collection<Estabelecimento> getSolicitanteEstabs() {
        return solicitanteEstabs;
    }

    public void setSolicitanteEstabs(Collection<Estabelecimento> solicitanteEstabs) {
        this.solicitanteEstabs = solicitanteEstabs;
    }

    public Thread getNotificacaoThread() {
        return notificacaoThread;
    }

    public void setNotificacaoThread(Thread notificacaoThread) {
        this.notificacaoThread = notificacaoThread;
    }

    /**
     * Gives an empty string rather than null when no establishment is set, so callers can display
     * it directly.
     */
    public String getNomeEstabelecimento() {
        return getEstabelecimento() != null ? getEstabelecimento().getDescricao() : "";
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public ConfiguracaoDiagnostico getConfigMaxExames() {
        return configMaxExames;
    }

    public void setConfigMaxExames(ConfiguracaoDiagnostico configMaxExames) {
        this.configMaxExames = configMaxExames;
    }

    public Boolean getPausarSync() {
        return pausarSync;
    }

    public void setPausarSync(Boolean pausarSync) {
        this.pausarSync = pausarSync;
    }

    /**
     * Builds the Syncronismo from ctrl only when none exists yet; later calls ignore ctrl and
     * reuse the existing worker. The worker is marked active and the pause flag cleared before
     * forcing a start, so a sync paused through setPausarSync resumes here. Any exception is
     * logged and swallowed; if the constructor throws, sync stays null.
     */
    public void iniciarSincronismo(BaseController ctrl) {
        try {
            if (getSync() == null) {
                setSync(new Syncronismo(ctrl));
            }
            getSync().setThredAtiva(true);
            pausarSync = false;
            getSync().forcarInicioSincronismo();
        } catch (Exception ex) {
            CustomLogger.getLogger(Sessao.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * With no worker supplied through setSyncConfig this returns at once; otherwise the force flag
     * goes straight to the worker's post-login start.
     */
    public void iniciarSincronismoConfig(boolean forcarAtualizacao) {

        if (syncConfig == null) {
            return;
        }

        syncConfig.iniciarPosLogin(forcarAtualizacao);

    }

    /**
     * Empty string when iniciarSincronismo has not yet created a worker.
     */
    public String respostaSincronismo() {
        return getSync() != null ? getSync().getSaidaSincronismo() : "";
    }

    public Syncronismo getSync() {
        return sync;
    }

    public void setSync(Syncronismo sync) {
        this.sync = sync;
    }

    public SincronismoConfiguracoes getSyncConfig() {
        return syncConfig;
    }

    public void setSyncConfig(SincronismoConfiguracoes syncConfig) {
        this.syncConfig = syncConfig;
    }

    public List<FilaExameProfissional> getListaFilaExameProfissional() {
        return listaFilaExameProfissional;
    }

    public void setListaFilaExameProfissional(List<FilaExameProfissional> listaFilaExameProfissional) {
        this.listaFilaExameProfissional = listaFilaExameProfissional;
    }

    public FilaExame getFilaExame() {
        return filaExame;
    }

    public void setFilaExame(FilaExame filaExame) {
        this.filaExame = filaExame;
    }

    public Boolean getConfigIniciaisCarregadas() {
        return configIniciaisCarregadas;
    }

    public void setConfigIniciaisCarregadas(Boolean configIniciaisCarregadas) {
        this.configIniciaisCarregadas = configIniciaisCarregadas;
    }

    public Float getVersao() {
        return versao;
    }

    public void setVersao(Float versao) {
        this.versao = versao;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public boolean isSincronismoConfigExecutado() {
        return sincronismoConfigExecutado;
    }

    public void setSincronismoConfigExecutado(boolean sincronismoConfigExecutado) {
        this.sincronismoConfigExecutado = sincronismoConfigExecutado;
    }

    public Estabelecimento getEstabelecimentoSolicitante() {
        return estabelecimentoSolicitante;
    }

    public void setEstabelecimentoSolicitante(Estabelecimento estabelecimentoSolicitante) {
        this.estabelecimentoSolicitante = estabelecimentoSolicitante;
    }

    /**
     * Returns the cached unit when present. Otherwise, with a municipality set, it stores getClone
     * of the municipality's own unit, or, if that is null, looks the unit up by the first two
     * characters of the IBGE code, e.g. "1234567" gives "12". A DAOException is logged and leaves
     * uf null, so the next call tries again. Without a municipality the result is null. The IBGE
     * code must be non-null and at least two characters long, or substring throws uncaught.
     */
    public UnidadeFederativa getUf() {
        if (uf == null
                && municipio != null) {
            if (municipio.getUf() != null) {
                uf = (UnidadeFederativa) municipio.getUf().getClone();
            } else {
                try {
                    uf = new UnidadeFederativaDAOImpl().consultarPorIbge(municipio.getIbge().substring(0, 2));
                } catch (DAOException ex) {
                    CustomLogger.getLogger(Sessao.class.getName()).error(ex.getMessage(), ex);
                }
            }
        }
        return uf;
    }

    /**
     * A non-null value set here stays until limparSessao, since getUf derives only while uf is
     * null.
     */
    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    public String getFuncaoProfissional() {
        return funcaoProfissional;
    }

    public void setFuncaoProfissional(String funcaoProfissional) {
        this.funcaoProfissional = funcaoProfissional;
    }

    public ControleEnvioExame getControleEnvio() {
        return controleEnvio;
    }

    public void setControleEnvio(ControleEnvioExame controleEnvio) {
        this.controleEnvio = controleEnvio;
    }
}
