/*
 * Maps a postal address in table enderecos. The address has five text fields, with cep and numero
 * kept as strings so nothing is parsed or formatted here, and a many-to-one link to Municipio.
 * Login reads the municipality through an establishment's address to fill the session when no
 * login mode has set one.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "enderecos")
public class Endereco extends ObjetoBase {

    private String bairro;

    private String cep;

    private String descricao;

    private String numero;

    private String complemento;

    /**
     * No cascade is declared, so saving an address does not save its Municipio. The address only
     * refers to that municipality's row through the id_municipio column.
     */
    @JoinColumn(name = "id_municipio")
    @ManyToOne
    private Municipio municipio;

    public Endereco() {
    }

    public Endereco(Long id) {
        super(id);
    }

    /**
     * Sets every text field but leaves municipio null, so it must still be filled with
     * setMunicipio.
     */
    public Endereco(Long id, String bairro, String cep, String descricao, String numero, String complemento) {
        super(id);
        this.bairro = bairro;
        this.cep = cep;
        this.descricao = descricao;
        this.numero = numero;
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    /**
     * Returns null if cloning is refused, so callers must check before using the copy.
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
