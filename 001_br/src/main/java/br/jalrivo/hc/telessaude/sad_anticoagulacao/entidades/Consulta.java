package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;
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

/**
 * Classe referência para a tabela "consultas".
 *
 */
@Entity
@Table(name = "consultas", schema = "anticoagulacao_local")
public class Consulta implements PojoBase{

	/** Identificador */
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
	@Column(name = "id", columnDefinition="UUID default uuid_generate_v4()", insertable = false, updatable=false, nullable=true)
	private UUID id;

	/** Número da consulta para o paciente */
	@Column(name = "numero_consulta_por_paciente")
	private Integer numeroConsultaPorPaciente;

	/** Data da consulta */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_consulta")
	private Date dataConsulta;

	/** Horário da consulta */
	@Temporal(TemporalType.TIME)
	@Column(name = "hora_consulta")
	private Date horaConsulta;

	/** Data da realização do RNI */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_rni")
	private Date dataRNI;

	/** Valor do RNI */
	@Column(name = "valor_rni")
	private Double valorRNI;

	/** Indica se a consulta já foi sincronizada */
	private Boolean sincronizado;

	/** Houve mudança de laboratório para a realização do RNI */
	@Column(name = "houve_mudanca_laboratorio")
	private Boolean houveMudancaLaboratorio;

	/** Dose em comprimidos semanal atual */
	@Column(name = "dose_comprimido_semanal_atual")
	private Double doseComprimidoSemanalAtual;

	/** Posologia atual de segunda feira */
	@Column(name = "posologia_atual_segunda")
	private Double posologiaAtualSegunda;

	/** Posologia atual de terça feira */
	@Column(name = "posologia_atual_terca")
	private Double posologiaAtualTerca;

	/** Posologia atual de quarta feira */
	@Column(name = "posologia_atual_quarta")
	private Double posologiaAtualQuarta;

	/** Posologia atual de quinta feira */
	@Column(name = "posologia_atual_quinta")
	private Double posologiaAtualQuinta;

	/** Posologia atual de sexta feira */
	@Column(name = "posologia_atual_sexta")
	private Double posologiaAtualSexta;

	/** Posologia atual de sábado */
	@Column(name = "posologia_atual_sabado")
	private Double posologiaAtualSabado;

	/** Posologia atual de domingo */
	@Column(name = "posologia_atual_domingo")
	private Double posologiaAtualDomingo;

	/** Vitamina K irregular */
	@Column(name = "vitaminak_irregular")
	private Boolean vitaminaKirregular;

	/** Consome Cha atualmente */
	@Column(name = "consumo_cha")
	private Boolean consumoCha;

	/** Consome bebida alcóolica em excesso atualmente */
	@Column(name = "excesso_bebida_alcoolica")
	private Boolean excessoBebidaAlcoolica;
	/** campo internação */
	@Column(name = "houve_internacao")
	private Boolean houveInternacao;

	/** previsão de procedimento */
	@Column(name = "previsao_procedimento")
	private Boolean previsaoProcedimento;

	/** campo internação */
	@Column(name = "internacao_relacionada")
	private Boolean internacaoRelacionada;

	/** motivo internação*/
	@Column(name = "motivo_internacao", columnDefinition="text")
	private String motivoInternacao;

	/** data alta internação*/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_alta_internacao")
	private Date dataAltaInternacao;

	/** Alterar a dose do medicamento ?*/
	@Column(name = "alterar_dose")
	private Boolean alterarDose;

	/** Indicação de dose em comprimidos semanal por paciente */
	@Column(name = "dose_comprimido_semanal_indicada")
	private Double doseComprimidoSemanalIndicada;

	/** posologia indicada segunda */
	@Column(name = "posologia_indicada_segunda")
	private Double posologiaIndicadaSegunda;

	/** posologia indicada terça*/
	@Column(name = "posologia_indicada_terca")
	private Double posologiaIndicadaTerca;

	/** posologia indicada quarta */
	@Column(name = "posologia_indicada_quarta")
	private Double posologiaIndicadaQuarta;

	/** posologia indicada quinta */
	@Column(name = "posologia_indicada_quinta")
	private Double posologiaIndicadaQuinta;

	/** posologia indicada sexta */
	@Column(name = "posologia_indicada_sexta")
	private Double posologiaIndicadaSexta;

	/** posologia indicada sábado */
	@Column(name = "posologia_indicada_sabado")
	private Double posologiaIndicadaSabado;

	/** posologia indicada domingo */
	@Column(name = "posologia_indicada_domingo")
	private Double posologiaIndicadaDomingo;

	/** data de inclusão da consulta */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_inclusao")
	private Date dataInclusao;

	/** Identificador do usuario que inseriu a consulta */
	@Column(name = "usuario_inclusao")
	private Long usuarioInclusao;

	/** Referência para o laboratório do exame */
	@JoinColumn(name = "id_laboratorio_exame")
	@ManyToOne(optional = false)
	private LaboratorioExame laboratorioExame;

