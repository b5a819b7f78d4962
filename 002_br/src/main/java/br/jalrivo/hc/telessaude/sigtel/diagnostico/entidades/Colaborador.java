/*
 * Maps a collaborator as a JPA entity that extends Profissional, with its own table joined to the
 * parent row by primary key. It stores pay and cost figures, social security and tax data,
 * document numbers, personal attributes and the two link strings. Most state is exposed through
 * plain getters and setters, and nothing in the class checks the values. It also holds references
 * to the Pessoa who is unit director and the one who is department head, and to up to four
 * Identificacao records. Equality and hashing depend only on the inherited id, and one field lives
 * only in memory.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The row in "colaboradores" shares its key with the parent Profissional row through the column
 * idSync. The value "CL" in the parent's discriminator column marks a row as this subtype.
 * XmlRootElement lets JAXB marshal an instance as a root element.
 */
@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@DiscriminatorValue(value = "CL")
@Table(name = "colaboradores")
@XmlRootElement
public class Colaborador extends Profissional {

    private Float custo;
    private Float remuneracao;
    @Column(name = "estado_civil")
    private String estadoCivil;
    private String etnia;
    private String inss;
    /**
     * These are Boolean wrappers, so a stored value can be null as well as true or false.
     */
    @Column(name = "inss_retencao")
    private Boolean inssRetencao;
    @Column(name = "inss_outra_fonte")
    private Boolean inssOutraFonte;
    @Column(name = "inss_valor_recolhido")
    private Float inssValorRecolhido;
    private String pispasep;
    private String categoria;
    private String drca;
    private String siape;
    private String lates;
    private String nacionalidade;
    private String escolaridade;

    /**
     * The length of 100 sets the column size in DDL generated from this mapping.
     */
    @Column(length = 100)
    private String deficiencia;

    //registro_profissional
    @Column(name = "registro_profissional")
    private String registroProfissional;

    /**
     * The stamp link and the signature link are kept as raw strings, and nothing here checks their
     * form.
     */
    @Column(name = "link_carimbo")
    private String linkCarimbo;

    @Column(name = "link_assinatura")
    private String linkAssinatura;

    //Delimitação de acesso de chefia
    @JoinColumn(name = "id_diretor_unidade")
    @ManyToOne
    private Pessoa diretorUnidade;
    
    /**
     * This is many-to-one, so many collaborators can point to the same Pessoa as department head.
     * A null value leaves id_chefe_departamento empty.
     */
    @JoinColumn(name = "id_chefe_departamento")
    @ManyToOne
    private Pessoa chefeDepartamento;

    private String naturalidade;
    @Transient
    private Instituicao departamentoUnidade;

    //Identificações:
    @JoinColumn(name = "id_passaporte")
    @ManyToOne(optional = true)
    private Identificacao passaporte;
    /**
     * With optional = true, the id_motorista column may be null. The same holds for the other
     * three Identificacao links.
     */
    @JoinColumn(name = "id_motorista")
    @ManyToOne(optional = true)
    private Identificacao motorista;
    @JoinColumn(name = "id_titulo_eleitor")
    @ManyToOne(optional = true)
    private Identificacao tituloEleitor;
    @JoinColumn(name = "id_ctps")
    @ManyToOne(optional = true)
    private Identificacao ctps;

    /**
     * JPA needs this no-argument constructor to build instances when it loads rows.
     */
    public Colaborador() {
    }

    /**
     * The id is passed to the parent, which stores it in the inherited id field that equals and
     * hashCode use.
     */
    public Colaborador(Long id) {
        super(id);
    }

    /**
     * ativo is stored through the inherited setter because this class does not declare that field.
     * A null ativo is passed on unchanged.
     */
    public Colaborador(Long id, String lates, Boolean ativo) {
        super(id);
        this.lates = lates;
        this.setAtivo(ativo);
    }

    public Float getCusto() {
        return custo;
    }

    public void setCusto(Float custo) {
        this.custo = custo;
    }

    public Float getRemuneracao() {
        return remuneracao;
    }

    public void setRemuneracao(Float remuneracao) {
        this.remuneracao = remuneracao;
    }

    public String getEstadoCivil() {
        return estadoCivil;
    }

    public void setEstadoCivil(String estadoCivil) {
        this.estadoCivil = estadoCivil;
    }

    public String getEtnia() {
        return etnia;
    }

    public void setEtnia(String etnia) {
        this.etnia = etnia;
    }

    public String getInss() {
        return inss;
    }

    public void setInss(String inss) {
        this.inss = inss;
    }

    public Boolean getInssRetencao() {
        return inssRetencao;
    }

