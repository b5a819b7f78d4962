/*
 * Holds the data of one ECG request and its report as a tree of plain value objects. Each clinical
 * section is an inner class with text fields, and EcgXml keeps one instance of each. Apart from
 * the tracing content, every section starts with empty strings, so a new EcgXml can be read at
 * once without null checks. Callers fill it through the setters and read it back through the
 * getters. No method here checks, converts or links one value to another.
 */
package br.jalrivo.hc.telessaude.diagnostico.pdf.commons;

/**
 * The section types are non-static inner classes, so each instance is tied to an enclosing EcgXml.
 * Code outside this class must create one with an existing record, as in ecg.new Laudo(), and the
 * new section keeps a reference to that record.
 */
public class EcgXml {

	/**
	 * Every section is created here when the field is declared, so each getter returns a non-null
	 * object until a setter is given null.
	 */
	private DadosClinicos dadosClinicos = new DadosClinicos();
	private DadosEstatisticos dadosEstatisticos = new DadosEstatisticos();
	private Solicitante solicitante = new Solicitante();
	private MedicamentoEmUso medicamentoEmUso = new MedicamentoEmUso();
	private ComorbidadesFatoresDeRisco comorbidadesFatoresDeRisco = new ComorbidadesFatoresDeRisco();
	private ClassificacaoDaDor classificacaoDaDor = new ClassificacaoDaDor();
	private DorCardiacaIsquemica dorCardiacaIsquemica = new DorCardiacaIsquemica();
	private DorCardiacaNaoIsquemica dorCardiacaNaoIsquemica = new DorCardiacaNaoIsquemica();
	private DorNaoCardiaca dorNaoCardiaca = new DorNaoCardiaca();
	private MotivoExameSemDor motivoExameSemDor = new MotivoExameSemDor();
	private DorNoExame dorNoExame = new DorNoExame();
	
	/**
	 * These pain-description sections are created in the same eager way as those above. Each one
	 * is a separate object, so setting a field on one never changes another.
	 */
	private LocalizacaoIrradiacaoDaDor localizacaoIrradiacaoDaDor = new LocalizacaoIrradiacaoDaDor();
	private SintomasAssociados sintomasAssociados = new SintomasAssociados();
	private IntensidadeDaDor intensidadeDaDor = new IntensidadeDaDor();
	private CaracterizacaoDaDorToracica caracterizacaoDaDorToracica = new CaracterizacaoDaDorToracica();
	private Observacao observacao = new Observacao();
	
	/**
	 * Unlike the other sections, this object's own fields start as null or zero, so a new record
	 * has tracing content that is present but empty.
	 */
	private ConteudoExameECG12 conteudoExame =  new ConteudoExameECG12();
	private Laudo laudo = new Laudo();

	
	
	
	/**
	 * Returns the stored object itself, not a copy. Setting a value on the result changes this
	 * record directly.
	 */
	public DadosClinicos getDadosClinicos() {
		return dadosClinicos;
	}
	
	/**
	 * Replaces the whole section. A null argument is stored as given, and later callers that
	 * dereference the getter's result will then throw NullPointerException.
	 */
	public void setDadosClinicos(DadosClinicos dadosClinicos) {
		this.dadosClinicos = dadosClinicos;
	}

	


	/**
	 * Like the other getters, it returns the live section object, so two callers that read it
	 * share the same instance.
	 */
	public DadosEstatisticos getDadosEstatisticos() {
		return dadosEstatisticos;
	}

	public void setDadosEstatisticos(DadosEstatisticos dadosEstatisticos) {
		this.dadosEstatisticos =dadosEstatisticos;
	}

	public Solicitante getSolicitante() {
		return solicitante;
	}
	
	/**
	 * Stores the reference as given. The same Solicitante object passed to two records is then
	 * shared by both.
	 */
	public void setSolicitante(Solicitante solicitante) {
		this.solicitante = solicitante;
	}

	public MedicamentoEmUso getMedicamentoEmUso() {
		return medicamentoEmUso;
	}
	
