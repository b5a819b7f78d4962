/*
 * Records which application version a given user is linked to, with an inclusion time and a flag
 * about updating client data. Both the user and the version are required and fetched eagerly, so
 * loading a link also loads both related rows. The class can also serve as a JAXB root element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal an instance as a top-level XML element.
 */
@XmlRootElement
@Entity
@Table(name = "usuarios_versoes_aplicativos")
public class UsuarioVersaoAplicativo extends ObjetoBase {
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;
    
    /**
     * Eager fetch means reading this link also loads the Usuario. A missing user is not allowed.
     */
    @JoinColumn(name = "id_usuario")
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    private Usuario usuario;
    
    /**
     * Required and eagerly fetched, like usuario, so the VersaoAplicativo is loaded with the link.
     */
    @JoinColumn(name = "id_versao_aplicativo")
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    private VersaoAplicativo versaoAplicativo;
    
    /**
     * No nullable setting is given, so the column may hold null, leaving three states: true, false
     * or unset.
     */
    @Column(name="atualizar_dados_cliente")
    private Boolean atualizarDadosCliente;
    
    public UsuarioVersaoAplicativo() {
    }
    
    public UsuarioVersaoAplicativo(Long id) {
        super(id);
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public VersaoAplicativo getVersaoAplicativo() {
        return versaoAplicativo;
    }

    public void setVersaoAplicativo(VersaoAplicativo versaoAplicativo) {
        this.versaoAplicativo = versaoAplicativo;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Boolean getAtualizarDadosCliente() {
        return atualizarDadosCliente;
    }

    public void setAtualizarDadosCliente(Boolean atualizarDadosCliente) {
        this.atualizarDadosCliente = atualizarDadosCliente;
    }

    @Override
    public Object getClone() {
        try {
            // Any CloneNotSupportedException is swallowed without logging, and null is returned
            // instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
