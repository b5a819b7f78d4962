/*
 * Observable holder of a wait time and a paused flag. Each setter marks the object changed and
 * then notifies observers synchronously.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.util.Observable;

public class TempoEsperaObservable extends Observable {

	private Integer tempoEspera;
	private Boolean paused;

	/**
	 * The constructor sends no notification; observers learn of these first values only on a later
	 * setter call.
	 */
	public TempoEsperaObservable(Integer tempoEspera, Boolean paused) {
		this.tempoEspera = tempoEspera;
		this.paused = paused;
	}

	public void setTempoEspera(Integer _tempoEspera) {
		tempoEspera = _tempoEspera;
		// notifyObservers does nothing unless setChanged was called first.
		setChanged();
		notifyObservers();
	}

	public void setPaused(Boolean _paused) {
		paused = _paused;
		setChanged();
		notifyObservers();
	}

	public Integer getTempoEspera() {
		return tempoEspera;
	}

	public Boolean isPaused() {
		return paused;
	}
        
}