	public void setMedicamentoEmUso(MedicamentoEmUso medicamentoEmUso) {
		this.medicamentoEmUso=medicamentoEmUso;
	}

	
	/**
	 * The getter and setter pair lets a caller either edit the existing object's flags or swap in
	 * a fully built replacement.
	 */
	public ComorbidadesFatoresDeRisco getComorbidadesFatoresDeRisco() {
		return comorbidadesFatoresDeRisco;
	}

	public void setComorbidadesFatoresDeRisco(ComorbidadesFatoresDeRisco comorbidadesFatoresDeRisco) {
		this.comorbidadesFatoresDeRisco = comorbidadesFatoresDeRisco;
	}

	
	

	public LocalizacaoIrradiacaoDaDor getLocalizacaoIrradiacaoDaDor() {
		return localizacaoIrradiacaoDaDor;
	}

	public void setLocalizacaoIrradiacaoDaDor(LocalizacaoIrradiacaoDaDor localizacaoIrradiacaoDaDor) {
		this.localizacaoIrradiacaoDaDor = localizacaoIrradiacaoDaDor;
	}

	
	
	

	public SintomasAssociados getSintomasAssociados() {
		return sintomasAssociados;
	}

	public void setSintomasAssociados(SintomasAssociados sintomasAssociados) {
		this.sintomasAssociados = sintomasAssociados;
	}

	
	
	
	
	/**
	 * The pain classification sits in its own one-field section, so replacing the section and
	 * changing its value are two separate operations.
	 */
	public ClassificacaoDaDor getClassificacaoDaDor() {
		return classificacaoDaDor;
	}

	public void setClassificacaoDaDor(ClassificacaoDaDor classificacaoDaDor) {
		this.classificacaoDaDor = classificacaoDaDor;
	}

	
	
	

	public IntensidadeDaDor getIntensidadeDaDor() {
		return intensidadeDaDor;
	}

	public void setIntensidadeDaDor(IntensidadeDaDor intensidadeDaDor) {
		this.intensidadeDaDor = intensidadeDaDor;
	}

	

	public CaracterizacaoDaDorToracica getCaracterizacaoDaDorToracica() {
		return caracterizacaoDaDorToracica;
	}

	public void setCaracterizacaoDaDorToracica(CaracterizacaoDaDorToracica caracterizacaoDaDorToracica) {
		this.caracterizacaoDaDorToracica = caracterizacaoDaDorToracica;
	}

	
	
	
	
	/**
	 * The three pain-category sections below are independent objects. Nothing here keeps them
	 * mutually exclusive.
	 */
	public DorCardiacaIsquemica getDorCardiacaIsquemica() {
		return dorCardiacaIsquemica;
	}

	public void setDorCardiacaIsquemica(DorCardiacaIsquemica dorCardiacaIsquemica) {
		this.dorCardiacaIsquemica = dorCardiacaIsquemica;
	}

	
	
	

	public DorCardiacaNaoIsquemica getDorCardiacaNaoIsquemica() {
		return dorCardiacaNaoIsquemica;
	}

	public void setDorCardiacaNaoIsquemica(DorCardiacaNaoIsquemica dorCardiacaNaoIsquemica) {
		this.dorCardiacaNaoIsquemica = dorCardiacaNaoIsquemica;
	}

	
	
	

	public DorNaoCardiaca getDorNaoCardiaca() {
		return dorNaoCardiaca;
	}

	public void setDorNaoCardiaca(DorNaoCardiaca dorNaoCardiaca) {
		this.dorNaoCardiaca = dorNaoCardiaca;
	}

	
	
	/**
	 * This section has the same field names as DorNaoCardiaca but is a separate instance. Values
	 * written to one are not seen through the other.
	 */
	public MotivoExameSemDor getMotivoExameSemDor() {
		return motivoExameSemDor;
	}

	public void setMotivoExameSemDor(MotivoExameSemDor motivoExameSemDor) {
		this.motivoExameSemDor = motivoExameSemDor;
	}


	

	public Observacao getObservacao() {
		return observacao;
	}

	public void setObservacao(Observacao observacao) {
		this.observacao = observacao;
	}



	
	

