/*
 * Contract for entities with a Long id and a getClone copy, plus shared string constants; it is
 * both Serializable and Cloneable.
 */
package br.jalrivo.hc.telessaude.sigtel.ws.utils;

import java.io.Serializable;

public interface PojoBase extends Serializable, Cloneable {
    
    public static final String DB = "sigtel";
	public static final String DB_TELECONSULTORIA = "sig_teleconsultoria";
	public static final String DB_CONTROLE_UCO = "sig_controle_uco";
	public static final String DB_TELEDIAGNOSTICO = "sig_telediagnostico";
    public Long getId();
    public void setId(Long id);
    public Object getClone();

}
