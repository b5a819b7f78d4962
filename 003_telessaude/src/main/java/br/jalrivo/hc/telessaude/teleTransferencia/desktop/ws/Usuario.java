/*
 * Binds a user of the diagnosis system to and from XML with JAXB field access. nome, perfilUsuario
 * and senha follow the fields inherited from PojoBase, in that order, and the accessors only read
 * and write the fields.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for usuario complex type. User of the diagnosis system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "usuario", propOrder = {
    "nome",
    "perfilUsuario",
    "senha"
})
public class Usuario extends PojoBase {

    protected String nome;
    // Nested complex type; it stays null when the element is absent from the XML.
    protected PerfilUsuario perfilUsuario;
    protected String senha;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public PerfilUsuario getPerfilUsuario() {
        return perfilUsuario;
    }

    public void setPerfilUsuario(PerfilUsuario value) {
        this.perfilUsuario = value;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String value) {
        this.senha = value;
    }

}
