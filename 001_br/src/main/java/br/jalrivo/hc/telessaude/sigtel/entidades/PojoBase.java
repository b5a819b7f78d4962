/*
 * Defines the common contract for these entities: a Long id, a copy method, and schema-name
 * constants. It extends Serializable and Cloneable, so implementors can call Object.clone without
 * it throwing CloneNotSupportedException.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public interface PojoBase extends Serializable, Cloneable {

    public final String DB = "sigtel";
    public final String DB_IMPLANTACAO = "sig_implantacao";
    public final String DB_TELECONSULTORIA = "sig_teleconsultoria";
    public final String DB_CONTROLE_UCO = "sig_controle_uco";
    public final String DB_TELEDIAGNOSTICO = "sig_telediagnostico";
    public final String DB_INTEGRA = "sig_integra";
    public final String DB_MIGRACAO = "sig_migracao";
    public final String DB_ASSINATURA_DIGITAL = "sig_assinatura_digital";
    public final String MIGRACAO = "migracao";
    public final String ELSA = "\"PYRAMIS\"";
    public final String MOODLE = "public";
    public final String DB_TELEEDUCACAO = "sig_teleeducacao";
    public final String DB_SAD = "sig_sad";
    public final String DB_SAD_IDOSO = "sig_sad_idoso";
    public final String DB_SAD_OBESIDADE = "sig_sad_obesidade";
    public final String DB_SAD_SCA = "sig_sad_sca";
    public final String DB_SAD_TR = "sig_sad_tr";
    public final String DB_RELATORIO = "sig_relatorio";

    public Long getId();

    public void setId(Long id);

    @JsonIgnore // the copy would carry its own copy, without end, in the JSON of the REST API
    public Object getClone();
}
