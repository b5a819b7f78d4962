/*
 * Common contract for persisted entities: UUID id, nullable active flag, clone accessor, and
 * shared schema name DB.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import java.io.Serializable;
import java.util.UUID;

public interface PojoBase extends Serializable, Cloneable {

    String DB = "anticoagulacao_local";
    
    public UUID getId();
    
    public Boolean getAtivo();
    
    void setId(UUID id);
    
    public Object getClone();
}