	/** Problema de adesão */
	@JoinColumn(name = "id_problema_adesao")
	@ManyToOne(optional = true)
	private ProblemaAdesao problemaAdesao;

	/** Procedimento a ser realizado*/
	@JoinColumn(name = "id_procedimento")
	@ManyToOne(optional = true)
	private Procedimento procedimento;

	/** Data prevista para realização do procedimento */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_prevista_procedimento")
	private Date dataPrevistaProcedimento;

	/** Data inicio suspensão para procedimento*/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_inicio_suspensao")
	private Date dataInicioSuspensao;

	/** Data fim suspensão para procedimento*/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_fim_suspensao")
	private Date dataFimSuspensao;

	/** Tipo da Mudança da vitamina k */
	@JoinColumn(name = "id_tipo_mudanca_vitamina")
	@ManyToOne(optional = true)
	private TipoMudancaVitamina tipoMudancaVitamina;

	/** Referência para o objeto paciente */
	@JoinColumn(name = "id_paciente")
	@ManyToOne(optional = false)
	private Paciente paciente;

	/** Data do retorno previsto do paciente */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataRetorno;
	
	/** Alterar faixa terapeutica ?*/
	@Column(name = "alterar_faixa")
	private Boolean alterarFaixa;
	
	/** Alvo Terapeutico Minimo*/
	@Column(name = "alvo_terapeutico_min")
	private Double alvoTerapeuticoMin;
	
	/** Alvo Terapeutico Maximo*/
	@Column(name = "alvo_terapeutico_max")
	private Double alvoTerapeuticoMax;
	
	/** Administrar vitamina K na presença de sangramento? */
	@Column(name = "administracao_vitaminak")
	private Boolean administracaoVitaminaK;
	
	/** Observações para conduta **/
	@Column(name = "observacoes_conduta", columnDefinition="text")
	private String observacoesConduta;
	
	//**Tipo do Comprimido atual*//
	@JoinColumn(name = "tipo_comprimido_atual")
	@ManyToOne(optional = false)
	private TipoComprimido tipoComprimidoAtual;
	
	//**Tipo do Comprimido indicado*//
	@JoinColumn(name = "tipo_comprimido_indicado")
	@ManyToOne(optional = false)
	private TipoComprimido tipoComprimidoIndicado;

	/** Outras informações importantes **/
	@Column(name = "outras_informacoes", columnDefinition="text")
	private String outrasInformacoes;

	/** Houve mudança de medicamento? **/
	@Column(name = "mudanca_medicamento")
	private Boolean mudancaMedicamento;
	
	/**
	 * alteracaoDose maps column alteracao_dose and is separate from alterarDose, which maps
	 * alterar_dose. The two are read and written independently, and nothing keeps them in step.
	 */
	@Column(name = "alteracao_dose")
    private Boolean alteracaoDose;
	
	/**
	 * interrupcaoParaProcedimento is stored on its own. This class does not check it against
	 * previsaoProcedimento or against dataInicioSuspensao and dataFimSuspensao.
	 */
	@Column(name = "interrupcao_para_procedimento")
    private Boolean interrupcaoParaProcedimento;

	//**Exame Solicitado*//
	@Column(name = "exame_solicitado")
    private Boolean exameSolicitado;
	
	//**Número do exame do paciente, não obrigatório*//
	@Column(name = "numero_exame")
    private String numeroExame;
	
	//**Medicamento Utilizado*//
	@JoinColumn(name = "medicamento_controle")
	@ManyToOne(optional = true)
	private MedicamentoControle medicamentoControle;
	
