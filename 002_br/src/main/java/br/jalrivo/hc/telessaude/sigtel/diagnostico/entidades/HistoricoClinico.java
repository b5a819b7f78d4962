/*
 * Maps one record in historicos_clinicos: blood pressure readings, height, weight, income,
 * diagnostic hypothesis, free-text notes, yes/no answers and an origin string, plus links to
 * PacienteDiagnostico, an optional Exame, MotivoRealizacao, EstadoCivil, Escolaridade,
 * InvestigacaoDor, Medicamento and Comorbidade. Only plain accessors act on this state. equals and
 * hashCode use the inherited id. The class also exposes five static string labels that are not
 * stored as columns.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "historicos_clinicos")
public class HistoricoClinico extends ObjetoBase{
    
    /**
     * JPA never maps static fields, so this label and the four below stay out of the table
     * regardless of the annotation.
     */
    @Transient
    public static String AMBULANCIA = "AMBULANCIA";

    @Transient
    public static String ATENCAO_PRIMARIA = "ATENCAO_PRIMARIA";

    @Transient
    public static String ATENCAO_SECUNDARIA = "ATENCAO_SECUNDARIA";

    @Transient
    public static String PRONTO_ATENDIMENTO = "PRONTO_ATENDIMENTO";

    @Transient
    public static String HOSPITAL = "HOSPITAL";
    
    /**
     * Required many-to-one link: several histories can point at the same patient, and the join
     * column may not be null.
     */
    @ManyToOne (optional = false)
    @JoinColumn(name = "id_paciente")
    private PacienteDiagnostico paciente;
    
    /**
     * The only link declared lazy, so the exam may be loaded on first access; the other links use
     * the JPA default of eager loading. Being optional, the join column may be null for a history
     * with no exam.
     */
    @OneToOne (optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "id_exame")
    private Exame exame;
    
    /**
     * Required one-to-one link. Medicamento and Comorbidade below are required many-to-one links,
     * while EstadoCivil, Escolaridade and InvestigacaoDor are optional.
     */
    @OneToOne (optional = false)
    @JoinColumn(name = "id_motivo_realizacao")
    private MotivoRealizacao motivoRealizacao;

    @ManyToOne (optional = true)
    @JoinColumn(name = "id_estado_civil")
    private EstadoCivil estadoCivil;
    
    @ManyToOne (optional = true)
    @JoinColumn(name = "id_escolaridade")
    private Escolaridade escolaridade;
    
    @ManyToOne (optional = true)
    @JoinColumn(name = "id_dor")
    private InvestigacaoDor dor;
    
    @ManyToOne (optional = false)
    @JoinColumn(name = "id_medicamento")
    private Medicamento medicamento;
    
    @ManyToOne (optional = false)
    @JoinColumn(name = "id_comorbidade")
    private Comorbidade comorbidade;
    
    /**
     * The only scalar column declared non-null, so inclusao must be set before the record is
     * saved.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;
    
    /**
     * Whole-number readings that may be null.
     */
    @Column(nullable = true, name = "pressao_arterial_sistolica")
    private Integer pressaoArterialSistolica;
    
    @Column(nullable = true, name = "pressao_arterial_diastolica")
    private Integer pressaoArterialDiastolica;
    
    /**
     * Float wrappers, so height and weight may be null; this class enforces no unit or range on
     * them.
     */
    @Column(nullable = true)
    private Float altura;
    
    @Column(nullable = true)
    private Float peso;
    
    private String renda;
    
    @Column(nullable = true, name = "hipotese_diagnostica")
    private String hipoteseDiagnostica;
    
    /**
     * columnDefinition text asks the schema for a text column instead of the default
     * length-limited string column.
     */
    @Column(nullable = true, columnDefinition = "text")
    private String observacao;
    
    @Column(nullable = true, name = "encaminhar_paciente")
    private Boolean encaminharPaciente;
    
    @Column(nullable = true, name = "dor_no_momento_exame")
    private Boolean dorNoMomentoDoExame;
    
    @Column(nullable = true, name = "suspeita_iam")
    private Boolean suspeitaIAM;
    
    private String origem;

	@Override
	public Long getIdSync() {
		return idSync;
	}

	@Override
	public void setIdSync(Long idSync) {
		this.idSync = idSync;
	}

    public HistoricoClinico() {
    }

    public HistoricoClinico(Long id) {
        super(id);
    }

    public PacienteDiagnostico getPaciente() {
        return paciente;
    }

    public void setPaciente(PacienteDiagnostico paciente) {
        this.paciente = paciente;
    }

    public EstadoCivil getEstadoCivil() {
        return estadoCivil;
    }

    public void setEstadoCivil(EstadoCivil estadoCivil) {
        this.estadoCivil = estadoCivil;
    }

    public Escolaridade getEscolaridade() {
        return escolaridade;
    }

    public void setEscolaridade(Escolaridade escolaridade) {
        this.escolaridade = escolaridade;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Integer getPressaoArterialSistolica() {
        return pressaoArterialSistolica;
    }

    public void setPressaoArterialSistolica(Integer pressaoArterialSistolica) {
        this.pressaoArterialSistolica = pressaoArterialSistolica;
    }

    public Integer getPressaoArterialDiastolica() {
        return pressaoArterialDiastolica;
    }

    public void setPressaoArterialDiastolica(Integer pressaoArterialDiastolica) {
        this.pressaoArterialDiastolica = pressaoArterialDiastolica;
    }

    public Float getAltura() {
        return altura;
    }

    public void setAltura(Float altura) {
        this.altura = altura;
    }

    public Float getPeso() {
        return peso;
    }

    public void setPeso(Float peso) {
        this.peso = peso;
    }

    public String getRenda() {
        return renda;
    }

    public void setRenda(String renda) {
        this.renda = renda;
    }

    public String getHipoteseDiagnostica() {
        return hipoteseDiagnostica;
    }

    public void setHipoteseDiagnostica(String hipoteseDiagnostica) {
        this.hipoteseDiagnostica = hipoteseDiagnostica;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Boolean getEncaminharPaciente() {
        return encaminharPaciente;
    }

    public void setEncaminharPaciente(Boolean encaminharPaciente) {
        this.encaminharPaciente = encaminharPaciente;
    }

    @Override
    public int hashCode() {
        // 7 times 59 is 413, plus the id hash: id 3 gives 416, and a null id gives 413.
        int hash = 7;
        hash = 59 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final HistoricoClinico other = (HistoricoClinico) obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        // Calls super.clone() and returns null when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public Exame getExame() {
        return exame;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }

    public InvestigacaoDor getDor() {
        return dor;
    }

    public void setDor(InvestigacaoDor dor) {
        this.dor = dor;
    }

    public Medicamento getMedicamento() {
        return medicamento;
    }

    public void setMedicamento(Medicamento medicamento) {
        this.medicamento = medicamento;
    }

    public Comorbidade getComorbidade() {
        return comorbidade;
    }

    public void setComorbidade(Comorbidade comorbidade) {
        this.comorbidade = comorbidade;
    }

    public MotivoRealizacao getMotivoRealizacao() {
        return motivoRealizacao;
    }

    public void setMotivoRealizacao(MotivoRealizacao motivoRealizacao) {
        this.motivoRealizacao = motivoRealizacao;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    /**
     * Boolean wrapper behind an is-prefixed getter; it may return null, so unboxing the result
     * straight into a boolean can throw NullPointerException.
     */
    public Boolean isDorNoMomentoDoExame() {
        return dorNoMomentoDoExame;
    }

    public void setDorNoMomentoDoExame(Boolean dorNoMomentoDoExame) {
        this.dorNoMomentoDoExame = dorNoMomentoDoExame;
    }
    
    /**
     * Same as above: the wrapped value may be null.
     */
    public Boolean isSuspeitaIAM(){
        return suspeitaIAM;
    }
    
    public void setSuspeitaIAM(Boolean isSuspeitaIAM){
        this.suspeitaIAM = isSuspeitaIAM;
    }

}
