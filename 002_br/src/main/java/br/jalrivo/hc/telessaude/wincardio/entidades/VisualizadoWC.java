/*
 * Records one sending outcome per VISUALIZADOS row, linking an exam id to a return code. The exam
 * id and the return code have getters but no setters, so the two-argument constructor is the only
 * way code sets them. The empty constructor is the one JPA uses when it loads rows.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Marks an exam of the EXAMES table as sent, with the return code of the sending (-1 for an error).
 */
@Entity
@Table(name = "VISUALIZADOS")
public class VisualizadoWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "ID_EXAME")
    private Integer idExame;
    @Column(name = "RETORNO")
    private Integer retorno;

    public VisualizadoWC() {
    }

    public VisualizadoWC(Integer idExame, Integer retorno) {
        this.idExame = idExame;
        this.retorno = retorno;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdExame() {
        return idExame;
    }

    public Integer getRetorno() {
        return retorno;
    }

}
