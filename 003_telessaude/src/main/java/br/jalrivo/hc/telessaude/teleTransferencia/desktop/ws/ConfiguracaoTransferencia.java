package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for configuracaoTransferencia complex type. One named setting of the transfer (FTP
 * host, port, user, password, folders).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configuracaoTransferencia", propOrder = {
    "nome",
    "valor"
})
public class ConfiguracaoTransferencia {

    protected String nome;
    protected String valor;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String value) {
        this.valor = value;
    }

}
