package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for configuracoes complex type. Request of configuracoes: the same login and hashed
 * password as login.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configuracoes", propOrder = {
    "login",
    "senha"
})
public class Configuracoes {

    protected String login;
    protected String senha;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String value) {
        this.senha = value;
    }

}