	/**
	 * The report section is stored like any other section. Nothing here ties its content to the
	 * exam data in conteudoExame.
	 */
	public Laudo getLaudo() {
		return laudo;
	}

	public void setLaudo(Laudo laudo) {
		this.laudo = laudo;
	}



	
	
	
	

	public DorNoExame getDorNoExame() {
		return dorNoExame;
	}

	public void setDorNoExame(DorNoExame dorNoExame) {
		this.dorNoExame = dorNoExame;
	}



	
	/**
	 * The getter and setter use the name conteudoExame even though the type is ConteudoExameECG12,
	 * so code that looks properties up by name must use conteudoExame.
	 */
	public ConteudoExameECG12 getConteudoExame() {
		return conteudoExame;
	}

	public void setConteudoExame(ConteudoExameECG12 conteudoExame) {
		this.conteudoExame = conteudoExame;
	}



	
	

/**
 * All five fields end up as empty strings. altura gets its value from its declaration and the
 * others from the constructor. Field initializers run before the constructor body, so both routes
 * give the same starting state.
 */
public class DadosClinicos{

	
	private String pressaoArterial;
	private String altura="";
	private String peso;
	/**
	 * imc is stored as text, as given. Nothing computes it from peso and altura, so keeping the
	 * three values consistent is up to the caller.
	 */
	private String imc;
	private String observacao ;
	/**
	* Metodo construtor da classe.
	*/
	public DadosClinicos(){
		this.pressaoArterial ="";
		this.peso = "";
		this.imc = "";
		this.observacao ="";
	}
	/**
	 * @return the pressaoArterial
	 */
	public String getPressaoArterial() {
		return pressaoArterial;
	}
	/**
	 * @param pressaoArterial the pressaoArterial to set
	 */
	public void setPressaoArterial(String pressaoArterial) {
		this.pressaoArterial = pressaoArterial;
	}
	/**
	 * @return the altura
	 */
	public String getAltura() {
		return altura;
	}
	/**
	 * @param altura the altura to set
	 */
	public void setAltura(String altura) {
		this.altura = altura;
	}
	/**
	 * @return the peso
	 */
	public String getPeso() {
		return peso;
	}
	/**
	 * @param peso the peso to set
	 */
	public void setPeso(String peso) {
		this.peso = peso;
	}
	/**
	 * @return the imc
	 */
	public String getImc() {
		return imc;
	}
	/**
	 * @param imc the imc to set
	 */
	public void setImc(String imc) {
		this.imc = imc;
	}
	
	/**
	 * This observation belongs only to the clinical data. It is stored apart from the Observacao
	 * section held by EcgXml.
	 */
	public String getObservacao() {
		return observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}

/**
 * encaminharPaciente is set to an empty string by its initializer, and the other three fields by
 * the constructor. Every getter on a new instance therefore returns an empty string.
 */
public class DadosEstatisticos{


	private String estadoCivil;
	private String escolaridade;
	private String renda;
	private String encaminharPaciente ="";

	public DadosEstatisticos() {
		this.escolaridade ="";
		this.estadoCivil = "";
		this.renda= "";
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}
	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}
	public String getEscolaridade() {
		return escolaridade;
	}
	public void setEscolaridade(String escolaridade) {
		this.escolaridade = escolaridade;
	}
	public String getRenda() {
		return renda;
	}
	public void setRenda(String renda) {
		this.renda = renda;
	}

	public String getEncaminharPaciente() {
		return encaminharPaciente;
	}

	public void setEncaminharPaciente(String encaminharPaciente) {
		this.encaminharPaciente = encaminharPaciente;
	}
}

/**
 * No constructor is declared, so the default one leaves the three fields at their declared empty
 * strings.
 */
public class Solicitante{


	private String nome = "";
	private String crm = "";
	private String funcao = "";
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getCrm() {
		return crm;
	}
	/**
	 * The value is stored as free text, with no format or length check.
	 */
	public void setCrm(String crm) {
		this.crm = crm;
	}
	public String getFuncao() {
		return funcao;
	}
	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}


}