	//Data do Próximo Exame
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "data_proximo_exame")
	private Date dataProximoExame;
	
	/**
	 * No lifecycle callback in this class sets dataAlteracao. The code that changes a consulta has
	 * to set it together with usuarioAlteracao, or both keep their earlier values.
	 */
	@Column(name = "data_alteracao")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataAlteracao;
	
	/** Identificador do usuario que atualizou a consulta */
	@Column(name = "usuario_alteracao")
	private Long usuarioAlteracao;

	
	/**
	 * Atributo para indicar que a consulta está ativa
	 */
	@Column(name = "ativo", columnDefinition = "boolean DEFAULT true")
	private Boolean ativo;
	
	/**
	 * This is stored in usuario_cancelamento. It is set only through its setter, and it is kept
	 * apart from usuarioAlteracao and usuarioInclusao.
	 */
	@Column(name = "usuario_cancelamento")
    private Long usuarioCancelamento;
	
	/**
	 * This is stored as a TIMESTAMP in data_cancelamento. No lifecycle callback here fills it, so
	 * the code that cancels a consulta must set it.
	 */
	@Column(name = "data_cancelamento")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataCancelamento;
	
	// Lista do medicamento de uso do paciente
	@Transient
	private List<MedicamentoUso> listaMedicamentosUso;
	
	// Lista do evento tromboembolico do paciente	
	@Transient
	private List<EventoTromboembolico> listaEventoTroboEmbolico;
	
	// Lista do evento hemorragico do paciente
	@Transient
	private List<EventoHemorragico> listaEventoHemorragico;

	/**
	 * Construtor da classe consulta
	 */
	public Consulta(UUID id) {
		// Only the id is set here. Every other field stays null, including the associations marked
		// optional=false (paciente, laboratorioExame, tipoComprimidoAtual and
		// tipoComprimidoIndicado), so they must be filled before this instance is saved.
		this.id = id;
	}

	/**
	 * Construtor da classe consulta
	 */
	public Consulta() {

	}

	/**
	 * @return the id
	 */
	@Override
	public UUID getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(UUID id) {
		this.id = id;
	}
	/**
	 * @return the consulta
	 */
	public Date getDataConsulta() {
		// This getter returns the stored Date itself, not a copy, so mutating the result changes
		// this consulta's state. The other Date getters behave the same way.
		return dataConsulta;
	}

	/**
	 * @param consulta the consulta to set
	 */
	public void setDataConsulta(Date consulta) {
		// The setter keeps the caller's Date reference, so later changes to that object by the
		// caller also show up here.
		this.dataConsulta = consulta;
	}

	/**
	 * @return the rni
	 */
	public Date getDataRNI() {
		return dataRNI;
	}

	/**
	 * @param rni the rni to set
	 */
	public void setDataRNI(Date rni) {
		this.dataRNI = rni;
	}

	/**
	 * @return the valorRNI
	 */
	public Double getValorRNI() {
		return valorRNI;
	}

	/**
	 * @param valorRNI the valorRNI to set
	 */
	public void setValorRNI(Double valorRNI) {
		this.valorRNI = valorRNI;
	}

	/**
	 * @return the houveMudancaLaboratorio
	 */
	public Boolean getHouveMudancaLaboratorio() {
		return houveMudancaLaboratorio;
	}

	/**
	 * @param houveMudancaLaboratorio the houveMudancaLaboratorio to set
	 */
	public void setHouveMudancaLaboratorio(Boolean houveMudancaLaboratorio) {
		this.houveMudancaLaboratorio = houveMudancaLaboratorio;
	}

	/**
	 * @return the doseComprimidoSemanalAtual
	 */
	public Double getDoseComprimidoSemanalAtual() {
		return doseComprimidoSemanalAtual;
	}

	/**
	 * @param doseComprimidoSemanalAtual the doseComprimidoSemanalAtual to set
	 */
	public void setDoseComprimidoSemanalAtual(Double doseComprimidoSemanalAtual) {
		// The weekly total is stored independently of the seven posologiaAtual day values, and
		// this class never checks that they agree. For example, days 1, 1, 1, 1, 1, 0.5, 0.5 add
		// up to 6.0, yet a weekly value of 7.0 is still accepted.
		this.doseComprimidoSemanalAtual = doseComprimidoSemanalAtual;
	}

	/**
	 * @return the posologiaAtualSegunda
	 */
	public Double getPosologiaAtualSegunda() {
		return posologiaAtualSegunda;
	}

	/**
	 * @param posologiaAtualSegunda the posologiaAtualSegunda to set
	 */
	public void setPosologiaAtualSegunda(Double posologiaAtualSegunda) {
		this.posologiaAtualSegunda = posologiaAtualSegunda;
	}

	/**
	 * @return the posologiaAtualTerca
	 */
	public Double getPosologiaAtualTerca() {
		return posologiaAtualTerca;
	}

	/**
	 * @param posologiaAtualTerca the posologiaAtualTerca to set
	 */
	public void setPosologiaAtualTerca(Double posologiaAtualTerca) {
		this.posologiaAtualTerca = posologiaAtualTerca;
	}

	/**
	 * @return the posologiaAtualQuarta
	 */
	public Double getPosologiaAtualQuarta() {
		return posologiaAtualQuarta;
	}

	/**
	 * @param posologiaAtualQuarta the posologiaAtualQuarta to set
	 */
	public void setPosologiaAtualQuarta(Double posologiaAtualQuarta) {
		this.posologiaAtualQuarta = posologiaAtualQuarta;
	}

	/**
	 * @return the posologiaAtualQuinta
	 */
	public Double getPosologiaAtualQuinta() {
		return posologiaAtualQuinta;
	}

	/**
	 * @param posologiaAtualQuinta the posologiaAtualQuinta to set
	 */
	public void setPosologiaAtualQuinta(Double posologiaAtualQuinta) {
		this.posologiaAtualQuinta = posologiaAtualQuinta;
	}

	/**
	 * @return the posologiaAtualSexta
	 */
	public Double getPosologiaAtualSexta() {
		return posologiaAtualSexta;
	}

	/**
	 * @param posologiaAtualSexta the posologiaAtualSexta to set
	 */
	public void setPosologiaAtualSexta(Double posologiaAtualSexta) {
		this.posologiaAtualSexta = posologiaAtualSexta;
	}

	/**
	 * @return the posologiaAtualSabado
	 */
	public Double getPosologiaAtualSabado() {
		return posologiaAtualSabado;
	}

	/**
	 * @param posologiaAtualSabado the posologiaAtualSabado to set
	 */
	public void setPosologiaAtualSabado(Double posologiaAtualSabado) {
		this.posologiaAtualSabado = posologiaAtualSabado;
	}

	/**
	 * @return the posologiaAtualDomingo
	 */
	public Double getPosologiaAtualDomingo() {
		return posologiaAtualDomingo;
	}

	/**
	 * @param posologiaAtualDomingo the posologiaAtualDomingo to set
	 */
	public void setPosologiaAtualDomingo(Double posologiaAtualDomingo) {
		this.posologiaAtualDomingo = posologiaAtualDomingo;
	}

	/**
	 * @return the vitaminaKirregular
	 */
	public Boolean getVitaminaKirregular() {
		return vitaminaKirregular;
	}

	/**
	 * @param vitaminaKirregular the vitaminaKirregular to set
	 */
	public void setVitaminaKirregular(Boolean vitaminaKirregular) {
		this.vitaminaKirregular = vitaminaKirregular;
	}

	/**
	 * @return the consumoCha
	 */
	public Boolean getConsumoCha() {
		return consumoCha;
	}

	/**
	 * @param consumoCha the consumoCha to set
	 */
	public void setConsumoCha(Boolean consumoCha) {
		this.consumoCha = consumoCha;
	}

	/**
	 * @return the excessoBebidaAlcoolica
	 */
	public Boolean getExcessoBebidaAlcoolica() {
		return excessoBebidaAlcoolica;
	}

	/**
	 * @param excessoBebidaAlcoolica the excessoBebidaAlcoolica to set
	 */
	public void setExcessoBebidaAlcoolica(Boolean excessoBebidaAlcoolica) {
		this.excessoBebidaAlcoolica = excessoBebidaAlcoolica;
	}

	/**
	 * @return the houveInternacao
	 */
	public Boolean getHouveInternacao() {
		return houveInternacao;
	}

	/**
	 * @param houveInternacao the houveInternacao to set
	 */
	public void setHouveInternacao(Boolean houveInternacao) {
		this.houveInternacao = houveInternacao;
	}

	/**
	 * @return the internacaoRelacionada
	 */
	public Boolean getInternacaoRelacionada() {
		return internacaoRelacionada;
	}

	/**
	 * @param internacaoRelacionada the internacaoRelacionada to set
	 */
	public void setInternacaoRelacionada(Boolean internacaoRelacionada) {
		this.internacaoRelacionada = internacaoRelacionada;
	}

	/**
	 * @return the motivoInternacao
	 */
	public String getMotivoInternacao() {
		return motivoInternacao;
	}

	/**
	 * @param motivoInternacao the motivoInternacao to set
	 */
	public void setMotivoInternacao(String motivoInternacao) {
		// motivoInternacao is mapped as a text column, so its length is not limited by a varchar
		// size.
		this.motivoInternacao = motivoInternacao;
	}

	/**
	 * @return the dataAltaInternacao
	 */
	public Date getDataAltaInternacao() {
		return dataAltaInternacao;
	}

	/**
	 * @param dataAltaInternacao the dataAltaInternacao to set
	 */
	public void setDataAltaInternacao(Date dataAltaInternacao) {
		this.dataAltaInternacao = dataAltaInternacao;
	}

	/**
	 * @return the alterarDose
	 */
	public Boolean getAlterarDose() {
		return alterarDose;
	}

	/**
	 * @param alterarDose the alterarDose to set
	 */
	public void setAlterarDose(Boolean alterarDose) {
		this.alterarDose = alterarDose;
	}

	/**
	 * @return the posologiaIndicadaSegunda
	 */
	public Double getPosologiaIndicadaSegunda() {
		return posologiaIndicadaSegunda;
	}

	/**
	 * @param posologiaIndicadaSegunda the posologiaIndicadaSegunda to set
	 */
	public void setPosologiaIndicadaSegunda(Double posologiaIndicadaSegunda) {
		this.posologiaIndicadaSegunda = posologiaIndicadaSegunda;
	}

	/**
	 * @return the posologiaIndicadaTerca
	 */
	public Double getPosologiaIndicadaTerca() {
		return posologiaIndicadaTerca;
	}

	/**
	 * @param posologiaIndicadaTerca the posologiaIndicadaTerca to set
	 */
	public void setPosologiaIndicadaTerca(Double posologiaIndicadaTerca) {
		this.posologiaIndicadaTerca = posologiaIndicadaTerca;
	}

	/**
	 * @return the posologiaIndicadaQuarta
	 */
	public Double getPosologiaIndicadaQuarta() {
		return posologiaIndicadaQuarta;
	}

	/**
	 * @param posologiaIndicadaQuarta the posologiaIndicadaQuarta to set
	 */
	public void setPosologiaIndicadaQuarta(Double posologiaIndicadaQuarta) {
		this.posologiaIndicadaQuarta = posologiaIndicadaQuarta;
	}

	/**
	 * @return the posologiaIndicadaQuinta
	 */
	public Double getPosologiaIndicadaQuinta() {
		return posologiaIndicadaQuinta;
	}

	/**
	 * @param posologiaIndicadaQuinta the posologiaIndicadaQuinta to set
	 */
	public void setPosologiaIndicadaQuinta(Double posologiaIndicadaQuinta) {
		this.posologiaIndicadaQuinta = posologiaIndicadaQuinta;
	}

	/**
	 * @return the posologiaIndicadaSexta
	 */
	public Double getPosologiaIndicadaSexta() {
		return posologiaIndicadaSexta;
	}

	/**
	 * @param posologiaIndicadaSexta the posologiaIndicadaSexta to set
	 */
	public void setPosologiaIndicadaSexta(Double posologiaIndicadaSexta) {
		this.posologiaIndicadaSexta = posologiaIndicadaSexta;
	}

	/**
	 * @return the posologiaIndicadaSabado
	 */
	public Double getPosologiaIndicadaSabado() {
		return posologiaIndicadaSabado;
	}

	/**
	 * @param posologiaIndicadaSabado the posologiaIndicadaSabado to set
	 */
	public void setPosologiaIndicadaSabado(Double posologiaIndicadaSabado) {
		this.posologiaIndicadaSabado = posologiaIndicadaSabado;
	}

	/**
	 * @return the posologiaIndicadaDomingo
	 */
	public Double getPosologiaIndicadaDomingo() {
		return posologiaIndicadaDomingo;
	}

	/**
	 * @param posologiaIndicadaDomingo the posologiaIndicadaDomingo to set
	 */
	public void setPosologiaIndicadaDomingo(Double posologiaIndicadaDomingo) {
		this.posologiaIndicadaDomingo = posologiaIndicadaDomingo;
	}

	/**
	 * @return the dataInclusao
	 */
	public Date getDataInclusao() {
		return dataInclusao;
	}

	/**
	 * @param dataInclusao the dataInclusao to set
	 */
	public void setDataInclusao(Date dataInclusao) {
		this.dataInclusao = dataInclusao;
	}

	/**
	 * @return the laboratorioExame
	 */
	public LaboratorioExame getLaboratorioExame() {
		return laboratorioExame;
	}

	/**
	 * @param laboratorioExame the laboratorioExame to set
	 */
	public void setLaboratorioExame(LaboratorioExame laboratorioExame) {
		// The laboratorioExame association is optional=false, so it must be non-null when the
		// consulta is saved.
		this.laboratorioExame = laboratorioExame;
	}

	/**
	 * @return the problemaAdesao
	 */
	public ProblemaAdesao getProblemaAdesao() {
		return problemaAdesao;
	}

	/**
	 * @param problemaAdesao the problemaAdesao to set
	 */
	public void setProblemaAdesao(ProblemaAdesao problemaAdesao) {
		// problemaAdesao is optional=true, so null is allowed and means no adherence problem was
		// linked.
		this.problemaAdesao = problemaAdesao;
	}

	/**
	 * @return the tipoMudancaVitamina
	 */
	public TipoMudancaVitamina getTipoMudancaVitamina() {
		return tipoMudancaVitamina;
	}

	/**
	 * @param tipoMudancaVitamina the tipoMudancaVitamina to set
	 */
	public void setTipoMudancaVitamina(TipoMudancaVitamina tipoMudancaVitamina) {
		this.tipoMudancaVitamina = tipoMudancaVitamina;
	}

	/**
	 * @return the paciente
	 */
	public Paciente getPaciente() {
		return paciente;
	}

	/**
	 * @param paciente the paciente to set
	 */
	public void setPaciente(Paciente paciente) {
		// The paciente association is optional=false, so a consulta must have a non-null paciente
		// when it is persisted.
		this.paciente = paciente;
	}

	/**
	 * @return the dataRetorno
	 */
	public Date getDataRetorno() {
		// dataRetorno has no @Column. Its column name therefore comes from the field name under
		// the configured naming strategy, not from an explicit snake_case name like its
		// neighbours.
		return dataRetorno;
	}

	/**
	 * @param dataRetorno the dataRetorno to set
	 */
	public void setDataRetorno(Date dataRetorno) {
		this.dataRetorno = dataRetorno;
	}


	/**
	 * Recupera um clone do objeto consulta para não alterar referência do objeto
	 *
	 * @return um clone do objeto consulta
	 */
	@Override
	@JsonIgnoreProperties
	public Consulta getClone() {
		try {
			// Object.clone makes a shallow copy. The Date fields, the associated entities and the
			// three transient lists are shared with the original, so changing one of them through
			// the copy also changes the original. Only reassigning a field on the copy leaves the
			// original alone.
			return (Consulta) super.clone();
		} catch (CloneNotSupportedException ex) {
			// super.clone throws CloneNotSupportedException when the class is not Cloneable. The
			// exception is logged at SEVERE with no message text.
			Logger.getLogger(Consulta.class.getName()).log(Level.SEVERE, null, ex);
			// In that case the method returns null rather than throwing, so every caller of
			// getClone must handle a null result.
			return null;
		}
	}

	/**
	 * @return the alterarFaixa
	 */
	public Boolean getAlterarFaixa() {
		return alterarFaixa;
	}

	/**
	 * @param alterarFaixa the alterarFaixa to set
	 */
	public void setAlterarFaixa(Boolean alterarFaixa) {
		this.alterarFaixa = alterarFaixa;
	}

	/**
	 * @return the alvoTerapeuticoMin
	 */
	public Double getAlvoTerapeuticoMin() {
		return alvoTerapeuticoMin;
	}

	/**
	 * @param alvoTerapeuticoMin the alvoTerapeuticoMin to set
	 */
	public void setAlvoTerapeuticoMin(Double alvoTerapeuticoMin) {
		// No check ties the minimum to alvoTerapeuticoMax. A minimum of 3.0 with a maximum of 2.0
		// is stored exactly as given.
		this.alvoTerapeuticoMin = alvoTerapeuticoMin;
	}

	/**
	 * @return the alvoTerapeuticoMax
	 */
	public Double getAlvoTerapeuticoMax() {
		return alvoTerapeuticoMax;
	}

	/**
	 * @param alvoTerapeuticoMax the alvoTerapeuticoMax to set
	 */
	public void setAlvoTerapeuticoMax(Double alvoTerapeuticoMax) {
		this.alvoTerapeuticoMax = alvoTerapeuticoMax;
	}

	/**
	 * @return the administracaoVitaminaK
	 */
	public Boolean getAdministracaoVitaminaK() {
		return administracaoVitaminaK;
	}

	/**
	 * @param administracaoVitaminaK the administracaoVitaminaK to set
	 */
	public void setAdministracaoVitaminaK(Boolean administracaoVitaminaK) {
		this.administracaoVitaminaK = administracaoVitaminaK;
	}

	/**
	 * @return the observacoesConduta
	 */
	public String getObservacoesConduta() {
		return observacoesConduta;
	}

	/**
	 * @param observacoesConduta the observacoesConduta to set
	 */
	public void setObservacoesConduta(String observacoesConduta) {
		this.observacoesConduta = observacoesConduta;
	}

	public TipoComprimido getTipoComprimidoAtual() {
		return tipoComprimidoAtual;
	}

	/**
	 * The tipoComprimidoAtual association is optional=false, so a null value here stops the
	 * consulta from being saved.
	 */
	public void setTipoComprimidoAtual(TipoComprimido tipoComprimidoAtual) {
		this.tipoComprimidoAtual = tipoComprimidoAtual;
	}

	public TipoComprimido getTipoComprimidoIndicado() {
		return tipoComprimidoIndicado;
	}

	/**
	 * tipoComprimidoIndicado is also optional=false. Both it and tipoComprimidoAtual point to
	 * TipoComprimido, but through different join columns.
	 */
	public void setTipoComprimidoIndicado(TipoComprimido tipoComprimidoIndicado) {
		this.tipoComprimidoIndicado = tipoComprimidoIndicado;
	}

	/**
	 * @return the doseComprimidoSemanalIndicada
	 */
	public Double getDoseComprimidoSemanalIndicada() {
		return doseComprimidoSemanalIndicada;
	}

	/**
	 * @param doseComprimidoSemanalIndicada the doseComprimidoSemanalIndicada to set
	 */
	public void setDoseComprimidoSemanalIndicada(Double doseComprimidoSemanalIndicada) {
		// The same applies to the indicated dose. It is not derived from the posologiaIndicada day
		// values and is not checked against them.
		this.doseComprimidoSemanalIndicada = doseComprimidoSemanalIndicada;
	}

	public String retornaStringMudancaLaboratorio() {
		// The empty string is never returned, because both branches overwrite it.
		String stringMudancaLaboratorio = "";
		// Boolean.TRUE.equals accepts a null flag without unboxing it, so a consulta with
		// houveMudancaLaboratorio unset reads as "Não" instead of throwing.
		if (Boolean.TRUE.equals(getHouveMudancaLaboratorio())) {
			stringMudancaLaboratorio = "Sim";
		} else {
				stringMudancaLaboratorio = "Não";
			}

		return stringMudancaLaboratorio;
	}

	public String retornaStringVitaminaKirregular() {
		String resposta = "";
		if (Boolean.TRUE.equals(getVitaminaKirregular())) {
			resposta = "Sim";
		} else {
				resposta = "Não";
		}
		return resposta;
	}

	public String retornaStringConsumoAlcool() {
		String resposta = "";
		if (Boolean.TRUE.equals(getExcessoBebidaAlcoolica())) {
			resposta = "Sim";
		} else {
				resposta = "Não";
			}
		return resposta;
	}

	public String retornaStringConsumoCha() {
		String resposta = "";
		if (Boolean.TRUE.equals(getConsumoCha())) {
			resposta = "Sim";
		} else {
				resposta= "Não";
			}
		return resposta;
	}

	public String retornaStringHouveInternacao() {
		String resposta = "";
		if (Boolean.TRUE.equals(getHouveInternacao())) {
			resposta = "Sim";
		} else {
				resposta = "Não";
			}
		return resposta;
	}
	/**
	 * This is the general form of the retornaString helpers and works for any flag. Only
	 * Boolean.TRUE gives "Sim"; both false and null give "Não".
	 */
	public String retornaStringSimNao(Boolean valor) {
		String resposta = "";
		// The null check must come first, because unboxing a null Boolean throws
		// NullPointerException. With it, null gives "Não", just like false.
		if (valor!=null && valor) {
			resposta = "Sim";
		} else {
				resposta = "Não";
			}
		return resposta;
	}

	/**
	 * usuarioInclusao is a bare Long id, not an association, so no user row is checked or loaded
	 * through it.
	 */
	public Long getUsuarioInclusao() {
		return usuarioInclusao;
	}

	public void setUsuarioInclusao(Long usuarioInclusao) {
		this.usuarioInclusao = usuarioInclusao;
	}


    public String getOutrasInformacoes() {
        return outrasInformacoes;
    }

    public void setOutrasInformacoes(String outrasInformacoes) {
        this.outrasInformacoes = outrasInformacoes;
    }

    public Boolean getMudancaMedicamento() {
        return mudancaMedicamento;
    }

    public void setMudancaMedicamento(Boolean mudancaMedicamento) {
        this.mudancaMedicamento = mudancaMedicamento;
    }

	/**
	 * horaConsulta is mapped as TemporalType.TIME, so only the time of day is stored and the date
	 * part of this Date is dropped on save. The day itself is kept in dataConsulta, which is a
	 * separate TIMESTAMP column.
	 */
	public Date getHoraConsulta() {
		return horaConsulta;
	}

	public void setHoraConsulta(Date horaConsulta) {
		this.horaConsulta = horaConsulta;
	}

	/**
	 * @return the exameSolicitado
	 */
	public Boolean getExameSolicitado() {
		return exameSolicitado;
	}

	/**
	 * @param exameSolicitado the exameSolicitado to set
	 */
	public void setExameSolicitado(Boolean exameSolicitado) {
		this.exameSolicitado = exameSolicitado;
	}

	/**
	 * @return the numeroExame
	 */
	public String getNumeroExame() {
		// numeroExame is optional and kept as a String, so null and empty are both accepted.
		return numeroExame;
	}

	/**
	 * @param numeroExame the numeroExame to set
	 */
	public void setNumeroExame(String numeroExame) {
		this.numeroExame = numeroExame;
	}

	/**
	 * @return the medicamentoControle
	 */
	public MedicamentoControle getMedicamentoControle() {
		return medicamentoControle;
	}

	/**
	 * @param medicamentoControle the medicamentoControle to set
	 */
	public void setMedicamentoControle(MedicamentoControle medicamentoControle) {
		this.medicamentoControle = medicamentoControle;
	}

	/**
	 * @return the dataProximoExame
	 */
	public Date getDataProximoExame() {
		return dataProximoExame;
	}

	/**
	 * @param dataProximoExame the dataProximoExame to set
	 */
	public void setDataProximoExame(Date dataProximoExame) {
		// dataProximoExame is a TIMESTAMP. It is not checked against dataConsulta or dataRetorno.
		this.dataProximoExame = dataProximoExame;
	}

	/**
	 * @return the usuarioAlteracao
	 */
	public Long getUsuarioAlteracao() {
		return usuarioAlteracao;
	}

	/**
	 * @param usuarioAlteracao the usuarioAlteracao to set
	 */
	public void setUsuarioAlteracao(Long usuarioAlteracao) {
		this.usuarioAlteracao = usuarioAlteracao;
	}

	/**
	 * @return the dataAlteracao
	 */
	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	/**
	 * @param dataAlteracao the dataAlteracao to set
	 */
	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

    /**
	 * @return the ativo
	 */
    @Override
	public Boolean getAtivo() {
		// This overrides PojoBase. The DEFAULT true in the column definition is applied by the
		// database only when an insert leaves the column out. A Consulta built in Java has ativo
		// null until it is set here.
		return ativo;
	}

	/**
	 * @param ativo the ativo to set
	 */
	public void setAtivo(Boolean ativo) {
		// Nothing in this class links ativo to usuarioCancelamento or dataCancelamento. Setting
		// ativo to false does not fill them, and filling them does not change ativo.
		this.ativo = ativo;
	}

	public Long getUsuarioCancelamento() {
		return usuarioCancelamento;
	}

	public void setUsuarioCancelamento(Long usuarioCancelamento) {
		this.usuarioCancelamento = usuarioCancelamento;
	}

	public Date getDataCancelamento() {
		return dataCancelamento;
	}

	public void setDataCancelamento(Date dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}

	/**
	 * Nothing in this class assigns numeroConsultaPorPaciente. It stays null unless it is set
	 * here.
	 */
	public Integer getNumeroConsultaPorPaciente() {
		return numeroConsultaPorPaciente;
	}

	public void setNumeroConsultaPorPaciente(Integer numeroConsultaPorPaciente) {
		this.numeroConsultaPorPaciente = numeroConsultaPorPaciente;
	}

	public Procedimento getProcedimento() {
		return procedimento;
	}

	/**
	 * The procedimento association is optional=true. It is not checked against
	 * previsaoProcedimento or dataPrevistaProcedimento.
	 */
	public void setProcedimento(Procedimento procedimento) {
		this.procedimento = procedimento;
	}

	public Date getDataPrevistaProcedimento() {
		return dataPrevistaProcedimento;
	}

	public void setDataPrevistaProcedimento(Date dataPrevistaProcedimento) {
		this.dataPrevistaProcedimento = dataPrevistaProcedimento;
	}

	public Boolean getPrevisaoProcedimento() {
		return previsaoProcedimento;
	}

	public void setPrevisaoProcedimento(Boolean previsaoProcedimento) {
		this.previsaoProcedimento = previsaoProcedimento;
	}

	public Boolean getAlteracaoDose() {
		return alteracaoDose;
	}

	public void setAlteracaoDose(Boolean alteracaoDose) {
		this.alteracaoDose = alteracaoDose;
	}

	public Boolean getInterrupcaoParaProcedimento() {
		return interrupcaoParaProcedimento;
	}

	public void setInterrupcaoParaProcedimento(Boolean interrupcaoParaProcedimento) {
		this.interrupcaoParaProcedimento = interrupcaoParaProcedimento;
	}

	public Boolean getSincronizado() {
		return sincronizado;
	}

	public void setSincronizado(Boolean sincronizado) {
		this.sincronizado = sincronizado;
	}

	/**
	 * @return the listaMedicamentosUso
	 */
	public List<MedicamentoUso> getListaMedicamentosUso() {
		// This list is @Transient, so it is neither loaded nor saved with the consulta. It stays
		// null until set, and the same list is shared by copies made with getClone.
		return listaMedicamentosUso;
	}

	/**
	 * @param listaMedicamentosUso the listaMedicamentosUso to set
	 */
	public void setListaMedicamentosUso(List<MedicamentoUso> listaMedicamentosUso) {
		this.listaMedicamentosUso = listaMedicamentosUso;
	}

	/**
	 * @return the listaEventoTroboEmbolico
	 */
	public List<EventoTromboembolico> getListaEventoTroboEmbolico() {
		// This list is @Transient and is kept only in memory. The getter returns the stored list
		// itself, so changes to it are visible through this consulta.
		return listaEventoTroboEmbolico;
	}

	/**
	 * @param listaEventoTroboEmbolico the listaEventoTroboEmbolico to set
	 */
	public void setListaEventoTroboEmbolico(List<EventoTromboembolico> listaEventoTroboEmbolico) {
		this.listaEventoTroboEmbolico = listaEventoTroboEmbolico;
	}

	/**
	 * @return the listaEventoHemorragico
	 */
	public List<EventoHemorragico> getListaEventoHemorragico() {
		// This list is @Transient, is null until set, and is not written to the consultas table.
		return listaEventoHemorragico;
	}

	/**
	 * @param listaEventoHemorragico the listaEventoHemorragico to set
	 */
	public void setListaEventoHemorragico(List<EventoHemorragico> listaEventoHemorragico) {
		this.listaEventoHemorragico = listaEventoHemorragico;
	}

	public Date getDataInicioSuspensao() {
		return dataInicioSuspensao;
	}

	public void setDataInicioSuspensao(Date dataInicioSuspensao) {
		// The suspension start date is not checked against dataFimSuspensao, so a start that is
		// later than the end is stored as given.
		this.dataInicioSuspensao = dataInicioSuspensao;
	}

	public Date getDataFimSuspensao() {
		return dataFimSuspensao;
	}

	public void setDataFimSuspensao(Date dataFimSuspensao) {
		this.dataFimSuspensao = dataFimSuspensao;
	}

}
