/*
 * Enumerates configuration parameter names; each constant's toString returns text identical to its
 * own name, so it can be used directly as a lookup key.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

/**
 * Classe para armazenar os nomes dos parâmetros
 * 
 */
public enum ConfiguracaoPontoRemoto {
	DIRETORIOARQUIVO("DIRETORIOARQUIVO"),
	DIRETORIOERRO("DIRETORIOERRO"), EXTENSAOARQUIVO("EXTENSAOARQUIVO"), EQUIPAMENTO(
			"EQUIPAMENTO");

	private String text;

	ConfiguracaoPontoRemoto(String txt) {
		text = txt;
	}

	@Override
	public String toString() {
		return text;
	}

}