/**
 * Each medication field holds free text or a flag string, and no fixed set of values is enforced
 * by this class.
 */
public class MedicamentoEmUso{


	/**
	 * The constructor sets every medication field, so each getter returns an empty string on a
	 * new instance.
	 */
	private String diureticos;
	private String digital = "";
	private String betabloqueadores;
	private String inibidoresDaEnzimaConversora;
	private String amiodarona;
	private String bloqueadoresDeCalcio;
	private String outros;
	
	public MedicamentoEmUso() {
		this.diureticos="";
		this.digital="";
		this.betabloqueadores="";
		this.inibidoresDaEnzimaConversora="";
		this.amiodarona="";
		this.bloqueadoresDeCalcio="";
		this.outros="";
	}
	
	
	/**
	 * As in every section, a setter accepts null and the matching getter then returns null instead
	 * of the empty default.
	 */
	public String getDiureticos() {
		return diureticos;
	}
	public void setDiureticos(String diureticos) {
		this.diureticos = diureticos;
	}
	public String getDigital() {
		return digital;
	}
	public void setDigital(String digital) {
		this.digital = digital;
	}
	public String getBetabloqueadores() {
		return betabloqueadores;
	}
	public void setBetabloqueadores(String betabloqueadores) {
		this.betabloqueadores = betabloqueadores;
	}
	public String getInibidoresDaEnzimaConversora() {
		return inibidoresDaEnzimaConversora;
	}
	public void setInibidoresDaEnzimaConversora(String inibidoresDaEnzimaConversora) {
		this.inibidoresDaEnzimaConversora = inibidoresDaEnzimaConversora;
	}
	public String getAmiodarona() {
		return amiodarona;
	}
	public void setAmiodarona(String amiodarona) {
		this.amiodarona = amiodarona;
	}
	public String getBloqueadoresDeCalcio() {
		return bloqueadoresDeCalcio;
	}
	public void setBloqueadoresDeCalcio(String bloqueadoresDeCalcio) {
		this.bloqueadoresDeCalcio = bloqueadoresDeCalcio;
	}
	public String getOutros() {
		return outros;
	}
	public void setOutros(String outros) {
		this.outros = outros;
	}

	
	
	
}


/**
 * The eleven risk-factor fields all start as empty strings through their declarations, because no
 * constructor is declared.
 */
public class ComorbidadesFatoresDeRisco{

	private String hipertensaoArterial = "";
	private String doencaDeChagas = "";
	private String obesidade = "";
	private String diabetesMellitus = "";
	private String tabagismo = "";
	private String revascularizacamiocardicaprevia = "";
	private String historicoFamiliaDoencaCoronariana = "";
	private String infartoMiocardioPrevio = "";
	private String dislipidemia = "";
	private String doencaRenalCronica = "";
	private String doencaPulmonarCronica = "";
	
	
	public String getHipertensaoArterial() {
		return hipertensaoArterial;
	}
	public void setHipertensaoArterial(String hipertensaoArterial) {
		this.hipertensaoArterial = hipertensaoArterial;
	}
	public String getDoencaDeChagas() {
		return doencaDeChagas;
	}
	public void setDoencaDeChagas(String doencaDeChagas) {
		this.doencaDeChagas = doencaDeChagas;
	}
	public String getObesidade() {
		return obesidade;
	}
	public void setObesidade(String obesidade) {
		this.obesidade = obesidade;
	}
	public String getDiabetesMellitus() {
		return diabetesMellitus;
	}
	public void setDiabetesMellitus(String diabetesMellitus) {
		this.diabetesMellitus = diabetesMellitus;
	}
	public String getTabagismo() {
		return tabagismo;
	}
	public void setTabagismo(String tabagismo) {
		this.tabagismo = tabagismo;
	}
	/**
	 * Accessor names copy the field name letter for letter, so any code that looks properties up
	 * by name must use this exact spelling.
	 */
	public String getRevascularizacamiocardicaprevia() {
		return revascularizacamiocardicaprevia;
	}
	public void setRevascularizacamiocardicaprevia(
			String revascularizacamiocardicaprevia) {
		this.revascularizacamiocardicaprevia = revascularizacamiocardicaprevia;
	}
	public String getHistoricoFamiliaDoencaCoronariana() {
		return historicoFamiliaDoencaCoronariana;
	}
	public void setHistoricoFamiliaDoencaCoronariana(
			String historicoFamiliaDoencaCoronariana) {
		this.historicoFamiliaDoencaCoronariana = historicoFamiliaDoencaCoronariana;
	}
	public String getInfartoMiocardioPrevio() {
		return infartoMiocardioPrevio;
	}
	public void setInfartoMiocardioPrevio(String infartoMiocardioPrevio) {
		this.infartoMiocardioPrevio = infartoMiocardioPrevio;
	}
	public String getDislipidemia() {
		return dislipidemia;
	}
	public void setDislipidemia(String dislipidemia) {
		this.dislipidemia = dislipidemia;
	}
	public String getDoencaRenalCronica() {
		return doencaRenalCronica;
	}
	public void setDoencaRenalCronica(String doencaRenalCronica) {
		this.doencaRenalCronica = doencaRenalCronica;
	}
	public String getDoencaPulmonarCronica() {
		return doencaPulmonarCronica;
	}
	public void setDoencaPulmonarCronica(String doencaPulmonarCronica) {
		this.doencaPulmonarCronica = doencaPulmonarCronica;
	}

}


