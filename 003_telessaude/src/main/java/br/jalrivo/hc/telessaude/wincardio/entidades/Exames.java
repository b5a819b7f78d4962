/*
 * Maps one row of the EXAMES table to a JPA entity holding an exam's key, its patient link, body
 * measurements, a long run of anamnesis answers, diagnostic-group flags, a stored RR text and
 * processing metadata. All state lives in the fields. Every accessor reads or writes exactly one
 * field with no check, conversion or side effect, so the class never keeps related values
 * consistent with each other. The persistence provider fills the mapped fields when it loads a row
 * and reads them back when it flushes. The registros list is filled only by whoever calls
 * setRegistros, and no call order is required except that id must be set before persisting.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "EXAMES")
public class Exames implements Serializable {

	/**
	 * Kept at 1L so that Java serialization still accepts streams written before a compatible
	 * change to the fields; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private int id;
	/**
	 * Many-to-one link through the IDPACIENTE foreign key, fetched eagerly under JPA defaults, so
	 * loading an exam also loads its PacientesWC. Many exams may share one patient row.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPACIENTE")
	private PacientesWC paciente;
	/**
	 * Primitive int, unlike the Integer columns below, so it cannot hold null and a newly
	 * constructed exam holds 0 until set.
	 */
	@Column(name = "NUMEROEXAME")
	private int numeroexame;
	/**
	 * TIMESTAMP keeps both the calendar date and the time of day in this Date. HORA is a separate
	 * free-form String that nothing here keeps in step with it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA")
	private Date data;
	@Column(name = "HORA")
	private String hora;
	/**
	 * IDCONVENIO, IDRESPONSAVEL and the later id-like Integer columns are raw numbers, not entity
	 * relations, so no join or existence check happens here and null simply maps to a NULL column.
	 */
	@Column(name = "IDCONVENIO")
	private Integer idconvenio;
	@Column(name = "IDRESPONSAVEL")
	private Integer idresponsavel;
	/**
	 * NUMREGISTROS is a stored count that the class never ties to the transient registros list;
	 * setting either leaves the other unchanged.
	 */
	@Column(name = "NUMREGISTROS")
	private Integer numregistros;
	@Column(name = "BANDEIRADIREITA")
	private Integer bandeiradireita;
	@Column(name = "BANDEIRAESQUERDA")
	private Integer bandeiraesquerda;
	@Lob
    @Column(name = "OBSEXAME")
	private String obsexame;
	/**
	 * ORIGEMEXP and the three Integer columns after it are stored exactly as given. They are
	 * separate from id, paciente and numeroexame, and setting one group never updates the other.
	 */
	@Column(name = "ORIGEMEXP")
	private String origemexp;
	@Column(name = "IDPACIENTEEXP")
	private Integer idpacienteexp;
	@Column(name = "IDEXAMEEXP")
	private Integer idexameexp;
	@Column(name = "NUMEROEXAMEEXP")
	private Integer numeroexameexp;
	/**
	 * PESO, ALTURA and IMC are three independent Double columns. The class never computes IMC from
	 * the other two, so code that changes a weight or height must also set imc itself or the
	 * stored value no longer matches.
	 */
	@Column(name = "PESO")
	private Double peso;
	@Column(name = "ALTURA")
	private Double altura;
	@Column(name = "IMC")
	private Double imc;
	// ANAMNESE
	@Column(name = "ESCOLARIDADE")
	private Short escolaridade;
	@Column(name = "ESTADOCIVIL")
	private Short estadocivil;
	@Column(name = "RENDA")
	private Short renda;
	@Column(name = "INVESTIGACAODEDOR")
	private Short investigacaodedor;
	/**
	 * Each FAZUSO column is its own Short, with a free-text String for other drugs.
	 * NENHUMREMEDIOEMUSO is a separate column, and nothing here clears the medication values when
	 * it is set, or clears it when they are set.
	 */
	@Column(name = "FAZUSODIURETICOS")
	private Short fazusodiureticos;
	@Column(name = "FAZUSODIGITAL")
	private Short fazusodigital;
	@Column(name = "FAZUSOBETABLOQUEADORES")
	private Short fazusobetabloqueadores;
	@Column(name = "FAZUSOINIBIDORENZIMA")
	private Short fazusoinibidorenzima;
	@Column(name = "FAZUSOAMIODARONA")
	private Short fazusoamiodarona;
	@Column(name = "FAZUSOBLOQUEADORCALCIO")
	private Short fazusobloqueadorcalcio;
	@Column(name = "FAZUSOOUTROSREMEDIOS")
	private String fazusooutrosremedios;
	@Column(name = "NENHUMREMEDIOEMUSO")
	private Short nenhumremedioemuso;
	/**
	 * The risk-factor columns up to NENHUMFATORRISCO follow the same pattern: independent Short
	 * values whose range is not checked, with the final "none" column not linked to the others by
	 * any logic in this class.
	 */
	@Column(name = "HIPERTENSAOARTERIAL")
	private Short hipertensaoarterial;
	@Column(name = "DOENCACHAGAS")
	private Short doencachagas;
	@Column(name = "OBESIDADE")
	private Short obesidade;
	@Column(name = "DIABETESMELLITUS")
	private Short diabetesmellitus;
	@Column(name = "TABAGISMO")
	private Short tabagismo;
	@Column(name = "REVASCULARIZACAOMIOCARDIA")
	private Short revascularizacaomiocardia;
	@Column(name = "HISTORICOFAMILIARDAC")
	private Short historicofamiliardac;
	@Column(name = "INFARTOMIOCARDIOPREVIO")
	private Short infartomiocardioprevio;
	@Column(name = "DISLIPDEMIA")
	private Short dislipdemia;
	@Column(name = "DOENCARENALCRONICA")
	private Short doencarenalcronica;
	@Column(name = "DOENCAPULMONARCRONICA")
	private Short doencapulmonarcronica;
	@Column(name = "NENHUMFATORRISCO")
	private Short nenhumfatorrisco;
	@Column(name = "DORMOMENTOEXAME")
	private Short dormomentoexame;
	/**
	 * The last-episode date is a full TIMESTAMP, whereas its duration and the two how-long answers
	 * below are free Strings, so no arithmetic, unit or format check applies to them.
	 */
	@Column(name = "DATAULTIMOEPSODIO")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataultimoepsodio;
	@Column(name = "DURACAOULTIMOEPSODIO")
	private String duracaoultimoepsodio;
	@Column(name = "QUANTOTEMPOAPRESENTASINTOMAS")
	private String quantotempoapresentasintomas;
	@Column(name = "QUANTOTEMPOINICIOUDOR")
	private String quantotempoinicioudor;
	/**
	 * Each pain-location column is independent, so any combination of them may be set at once; the
	 * class imposes no exclusivity between sides or regions.
	 */
	@Column(name = "DORMEMBROSUPERIORDIREITO")
	private Short dormembrosuperiordireito;
	@Column(name = "DORMEMBROSUPERIORESQUERDO")
	private Short dormembrosuperioresquerdo;
	@Column(name = "DORPESCOCO")
	private Short dorpescoco;
	@Column(name = "DORDORSO")
	private Short dordorso;
	@Column(name = "DORREGIAOPRECORDIAL")
	private Short dorregiaoprecordial;
	@Column(name = "DORREGIAOTORACICADIREITA")
	private Short dorregiaotoracicadireita;
	@Column(name = "DOREPIGASTRIO")
	private Short dorepigastrio;
	@Column(name = "SINTOMADISPNEIA")
	private Short sintomadispneia;
	@Column(name = "SINTOMASUDERESE")
	private Short sintomasuderese;
	@Column(name = "SINTOMANAUSEASVOMITOS")
	private Short sintomanauseasvomitos;
	@Column(name = "SINTOMATONTEIRA")
	private Short sintomatonteira;
	@Column(name = "SINTOMASINCOPE")
	private Short sintomasincope;
	@Column(name = "SINTOMAPALPITACAO")
	private Short sintomapalpitacao;
	/**
	 * NENHUMSINTOMAASSOCIADO is stored beside the symptom columns but, like the other "none"
	 * columns, is never reconciled with them here.
	 */
	@Column(name = "NENHUMSINTOMAASSOCIADO")
	private Short nenhumsintomaassociado;
	@Column(name = "INTENSIDADEDOR")
	private Short intensidadedor;
	@Column(name = "DESCONFORTORETROESTERNAL")
	private Short desconfortoretroesternal;
	@Column(name = "PROVOCADAPORESFORCOEMOCAO")
	private Short provocadaporesforcoemocao;
	@Column(name = "ALIVIADAPORREPOUSO")
	private Short aliviadaporrepouso;
	@Column(name = "NENHUMCARACTDORTORACICA")
	private Short nenhumcaractdortoracica;
	/**
	 * Classification and intensity are bare Short values; any number the caller passes, including
	 * null, is written unchanged.
	 */
	@Column(name = "CLASSIFICACAODOR")
	private Short classificacaodor;
	/**
	 * The hypothesis identifier and its text are both Strings set through separate setters, so
	 * changing one leaves the other as it was.
	 */
	@Column(name = "IDHIPOTESEDIAGNOSTICA")
	private String idhipotesediagnostica;
	@Column(name = "HIPOTESEDIAGNOSTICA")
	private String hipotesediagnostica;
	@Column(name = "AVALIACAOHIPOTESEDIAGNOSTICA")
	private Short avaliacaohipotesediagnostica;
	@Column(name = "INVESTIGACAOOUTROSERVICO")
	private Short investigacaooutroservico;
	/**
	 * IDMUNICIPIO is a raw Integer, and the BAIRRO String further down is stored independently of
	 * it.
	 */
	@Column(name = "IDMUNICIPIO")
	private Integer idmunicipio;
	/**
	 * The columns prefixed G1 to G4 are independent Short values. G3 and G4 reuse the same seven
	 * suffixes but are distinct columns, so a value set under one prefix has no effect on the
	 * matching suffix under the other.
	 */
	@Column(name = "G1INFARTO")
	private Short g1infarto;
	@Column(name = "G1ANGINAINSTAVEL")
	private Short g1anginainstavel;
	@Column(name = "G1ANGINAESTAVEL")
	private Short g1anginaestavel;
	@Column(name = "G2MIOCARDITE")
	private Short g2miocardite;
	@Column(name = "G2PERICARDITE")
	private Short g2pericardite;
	@Column(name = "G2DOENCAVALVULAR")
	private Short g2doencavalvular;
	@Column(name = "G2OUTRO")
	private Short g2outro;
	@Column(name = "G3AORTA")
	private Short g3aorta;
	@Column(name = "G3MEDIALINO")
	private Short g3medialino;
	@Column(name = "G3MUSCULOESQUELETICO")
	private Short g3musculoesqueletico;
	@Column(name = "G3SOMATIZACAO")
	private Short g3somatizacao;
	@Column(name = "G3CUTANEA")
	private Short g3cutanea;
	@Column(name = "G3PULMONAR")
	private Short g3pulmonar;
	@Column(name = "G3GASTROINTESTINAL")
	private Short g3gastrointestinal;
	@Column(name = "G4AORTA")
	private Short g4aorta;
	@Column(name = "G4MEDIALINO")
	private Short g4medialino;
	@Column(name = "G4MUSCULOESQUELETICO")
	private Short g4musculoesqueletico;
	@Column(name = "G4SOMATIZACAO")
	private Short g4somatizacao;
	@Column(name = "G4CUTANEA")
	private Short g4cutanea;
	@Column(name = "G4PULMONAR")
	private Short g4pulmonar;
	@Column(name = "G4GASTROINTESTINAL")
	private Short g4gastrointestinal;
	@Column(name = "BAIRRO")
	private String bairro;
	@Column(name = "UIDMAIL")
	private String uidmail;
	
	@Lob
    @Column(name = "RR")
	private String rr;
	
	@Column(name = "TAXA_AMOSTRAGEM")
	private Integer taxaAmostragem;
	
	/**
	 * STATUS accepts any Integer, including null. The allowed values and their meanings are not
	 * defined in this class.
	 */
	@Column(name = "STATUS")
	private Integer status;
	
	@Column(name = "ARQUIVO")
	private String arquivo;
	
	/**
	 * IDSOLICITANTE is kept as a raw Integer, apart from the solicitante object below. The setters
	 * of the two never touch each other, so code that changes one must change the other itself to
	 * keep them matching.
	 */
	@Column(name = "IDSOLICITANTE")
	private Integer idSolicitante;

	/**
	 * This is the JPA annotation, not the Java transient keyword. The provider skips the list, so
	 * it is null after loading until a caller fills it. Java serialization still writes it, which
	 * then requires the list and its Registros elements to be serializable.
	 */
	@Transient
	private List<Registros> registros;

	/**
	 * Carries no mapping annotation, so JPA applies its default rules to this field rather than an
	 * explicit join column.
	 */
	private SolicitantesWC solicitante;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public PacientesWC getPaciente() {
		return paciente;
	}

	/**
	 * Only replaces the reference. The mapping declares no cascade, so a PacientesWC that has not
	 * been persisted is not saved along with this exam.
	 */
	public void setPaciente(PacientesWC paciente) {
		this.paciente = paciente;
	}

	public int getNumeroexame() {
		return numeroexame;
	}

	public void setNumeroexame(int numeroexame) {
		this.numeroexame = numeroexame;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating the returned object changes this
	 * entity's state. setData likewise keeps the caller's object rather than copying it.
	 */
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public Integer getIdconvenio() {
		return idconvenio;
	}

	public void setIdconvenio(Integer idconvenio) {
		this.idconvenio = idconvenio;
	}

	public Integer getIdresponsavel() {
		return idresponsavel;
	}

	public void setIdresponsavel(Integer idresponsavel) {
		this.idresponsavel = idresponsavel;
	}

	public SolicitantesWC getSolicitante() {
		return solicitante;
	}

	/**
	 * Updates only the object field. For example, if idSolicitante is 7, setting a different
	 * solicitante here still leaves 7 in IDSOLICITANTE.
	 */
	public void setSolicitante(SolicitantesWC solicitante) {
		this.solicitante = solicitante;
	}

	public Integer getNumregistros() {
		return numregistros;
	}

	/**
	 * Accepts any Integer, including null or a negative number, and never looks at registros.
	 * After setRegistros with three items, this count can still hold an older value until it is
	 * set here too.
	 */
	public void setNumregistros(Integer numregistros) {
		this.numregistros = numregistros;
	}

	public Integer getBandeiradireita() {
		return bandeiradireita;
	}

	public void setBandeiradireita(Integer bandeiradireita) {
		this.bandeiradireita = bandeiradireita;
	}

	public Integer getBandeiraesquerda() {
		return bandeiraesquerda;
	}

	public void setBandeiraesquerda(Integer bandeiraesquerda) {
		this.bandeiraesquerda = bandeiraesquerda;
	}

	public String getObsexame() {
		return obsexame;
	}

	public void setObsexame(String obsexame) {
		this.obsexame = obsexame;
	}

	public String getOrigemexp() {
		return origemexp;
	}

	public void setOrigemexp(String origemexp) {
		this.origemexp = origemexp;
	}

	public Integer getIdpacienteexp() {
		return idpacienteexp;
	}

	public void setIdpacienteexp(Integer idpacienteexp) {
		this.idpacienteexp = idpacienteexp;
	}

	public Integer getIdexameexp() {
		return idexameexp;
	}

	public void setIdexameexp(Integer idexameexp) {
		this.idexameexp = idexameexp;
	}

	public Integer getNumeroexameexp() {
		return numeroexameexp;
	}

	public void setNumeroexameexp(Integer numeroexameexp) {
		this.numeroexameexp = numeroexameexp;
	}

	public Double getPeso() {
		return peso;
	}

	public void setPeso(Double peso) {
		this.peso = peso;
	}

	public Double getAltura() {
		return altura;
	}

	public void setAltura(Double altura) {
		this.altura = altura;
	}

	public Double getImc() {
		return imc;
	}

	/**
	 * Stored as given. With peso 80.0 and altura 1.75 set on a new exam, imc stays null until this
	 * setter is called.
	 */
	public void setImc(Double imc) {
		this.imc = imc;
	}

	public Short getEscolaridade() {
		return escolaridade;
	}

	public void setEscolaridade(Short escolaridade) {
		this.escolaridade = escolaridade;
	}

	public Short getEstadocivil() {
		return estadocivil;
	}

	public void setEstadocivil(Short estadocivil) {
		this.estadocivil = estadocivil;
	}

	public Short getRenda() {
		return renda;
	}

	public void setRenda(Short renda) {
		this.renda = renda;
	}

	public Short getInvestigacaodedor() {
		return investigacaodedor;
	}

	public void setInvestigacaodedor(Short investigacaodedor) {
		this.investigacaodedor = investigacaodedor;
	}

	public Short getFazusodiureticos() {
		return fazusodiureticos;
	}

	public void setFazusodiureticos(Short fazusodiureticos) {
		this.fazusodiureticos = fazusodiureticos;
	}

	public Short getFazusodigital() {
		return fazusodigital;
	}

	public void setFazusodigital(Short fazusodigital) {
		this.fazusodigital = fazusodigital;
	}

	public Short getFazusobetabloqueadores() {
		return fazusobetabloqueadores;
	}

	public void setFazusobetabloqueadores(Short fazusobetabloqueadores) {
		this.fazusobetabloqueadores = fazusobetabloqueadores;
	}

	public Short getFazusoinibidorenzima() {
		return fazusoinibidorenzima;
	}

	public void setFazusoinibidorenzima(Short fazusoinibidorenzima) {
		this.fazusoinibidorenzima = fazusoinibidorenzima;
	}

	public Short getFazusoamiodarona() {
		return fazusoamiodarona;
	}

	public void setFazusoamiodarona(Short fazusoamiodarona) {
		this.fazusoamiodarona = fazusoamiodarona;
	}

	public Short getFazusobloqueadorcalcio() {
		return fazusobloqueadorcalcio;
	}

	public void setFazusobloqueadorcalcio(Short fazusobloqueadorcalcio) {
		this.fazusobloqueadorcalcio = fazusobloqueadorcalcio;
	}

	public String getFazusooutrosremedios() {
		return fazusooutrosremedios;
	}

	public void setFazusooutrosremedios(String fazusooutrosremedios) {
		this.fazusooutrosremedios = fazusooutrosremedios;
	}

	public Short getNenhumremedioemuso() {
		return nenhumremedioemuso;
	}

	public void setNenhumremedioemuso(Short nenhumremedioemuso) {
		this.nenhumremedioemuso = nenhumremedioemuso;
	}

	public Short getHipertensaoarterial() {
		return hipertensaoarterial;
	}

	public void setHipertensaoarterial(Short hipertensaoarterial) {
		this.hipertensaoarterial = hipertensaoarterial;
	}

	public Short getDoencachagas() {
		return doencachagas;
	}

	public void setDoencachagas(Short doencachagas) {
		this.doencachagas = doencachagas;
	}

	public Short getObesidade() {
		return obesidade;
	}

	public void setObesidade(Short obesidade) {
		this.obesidade = obesidade;
	}

	public Short getDiabetesmellitus() {
		return diabetesmellitus;
	}

	public void setDiabetesmellitus(Short diabetesmellitus) {
		this.diabetesmellitus = diabetesmellitus;
	}

	public Short getTabagismo() {
		return tabagismo;
	}

	public void setTabagismo(Short tabagismo) {
		this.tabagismo = tabagismo;
	}

	public Short getRevascularizacaomiocardia() {
		return revascularizacaomiocardia;
	}

	public void setRevascularizacaomiocardia(Short revascularizacaomiocardia) {
		this.revascularizacaomiocardia = revascularizacaomiocardia;
	}

	public Short getHistoricofamiliardac() {
		return historicofamiliardac;
	}

	public void setHistoricofamiliardac(Short historicofamiliardac) {
		this.historicofamiliardac = historicofamiliardac;
	}

	public Short getInfartomiocardioprevio() {
		return infartomiocardioprevio;
	}

	public void setInfartomiocardioprevio(Short infartomiocardioprevio) {
		this.infartomiocardioprevio = infartomiocardioprevio;
	}

	public Short getDislipdemia() {
		return dislipdemia;
	}

	public void setDislipdemia(Short dislipdemia) {
		this.dislipdemia = dislipdemia;
	}

	public Short getDoencarenalcronica() {
		return doencarenalcronica;
	}

	public void setDoencarenalcronica(Short doencarenalcronica) {
		this.doencarenalcronica = doencarenalcronica;
	}

	public Short getDoencapulmonarcronica() {
		return doencapulmonarcronica;
	}

	public void setDoencapulmonarcronica(Short doencapulmonarcronica) {
		this.doencapulmonarcronica = doencapulmonarcronica;
	}

	public Short getNenhumfatorrisco() {
		return nenhumfatorrisco;
	}

	public void setNenhumfatorrisco(Short nenhumfatorrisco) {
		this.nenhumfatorrisco = nenhumfatorrisco;
	}

	public Short getDormomentoexame() {
		return dormomentoexame;
	}

	public void setDormomentoexame(Short dormomentoexame) {
		this.dormomentoexame = dormomentoexame;
	}

	/**
	 * Returns the same mutable Date instance held by the entity, so a caller that changes it
	 * alters the episode date stored here.
	 */
	public Date getDataultimoepsodio() {
		return dataultimoepsodio;
	}

	public void setDataultimoepsodio(Date dataultimoepsodio) {
		this.dataultimoepsodio = dataultimoepsodio;
	}

	public String getDuracaoultimoepsodio() {
		return duracaoultimoepsodio;
	}

	public void setDuracaoultimoepsodio(String duracaoultimoepsodio) {
		this.duracaoultimoepsodio = duracaoultimoepsodio;
	}

	public String getQuantotempoapresentasintomas() {
		return quantotempoapresentasintomas;
	}

	public void setQuantotempoapresentasintomas(String quantotempoapresentasintomas) {
		this.quantotempoapresentasintomas = quantotempoapresentasintomas;
	}

	public String getQuantotempoinicioudor() {
		return quantotempoinicioudor;
	}

	public void setQuantotempoinicioudor(String quantotempoinicioudor) {
		this.quantotempoinicioudor = quantotempoinicioudor;
	}

	public Short getDormembrosuperiordireito() {
		return dormembrosuperiordireito;
	}

	public void setDormembrosuperiordireito(Short dormembrosuperiordireito) {
		this.dormembrosuperiordireito = dormembrosuperiordireito;
	}

	public Short getDormembrosuperioresquerdo() {
		return dormembrosuperioresquerdo;
	}

	public void setDormembrosuperioresquerdo(Short dormembrosuperioresquerdo) {
		this.dormembrosuperioresquerdo = dormembrosuperioresquerdo;
	}

	public Short getDorpescoco() {
		return dorpescoco;
	}

	public void setDorpescoco(Short dorpescoco) {
		this.dorpescoco = dorpescoco;
	}

	public Short getDordorso() {
		return dordorso;
	}

	public void setDordorso(Short dordorso) {
		this.dordorso = dordorso;
	}

	public Short getDorregiaoprecordial() {
		return dorregiaoprecordial;
	}

	public void setDorregiaoprecordial(Short dorregiaoprecordial) {
		this.dorregiaoprecordial = dorregiaoprecordial;
	}

	public Short getDorregiaotoracicadireita() {
		return dorregiaotoracicadireita;
	}

	public void setDorregiaotoracicadireita(Short dorregiaotoracicadireita) {
		this.dorregiaotoracicadireita = dorregiaotoracicadireita;
	}

	public Short getDorepigastrio() {
		return dorepigastrio;
	}

	public void setDorepigastrio(Short dorepigastrio) {
		this.dorepigastrio = dorepigastrio;
	}

	public Short getSintomadispneia() {
		return sintomadispneia;
	}

	public void setSintomadispneia(Short sintomadispneia) {
		this.sintomadispneia = sintomadispneia;
	}

	public Short getSintomasuderese() {
		return sintomasuderese;
	}

	public void setSintomasuderese(Short sintomasuderese) {
		this.sintomasuderese = sintomasuderese;
	}

	public Short getSintomanauseasvomitos() {
		return sintomanauseasvomitos;
	}

	public void setSintomanauseasvomitos(Short sintomanauseasvomitos) {
		this.sintomanauseasvomitos = sintomanauseasvomitos;
	}

	public Short getSintomatonteira() {
		return sintomatonteira;
	}

	public void setSintomatonteira(Short sintomatonteira) {
		this.sintomatonteira = sintomatonteira;
	}

	public Short getSintomasincope() {
		return sintomasincope;
	}

	public void setSintomasincope(Short sintomasincope) {
		this.sintomasincope = sintomasincope;
	}

	public Short getSintomapalpitacao() {
		return sintomapalpitacao;
	}

	public void setSintomapalpitacao(Short sintomapalpitacao) {
		this.sintomapalpitacao = sintomapalpitacao;
	}

	public Short getNenhumsintomaassociado() {
		return nenhumsintomaassociado;
	}

	public void setNenhumsintomaassociado(Short nenhumsintomaassociado) {
		this.nenhumsintomaassociado = nenhumsintomaassociado;
	}

	public Short getIntensidadedor() {
		return intensidadedor;
	}

	public void setIntensidadedor(Short intensidadedor) {
		this.intensidadedor = intensidadedor;
	}

	public Short getDesconfortoretroesternal() {
		return desconfortoretroesternal;
	}

	public void setDesconfortoretroesternal(Short desconfortoretroesternal) {
		this.desconfortoretroesternal = desconfortoretroesternal;
	}

	public Short getProvocadaporesforcoemocao() {
		return provocadaporesforcoemocao;
	}

	public void setProvocadaporesforcoemocao(Short provocadaporesforcoemocao) {
		this.provocadaporesforcoemocao = provocadaporesforcoemocao;
	}

	public Short getAliviadaporrepouso() {
		return aliviadaporrepouso;
	}

	public void setAliviadaporrepouso(Short aliviadaporrepouso) {
		this.aliviadaporrepouso = aliviadaporrepouso;
	}

	public Short getNenhumcaractdortoracica() {
		return nenhumcaractdortoracica;
	}

	public void setNenhumcaractdortoracica(Short nenhumcaractdortoracica) {
		this.nenhumcaractdortoracica = nenhumcaractdortoracica;
	}

	public Short getClassificacaodor() {
		return classificacaodor;
	}

	public void setClassificacaodor(Short classificacaodor) {
		this.classificacaodor = classificacaodor;
	}

	public String getIdhipotesediagnostica() {
		return idhipotesediagnostica;
	}

	public void setIdhipotesediagnostica(String idhipotesediagnostica) {
		this.idhipotesediagnostica = idhipotesediagnostica;
	}

	public String getHipotesediagnostica() {
		return hipotesediagnostica;
	}

	public void setHipotesediagnostica(String hipotesediagnostica) {
		this.hipotesediagnostica = hipotesediagnostica;
	}

	public Short getAvaliacaohipotesediagnostica() {
		return avaliacaohipotesediagnostica;
	}

	public void setAvaliacaohipotesediagnostica(Short avaliacaohipotesediagnostica) {
		this.avaliacaohipotesediagnostica = avaliacaohipotesediagnostica;
	}

	public Short getInvestigacaooutroservico() {
		return investigacaooutroservico;
	}

	public void setInvestigacaooutroservico(Short investigacaooutroservico) {
		this.investigacaooutroservico = investigacaooutroservico;
	}

	public Integer getIdmunicipio() {
		return idmunicipio;
	}

	public void setIdmunicipio(Integer idmunicipio) {
		this.idmunicipio = idmunicipio;
	}

	public Short getG1infarto() {
		return g1infarto;
	}

	public void setG1infarto(Short g1infarto) {
		this.g1infarto = g1infarto;
	}

	public Short getG1anginainstavel() {
		return g1anginainstavel;
	}

	public void setG1anginainstavel(Short g1anginainstavel) {
		this.g1anginainstavel = g1anginainstavel;
	}

	public Short getG1anginaestavel() {
		return g1anginaestavel;
	}

	public void setG1anginaestavel(Short g1anginaestavel) {
		this.g1anginaestavel = g1anginaestavel;
	}

	public Short getG2miocardite() {
		return g2miocardite;
	}

	public void setG2miocardite(Short g2miocardite) {
		this.g2miocardite = g2miocardite;
	}

	public Short getG2pericardite() {
		return g2pericardite;
	}

	public void setG2pericardite(Short g2pericardite) {
		this.g2pericardite = g2pericardite;
	}

	public Short getG2doencavalvular() {
		return g2doencavalvular;
	}

	public void setG2doencavalvular(Short g2doencavalvular) {
		this.g2doencavalvular = g2doencavalvular;
	}

	public Short getG2outro() {
		return g2outro;
	}

	public void setG2outro(Short g2outro) {
		this.g2outro = g2outro;
	}

	public Short getG3aorta() {
		return g3aorta;
	}

	public void setG3aorta(Short g3aorta) {
		this.g3aorta = g3aorta;
	}

	public Short getG3medialino() {
		return g3medialino;
	}

	public void setG3medialino(Short g3medialino) {
		this.g3medialino = g3medialino;
	}

	public Short getG3musculoesqueletico() {
		return g3musculoesqueletico;
	}

	public void setG3musculoesqueletico(Short g3musculoesqueletico) {
		this.g3musculoesqueletico = g3musculoesqueletico;
	}

	public Short getG3somatizacao() {
		return g3somatizacao;
	}

	public void setG3somatizacao(Short g3somatizacao) {
		this.g3somatizacao = g3somatizacao;
	}

	public Short getG3cutanea() {
		return g3cutanea;
	}

	public void setG3cutanea(Short g3cutanea) {
		this.g3cutanea = g3cutanea;
	}

	public Short getG3pulmonar() {
		return g3pulmonar;
	}

	public void setG3pulmonar(Short g3pulmonar) {
		this.g3pulmonar = g3pulmonar;
	}

	public Short getG3gastrointestinal() {
		return g3gastrointestinal;
	}

	public void setG3gastrointestinal(Short g3gastrointestinal) {
		this.g3gastrointestinal = g3gastrointestinal;
	}

	public Short getG4aorta() {
		return g4aorta;
	}

	public void setG4aorta(Short g4aorta) {
		this.g4aorta = g4aorta;
	}

	public Short getG4medialino() {
		return g4medialino;
	}

	public void setG4medialino(Short g4medialino) {
		this.g4medialino = g4medialino;
	}

	public Short getG4musculoesqueletico() {
		return g4musculoesqueletico;
	}

	public void setG4musculoesqueletico(Short g4musculoesqueletico) {
		this.g4musculoesqueletico = g4musculoesqueletico;
	}

	public Short getG4somatizacao() {
		return g4somatizacao;
	}

	public void setG4somatizacao(Short g4somatizacao) {
		this.g4somatizacao = g4somatizacao;
	}

	public Short getG4cutanea() {
		return g4cutanea;
	}

	public void setG4cutanea(Short g4cutanea) {
		this.g4cutanea = g4cutanea;
	}

	public Short getG4pulmonar() {
		return g4pulmonar;
	}

	public void setG4pulmonar(Short g4pulmonar) {
		this.g4pulmonar = g4pulmonar;
	}

	public Short getG4gastrointestinal() {
		return g4gastrointestinal;
	}

	public void setG4gastrointestinal(Short g4gastrointestinal) {
		this.g4gastrointestinal = g4gastrointestinal;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getUidmail() {
		return uidmail;
	}

	public void setUidmail(String uidmail) {
		this.uidmail = uidmail;
	}

	public String getRr() {
		return rr;
	}

	/**
	 * Stores the whole RR text as one String, held in full in memory for as long as the entity is
	 * reachable.
	 */
	public void setRr(String rr) {
		this.rr = rr;
	}

	public Integer getTaxaAmostragem() {
		return taxaAmostragem;
	}


	/**
	 * No check is made here: null, zero or negative values are stored unchanged, so any code that
	 * divides by this rate must handle those cases itself.
	 */
	public void setTaxaAmostragem(Integer taxaAmostragem) {
		this.taxaAmostragem = taxaAmostragem;
	}


	public Integer getStatus() {
		return status;
	}


	/**
	 * Writes the status without validation; the value is persisted as given when the entity is
	 * flushed.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}


	public String getArquivo() {
		return arquivo;
	}


	public void setArquivo(String arquivo) {
		this.arquivo = arquivo;
	}


	/**
	 * Returns null for a freshly constructed or freshly loaded entity until setRegistros has been
	 * called, so callers that iterate the result must check for null first.
	 */
	public List<Registros> getRegistros() {
		return registros;
	}


	/**
	 * Keeps the caller's list reference, so later changes to that list show through here. Nothing
	 * set here is written to the database.
	 */
	public void setRegistros(List<Registros> registros) {
		this.registros = registros;
	}


	public Integer getIdSolicitante() {
		return idSolicitante;
	}


	/**
	 * Changes only the stored IDSOLICITANTE number; the solicitante object keeps whatever it
	 * referred to before.
	 */
	public void setIdSolicitante(Integer idSolicitante) {
		this.idSolicitante = idSolicitante;
	}
	
}
