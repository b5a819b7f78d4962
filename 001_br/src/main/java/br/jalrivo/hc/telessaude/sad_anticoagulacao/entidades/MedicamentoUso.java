/*
 * Maps the table medicamentos_uso in schema anticoagulacao_local as a JPA entity: one medicine
 * taken within one consultation. It records the dose text, the daily amount and the start and end
 * times of use. It also links the medicine, the kind of change made and the usage situation, and
 * all four links are required. A @Transient referencia travels with the object in memory but is
 * never stored. The methods are plain accessors plus a shallow getClone.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "medicamentos_uso", schema = "anticoagulacao_local")
public class MedicamentoUso implements PojoBase {

    /**
     * Hibernate's UUIDGenerator, with the version-one strategy, supplies the id. The
     * uuid_generate_v4() default in columnDefinition only matters for generated DDL.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                    name = "uuid_gen_strategy_class",
                    value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            }
    )
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    @Transient
    private Long referencia;
    
    private String dosagem;
    
    private Boolean ativo;
    
    /**
     * The daily amount is a Double, so fractional values such as 1.5 can be stored. It maps by its
     * field name.
     */
    private Double compDiarios;
    
    /**
     * Both dates keep the time of day. Neither setter checks that the start comes before the end,
     * and either may be null.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "data_inicio_uso")
    private Date dataInicioUso; 

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "data_termino_uso")
    private Date dataTerminoUso; 
    
    /**
     * All four many-to-one links are declared required, so a row should reference a medicine, a
     * type of change, a consultation and a usage situation.
     */
    @JoinColumn(name = "id_medicamento")
    @ManyToOne(optional = false)
    private Medicamento medicamento;
    
    
    @JoinColumn(name = "id_tipo_alteracao_medicamento")
    @ManyToOne(optional = false)
    private TipoAlteracaoMedicamento tipoAlteracaoMedicamento;
    
    
    /**
     * Many usage rows can point to the same Consulta, so a consultation can list several
     * medicines.
     */
    @JoinColumn(name = "id_consulta")
    @ManyToOne(optional = false)
    private Consulta consulta;
    
    @JoinColumn(name = "id_situacao_uso")
    @ManyToOne(optional = false)
    private SituacaoUsoMedicamento situacaoUsoMedicamento; 
    
    /**
     * Leaves every field null.
     */
    public MedicamentoUso() { }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public String getDosagem() {
        return dosagem;
    }

    public void setDosagem(String dosagem) {
        this.dosagem = dosagem;
    }
    
    

    public Double getCompDiarios() {
        return compDiarios;
    }

    public void setCompDiarios(Double compDiarios) {
        this.compDiarios = compDiarios;
    }

    public Date getDataInicioUso() {
        return dataInicioUso;
    }

    public void setDataInicioUso(Date dataInicioUso) {
        this.dataInicioUso = dataInicioUso;
    }

    public Date getDataTerminoUso() {
        return dataTerminoUso;
    }

    public void setDataTerminoUso(Date dataTerminoUso) {
        this.dataTerminoUso = dataTerminoUso;
    }

    public Medicamento getMedicamento() {
        return medicamento;
    }

    public void setMedicamento(Medicamento medicamento) {
        this.medicamento = medicamento;
    }

    public TipoAlteracaoMedicamento getTipoAlteracaoMedicamento() {
        return tipoAlteracaoMedicamento;
    }

    public void setTipoAlteracaoMedicamento(TipoAlteracaoMedicamento tipoAlteracaoMedicamento) {
        this.tipoAlteracaoMedicamento = tipoAlteracaoMedicamento;
    }
    
    public Consulta getConsulta() {
        return consulta;
    }

    public void setConsulta(Consulta consulta) {
        this.consulta = consulta;
    }

    public SituacaoUsoMedicamento getSituacaoUsoMedicamento() {
        return situacaoUsoMedicamento;
    }

    public void setSituacaoUsoMedicamento(SituacaoUsoMedicamento situacaoUsoMedicamento) {
        this.situacaoUsoMedicamento = situacaoUsoMedicamento;
    }

    @Override
    @JsonIgnoreProperties
    public MedicamentoUso getClone() {
        // The copy shares the same Medicamento, Consulta and other linked objects, and it also
        // carries the transient referencia. If cloning fails, the error is logged and null is
        // returned.
        try {
            return (MedicamentoUso) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(MedicamentoUso.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public Long getReferencia() {
        return referencia;
    }

    public void setReferencia(Long referencia) {
        this.referencia = referencia;
    }
    
    /**
     * Overrides the PojoBase accessor. The value may be null, because the field is a Boolean with
     * no default.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
    
}
