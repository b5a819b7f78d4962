/*
 * Maps the USUARIOS table to an entity exposing only its ID primary key through the PojoWC getId
 * and setId pair.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "USUARIOS")
public class UsuariosWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ID")
    private Integer id;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

}
