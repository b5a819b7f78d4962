/*
 * Contract for persistable objects: serializable, cloneable, with a Long id, a separate Long sync
 * id and getClone, plus shared string constants.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.io.Serializable;

public interface PojoBase extends Serializable, Cloneable {

    /**
     * Interface fields are implicitly public static final, so implementors and callers read these
     * names directly.
     */
    static final String DB = "sigtel";
    static final String DB_TELECONSULTORIA = "sig_teleconsultoria";
    static final String DB_CONTROLE_UCO = "sig_controle_uco";
    static final String DB_TELEDIAGNOSTICO = "sig_telediagnostico";
    static final String DB_INTEGRA = "sig_integra";
    static final String DB_MIGRACAO = "sig_migracao";
    static final String MIGRACAO = "migracao";
    
    public Long getId();

    public void setId(Long id);
    
    public Long getIdSync();

    public void setIdSync(Long idSync);

    Object getClone();
}
