/*
 * Exam record tying a patient, a remote point and three lists (contents, clinical histories,
 * reports) to an id fixed at construction. The getters return the stored list objects themselves,
 * so changes made through them show up in this Exame, and each reference stays null until its
 * setter is called.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Exame implements Serializable {

    private Integer id;
    private Date datarealizacao;
    private Paciente paciente;
    private PontoRemoto pontoRemoto;
    private List<ConteudoExame> conteudosExames;
    private List<HistoricoClinico> historicosClinicos;
    /**
     * Setting this list does not call setExame on its Laudo items; each back link must be set
     * separately.
     */
    private List<Laudo> laudos;

    public Exame(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public Date getDatarealizacao() {
        return datarealizacao;
    }

    public void setDatarealizacao(Date datarealizacao) {
        this.datarealizacao = datarealizacao;
    }

    public Paciente getPaciente() {
        return paciente;
    }

    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }

    public PontoRemoto getPontoRemoto() {
        return pontoRemoto;
    }

    public void setPontoRemoto(PontoRemoto pontoRemoto) {
        this.pontoRemoto = pontoRemoto;
    }

    public List<ConteudoExame> getConteudosExames() {
        return conteudosExames;
    }

    public void setConteudosExames(List<ConteudoExame> conteudosExames) {
        this.conteudosExames = conteudosExames;
    }

    public List<HistoricoClinico> getHistoricosClinicos() {
        return historicosClinicos;
    }

    public void setHistoricosClinicos(List<HistoricoClinico> historicosClinicos) {
        this.historicosClinicos = historicosClinicos;
    }

    public List<Laudo> getLaudos() {
        return laudos;
    }

    public void setLaudos(List<Laudo> laudos) {
        this.laudos = laudos;
    }
}
