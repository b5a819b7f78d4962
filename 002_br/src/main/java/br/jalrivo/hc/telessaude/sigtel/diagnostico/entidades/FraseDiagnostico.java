/*
 * JPA entity for table frases_diagnosticos, holding one text value, conteudo, beside the inherited
 * key.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "frases_diagnosticos")
public class FraseDiagnostico extends ObjetoBase {

    private String conteudo;

    public FraseDiagnostico() {
    }

    public FraseDiagnostico(Long id) {
        super(id);
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    /**
     * Gives null instead of an exception when cloning is not supported.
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
