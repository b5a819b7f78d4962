/*
 * Maps one row of the EXAMES table to a JPA entity holding an exam's timing, identifier columns,
 * body measurements, many Short-coded clinical fields, free text and large text columns, plus a
 * many-to-one link to a PacientesWC row through IDPACIENTE. Apart from plain accessors, only
 * setSolicitante does more than assign a field, and only equals and hashCode compute anything:
 * both use id, numeroexame and uid. Three fields, uid, solicitante and registros, are transient,
 * so the persistence provider neither stores nor loads them and callers must fill them after a
 * load. The requester is held twice, as the mapped idSolicitante column and the transient
 * solicitante object, and setSolicitante is the only method that derives one from the other.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.util.Date;
import java.util.List;
import java.util.Objects;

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
public class ExamesWC implements PojoWC {

    /**
     * Explicit serialization version, so adding or removing a field does not by itself change the
     * stream id that Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key with no generator annotation, so JPA expects the caller to assign the id before
     * persisting. It is also one of the three values that equals and hashCode compare.
     */
    @Id
    @Column(name = "ID")
    private Integer id;

    /**
     * Primitive int, so it is 0 on a new instance and can never be null. Together with id and uid
     * it decides equality and the hash code.
     */
    @Column(name = "NUMEROEXAME")
    private int numeroexame;

    /**
     * Not mapped to any column, so it is null on every entity the provider loads until a caller
     * sets it. Because equals and hashCode still use it, a loaded copy and an in-memory copy with
     * the same id and numeroexame compare unequal when only one of them has a uid.
     */
    @Transient
    private String uid;

    /**
     * Mapped as a full timestamp, while the time of day is also kept separately as text in hora.
     * No method here keeps the two consistent.
     */
    @Column(name = "DATA")
    @Temporal(TemporalType.TIMESTAMP)
    private Date data;

    @Column(name = "HORA")
    private String hora;

    /**
     * Plain number column with no relationship mapping, so loading an exam never loads the row it
     * refers to. idresponsavel and idmunicipio are mapped the same way.
     */
    @Column(name = "IDCONVENIO")
    private Integer idconvenio;

    @Column(name = "IDRESPONSAVEL")
    private Integer idresponsavel;

    /**
     * Stored count that setRegistros does not touch. If the transient registros list is replaced,
     * this value stays as it was until setNumregistros is called.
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
     * The four columns from ORIGEMEXP to NUMEROEXAMEEXP are plain values with no relationship
     * mapping. They have no link to the paciente association or to id and numeroexame.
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
     * Defaults to 0 rather than null, so a new instance reports 0 for peso until it is set. The
     * boxed type still lets a setter store null, which is then written as NULL.
     */
    @Column(name = "PESO")
    private Double peso = 0d;

    @Column(name = "ALTURA")
    private Double altura = 0d;

    /**
     * Stored as given and never derived from peso and altura. For example, after setPeso(80.0) and
     * setAltura(1.75) on a new instance, getImc still returns 0.0 until setImc is called.
     */
    @Column(name = "IMC")
    private Double imc = 0d;

    /**
     * Every Short field in this class starts at 0. An unsaved instance therefore writes 0 rather
     * than NULL for each of them, unless a setter stores something else.
     */
    @Column(name = "ESCOLARIDADE")
    private Short escolaridade = 0;

    @Column(name = "ESTADOCIVIL")
    private Short estadocivil = 0;

    @Column(name = "RENDA")
    private Short renda = 0;

    @Column(name = "INVESTIGACAODEDOR")
    private Short investigacaodedor = 0;

    @Column(name = "FAZUSODIURETICOS")
    private Short fazusodiureticos = 0;

    @Column(name = "FAZUSODIGITAL")
    private Short fazusodigital = 0;

    @Column(name = "FAZUSOBETABLOQUEADORES")
    private Short fazusobetabloqueadores = 0;

    @Column(name = "FAZUSOINIBIDORENZIMA")
    private Short fazusoinibidorenzima = 0;

    @Column(name = "FAZUSOAMIODARONA")
    private Short fazusoamiodarona = 0;

    @Column(name = "FAZUSOBLOQUEADORCALCIO")
    private Short fazusobloqueadorcalcio = 0;

    /**
     * Free text rather than a Short code, unlike the neighbouring medication fields, and it starts
     * as null.
     */
    @Column(name = "FAZUSOOUTROSREMEDIOS")
    private String fazusooutrosremedios;

    /**
     * Stored independently of the fazuso fields above. No method here clears them when this is
     * set, or sets it when they are all 0.
     */
    @Column(name = "NENHUMREMEDIOEMUSO")
    private Short nenhumremedioemuso = 0;

    @Column(name = "HIPERTENSAOARTERIAL")
    private Short hipertensaoarterial = 0;

    @Column(name = "DOENCACHAGAS")
    private Short doencachagas = 0;

    @Column(name = "OBESIDADE")
    private Short obesidade = 0;

    @Column(name = "DIABETESMELLITUS")
    private Short diabetesmellitus = 0;

    @Column(name = "TABAGISMO")
    private Short tabagismo = 0;

    @Column(name = "REVASCULARIZACAOMIOCARDIA")
    private Short revascularizacaomiocardia = 0;

    @Column(name = "HISTORICOFAMILIARDAC")
    private Short historicofamiliardac = 0;

    @Column(name = "INFARTOMIOCARDIOPREVIO")
    private Short infartomiocardioprevio = 0;

    @Column(name = "DISLIPDEMIA")
    private Short dislipdemia = 0;

    @Column(name = "DOENCARENALCRONICA")
    private Short doencarenalcronica = 0;

    @Column(name = "DOENCAPULMONARCRONICA")
    private Short doencapulmonarcronica = 0;

    /**
     * Independent of the fields from HIPERTENSAOARTERIAL to DOENCAPULMONARCRONICA. Nothing here
     * checks that this value and those fields agree.
     */
    @Column(name = "NENHUMFATORRISCO")
    private Short nenhumfatorrisco = 0;

    @Column(name = "DORMOMENTOEXAME")
    private Short dormomentoexame = 0;

    /**
     * Timestamp column with no default, unlike the Short fields, so it stays null until set.
     */
    @Column(name = "DATAULTIMOEPSODIO")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataultimoepsodio;

    /**
     * This and the two fields after it are free text, so no unit or format is enforced here.
     */
    @Column(name = "DURACAOULTIMOEPSODIO")
    private String duracaoultimoepsodio;

    @Column(name = "QUANTOTEMPOAPRESENTASINTOMAS")
    private String quantotempoapresentasintomas;

    @Column(name = "QUANTOTEMPOINICIOUDOR")
    private String quantotempoinicioudor;

    @Column(name = "DORMEMBROSUPERIORDIREITO")
    private Short dormembrosuperiordireito = 0;

    @Column(name = "DORMEMBROSUPERIORESQUERDO")
    private Short dormembrosuperioresquerdo = 0;

    @Column(name = "DORPESCOCO")
    private Short dorpescoco = 0;

    @Column(name = "DORDORSO")
    private Short dordorso = 0;

    @Column(name = "DORREGIAOPRECORDIAL")
    private Short dorregiaoprecordial = 0;

    @Column(name = "DORREGIAOTORACICADIREITA")
    private Short dorregiaotoracicadireita = 0;

    @Column(name = "DOREPIGASTRIO")
    private Short dorepigastrio = 0;

    @Column(name = "SINTOMADISPNEIA")
    private Short sintomadispneia = 0;

    @Column(name = "SINTOMASUDERESE")
    private Short sintomasuderese = 0;

    @Column(name = "SINTOMANAUSEASVOMITOS")
    private Short sintomanauseasvomitos = 0;

    @Column(name = "SINTOMATONTEIRA")
    private Short sintomatonteira = 0;

    @Column(name = "SINTOMASINCOPE")
    private Short sintomasincope = 0;

    @Column(name = "SINTOMAPALPITACAO")
    private Short sintomapalpitacao = 0;

    /**
     * Kept separately from the sintoma fields above, with no rule linking them in this class.
     */
    @Column(name = "NENHUMSINTOMAASSOCIADO")
    private Short nenhumsintomaassociado = 0;

    @Column(name = "INTENSIDADEDOR")
    private Short intensidadedor = 0;

    @Column(name = "DESCONFORTORETROESTERNAL")
    private Short desconfortoretroesternal = 0;

    @Column(name = "PROVOCADAPORESFORCOEMOCAO")
    private Short provocadaporesforcoemocao = 0;

    @Column(name = "ALIVIADAPORREPOUSO")
    private Short aliviadaporrepouso = 0;

    /**
     * Independent of the three Short fields just above it. Setting one does not change the others.
     */
    @Column(name = "NENHUMCARACTDORTORACICA")
    private Short nenhumcaractdortoracica = 0;

    @Column(name = "CLASSIFICACAODOR")
    private Short classificacaodor = 0;

    /**
     * Held as a String even though its name starts with id, so it cannot be used interchangeably
     * with the Integer id columns.
     */
    @Column(name = "IDHIPOTESEDIAGNOSTICA")
    private String idhipotesediagnostica;

    @Column(name = "HIPOTESEDIAGNOSTICA")
    private String hipotesediagnostica;

    @Column(name = "AVALIACAOHIPOTESEDIAGNOSTICA")
    private Short avaliacaohipotesediagnostica = 0;

    @Column(name = "INVESTIGACAOOUTROSERVICO")
    private Short investigacaooutroservico = 0;

    @Column(name = "IDMUNICIPIO")
    private Integer idmunicipio;

    /**
     * The G1 to G4 Short fields are separate columns, with no grouping logic in this class. G3 and
     * G4 repeat the same seven names under different column prefixes, so each one of a pair must
     * be set on its own.
     */
    @Column(name = "G1INFARTO")
    private Short g1infarto = 0;

    @Column(name = "G1ANGINAINSTAVEL")
    private Short g1anginainstavel = 0;

    @Column(name = "G1ANGINAESTAVEL")
    private Short g1anginaestavel = 0;

    @Column(name = "G2MIOCARDITE")
    private Short g2miocardite = 0;

    @Column(name = "G2PERICARDITE")
    private Short g2pericardite = 0;

    @Column(name = "G2DOENCAVALVULAR")
    private Short g2doencavalvular = 0;

    @Column(name = "G2OUTRO")
    private Short g2outro = 0;

    @Column(name = "G3AORTA")
    private Short g3aorta = 0;

    @Column(name = "G3MEDIALINO")
    private Short g3medialino = 0;

    @Column(name = "G3MUSCULOESQUELETICO")
    private Short g3musculoesqueletico = 0;

    @Column(name = "G3SOMATIZACAO")
    private Short g3somatizacao = 0;

    @Column(name = "G3CUTANEA")
    private Short g3cutanea = 0;

    @Column(name = "G3PULMONAR")
    private Short g3pulmonar = 0;

    @Column(name = "G3GASTROINTESTINAL")
    private Short g3gastrointestinal = 0;

    @Column(name = "G4AORTA")
    private Short g4aorta = 0;

    @Column(name = "G4MEDIALINO")
    private Short g4medialino = 0;

    @Column(name = "G4MUSCULOESQUELETICO")
    private Short g4musculoesqueletico = 0;

    @Column(name = "G4SOMATIZACAO")
    private Short g4somatizacao = 0;

    @Column(name = "G4CUTANEA")
    private Short g4cutanea = 0;

    @Column(name = "G4PULMONAR")
    private Short g4pulmonar = 0;

    @Column(name = "G4GASTROINTESTINAL")
    private Short g4gastrointestinal = 0;

    @Column(name = "BAIRRO")
    private String bairro;

    @Column(name = "UIDMAIL")
    private String uidmail;

    @Lob
    @Column(name = "RR")
    private String rr;

    /**
     * The field name differs from its column name. JPQL queries use taxaAmostragem, while native
     * SQL uses TAXA_AMOSTRAGEM.
     */
    @Column(name = "TAXA_AMOSTRAGEM")
    private Integer taxaAmostragem;

    /**
     * Integer with no default, so it is null on a new instance, unlike the Short fields.
     */
    @Column(name = "STATUS")
    private Integer status;

    @Column(name = "ARQUIVO")
    private String arquivo;

    /**
     * Mapped copy of the requester id. This is the value that gets persisted, because the
     * solicitante object below is transient.
     */
    @Column(name = "IDSOLICITANTE")
    private Integer idSolicitante;

    /**
     * Never loaded by the provider, so after a load it is null even when idSolicitante has a
     * value.
     */
    @Transient
    private SolicitantesWC solicitante;

    @ManyToOne
    @JoinColumn(name="IDPACIENTE")
    private PacientesWC paciente;

    /**
     * Transient list, so the provider neither saves nor loads registros. It is null on a new or
     * loaded instance until a caller sets it.
     */
    @Transient
    private List<RegistrosWC> registros;

    /**
     * Satisfies PojoWC. Returns null on a new instance, because no key is generated in this class.
     */
    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * Returns the associated patient, which is null when no patient has been set or IDPACIENTE is
     * null.
     */
    public PacientesWC getPaciente() {
        return paciente;
    }

    public void setPaciente(final PacientesWC paciente) {
        this.paciente = paciente;
    }

    public int getNumeroexame() {
        return numeroexame;
    }

    public void setNumeroexame(int numeroexame) {
        this.numeroexame = numeroexame;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this exam's data
     * as well.
     */
    public Date getData() {
        return data;
    }

    /**
     * Keeps the caller's Date object, so later changes to that object show through getData.
     */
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
     * Stores the object and, only when it is non-null, copies its id into idSolicitante. Passing
     * null clears solicitante but leaves the previous idSolicitante in place, so the persisted
     * column still points at the old requester. If setIdSolicitante is called afterwards, it
     * overrides the copied id without touching solicitante, so whichever of the two runs last
     * decides what is saved.
     */
    public void setSolicitante(SolicitantesWC solicitante) {
        this.solicitante = solicitante;

        if(this.solicitante != null) {
            // For example, a solicitante whose getId() returns 12 sets idSolicitante to 12. One
            // whose getId() returns null sets idSolicitante to null.
            this.idSolicitante = solicitante.getId();
        }
    }

    public Integer getNumregistros() {
        return numregistros;
    }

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

    /**
     * Does not recompute imc. The two values only agree if the caller keeps them in step.
     */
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

    public void setImc(Double imc) {
        this.imc = imc;
    }

    public Short getEscolaridade() {
        return escolaridade;
    }

    /**
     * Accepts null and replaces the 0 default, so a later getEscolaridade can return null. Code
     * that unboxes the result would then throw NullPointerException. The same holds for every
     * Short setter.
     */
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

    public Date getDataultimoepsodio() {
        return dataultimoepsodio;
    }

    /**
     * Keeps the caller's Date object, as setData does, so mutating it afterwards changes this
     * field too.
     */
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

    public void setRr(String rr) {
        this.rr = rr;
    }

    public Integer getTaxaAmostragem() {
        return taxaAmostragem;
    }

    public void setTaxaAmostragem(Integer taxaAmostragem) {
        this.taxaAmostragem = taxaAmostragem;
    }

    public Integer getStatus() {
        return status;
    }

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
     * Returns the same list reference that was passed to setRegistros, so changes made through
     * either reference are seen by both.
     */
    public List<RegistrosWC> getRegistros() {
        return registros;
    }

    /**
     * Leaves numregistros unchanged, whatever the size of the new list.
     */
    public void setRegistros(List<RegistrosWC> registros) {
        this.registros = registros;
    }

    public Integer getIdSolicitante() {
        return idSolicitante;
    }

    /**
     * Sets only the column value. A solicitante set earlier keeps its own id, so
     * getSolicitante().getId() and getIdSolicitante() can then differ.
     */
    public void setIdSolicitante(Integer idSolicitante) {
        this.idSolicitante = idSolicitante;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Changes both equality and the hash code. Do not call it on an instance already held in a
     * HashSet or used as a HashMap key, because lookups there use the hash computed at insertion.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Combines id, numeroexame and uid, starting from 7 and multiplying by 73 at each step, with a
     * null id or uid contributing 0. Example: id 5, numeroexame 10 and uid null give 73*7+5 = 516,
     * then 73*516+10 = 37678, then 73*37678+0 = 2750494. The int arithmetic wraps on overflow,
     * which still yields a valid hash.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + Objects.hashCode(this.id);
        // Added directly, since a primitive int cannot be null and needs no Objects.hashCode.
        hash = 73 * hash + this.numeroexame;
        hash = 73 * hash + Objects.hashCode(this.uid);
        return hash;
    }

    /**
     * Compares the same three fields as hashCode, so equal objects always produce equal hashes.
     * The getClass check means an instance of any subclass never equals an ExamesWC, even when all
     * three fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ExamesWC other = (ExamesWC) obj;
        // Objects.equals treats two null ids as equal. For example, two fresh instances with id
        // null, numeroexame 0 and uid null compare equal.
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (this.numeroexame != other.numeroexame) {
            return false;
        }
        // Compared last. Because uid is transient, equality depends on in-memory state and not
        // only on what is stored in the table.
        if (!Objects.equals(this.uid, other.uid)) {
            return false;
        }
        return true;
    }

}
