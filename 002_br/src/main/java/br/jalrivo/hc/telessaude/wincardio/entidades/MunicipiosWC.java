/*
 * Maps MUNICIPIOS rows to entities with ID, NOME and their state. The IDESTADO column is a
 * many-to-one foreign key, so loading a municipality also yields its EstadosWC object, while
 * ESTADOS rows hold no link back.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "MUNICIPIOS")
public class MunicipiosWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NOME")
    private String nome;
    /**
     * Holds null when the row's IDESTADO is null.
     */
    @ManyToOne
    @JoinColumn(name = "IDESTADO")
    private EstadosWC estados;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public EstadosWC getEstados() {
        return estados;
    }

    public void setEstados(EstadosWC estados) {
        this.estados = estados;
    }

}
