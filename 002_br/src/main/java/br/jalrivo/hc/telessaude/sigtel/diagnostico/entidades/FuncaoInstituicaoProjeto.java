/*
 * Maps the funcoes_instituicoes_projetos table to a JPA entity that carries only a free-text
 * description on top of the inherited id. Unlike Funcao, it declares no unique constraint on that
 * description.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "funcoes_instituicoes_projetos")
@XmlRootElement
public class FuncaoInstituicaoProjeto extends ObjetoBase{

    private String descricao;

    public FuncaoInstituicaoProjeto() {
    }

    public FuncaoInstituicaoProjeto(Long id) {
        super(id);
    }
    
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(FuncaoInstituicaoProjeto.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
}
