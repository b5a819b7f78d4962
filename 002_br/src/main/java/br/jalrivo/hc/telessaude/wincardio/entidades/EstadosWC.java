/*
 * Maps each row of the ESTADOS table to an object with its ID key and NOME text, which JPA reads
 * and writes through the annotated fields.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESTADOS")
public class EstadosWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    /**
     * No generation strategy is declared, so the id must be set before a new row is persisted.
     */
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NOME")
    private String nome;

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

}
