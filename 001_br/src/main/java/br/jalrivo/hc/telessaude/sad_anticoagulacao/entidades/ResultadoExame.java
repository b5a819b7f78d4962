/*
 * Maps one row of resultados_exames to a JPA entity that links a numeric resultado to a required
 * Paciente. It also holds the target bounds alvoMinimo and alvoMaximo, in-range flags, several
 * scheduling dates, two message texts and a group of columns prefixed ctrl_. It only holds state:
 * no method here compares resultado with the bounds or computes a date, so every flag and date is
 * whatever callers set. The mapping annotations sit on fields, so Hibernate uses field access and
 * the accessors exist for application code.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "resultados_exames", schema = PojoBase.DB)
public class ResultadoExame implements PojoBase {

    /**
     * Same id mapping as the other entities in this schema: Hibernate's UUIDGenerator with the
     * version-one strategy assigns it on persist, and the uuid_generate_v4() default in
     * columnDefinition takes effect only in DDL generated from these annotations.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                        name = "uuid_gen_strategy_class",
                        value = "org.hibernate.id.uuid.CustomVersionOneStrategy"
                )
            }
    )
    @Column(
            name = "id",
            columnDefinition = "UUID default uuid_generate_v4()",
            insertable = false,
            updatable = false,
            nullable = true
    )
    private UUID id;
    
    /**
     * Non-optional many-to-one through id_paciente, so every result row is expected to point at a
     * patient; many-to-one defaults to eager fetch, so loading a result also loads its Paciente.
     */
    @JoinColumn(name = "id_paciente")
    @ManyToOne(optional = false)
    private Paciente paciente;
    
    private Double resultado;
    
    @Column(name = "numero_pedido_matrix")
    private Long numeroPedidoMatrix;
    
    /**
     * TIMESTAMP keeps both the date and the time of day, and the same holds for the other Date
     * fields below.
     */
    @Column(name = "data_resultado_matrix")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataResultadoMatrix;
    
    @Column(name = "alvo_minimo")
    private Double alvoMinimo;
    
    @Column(name = "alvo_maximo")
    private Double alvoMaximo;
    
    /**
     * Primitive, so a new instance starts at false and the column is always written as true or
     * false, never null; the other primitive boolean and int fields below likewise start at false
     * or 0.
     */
    @Column(name = "resultado_rni_atual_dentro")
    private boolean resultadoRNIAtualDentro;
    
    /**
     * The Java field name and the column name differ here: resultadosAnterioresDentro maps to
     * resultado_rni_anterior_dentro.
     */
    @Column(name = "resultado_rni_anterior_dentro")
    private boolean resultadosAnterioresDentro;
    
    @Column(name = "data_proximo_exame")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataProximoExame;

    @Column(name = "data_ultima_consulta")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataUltimaConsulta;
    
    @Column(name = "data_proxima_consulta")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataProximaConsulta;
    
    /**
     * A boolean flag, unlike limiteDiasUltimaConsulta below, which is an int count stored in its
     * own ctrl_ column.
     */
    @Column(name = "limite_data_ultima_consulta")
    private boolean limiteDataUltimaConsulta;
    
    /**
     * No length is given, so generated DDL uses JPA's default of 255 characters, whereas
     * mensagemSMS below allows 500.
     */
    @Column(name = "mensagem_erro")
    private String mensagemErro;
    
    @Column(name = "mensagem_sms", length = 500)
    private String mensagemSMS;
    
    @Column(name = "numero_exame_solicitado")
    private Long numeroExameSolicitado;
    
    /**
     * The fields from here through retornoEnvioSMS map to columns prefixed ctrl_.
     */
    @Column(name = "ctrl_meses_estavel")
    private int mesesEstavel;
    
    /**
     * Uses the fully qualified TemporalType, the same enum imported above, so this mapping matches
     * the other TIMESTAMP fields.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "ctrl_data_execucao" )
    private Date dataExecucao;
    
    @Column(name = "ctrl_limite_dias_ultima_consulta")
    private int limiteDiasUltimaConsulta;
    
    @Column(name = "ctrl_num_minimo_exames_dentro_faixa")
    private int numMinimoExamesDentroFaixa;
    
    @Column(name = "ctrl_num_semanas_adicionar")
    private int numSemanasAdicionar;
    
    @Column(name = "ctrl_retorno_envio_sms")
    private String retornoEnvioSMS;
    
    /**
     * Like resultado, it maps by default to a column named ativo; it is a boxed Boolean, so it may
     * be null, and getAtivo returns it for PojoBase.
     */
    private Boolean ativo;

    public Paciente getPaciente() {
        return paciente;
    }

    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }
  
    /**
     * Returns the boxed value, so unboxing it in arithmetic throws NullPointerException when no
     * result was set.
     */
    public Double getResultado() {
        return resultado;
    }

    public void setResultado(Double resultado) {
        this.resultado = resultado;
    }

    public Long getNumeroPedidoMatrix() {
        return numeroPedidoMatrix;
    }

    public void setNumeroPedidoMatrix(Long numeroPedidoMatrix) {
        this.numeroPedidoMatrix = numeroPedidoMatrix;
    }

    public Date getDataResultadoMatrix() {
        return dataResultadoMatrix;
    }

    public void setDataResultadoMatrix(Date dataResultadoMatrix) {
        this.dataResultadoMatrix = dataResultadoMatrix;
    }

    @Override
    @JsonIgnoreProperties
    public Object getClone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public Double getAlvoMinimo() {
        return alvoMinimo;
    }

    public void setAlvoMinimo(Double alvoMinimo) {
        this.alvoMinimo = alvoMinimo;
    }

    public Double getAlvoMaximo() {
        return alvoMaximo;
    }

    public void setAlvoMaximo(Double alvoMaximo) {
        this.alvoMaximo = alvoMaximo;
    }

    /**
     * Named with get rather than is, which is also a valid JavaBeans accessor form for a primitive
     * boolean.
     */
    public boolean getResultadoRNIAtualDentro() {
        return resultadoRNIAtualDentro;
    }

    public void setResultadoRNIAtualDentro(boolean resultadoRNIAtualDentro) {
        this.resultadoRNIAtualDentro = resultadoRNIAtualDentro;
    }

    public boolean getResultadosAnterioresDentro() {
        return resultadosAnterioresDentro;
    }

    public void setResultadosAnterioresDentro(boolean resultadosAnterioresDentro) {
        this.resultadosAnterioresDentro = resultadosAnterioresDentro;
    }

    public Date getDataUltimaConsulta() {
        return dataUltimaConsulta;
    }

    public void setDataUltimaConsulta(Date dataUltimaConsulta) {
        this.dataUltimaConsulta = dataUltimaConsulta;
    }

    public Date getDataProximaConsulta() {
        return dataProximaConsulta;
    }

    public void setDataProximaConsulta(Date dataProximaConsulta) {
        this.dataProximaConsulta = dataProximaConsulta;
    }

    public Date getDataProximoExame() {
        return dataProximoExame;
    }

    public void setDataProximoExame(Date dataProximoExame) {
        this.dataProximoExame = dataProximoExame;
    }

    public boolean getLimiteDataUltimaConsulta() {
        return limiteDataUltimaConsulta;
    }

    public void setLimiteDataUltimaConsulta(boolean limiteDataUltimaConsulta) {
        this.limiteDataUltimaConsulta = limiteDataUltimaConsulta;
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    public String getMensagemSMS() {
        return mensagemSMS;
    }

    public void setMensagemSMS(String mensagemSMS) {
        this.mensagemSMS = mensagemSMS;
    }

    public Long getNumeroExameSolicitado() {
        return numeroExameSolicitado;
    }

    public void setNumeroExameSolicitado(Long numeroExameSolicitado) {
        this.numeroExameSolicitado = numeroExameSolicitado;
    }

    public int getMesesEstavel() {
        return mesesEstavel;
    }

    public void setMesesEstavel(int mesesEstavel) {
        this.mesesEstavel = mesesEstavel;
    }

    public Date getDataExecucao() {
        return dataExecucao;
    }

    public void setDataExecucao(Date dataExecucao) {
        this.dataExecucao = dataExecucao;
    }

    public int getLimiteDiasUltimaConsulta() {
        return limiteDiasUltimaConsulta;
    }

    public void setLimiteDiasUltimaConsulta(int limiteDiasUltimaConsulta) {
        this.limiteDiasUltimaConsulta = limiteDiasUltimaConsulta;
    }

    public int getNumMinimoExamesDentroFaixa() {
        return numMinimoExamesDentroFaixa;
    }

    public void setNumMinimoExamesDentroFaixa(int numMinimoExamesDentroFaixa) {
        this.numMinimoExamesDentroFaixa = numMinimoExamesDentroFaixa;
    }

    public int getNumSemanasAdicionar() {
        return numSemanasAdicionar;
    }

    public void setNumSemanasAdicionar(int numSemanasAdicionar) {
        this.numSemanasAdicionar = numSemanasAdicionar;
    }

    public String getRetornoEnvioSMS() {
        return retornoEnvioSMS;
    }

    public void setRetornoEnvioSMS(String retornoEnvioSMS) {
        this.retornoEnvioSMS = retornoEnvioSMS;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
}
