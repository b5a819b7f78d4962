/*
 * Maps a row of the pacientes table: identification, filiation, address, phones, socioeconomic
 * links and audit fields, keyed by UUID. Education and the two income fields are many-to-one joins
 * to other entities, while the municipality and establishment are plain Long ids. Two transient
 * fields, a list of Consulta and one HistoricoClinico, are never written to or read from the table
 * and are filled only by callers. Besides accessors, the class gives sex as text, computes age in
 * whole years and offers a shallow getClone.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Calendar;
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
 * Paciente do ambulatório de anticoagulação. Os vínculos com o sigtel (município e
 * estabelecimento) são guardados apenas pelos seus ids.
 */
@Entity
@Table(name = "pacientes", schema = PojoBase.DB)
public class Paciente implements PojoBase {

    /** Identificador, gerado pelo banco (uuid_generate_v4()). */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /** Nome do paciente */
    @Column(name = "nome")
    private String nome;

    /** CPF */
    @Column(name = "cpf")
    private String cpf;

    /** Cartão Nacional de Saúde */
    @Column(name = "cns")
    private Long cns;

    /** Número do prontuário */
    @Column(name = "prontuario")
    private Long prontuario;

    /** Código do paciente em outro sistema */
    @Column(name = "codigo_externo")
    private Long codigoExterno;

    /** Data de nascimento */
    @Temporal(TemporalType.DATE)
    @Column(name = "data_nascimento")
    private Date dataNascimento;

    /** Sexo: 'M' ou 'F' */
    @Column(name = "sexo")
    private char sexo;

    /** Nome da mãe */
    @Column(name = "nome_mae")
    private String nomeMae;

    /** Nome do pai */
    @Column(name = "nome_pai")
    private String nomePai;

    /** Naturalidade */
    @Column(name = "naturalidade")
    private String naturalidade;

    /** Sigla da unidade federativa do endereço */
    @Column(name = "sigla_estado")
    private String siglaEstado;

    /** Id do município (sigtel.municipios) do endereço */
    @Column(name = "id_municipio")
    private Long id_municipio;

    /** Logradouro */
    @Column(name = "end_logradouro")
    private String endLogradouro;

    /** Número */
    @Column(name = "end_numero")
    private String endNumero;

    /** Complemento */
    @Column(name = "end_complemento")
    private String endComplemento;

    /** Bairro */
    @Column(name = "end_bairro")
    private String endBairro;

    /** CEP */
    @Column(name = "end_cep")
    private String endCEP;

    /** Nome do município */
    @Column(name = "end_municipio")
    private String endMunicipio;

    /** Telefone celular */
    @Column(name = "tel_celular")
    private String telCelular;

    /** Indica que o paciente não tem celular */
    @Column(name = "nao_tem_celular")
    private Boolean naoTemCelular;

    /** Telefone residencial */
    @Column(name = "tel_residencial")
    private String telResidencial;

    /** Observação do telefone residencial */
    @Column(name = "tel_residencial_obs")
    private String telResidencialObs;

    /** Outro telefone */
    @Column(name = "tel_outro")
    private String telOutro;

    /** Observação do outro telefone */
    @Column(name = "tel_outro_obs")
    private String telOutroObs;

    /** Escolaridade */
    @JoinColumn(name = "id_escolaridade")
    @ManyToOne(optional = true)
    private Escolaridade escolaridade;

    /** Renda familiar */
    @JoinColumn(name = "id_renda_familiar")
    @ManyToOne(optional = true)
    private Renda rendaFamiliar;

    /** Renda pessoal */
    @JoinColumn(name = "id_renda_pessoal")
    @ManyToOne(optional = true)
    private Renda rendaPessoal;

    /** Paciente com alta: fica fora das listas de retorno */
    @Column(name = "alta_no_sistema")
    private Boolean altaNoSistema;

    /** Id do estabelecimento (sigtel.estabelecimentos) do paciente */
    @Column(name = "id_estabelecimento_sigtel")
    private Long idEstabelecimentoSigtel;

    /** Data de inclusão */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_inclusao")
    private Date dataInclusao;

    /** Id do profissional que incluiu o paciente */
    @Column(name = "usuario_inclusao")
    private Long usuarioInclusao;

    /** Data da última alteração */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_alteracao")
    private Date dataAlteracao;

    /** Id do profissional que alterou o paciente por último */
    @Column(name = "usuario_alteracao")
    private Long usuarioAlteracao;

    /** Consultas do paciente (preenchidas para a sincronização) */
    @Transient
    private List<Consulta> listaConsultas;

