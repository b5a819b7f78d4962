package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for salvarExameResponse complex type. Response of salvarExame: the id given to the
 * exam.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "salvarExameResponse", propOrder = {
    "_return"
})
public class SalvarExameResponse {

    @XmlElement(name = "return")
    protected Integer _return;

    public Integer getReturn() {
        return _return;
    }

    public void setReturn(Integer value) {
        this._return = value;
    }

}
