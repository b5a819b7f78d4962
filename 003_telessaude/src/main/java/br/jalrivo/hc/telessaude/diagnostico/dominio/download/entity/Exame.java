/*
 * Plain mutable holder whose fields are set and read one at a time; no method checks, trims or
 * converts a value, so dates, ids and paths stay exactly as the caller gave them.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity;

/**
 * An exam as read from, and written back to, the XML inside an exam zip (root element "Exame").
 * Dates are text: dataNascimento "dd/MM/yyyy[ HH:mm:ss]", dataRealizacao "dd/MM/yyyy - HH:mm:ss".
 */
public class Exame {

	/**
	 * Text fields start as null and stay null until their setter runs, so readers must allow for a
	 * missing value.
	 */
	private String nomePaciente;
	private String dataNascimento;
	private String sexo;
	private String nomeMaePaciente;
	private String prontuarioPaciente;
	private String municipioPaciente;
	private String tipoExame;
	private String dataRealizacao;
	/**
	 * Hash text kept as given; this class neither computes nor compares it against any file.
	 */
	private String hashArquivo;
	private String observacoes;
	/**
	 * The int ids default to 0 when never set, which cannot be told apart from a real id of 0.
	 */
	private int idUsuario;
	private int idPontoRemoto;
	private int idExame;
	private int idPaciente;
	/**
	 * Directory paths are plain strings here; nothing checks that they exist or are absolute.
	 */
	private String diretorioZip;
	private String diretorioArquivo;

	public String getNomePaciente() {
		return nomePaciente;
	}

	public void setNomePaciente(String nomePaciente) {
		this.nomePaciente = nomePaciente;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getSexo() {
		return sexo;
	}

	public String getNomeMaePaciente() {
		return nomeMaePaciente;
	}

	public String getProntuarioPaciente() {
		return prontuarioPaciente;
	}

	public String getMunicipioPaciente() {
		return municipioPaciente;
	}

	public String getTipoExame() {
		return tipoExame;
	}

	/**
	 * Returns dataRealizacao and pairs with setDataRealizacao, although the getter's name is
	 * spelled differently from the setter's.
	 */
	public String getDataRealzacao() {
		return dataRealizacao;
	}

	public String getHashArquivo() {
		return hashArquivo;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public int getIdUsuario() {
		return idUsuario;
	}

	public int getIdPontoRemoto() {
		return idPontoRemoto;
	}

	public void setIdExame(int idExame) {
		this.idExame = idExame;
	}

	public void setIdPaciente(int idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getDiretorioZip() {
		return diretorioZip;
	}

	public void setDiretorioZip(String diretorioZip) {
		this.diretorioZip = diretorioZip;
	}

	public void setDiretorioArquivo(String diretorioArquivo) {
		this.diretorioArquivo = diretorioArquivo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public void setNomeMaePaciente(String nomeMaePaciente) {
		this.nomeMaePaciente = nomeMaePaciente;
	}

	public void setProntuarioPaciente(String prontuarioPaciente) {
		this.prontuarioPaciente = prontuarioPaciente;
	}

	public void setMunicipioPaciente(String municipioPaciente) {
		this.municipioPaciente = municipioPaciente;
	}

	public void setTipoExame(String tipoExame) {
		this.tipoExame = tipoExame;
	}

	public void setDataRealizacao(String dataRealizacao) {
		this.dataRealizacao = dataRealizacao;
	}

	public void setHashArquivo(String hashArquivo) {
		this.hashArquivo = hashArquivo;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getDiretorioArquivo() {
		return diretorioArquivo;
	}
}
