package br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity;

/**
 * A report as read from the XML inside a report zip (root element "Laudo"); dataRealizacao is
 * "dd/MM/yyyy - HH:mm:ss".
 */
public class Laudo {

	private int idExame;
	private int idUsuario;
	private String dataRealizacao;
	private String diretorioLaudo;

	public int getIdExame() {
		return idExame;
	}

	public int getIdUsuario() {
		return idUsuario;
	}

	public String getDataRealizacao() {
		return dataRealizacao;
	}

	public String getDiretorioLaudo() {
		return diretorioLaudo;
	}

	public void setDiretorioLaudo(String diretorioLaudo) {
		this.diretorioLaudo = diretorioLaudo;
	}

	public void setIdExame(int idExame) {
		this.idExame = idExame;
	}

	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setDataRealizacao(String dataRealizacao) {
		this.dataRealizacao = dataRealizacao;
	}
}
