package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "medicos_pbh")
public class MedicosPbh extends ObjetoBase {

    private String crm;

    private String nome;

    public MedicosPbh() {
    }

    public MedicosPbh(Long id) {
        super(id);
    }

    public String getCrm() {
        return crm;
    }

    public void setCrm(String crm) {
        this.crm = crm;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
