/*
 * Serializable carrier for a synchronization request: the remote point id, the last sync date and
 * a maximum id.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.io.Serializable;
import java.util.Date;

public class ParametroAtualizacao implements Serializable {

    /**
     * Starts at 0 rather than null, as does maxId, so an instance from the no-arg constructor
     * carries zeros.
     */
    private Integer idPontoRemoto = 0;
    /**
     * Stays null until set, since no constructor assigns it.
     */
    private Date dataUltimoSinc;
    private Integer maxId = 0;
    
    public ParametroAtualizacao() {}
    
    public ParametroAtualizacao(Integer idPontoRemoto) {
        this.idPontoRemoto = idPontoRemoto;
    }

    public Integer getIdPontoRemoto() {
        return idPontoRemoto;
    }

    public void setIdPontoRemoto(Integer idPontoRemoto) {
        this.idPontoRemoto = idPontoRemoto;
    }

    public Date getDataUltimoSinc() {
        return dataUltimoSinc;
    }

    public void setDataUltimoSinc(Date dataUltimoSinc) {
        this.dataUltimoSinc = dataUltimoSinc;
    }

    public Integer getMaxId() {
        return maxId;
    }

    public void setMaxId(Integer maxId) {
        this.maxId = maxId;
    }

}
