/*
 * Produces an ECG report PDF from a web-service exam. parseExame copies that exam into the
 * diagnosis domain entity. print serializes the copy to XML with XmlReader, parses the XML back
 * into an EcgXml, and passes both to PDFUtil, whose constructor writes the file. Only the first
 * item of each exam list (contents, clinical histories, reports) is carried over.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Cidade;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ConteudoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Endereco;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.HistoricoClinico;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Laudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ModeloConteudoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ModeloHistoricoClinico;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Paciente;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.PontoRemoto;
import br.jalrivo.hc.telessaude.diagnostico.pdf.commons.EcgXml;
import br.jalrivo.hc.telessaude.diagnostico.pdf.commons.PDFUtil;
import br.jalrivo.hc.telessaude.diagnostico.pdf.commons.XmlReader;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class PDFUtilEcg {

	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private PDFUtilEcg() {
		super();
	}

	/**
	 * Returns the file name reported by PDFUtil for the document written at path; any failure in
	 * conversion, XML processing or PDF writing is thrown to the caller.
	 */
	public static String print(Exame exame, String path) throws Exception {

		// Obtem a instancia das classes responsaveis pelos documentos PDFs
		XmlReader reader = XmlReader.getInstance();
		EcgXml ecg = new EcgXml();

		br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame exameAux = parseExame(exame);

		// Prepara o arquivo XML para ser processado
		String xml = reader.processarDados(exameAux);

		// Le o xml do ECG
		reader.lerXmlEcg(
				new InputStream[] { new ByteArrayInputStream(xml.getBytes("UTF-8")), new ByteArrayInputStream(xml.getBytes("UTF-8")) },
				ecg);

		// The PDFUtil constructor receives the converted exam, the parsed ECG data, the patient
		// and the target path.
		PDFUtil pdf = new PDFUtil(exameAux, ecg, exameAux.getPaciente(), path);

		return pdf.getNameFile();
	}

	/**
	 * Copies fields entity by entity, turning each XMLGregorianCalendar into a Date through
	 * toGregorianCalendar().getTime(). The contents, clinical histories and reports lists must
	 * each hold at least one item, since get(0) is read on each.
	 */
	public static br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame parseExame(Exame exame) {
		br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame ecg = new br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame(
				exame.getId());
		ecg.setDatarealizacao(exame.getDatarealizacao().toGregorianCalendar().getTime());

		// The domain patient is created from the id alone, and the remaining fields are then set
		// on it one by one.
		ecg.setPaciente(new Paciente(exame.getPaciente().getId()));
		ecg.getPaciente().setNome(exame.getPaciente().getNome());
		ecg.getPaciente().setSexo(exame.getPaciente().getSexo());
		ecg.getPaciente().setDatanascimento(exame.getPaciente().getDatanascimento().toGregorianCalendar().getTime());
		ecg.getPaciente().setEndereco(exame.getPaciente().getEndereco());
		ecg.getPaciente().setCep(exame.getPaciente().getCep());
		ecg.getPaciente().setCidade(exame.getPaciente().getCidade());
		ecg.getPaciente().setTelefone1(exame.getPaciente().getTelefone1());
		ecg.getPaciente().setRegistroclinico(exame.getPaciente().getRegistroclinico());

		// The remote point is rebuilt as a chain of id-only objects (point, address, city), with
		// only the names filled in.
		ecg.setPontoRemoto(new PontoRemoto(exame.getPontoRemoto().getId()));
		ecg.getPontoRemoto().setNome(exame.getPontoRemoto().getNome());
		// PDFUtil prints the city of the remote point
		ecg.getPontoRemoto().setEndereco(new Endereco(exame.getPontoRemoto().getEndereco().getId()));
		ecg.getPontoRemoto().getEndereco().setCidade(new Cidade(exame.getPontoRemoto().getEndereco().getCidade().getId()));
		ecg.getPontoRemoto().getEndereco().getCidade().setNome(exame.getPontoRemoto().getEndereco().getCidade().getNome());

		ecg.setConteudosExames(new ArrayList<>());
		// Only the id, content text and template id of the first content item are copied; other
		// items are ignored.
		ConteudoExame conteudo = new ConteudoExame(exame.getConteudosExames().get(0).getId());
		conteudo.setConteudo(exame.getConteudosExames().get(0).getConteudo());
		conteudo.setModeloConteudoExame(new ModeloConteudoExame(exame.getConteudosExames().get(0).getModeloConteudoExame().getId()));
		ecg.getConteudosExames().add(conteudo);

		ecg.setHistoricosClinicos(new ArrayList<>());
		HistoricoClinico historico = new HistoricoClinico(exame.getHistoricosClinicos().get(0).getId());
		historico.setConteudo(exame.getHistoricosClinicos().get(0).getConteudo());
		// Both the history and the report point back to the new exam, so each child and its parent
		// reference each other.
		historico.setExame(ecg);
		historico
				.setModeloHistoricoClinico(new ModeloHistoricoClinico(exame.getHistoricosClinicos().get(0).getModeloHistoricoClinico().getId()));
		ecg.getHistoricosClinicos().add(historico);

		ecg.setLaudos(new ArrayList<>());
		Laudo laudo = new Laudo(exame.getLaudos().get(0).getId());
		laudo.setConteudo(exame.getLaudos().get(0).getConteudo());
		// Start and end dates are read from the report, so both must be present in the source.
		laudo.setDatainicio(exame.getLaudos().get(0).getDatainicio().toGregorianCalendar().getTime());
		laudo.setDatafim(exame.getLaudos().get(0).getDatafim().toGregorianCalendar().getTime());
		laudo.setEspecialista(exame.getLaudos().get(0).getEspecialista());
		laudo.setExame(ecg);
		ecg.getLaudos().add(laudo);

		return ecg;
	}

}
