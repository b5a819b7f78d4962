package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;

import javafx.stage.Stage;

/**
 * Tela de captura do traçado de ECG (page tracado.html, bridge "tracado"), aberta por
 * BaseController.abrirTracado a partir do novo exame.
 */
public class Tracado {

	private static BaseController<Tracado> controller;
	private Sessao sessao;
	private PacienteDiagnostico paciente;
	private String modoRecebimento;

	public Tracado(Stage stage, PacienteDiagnostico paciente, String modoRecebimento) {
		controller = new BaseController<>("Traçado", "tracado.html", "tracado", stage == null ? Principal.stage : stage, this);
		sessao = controller.getSessao();
		this.paciente = paciente;
		this.modoRecebimento = modoRecebimento;
		controller.load("configInicial();");
	}
}
