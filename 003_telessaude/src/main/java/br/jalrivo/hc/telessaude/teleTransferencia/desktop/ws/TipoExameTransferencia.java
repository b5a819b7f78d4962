/*
 * Holds an exam type as the transfer service sends it. JAXB fills the four fields directly, in
 * propOrder sequence, and the getters and setters only read and write them. An Integer field stays
 * null when its element is absent.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for tipoExameTransferencia complex type. Exam type; extensao lists the file
 * extensions of the type, separated by ";".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoExameTransferencia", propOrder = {
    "extensao",
    "id",
    "idDiagnostico",
    "nome"
})
public class TipoExameTransferencia {

    // Holds every extension of the type in one string; the desktop tests set a single one, such as
    // ".xml". This class never splits it.
    protected String extensao;
    protected Integer id;
    protected Integer idDiagnostico;
    protected String nome;

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String value) {
        this.extensao = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public Integer getIdDiagnostico() {
        return idDiagnostico;
    }

    public void setIdDiagnostico(Integer value) {
        this.idDiagnostico = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
