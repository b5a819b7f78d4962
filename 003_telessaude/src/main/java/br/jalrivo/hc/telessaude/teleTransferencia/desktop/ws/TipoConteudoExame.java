package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for tipoConteudoExame complex type. No field of its own is read by this program; the
 * id comes from pojoBase.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoConteudoExame")
public class TipoConteudoExame extends PojoBase {


}
