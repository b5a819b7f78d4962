/*
 * Serializable holder for ten lists of domain entities, kept together as one bundle of lookup
 * values. Each getter returns the stored list reference, and each setter keeps the caller's
 * reference as given, with no copying, checks or defaults. So every list is null until it is set,
 * and changes to a list are shared between this object and anyone else holding that list.
 */
package br.jalrivo.hc.telessaude.sigtel.ws.utils;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusPlantao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoIdentificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoNotificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;

import java.io.Serializable;
import java.util.List;

public class ConfiguracaoApp implements Serializable{

    /**
     * Every field starts null, so callers must treat a list that was never set as null rather than
     * empty.
     */
    private List<StatusExame> listaStatusExame;
    private List<StatusPlantao> listaStatusPlantao;
    private List<TipoExame> listaTipoExame;
    private List<FilaExame> listaFilaExame;
    private List<CategoriaStatus> listaCategoriaStatus;
    private List<TipoNotificacao> listaTipoNotificacao;
    private List<TipoDiagnostico> listaTipoDiagnostico;
    private List<TipoIdentificacao> listaTipoIdentificacao;
    private List<PrioridadeExame> listaPrioridadeExame;
    private List<UnidadeFederativa> listaUfs;

    /**
     * The public no-argument constructor lets the object be created empty and then filled one
     * field at a time through the setters.
     */
    public ConfiguracaoApp() {
    }

    /**
     * Returns the live list, so adding or removing entries through it also changes this
     * configuration.
     */
    public List<StatusExame> getListaStatusExame() {
        return listaStatusExame;
    }

    /**
     * Passing null clears the list. Because the list is not copied, later changes to the passed
     * list show up here.
     */
    public void setListaStatusExame(List<StatusExame> listaStatusExame) {
        this.listaStatusExame = listaStatusExame;
    }

    public List<StatusPlantao> getListaStatusPlantao() {
        return listaStatusPlantao;
    }

    public void setListaStatusPlantao(List<StatusPlantao> listaStatusPlantao) {
        this.listaStatusPlantao = listaStatusPlantao;
    }

    public List<TipoExame> getListaTipoExame() {
        return listaTipoExame;
    }

    public void setListaTipoExame(List<TipoExame> listaTipoExame) {
        this.listaTipoExame = listaTipoExame;
    }

    public List<CategoriaStatus> getListaCategoriaStatus() {
        return listaCategoriaStatus;
    }

    public void setListaCategoriaStatus(List<CategoriaStatus> listaCategoriaStatus) {
        this.listaCategoriaStatus = listaCategoriaStatus;
    }

    public List<TipoNotificacao> getListaTipoNotificacao() {
        return listaTipoNotificacao;
    }

    public void setListaTipoNotificacao(List<TipoNotificacao> listaTipoNotificacao) {
        this.listaTipoNotificacao = listaTipoNotificacao;
    }

    public List<TipoDiagnostico> getListaTipoDiagnostico() {
        return listaTipoDiagnostico;
    }

    public void setListaTipoDiagnostico(List<TipoDiagnostico> listaTipoDiagnostico) {
        this.listaTipoDiagnostico = listaTipoDiagnostico;
    }

    public List<PrioridadeExame> getListaPrioridadeExame() {
        return listaPrioridadeExame;
    }

    public void setListaPrioridadeExame(List<PrioridadeExame> listaPrioridadeExame) {
        this.listaPrioridadeExame = listaPrioridadeExame;
    }

    public List<TipoIdentificacao> getListaTipoIdentificacao() {
        return listaTipoIdentificacao;
    }

    public void setListaTipoIdentificacao(List<TipoIdentificacao> listaTipoIdentificacao) {
        this.listaTipoIdentificacao = listaTipoIdentificacao;
    }

	public List<FilaExame> getListaFilaExame() {
		return listaFilaExame;
	}

	public void setListaFilaExame(List<FilaExame> listaFilaExame) {
		this.listaFilaExame = listaFilaExame;
	}

	/**
	 * Returns the stored reference unchanged, like every other getter here; it is null until
	 * setListaUfs is called.
	 */
	public List<UnidadeFederativa> getListaUfs() {
		return listaUfs;
	}

	public void setListaUfs(List<UnidadeFederativa> listaUfs) {
		this.listaUfs = listaUfs;
	}
}
