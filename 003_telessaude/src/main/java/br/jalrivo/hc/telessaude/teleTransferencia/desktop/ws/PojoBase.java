package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de pojoBase complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="pojoBase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pojoBase", propOrder = {
    "id"
})
@XmlSeeAlso({
    // XmlSeeAlso adds every listed subclass to a JAXB context built from this abstract type. An
    // element typed pojoBase can then be read as any of them through xsi:type. A new subclass must
    // be added here for that to work.
    Usuario.class,
    OrgaoEmissor.class,
    Status.class,
    Estado.class,
    Pais.class,
    Paciente.class,
    ConteudoExame.class,
    FraseEspecialistaEspecialidade.class,
    Endereco.class,
    Prioridade.class,
    Contato.class,
    TipoConteudoExame.class,
    Exame.class,
    PontoRemoto.class,
    ModeloLaudo.class,
    Especialista.class,
    HistoricoClinico.class,
    Cidade.class,
    Laudo.class,
    TipoLaudo.class,
    TipoExame.class,
    Plantao.class,
    Especialidade.class,
    Cliente.class,
    ModeloHistoricoClinico.class,
    Categoria.class,
    ModeloConteudoExame.class,
    PerfilUsuario.class
})
public abstract class PojoBase {

    // Every subclass inherits this id, and it is written before the subclass's own fields. It is
    // optional, so null until set or unmarshalled.
    protected Integer id;

    /**
     * Obtem o valor da propriedade id.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Define o valor da propriedade id.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        this.id = value;
    }

}
