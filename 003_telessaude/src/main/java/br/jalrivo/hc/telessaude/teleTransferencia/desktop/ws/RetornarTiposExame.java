package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarTiposExame complex type. Empty element: this request carries no
 * parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarTiposExame")
public class RetornarTiposExame {


}
