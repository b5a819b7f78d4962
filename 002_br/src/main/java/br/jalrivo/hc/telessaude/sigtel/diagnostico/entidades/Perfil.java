/*
 * JPA entity for table perfis holding a descricao, an identificador string, an Objetivo reached
 * through id_servico, the text stored in pagina_inicial and a perfil_padrao flag. The Java names
 * servico, paginaInicial and perfilPadrao differ from their columns. The @Column and @JoinColumn
 * names are what tie them to the schema.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "perfis")
public class Perfil extends ObjetoBase {

    private String descricao;

    private String identificador;

    /**
     * The field is named servico but its type is Objetivo; the column id_servico holds that
     * Objetivo's key.
     */
    @JoinColumn(name = "id_servico")
    @ManyToOne
    private Objetivo servico;

    @Column(name = "pagina_inicial")
    private String paginaInicial;

    /**
     * This Boolean may be null when the column is empty, so test it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    @Column(name = "perfil_padrao")
    private Boolean perfilPadrao;

    public Perfil() {
    }

    public Perfil(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public Objetivo getServico() {
        return servico;
    }

    public void setServico(Objetivo servico) {
        this.servico = servico;
    }

    public String getPaginaInicial() {
        return paginaInicial;
    }

    public void setPaginaInicial(String paginaInicial) {
        this.paginaInicial = paginaInicial;
    }

    public Boolean getPerfilPadrao() {
        return perfilPadrao;
    }

    public void setPerfilPadrao(Boolean perfilPadrao) {
        this.perfilPadrao = perfilPadrao;
    }

    /**
     * Null is returned if the superclass clone throws.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