/**
 * membroSuperioEsquerdo is set to an empty string by its declaration, and the other six fields by
 * the constructor. All seven are empty on a new instance.
 */
public class LocalizacaoIrradiacaoDaDor{
	
	private String membroSuperiorDireito;
	private String membroSuperioEsquerdo ="";
	private String pescoco;
	private String dorso;
	private String regiaoPrecordial;
	private String regiaoToracicaDireita;
	private String epigastrio;
	
	public LocalizacaoIrradiacaoDaDor() {
		
		this.membroSuperiorDireito ="";
		this.pescoco ="";
		this.dorso ="";
		this.regiaoPrecordial ="";
		this.regiaoToracicaDireita ="";
		this.epigastrio ="";
	}
	public String getMembroSuperiorDireito() {
		return membroSuperiorDireito;
	}
	public void setMembroSuperiorDireito(String membroSuperiorDireito) {
		this.membroSuperiorDireito = membroSuperiorDireito;
	}
	/**
	 * The accessor keeps the field's spelling, Superio, so lookups by property name must match it
	 * exactly.
	 */
	public String getMembroSuperioEsquerdo() {
		return membroSuperioEsquerdo;
	}
	public void setMembroSuperioEsquerdo(String membroSuperioEsquerdo) {
		this.membroSuperioEsquerdo = membroSuperioEsquerdo;
	}
	public String getPescoco() {
		return pescoco;
	}
	public void setPescoco(String pescoco) {
		this.pescoco = pescoco;
	}
	public String getDorso() {
		return dorso;
	}
	public void setDorso(String dorso) {
		this.dorso = dorso;
	}
	public String getRegiaoPrecordial() {
		return regiaoPrecordial;
	}
	public void setRegiaoPrecordial(String regiaoPrecordial) {
		this.regiaoPrecordial = regiaoPrecordial;
	}
	public String getRegiaoToracicaDireita() {
		return regiaoToracicaDireita;
	}
	public void setRegiaoToracicaDireita(String regiaoToracicaDireita) {
		this.regiaoToracicaDireita = regiaoToracicaDireita;
	}
	public String getEpigastrio() {
		return epigastrio;
	}
	public void setEpigastrio(String epigastrio) {
		this.epigastrio = epigastrio;
	}

	
	
	
}

/**
 * The six symptom fields start as empty strings by declaration. Because no constructor is
 * declared, the default one keeps those values.
 */
public class SintomasAssociados{
	
	private String dispneia = "";
	private String sudorese = "";
	private String nauseaOuVomitos = "";
	private String tonteira = "";
	private String sincope = "";
	private String palpitacao = "";
	
