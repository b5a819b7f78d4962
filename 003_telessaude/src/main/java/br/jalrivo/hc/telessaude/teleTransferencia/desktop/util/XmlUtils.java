package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the exam and report XMLs through XStream; the root element is the class's
 * simple name.
 */
public class XmlUtils {

	public void criaDiretorio(String diretorio) {
		File dir = new File(diretorio);
		if (!dir.exists())
			dir.mkdirs();
	}

	/**
	 * Every ".xml" file directly in the folder, read as an exam.
	 */
	public List<Exame> retornaAllXmls(String diretorio) {
		List<Exame> exames = new ArrayList<Exame>();
		File[] arquivos = new File(diretorio).listFiles();
		if (arquivos != null) {
			for (File arquivo : arquivos) {
				if (arquivo.isFile() && arquivo.getName().toLowerCase().endsWith(".xml"))
					exames.add((Exame) lerXml(arquivo, Exame.class));
			}
		}
		return exames;
	}

	@SuppressWarnings("rawtypes")
	public Object lerXml(File arquivo, Class classe) {
		return criarXStream(classe).fromXML(arquivo);
	}

	@SuppressWarnings("rawtypes")
	public String criarObject(Object obj, Class classe) {
		return criarXStream(classe).toXML(obj);
	}

	/**
	 * Writes the XML text to diretorio/nomeArquivo in UTF-8, replacing any file of that name.
	 */
	public void criar(String nomeArquivo, String xml, String diretorio) throws IOException {
		criaDiretorio(diretorio);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(diretorio, nomeArquivo)), "UTF-8")) {
			writer.write(xml);
		}
	}

	@SuppressWarnings("rawtypes")
	private XStream criarXStream(Class classe) {
		XStream stream = new XStream(new DomDriver("UTF-8"));
		stream.alias(classe.getSimpleName(), classe);
		stream.allowTypes(new Class[] { classe });
		return stream;
	}
}
