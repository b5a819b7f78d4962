package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for usuarioTransferencia complex type. Transfer user: its id, the exam types it may
 * send, its user of the diagnosis system and the application version it last ran.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "usuarioTransferencia", propOrder = {
    "id",
    "permissoes",
    "usuarioDiag",
    "versaoApp"
})
public class UsuarioTransferencia {

    protected Integer id;
    @XmlElement(nillable = true)
    protected List<PermissaoTransferencia> permissoes;
    protected Usuario usuarioDiag;
    protected VersaoTransferencia versaoApp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public List<PermissaoTransferencia> getPermissoes() {
        if (permissoes == null) {
            permissoes = new ArrayList<PermissaoTransferencia>();
        }
        return this.permissoes;
    }

    public Usuario getUsuarioDiag() {
        return usuarioDiag;
    }

    public void setUsuarioDiag(Usuario value) {
        this.usuarioDiag = value;
    }

    public VersaoTransferencia getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(VersaoTransferencia value) {
        this.versaoApp = value;
    }

}