	public String getDispneia() {
		return dispneia;
	}
	public void setDispneia(String dispneia) {
		this.dispneia = dispneia;
	}
	public String getSudorese() {
		return sudorese;
	}
	public void setSudorese(String sudorese) {
		this.sudorese = sudorese;
	}
	public String getNauseaOuVomitos() {
		return nauseaOuVomitos;
	}
	public void setNauseaOuVomitos(String nauseaOuVomitos) {
		this.nauseaOuVomitos = nauseaOuVomitos;
	}
	public String getTonteira() {
		return tonteira;
	}
	public void setTonteira(String tonteira) {
		this.tonteira = tonteira;
	}
	public String getSincope() {
		return sincope;
	}
	public void setSincope(String sincope) {
		this.sincope = sincope;
	}
	public String getPalpitacao() {
		return palpitacao;
	}
	public void setPalpitacao(String palpitacao) {
		this.palpitacao = palpitacao;
	}
	
	
}





/**
 * The whole section is a single text value. The field has the same name as the class, and its
 * accessors are named to match it.
 */
public class ClassificacaoDaDor{
	
	private String classificacaoDaDor ="";

	public String getClassificacaoDaDor() {
		return classificacaoDaDor;
	}

	public void setClassificacaoDaDor(String classificacaoDaDor) {
		this.classificacaoDaDor = classificacaoDaDor;
	}

	
}


/**
 * nivel is a String, not a number. No range or format is checked, so any text can be stored.
 */
public class IntensidadeDaDor{
	
	private String nivel ="";

	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
	
	
}


/**
 * The three descriptors start as empty strings and are stored independently. Nothing here derives
 * one from another.
 */
public class CaracterizacaoDaDorToracica{
	
	private String provocadaPorEsforcoEmocao="";
	private String aliviadaPorRepousoUnitrato="";
	private String desconfortoRetroEsternal="";
	
	public String getProvocadaPorEsforcoEmocao() {
		return provocadaPorEsforcoEmocao;
	}
	public void setProvocadaPorEsforcoEmocao(String provocadaPorEsforcoEmocao) {
		this.provocadaPorEsforcoEmocao = provocadaPorEsforcoEmocao;
	}
	public String getAliviadaPorRepousoUnitrato() {
		return aliviadaPorRepousoUnitrato;
	}
	public void setAliviadaPorRepousoUnitrato(String aliviadaPorRepousoUnitrato) {
		this.aliviadaPorRepousoUnitrato = aliviadaPorRepousoUnitrato;
	}
	public String getDesconfortoRetroEsternal() {
		return desconfortoRetroEsternal;
	}
	public void setDesconfortoRetroEsternal(String desconfortoRetroEsternal) {
		this.desconfortoRetroEsternal = desconfortoRetroEsternal;
	}
	
	
}


/**
 * The three ischemic categories are independent fields. Setting one does not clear the others.
 */
public class DorCardiacaIsquemica{
	
	private String infarto="";
	private String anginaInstavel="";
	private String anginaEstavel="";
	
	public String getInfarto() {
		return infarto;
	}
	public void setInfarto(String infarto) {
		this.infarto = infarto;
	}
	public String getAnginaInstavel() {
		return anginaInstavel;
	}
	public void setAnginaInstavel(String anginaInstavel) {
		this.anginaInstavel = anginaInstavel;
	}
	public String getAnginaEstavel() {
		return anginaEstavel;
	}
	public void setAnginaEstavel(String anginaEstavel) {
		this.anginaEstavel = anginaEstavel;
	}
	
	
}



/**
 * The declared initializers give miocardite, pericardite and doencaValvular empty strings. The
 * constructor then sets doencaValvular again and also sets outro. The result is four empty
 * strings.
 */
public class DorCardiacaNaoIsquemica{
	
	private String miocardite="";
	private String pericardite="";
	private String doencaValvular="";
	private String outro;
	
	
	public DorCardiacaNaoIsquemica() {
		this.doencaValvular="";
		this.outro ="";
	}
	
