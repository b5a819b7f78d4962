/*
 * Immutable value holder: the constructor takes eight strings in a fixed order (exam id, remote
 * point, date, patient name, gender, birth date, municipality, record number), and each getter
 * returns one of them unchanged. Every field is a final String, so a Header cannot change after
 * construction.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

/**
 * The exam and patient data printed at the top of each page of a report PDF.
 */
public class Header {

	private final String idExame;
	private final String pontoRemoto;
	private final String dataRealizacao;
	private final String nomePaciente;
	private final String genero;
	private final String dataNascimento;
	private final String municipioPaciente;
	private final String prontuario;

	/**
	 * All eight parameters share one type, so swapping two of them compiles silently; values may
	 * be null and are neither checked nor formatted here.
	 */
	public Header(String idExame, String pontoRemoto, String dataRealizacao, String nomePaciente, String genero,
			String dataNascimento, String municipioPaciente, String prontuario) {
		this.idExame = idExame;
		this.pontoRemoto = pontoRemoto;
		this.dataRealizacao = dataRealizacao;
		this.nomePaciente = nomePaciente;
		this.genero = genero;
		this.dataNascimento = dataNascimento;
		this.municipioPaciente = municipioPaciente;
		this.prontuario = prontuario;
	}

	public String getIdExame() {
		return idExame;
	}

	public String getPontoRemoto() {
		return pontoRemoto;
	}

	public String getDataRealizacao() {
		return dataRealizacao;
	}

	public String getNomePaciente() {
		return nomePaciente;
	}

	public String getGenero() {
		return genero;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public String getMunicipioPaciente() {
		return municipioPaciente;
	}

	public String getProntuario() {
		return prontuario;
	}
}