    /**
     * This returns the same wrapper as getInssRetencao. Unboxing it in a boolean condition throws
     * NullPointerException when the value is null.
     */
    public Boolean isInssRetencao() {
        return inssRetencao;
    }

    public void setInssRetencao(Boolean inssRetencao) {
        this.inssRetencao = inssRetencao;
    }

    public Boolean getInssOutraFonte() {
        return inssOutraFonte;
    }

    public Boolean isInssOutraFonte() {
        return inssOutraFonte;
    }

    public void setInssOutraFonte(Boolean inssOutraFonte) {
        this.inssOutraFonte = inssOutraFonte;
    }

    public Float getInssValorRecolhido() {
        return inssValorRecolhido;
    }

    public void setInssValorRecolhido(Float inssValorRecolhido) {
        this.inssValorRecolhido = inssValorRecolhido;
    }

    public String getPispasep() {
        return pispasep;
    }

    public void setPispasep(String pispasep) {
        this.pispasep = pispasep;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getDrca() {
        return drca;
    }

    public void setDrca(String drca) {
        this.drca = drca;
    }

    public String getSiape() {
        return siape;
    }

    public void setSiape(String siape) {
        this.siape = siape;
    }

    public String getLates() {
        return lates;
    }

    public void setLates(String lates) {
        this.lates = lates;
    }

    public Pessoa getDiretorUnidade() {
        return diretorUnidade;
    }

    public void setDiretorUnidade(Pessoa diretorUnidade) {
        this.diretorUnidade = diretorUnidade;
    }

    public Pessoa getChefeDepartamento() {
        return chefeDepartamento;
    }

    public void setChefeDepartamento(Pessoa chefeDepartamento) {
        this.chefeDepartamento = chefeDepartamento;
    }

    public String getNaturalidade() {
        return naturalidade;
    }

    public void setNaturalidade(String naturalidade) {
        this.naturalidade = naturalidade;
    }

    public Instituicao getDepartamentoUnidade() {
        return departamentoUnidade;
    }

    public void setDepartamentoUnidade(Instituicao departamentoUnidade) {
        this.departamentoUnidade = departamentoUnidade;
    }

    public Identificacao getPassaporte() {
        return passaporte;
    }

    public void setPassaporte(Identificacao passaporte) {
        this.passaporte = passaporte;
    }

    public Identificacao getMotorista() {
        return motorista;
    }

    public void setMotorista(Identificacao motorista) {
        this.motorista = motorista;
    }

    public Identificacao getTituloEleitor() {
        return tituloEleitor;
    }

    public void setTituloEleitor(Identificacao tituloEleitor) {
        this.tituloEleitor = tituloEleitor;
    }

    public Identificacao getCtps() {
        return ctps;
    }

    public void setCtps(Identificacao ctps) {
        this.ctps = ctps;
    }

    public String getDeficiencia() {
        return deficiencia;
    }

    /**
     * The parameter name differs from the field name, but the value goes into deficiencia.
     */
    public void setDeficiencia(String tipo_deficiencia) {
        this.deficiencia = tipo_deficiencia;
    }

    public String getRegistroProfissional() {
        return registroProfissional;
    }

    public void setRegistroProfissional(String registroProfissional) {
        this.registroProfissional = registroProfissional;
    }

    public String getLinkCarimbo() {
        return linkCarimbo;
    }

    public void setLinkCarimbo(String linkCarimbo) {
        this.linkCarimbo = linkCarimbo;
    }

    public String getLinkAssinatura() {
        return linkAssinatura;
    }

    public void setLinkAssinatura(String linkAssinatura) {
        this.linkAssinatura = linkAssinatura;
    }

    /**
     * The hash is the hash of id alone, or 0 when id is null. Because Long.hashCode folds the high
     * and low halves, id 5 gives 5.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Colaborador)) {
            return false;
        }
        Colaborador other = (Colaborador) object;
        // Two instances with null ids pass both tests and count as equal. So do two instances with
        // equal ids, whatever their other fields hold, including any subclass of Colaborador.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id is printed, so instances that differ in every other field print the same
        // text.
        return "br.jalrivo.hc.sigtel.entidades.Colaboradores[ id=" + id + " ]";
    }

    public String getNacionalidade() {
        return nacionalidade;
    }

    public void setNacionalidade(String nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    public String getEscolaridade() {
        return escolaridade;
    }

    public void setEscolaridade(String escolaridade) {
        this.escolaridade = escolaridade;
    }

    /**
     * This delegates to the inherited clone. If that throws CloneNotSupportedException the method
     * returns null without logging, so callers must handle null.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

}
