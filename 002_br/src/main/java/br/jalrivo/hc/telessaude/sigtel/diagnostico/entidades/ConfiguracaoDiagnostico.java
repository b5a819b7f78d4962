/*
 * Maps a row of table configuracoes_diagnostico as a key and value pair. Both are plain text, so
 * whoever reads a numeric or boolean setting has to convert the value itself.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "configuracoes_diagnostico")
public class ConfiguracaoDiagnostico extends ObjetoBase {

    private String chave;

    private String valor;

    public ConfiguracaoDiagnostico() {
    }

    public ConfiguracaoDiagnostico(Long id) {
        super(id);
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * Gives null rather than propagating CloneNotSupportedException, so a null result means no
     * copy was made.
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
