/*
 * Asks for reports by user id plus exam ids, written as id_usuario then one id_exames element per
 * id.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaLaudos complex type. Request of retornaLaudos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaLaudos", propOrder = {
    "idUsuario",
    "idExames"
})
public class RetornaLaudos {

    @XmlElement(name = "id_usuario")
    protected String idUsuario;
    @XmlElement(name = "id_exames", type = Integer.class)
    protected List<Integer> idExames;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

    // Created on first access and never null; with no setter, ids are added to this returned list,
    // and an empty list sends no id_exames.
    public List<Integer> getIdExames() {
        if (idExames == null) {
            idExames = new ArrayList<Integer>();
        }
        return this.idExames;
    }

}