    /** Último histórico clínico (preenchido para a sincronização) */
    @Transient
    private HistoricoClinico historicoClinico;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    /**
     * No-argument constructor needed by JPA. sexo starts as the char zero value, not 'M' or 'F'.
     */
    public Paciente() {
    }

    /**
     * Key-only instance. Since equals here is the inherited reference comparison, it does not
     * match a loaded Paciente with the same id.
     */
    public Paciente(UUID id) {
        this.id = id;
    }

    /**
     * Sets name, CNS and birth date only. All other fields, including ativo and the joins, remain
     * null, and sexo remains the char zero value.
     */
    public Paciente(String nome, Long cns, Date dataNascimento) {
        this.nome = nome;
        this.cns = cns;
        this.dataNascimento = dataNascimento;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public Long getCns() {
        return cns;
    }

    public void setCns(Long cns) {
        this.cns = cns;
    }

    public Long getProntuario() {
        return prontuario;
    }

    public void setProntuario(Long prontuario) {
        this.prontuario = prontuario;
    }

    public Long getCodigoExterno() {
        return codigoExterno;
    }

    public void setCodigoExterno(Long codigoExterno) {
        this.codigoExterno = codigoExterno;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    /**
     * Primitive char, so it is never null. An unset patient yields the zero character, which
     * retornaStringSexo turns into an empty string.
     */
    public char getSexo() {
        return sexo;
    }

    /**
     * Accepts any char, but only uppercase 'M' and 'F' get text in retornaStringSexo.
     */
    public void setSexo(char sexo) {
        this.sexo = sexo;
    }

    public String getNomeMae() {
        return nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    public String getNomePai() {
        return nomePai;
    }

    public void setNomePai(String nomePai) {
        this.nomePai = nomePai;
    }

    public String getNaturalidade() {
        return naturalidade;
    }

    public void setNaturalidade(String naturalidade) {
        this.naturalidade = naturalidade;
    }

    public String getSiglaEstado() {
        return siglaEstado;
    }

    public void setSiglaEstado(String siglaEstado) {
        this.siglaEstado = siglaEstado;
    }

    /**
     * Holds only the numeric municipality id. Nothing here resolves it or keeps it in step with
     * endMunicipio or siglaEstado, which are separate text columns.
     */
    public Long getId_municipio() {
        return id_municipio;
    }

    public void setId_municipio(Long id_municipio) {
        this.id_municipio = id_municipio;
    }

    public String getEndLogradouro() {
        return endLogradouro;
    }

    public void setEndLogradouro(String endLogradouro) {
        this.endLogradouro = endLogradouro;
    }

    public String getEndNumero() {
        return endNumero;
    }

    public void setEndNumero(String endNumero) {
        this.endNumero = endNumero;
    }

    public String getEndComplemento() {
        return endComplemento;
    }

    public void setEndComplemento(String endComplemento) {
        this.endComplemento = endComplemento;
    }

    public String getEndBairro() {
        return endBairro;
    }

    public void setEndBairro(String endBairro) {
        this.endBairro = endBairro;
    }

    public String getEndCEP() {
        return endCEP;
    }

    public void setEndCEP(String endCEP) {
        this.endCEP = endCEP;
    }

    public String getEndMunicipio() {
        return endMunicipio;
    }

    public void setEndMunicipio(String endMunicipio) {
        this.endMunicipio = endMunicipio;
    }

    public String getTelCelular() {
        return telCelular;
    }

    public void setTelCelular(String telCelular) {
        this.telCelular = telCelular;
    }

    public Boolean getNaoTemCelular() {
        return naoTemCelular;
    }

    public void setNaoTemCelular(Boolean naoTemCelular) {
        this.naoTemCelular = naoTemCelular;
    }

    public String getTelResidencial() {
        return telResidencial;
    }

    public void setTelResidencial(String telResidencial) {
        this.telResidencial = telResidencial;
    }

    public String getTelResidencialObs() {
        return telResidencialObs;
    }

    public void setTelResidencialObs(String telResidencialObs) {
        this.telResidencialObs = telResidencialObs;
    }

    public String getTelOutro() {
        return telOutro;
    }

    public void setTelOutro(String telOutro) {
        this.telOutro = telOutro;
    }

    public String getTelOutroObs() {
        return telOutroObs;
    }

    public void setTelOutroObs(String telOutroObs) {
        this.telOutroObs = telOutroObs;
    }

    /**
     * Optional join through id_escolaridade. JPA loads many-to-one links eagerly by default, so
     * the Escolaridade comes with the patient and is null when the column is.
     */
    public Escolaridade getEscolaridade() {
        return escolaridade;
    }

    public void setEscolaridade(Escolaridade escolaridade) {
        this.escolaridade = escolaridade;
    }

    /**
     * rendaFamiliar and rendaPessoal both reference Renda through different columns, so one Renda
     * row can serve as either or both.
     */
    public Renda getRendaFamiliar() {
        return rendaFamiliar;
    }

    public void setRendaFamiliar(Renda rendaFamiliar) {
        this.rendaFamiliar = rendaFamiliar;
    }

    public Renda getRendaPessoal() {
        return rendaPessoal;
    }

    public void setRendaPessoal(Renda rendaPessoal) {
        this.rendaPessoal = rendaPessoal;
    }

    /**
     * Boxed: a patient never given a value returns null, and unboxing that in a condition throws
     * NullPointerException.
     */
    public Boolean getAltaNoSistema() {
        return altaNoSistema;
    }

    public void setAltaNoSistema(Boolean altaNoSistema) {
        this.altaNoSistema = altaNoSistema;
    }

    /**
     * Numeric establishment id stored as-is, with no join loading the establishment.
     */
    public Long getIdEstabelecimentoSigtel() {
        return idEstabelecimentoSigtel;
    }

    public void setIdEstabelecimentoSigtel(Long idEstabelecimentoSigtel) {
        this.idEstabelecimentoSigtel = idEstabelecimentoSigtel;
    }

    public Date getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Long getUsuarioInclusao() {
        return usuarioInclusao;
    }

    public void setUsuarioInclusao(Long usuarioInclusao) {
        this.usuarioInclusao = usuarioInclusao;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public Long getUsuarioAlteracao() {
        return usuarioAlteracao;
    }

    public void setUsuarioAlteracao(Long usuarioAlteracao) {
        this.usuarioAlteracao = usuarioAlteracao;
    }

    /**
     * Transient: after loading from the database this is null until a caller assigns it. The
     * setter stores the given list itself, so later changes to that list show here too.
     */
    public List<Consulta> getListaConsultas() {
        return listaConsultas;
    }

    public void setListaConsultas(List<Consulta> listaConsultas) {
        this.listaConsultas = listaConsultas;
    }

    /**
     * Also transient; null on loaded patients until a caller sets it.
     */
    public HistoricoClinico getHistoricoClinico() {
        return historicoClinico;
    }

    public void setHistoricoClinico(HistoricoClinico historicoClinico) {
        this.historicoClinico = historicoClinico;
    }

    /**
     * Boxed flag returned as stored, null when unset.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Sexo por extenso, para os relatórios.
     */
    public String retornaStringSexo() {
        // Only uppercase 'M' and 'F' map to text; lowercase letters and the zero character fall
        // through to the empty string.
        if (sexo == 'M') {
            return "Masculino";
        } else if (sexo == 'F') {
            return "Feminino";
        }
        return "";
    }

    /**
     * Idade em anos completos na data de referência; sem ela, na data atual.
     */
    public int calculaIdade(Date dataNascimento, Date dataReferencia) {
        // Uses the birth date passed in, not this object's dataNascimento field. A null birth date
        // makes Calendar.setTime throw NullPointerException.
        Calendar nascimento = Calendar.getInstance();
        nascimento.setTime(dataNascimento);
        // Calendar.getInstance starts at the current moment in the default time zone, so a null
        // dataReferencia measures the age as of now.
        Calendar referencia = Calendar.getInstance();
        if (dataReferencia != null) {
            referencia.setTime(dataReferencia);
        }
        // Starts from the difference in years, then subtracts one when the birthday has not yet
        // come in the reference year.
        int idade = referencia.get(Calendar.YEAR) - nascimento.get(Calendar.YEAR);
        // Example: born on the 15th of August, with the reference on the 14th of August 44 years
        // later. The difference is 44, the months are equal and 14 < 15, so the result is 43; on
        // the 15th it stays 44. Someone born on 29 February counts the extra year only from 1
        // March in non-leap years, since day 28 is still less than 29.
        if (referencia.get(Calendar.MONTH) < nascimento.get(Calendar.MONTH)
                || (referencia.get(Calendar.MONTH) == nascimento.get(Calendar.MONTH)
                && referencia.get(Calendar.DAY_OF_MONTH) < nascimento.get(Calendar.DAY_OF_MONTH))) {
            idade--;
        }
        return idade;
    }

    /**
     * Cópia rasa: as referências a outras entidades são compartilhadas com o original.
     */
    @Override
    @JsonIgnoreProperties
    public Paciente getClone() {
        // The copy shares listaConsultas, historicoClinico, the joined entities and the Date
        // objects with the original, so changing any of them through the copy shows in the
        // original.
        try {
            return (Paciente) super.clone();
        } catch (CloneNotSupportedException ex) {
            // A refused clone is logged at SEVERE and null is returned, so callers must check for
            // it.
            Logger.getLogger(Paciente.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