	public String getMiocardite() {
		return miocardite;
	}
	public void setMiocardite(String miocardite) {
		this.miocardite = miocardite;
	}
	public String getPericardite() {
		return pericardite;
	}
	public void setPericardite(String pericardite) {
		this.pericardite = pericardite;
	}
	public String getDoencaValvular() {
		return doencaValvular;
	}
	public void setDoencaValvular(String doencaValvular) {
		this.doencaValvular = doencaValvular;
	}
	public String getOutro() {
		return outro;
	}
	public void setOutro(String outro) {
		this.outro = outro;
	}
	
	
}

/**
 * The seven non-cardiac causes start as empty strings by declaration and are stored independently.
 */
public class DorNaoCardiaca{
	
	private String aorta ="";
	private String medialino ="";
	private String musculoEsqueletico ="";
	private String somatizacao ="";
	private String cutanea ="";
	private String pulmonar ="";
	private String gastroIntestinal ="";
	
	
	public String getAorta() {
		return aorta;
	}
	public void setAorta(String aorta) {
		this.aorta = aorta;
	}
	public String getMedialino() {
		return medialino;
	}
	public void setMedialino(String medialino) {
		this.medialino = medialino;
	}
	public String getMusculoEsqueletico() {
		return musculoEsqueletico;
	}
	public void setMusculoEsqueletico(String musculoEsqueletico) {
		this.musculoEsqueletico = musculoEsqueletico;
	}
	public String getSomatizacao() {
		return somatizacao;
	}
	public void setSomatizacao(String somatizacao) {
		this.somatizacao = somatizacao;
	}
	public String getCutanea() {
		return cutanea;
	}
	public void setCutanea(String cutanea) {
		this.cutanea = cutanea;
	}
	public String getPulmonar() {
		return pulmonar;
	}
	public void setPulmonar(String pulmonar) {
		this.pulmonar = pulmonar;
	}
	public String getGastroIntestinal() {
		return gastroIntestinal;
	}
	public void setGastroIntestinal(String gastroIntestinal) {
		this.gastroIntestinal = gastroIntestinal;
	}
	
	
	
}




/**
 * The fields and accessors match DorNaoCardiaca name for name. Copying data between the two types
 * has to be done field by field, because they share no supertype here.
 */
public class MotivoExameSemDor{
	
	private String aorta ="";
	private String medialino ="";
	private String musculoEsqueletico ="";
	private String somatizacao ="";
	private String cutanea ="";
	private String pulmonar ="";
	private String gastroIntestinal ="";

	public String getAorta() {
		return aorta;
	}

	public void setAorta(String aorta) {
		this.aorta = aorta;
	}

	public String getMedialino() {
		return medialino;
	}

	public void setMedialino(String medialino) {
		this.medialino = medialino;
	}

	public String getMusculoEsqueletico() {
		return musculoEsqueletico;
	}

	public void setMusculoEsqueletico(String musculoEsqueletico) {
		this.musculoEsqueletico = musculoEsqueletico;
	}

	public String getSomatizacao() {
		return somatizacao;
	}

	public void setSomatizacao(String somatizacao) {
		this.somatizacao = somatizacao;
	}

	public String getCutanea() {
		return cutanea;
	}

	public void setCutanea(String cutanea) {
		this.cutanea = cutanea;
	}

	public String getPulmonar() {
		return pulmonar;
	}

	public void setPulmonar(String pulmonar) {
		this.pulmonar = pulmonar;
	}

	public String getGastroIntestinal() {
		return gastroIntestinal;
	}

	public void setGastroIntestinal(String gastroIntestinal) {
		this.gastroIntestinal = gastroIntestinal;
	}
	
	
}



/**
 * Duration and time since onset are kept as free text. No unit or number parsing is done.
 */
public class DorNoExame{
		
	private String dorNoUltimoEpisodio = "";
	private String duracaoUltimoEpisodio = "";
	private String haQuantoTempoapresentavaSintomas = "";
	
	public String getDorNoUltimoEpisodio() {
		return dorNoUltimoEpisodio;
	}
	public void setDorNoUltimoEpisodio(String dorNoUltimoEpisodio) {
		this.dorNoUltimoEpisodio = dorNoUltimoEpisodio;
	}
	public String getDuracaoUltimoEpisodio() {
		return duracaoUltimoEpisodio;
	}
	public void setDuracaoUltimoEpisodio(String duracaoUltimoEpisodio) {
		this.duracaoUltimoEpisodio = duracaoUltimoEpisodio;
	}
	public String getHaQuantoTempoapresentavaSintomas() {
		return haQuantoTempoapresentavaSintomas;
	}
	public void setHaQuantoTempoapresentavaSintomas(
			String haQuantoTempoapresentavaSintomas) {
		this.haQuantoTempoapresentavaSintomas = haQuantoTempoapresentavaSintomas;
	}

}


/**
 * The single observation string of this section is separate from DadosClinicos.observacao. Writing
 * one leaves the other unchanged.
 */
public class Observacao{
	
	private String observacao = "";

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
}

/**
 * Both dates are strings that start empty. This class does not check their format or that
 * dataInicio comes before dataFim.
 */
public class Laudo{
	
	private String dataInicio = "";
	private String dataFim="";
	private String especialista="";
	private String conteudo="";
	
	public String getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}
	public String getDataFim() {
		return dataFim;
	}
	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}
	public String getEspecialista() {
		return especialista;
	}
	public void setEspecialista(String especialista) {
		this.especialista = especialista;
	}
	public String getConteudo() {
		return conteudo;
	}
	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}
	
}




	
/**
 * No field here has an initializer or a constructor assignment. On a new instance the arrays and
 * data are null, the int fields are 0 and sensibilidade is 0.0f, so readers must allow for that
 * until the setters run.
 */
public class ConteudoExameECG12{

	/**
	 * Samples are kept as text in a three-level array. Nothing here parses them or checks that
	 * their dimensions match ganho or nomesDerivacao.
	 */
	private String[][][] amostras;
	private String[][] ganho;
	private String[][] nomesDerivacao;
	/**
	 * velocidade is an array of ints. How many entries it holds is set only by whatever array is
	 * passed to setVelocidade.
	 */
	private int[] velocidade;
	private String data; // String da Data
	private int N_Registros; // Número de registros
	private float sensibilidade; // Sensibilidade do módulo
	private int amostragem;
	
	/**
	 * Returns the stored array reference. A caller that writes into it changes this object's
	 * samples directly.
	 */
	public String[][][] getAmostras() {
		return amostras;
	}
	/**
	 * Stores the caller's array without copying. Later writes to that array by the caller show up
	 * here.
	 */
	public void setAmostras(String[][][] amostras) {
		this.amostras = amostras;
	}
	public String[][] getGanho() {
		return ganho;
	}
	public void setGanho(String[][] ganho) {
		this.ganho = ganho;
	}
	public String[][] getNomesDerivacao() {
		return nomesDerivacao;
	}
	public void setNomesDerivacao(String[][] nomesDerivacao) {
		this.nomesDerivacao = nomesDerivacao;
	}
	
	/**
	 * The accessor names keep the field's capitalization and underscore, which gives the property
	 * names getN_Registros and setN_Registros.
	 */
	public int getN_Registros() {
		return N_Registros;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without this.
	 */
	public void setN_Registros(int n_Registros) {
		N_Registros = n_Registros;
	}
	public float getSensibilidade() {
		return sensibilidade;
	}
	/**
	 * sensibilidade is a float stored as given. No range or unit is checked here.
	 */
	public void setSensibilidade(float sensibilidade) {
		this.sensibilidade = sensibilidade;
	}
	public int getAmostragem() {
		return amostragem;
	}
	/**
	 * amostragem is an int stored as given. Zero, negative or very large values are all accepted.
	 */
	public void setAmostragem(int amostragem) {
		this.amostragem = amostragem;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public int[] getVelocidade() {
		return velocidade;
	}
	/**
	 * The int array is shared, not copied, just like the sample and gain arrays.
	 */
	public void setVelocidade(int[] velocidade) {
		this.velocidade = velocidade;
	}



	

	
	
	
}






}
