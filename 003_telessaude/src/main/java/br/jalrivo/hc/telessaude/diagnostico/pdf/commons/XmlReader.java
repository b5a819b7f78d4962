/*
 * Reads ECG exam XML into an EcgXml holder, and also builds the exam XML string from stored
 * entities. lerXmlEcg parses two streams. The second is parsed with the W3C DOM API for the
 * clinical history sections and the report. The first is parsed with JDOM for the recorded leads,
 * samples and acquisition settings, and everything goes into the sub-objects of the holder passed
 * in. processarDados goes the other way, wrapping the serialized patient and the stored history,
 * exam content and report texts in one EXAME element. The class has no fields besides its shared
 * instance, and each call builds its own parsers.
 */
package br.jalrivo.hc.telessaude.diagnostico.pdf.commons;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ConteudoExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.HistoricoClinico;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Laudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Paciente;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlReader {

	/**
	 * Single shared instance; the class declares no other fields, so callers share nothing else
	 * through it.
	 */
	private static final XmlReader instance = new XmlReader();

	public static XmlReader getInstance() {
		return instance;
	}

	/**
	 * Fills hc from two streams. is[0] must hold the exam content, a root whose CONTEUDOEXAME
	 * children carry the records. is[1] must hold the clinical history and report, so the array
	 * needs at least two entries. hc and every sub-object reached through its getters are
	 * dereferenced without null checks. Parse errors from either stream, and number-format errors,
	 * propagate to the caller.
	 */
	public void lerXmlEcg(InputStream[] is, EcgXml hc) throws Exception {
		SAXBuilder saxBuilder = new SAXBuilder();
		// no external entities or DTDs are resolved from the input
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// The first document is parsed here but only walked further down, after the history
		// section has been found in the second one.
		Document d = saxBuilder.build(is[0]);

		// The second stream goes through the DOM API with the same entity restrictions as the JDOM
		// builder above.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		org.w3c.dom.Document doc = db.parse(is[1]);
		Element elem = doc.getDocumentElement();

		// getElementsByTagName searches every descendant, not only direct children. If no
		// HISTORICOCLINICO exists anywhere, nothing is filled at all: the report and the exam
		// content below are also read only inside this branch.
		NodeList nl = elem.getElementsByTagName("HISTORICOCLINICO");
		if (nl.getLength() >= 1) {
			Element e = (Element) nl.item(0);

			NodeList nlist = e.getElementsByTagName("DADOSCLINICOS");
			// Each section is read only when exactly one element of that name exists under the
			// history; zero or repeated sections leave the matching sub-object unchanged. A child
			// tag missing inside a present section yields an empty string.
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getDadosClinicos().setPressaoArterial(
						getChildTagValue(tagHistoricoClinico, "PRESSAOARTERIAL"));
				hc.getDadosClinicos().setAltura(
						getChildTagValue(tagHistoricoClinico, "ALTURA"));
				hc.getDadosClinicos().setPeso(
						getChildTagValue(tagHistoricoClinico, "PESO"));
				hc.getDadosClinicos().setImc(
						getChildTagValue(tagHistoricoClinico, "IMC"));
				hc.getDadosClinicos().setObservacao(
						getChildTagValue(tagHistoricoClinico, "OBSERVACOES"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("DADOSESTATISTICOS");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getDadosEstatisticos().setEstadoCivil(
						getChildTagValue(tagHistoricoClinico, "ESTADOCIVIL"));
				hc.getDadosEstatisticos().setEscolaridade(
						getChildTagValue(tagHistoricoClinico, "ESCOLARIDADE"));
				hc.getDadosEstatisticos().setRenda(
						getChildTagValue(tagHistoricoClinico, "RENDA"));
				hc
						.getDadosEstatisticos()
						.setEncaminharPaciente(
								getChildTagValue(tagHistoricoClinico,
										"ENCAMINHARPACIENTE"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("SOLICITANTE");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getSolicitante().setNome(
						getChildTagValue(tagHistoricoClinico, "NOME"));
				hc.getSolicitante().setCrm(
						getChildTagValue(tagHistoricoClinico, "CRM"));
				hc.getSolicitante().setFuncao(
						getChildTagValue(tagHistoricoClinico, "FUNCAO"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("MEDICAMENTOSEMUSO");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getMedicamentoEmUso().setDiureticos(
						getChildTagValue(tagHistoricoClinico, "DIURETICOS"));
				hc.getMedicamentoEmUso().setDigital(
						getChildTagValue(tagHistoricoClinico, "DIGITAL"));
				hc.getMedicamentoEmUso().setBetabloqueadores(
						getChildTagValue(tagHistoricoClinico, "BETABLOQUEADORES"));
				hc.getMedicamentoEmUso().setInibidoresDaEnzimaConversora(
						getChildTagValue(tagHistoricoClinico,
								"INIBIDORESDAENZIMACONVERSORA"));
				hc.getMedicamentoEmUso().setAmiodarona(
						getChildTagValue(tagHistoricoClinico, "AMIODARONA"));
				hc.getMedicamentoEmUso().setBloqueadoresDeCalcio(
						getChildTagValue(tagHistoricoClinico,
								"BLOQUEADORESDECALCIO"));
				hc.getMedicamentoEmUso().setOutros(
						getChildTagValue(tagHistoricoClinico, "OUTROS"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("COMORBIDADESEFATORESEMRISCO");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getComorbidadesFatoresDeRisco().setHipertensaoArterial(
						getChildTagValue(tagHistoricoClinico, "HIPERTENCAOARTERIAL"));
				hc.getComorbidadesFatoresDeRisco().setDoencaDeChagas(
						getChildTagValue(tagHistoricoClinico, "DOENCADECHAGAS"));
				hc.getComorbidadesFatoresDeRisco().setObesidade(
						getChildTagValue(tagHistoricoClinico, "OBESIDADE"));
				hc.getComorbidadesFatoresDeRisco().setDiabetesMellitus(
						getChildTagValue(tagHistoricoClinico, "DIABETESMELLITUS"));
				hc.getComorbidadesFatoresDeRisco().setTabagismo(
						getChildTagValue(tagHistoricoClinico, "TABAGISMO"));
				hc.getComorbidadesFatoresDeRisco().setRevascularizacamiocardicaprevia(
						getChildTagValue(tagHistoricoClinico, "REVASCULARIZACAMIOCARDICAPREVIA"));
				hc.getComorbidadesFatoresDeRisco().setHistoricoFamiliaDoencaCoronariana(
						getChildTagValue(tagHistoricoClinico, "HISTORICOFAMILIARDOENCACORONARIANA"));
				hc.getComorbidadesFatoresDeRisco().setInfartoMiocardioPrevio(
						getChildTagValue(tagHistoricoClinico, "INFARTOMIOCARDIOPREVIO"));
				hc.getComorbidadesFatoresDeRisco().setDislipidemia(
						getChildTagValue(tagHistoricoClinico, "DISLIPIDEMIA"));
				hc.getComorbidadesFatoresDeRisco().setDoencaRenalCronica(
						getChildTagValue(tagHistoricoClinico, "DOENCARENALCRONICA"));
				hc.getComorbidadesFatoresDeRisco().setDoencaPulmonarCronica(
						getChildTagValue(tagHistoricoClinico, "DOENCAPULMONARCRONICA"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("LOCALIZACAOIRRADIACAODADOR");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getLocalizacaoIrradiacaoDaDor()
						.setMembroSuperiorDireito(
								getChildTagValue(tagHistoricoClinico,
										"MEMBROSUPERIORDIREITO"));
				hc.getLocalizacaoIrradiacaoDaDor().setMembroSuperioEsquerdo(
						getChildTagValue(tagHistoricoClinico,
								"MEMBROSUPERIORESQUERDO"));
				hc.getLocalizacaoIrradiacaoDaDor().setPescoco(
						getChildTagValue(tagHistoricoClinico, "PESCOCO"));
				hc.getLocalizacaoIrradiacaoDaDor().setDorso(
						getChildTagValue(tagHistoricoClinico, "DORSO"));
				hc.getLocalizacaoIrradiacaoDaDor().setRegiaoPrecordial(
						getChildTagValue(tagHistoricoClinico, "REGIAOPRECORDIAL"));
				hc.getLocalizacaoIrradiacaoDaDor().setRegiaoToracicaDireita(
						getChildTagValue(tagHistoricoClinico, "REGIAOTORACICADIREITA"));
				hc.getLocalizacaoIrradiacaoDaDor().setEpigastrio(
						getChildTagValue(tagHistoricoClinico, "EPIGASTRIO"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("SINTOMASASSOCIADOS");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getSintomasAssociados().setDispneia(
						getChildTagValue(tagHistoricoClinico, "DISPNEIA"));
				hc.getSintomasAssociados().setSudorese(
						getChildTagValue(tagHistoricoClinico, "SUDORESE"));
				hc.getSintomasAssociados().setNauseaOuVomitos(
						getChildTagValue(tagHistoricoClinico, "NAUSEASEOUVOMITOS"));
				hc.getSintomasAssociados().setTonteira(
						getChildTagValue(tagHistoricoClinico, "TONTEIRA"));
				hc.getSintomasAssociados().setSincope(
						getChildTagValue(tagHistoricoClinico, "SINCOPE"));
				hc.getSintomasAssociados().setPalpitacao(
						getChildTagValue(tagHistoricoClinico, "PALPITACAO"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("CLASSIFICACAODADOR");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getClassificacaoDaDor().setClassificacaoDaDor(
						getChildTagValue(tagHistoricoClinico,
								"CLASSIFICACAODADOR"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("INTENSIDADEDADOR");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getIntensidadeDaDor().setNivel(
						getChildTagValue(tagHistoricoClinico, "NIVEL"));
			}
			nlist = null;
			
			nlist = e.getElementsByTagName("CARACTERIZACAODADORTORACICA");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getCaracterizacaoDaDorToracica().setProvocadaPorEsforcoEmocao(
						getChildTagValue(tagHistoricoClinico, "PROVOCADAPORESFORCOEOUEMOCAO"));
				hc.getCaracterizacaoDaDorToracica().setAliviadaPorRepousoUnitrato(
						getChildTagValue(tagHistoricoClinico, "ALIVIADAPORREPOUSOOUNITRATO"));
				hc.getCaracterizacaoDaDorToracica().setDesconfortoRetroEsternal(
						getChildTagValue(tagHistoricoClinico, "DESCONFORTORETROESTERNAL"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("DORCARDIACAISQUEMICA");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getDorCardiacaIsquemica().setInfarto(
						getChildTagValue(tagHistoricoClinico, "INFARTO"));
				hc.getDorCardiacaIsquemica().setAnginaInstavel(
						getChildTagValue(tagHistoricoClinico, "ANGINAINSTAVEL"));
				hc.getDorCardiacaIsquemica().setAnginaEstavel(
						getChildTagValue(tagHistoricoClinico, "ANGINAESTAVEL"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("DORCARDIACANAOISQUEMICA");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getDorCardiacaNaoIsquemica().setMiocardite(
						getChildTagValue(tagHistoricoClinico, "MIOCARDITE"));
				hc.getDorCardiacaNaoIsquemica().setPericardite(
						getChildTagValue(tagHistoricoClinico, "PERICARDITE"));
				hc.getDorCardiacaNaoIsquemica().setDoencaValvular(
						getChildTagValue(tagHistoricoClinico, "DOENCAVALVULAR"));
				hc.getDorCardiacaNaoIsquemica().setOutro(
						getChildTagValue(tagHistoricoClinico, "OUTRO"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("DORNAOCARDIACA");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				hc.getDorNaoCardiaca().setAorta(
						getChildTagValue(tagHistoricoClinico, "AORTA"));
				hc.getDorNaoCardiaca().setMedialino(
						getChildTagValue(tagHistoricoClinico, "MEDIALINO"));
				hc.getDorNaoCardiaca().setMusculoEsqueletico(
						getChildTagValue(tagHistoricoClinico, "MUSCULOESQUELETICO"));
				hc.getDorNaoCardiaca().setSomatizacao(
						getChildTagValue(tagHistoricoClinico, "SOMATIZACAO"));
				hc.getDorNaoCardiaca().setCutanea(
						getChildTagValue(tagHistoricoClinico, "CUTANEA"));
				hc.getDorNaoCardiaca().setPulmonar(
						getChildTagValue(tagHistoricoClinico, "PULMONAR"));
				hc.getDorNaoCardiaca().setGastroIntestinal(
						getChildTagValue(tagHistoricoClinico, "GASTROINTESTINAL"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("MOTIVOEXAMESEMDOR");
			if (nlist.getLength() == 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				// Reads the same child tag names as the DORNAOCARDIACA section, but from its own
				// element and into a separate holder.
				hc.getMotivoExameSemDor().setAorta(
						getChildTagValue(tagHistoricoClinico, "AORTA"));
				hc.getMotivoExameSemDor().setMedialino(
						getChildTagValue(tagHistoricoClinico, "MEDIALINO"));
				hc.getMotivoExameSemDor().setMusculoEsqueletico(
						getChildTagValue(tagHistoricoClinico, "MUSCULOESQUELETICO"));
				hc.getMotivoExameSemDor().setSomatizacao(
						getChildTagValue(tagHistoricoClinico, "SOMATIZACAO"));
				hc.getMotivoExameSemDor().setCutanea(
						getChildTagValue(tagHistoricoClinico, "CUTANEA"));
				hc.getMotivoExameSemDor().setPulmonar(
						getChildTagValue(tagHistoricoClinico, "PULMONAR"));
				hc.getMotivoExameSemDor().setGastroIntestinal(
						getChildTagValue(tagHistoricoClinico, "GASTROINTESTINAL"));
			}
			nlist = null;

			nlist = e.getElementsByTagName("OBSERVACOES");
			// Uses >= 1 rather than == 1, so the first OBSERVACOES in document order is taken even
			// when several exist. A DADOSCLINICOS section may also contain an OBSERVACOES tag, and
			// that one is matched too if it comes first.
			if (nlist.getLength() >= 1) {
				Element tagHistoricoClinico = (Element) nlist.item(0);
				// The value comes from an OBSERVACOES element nested inside the matched one, since
				// getElementsByTagName never returns the element it is called on; without such
				// nesting the result is an empty string.
				hc.getObservacao().setObservacao(
						getChildTagValue(tagHistoricoClinico, "OBSERVACOES"));
			}
			
			// Searched across the whole second document, not just under HISTORICOCLINICO, and the
			// first LAUDO in document order is used.
			NodeList nl1 = elem.getElementsByTagName("LAUDO");
			if (nl1.getLength() >= 1) {
				Element tagLaudo = (Element) nl1.item(0);
				hc.getLaudo().setConteudo( getChildTagValue(tagLaudo, "CONTEUDO"));
				hc.getLaudo().setDataInicio(getChildTagValue(tagLaudo, "DATAINICIO"));
				hc.getLaudo().setDataFim( getChildTagValue(tagLaudo, "DATAFIM"));
				hc.getLaudo().setEspecialista(getChildTagValue(tagLaudo, "ESPECIALISTA"));
			}

			// These stay null when the first document has no CONTEUDOEXAME element, and the
			// finally block stores whatever they hold.
			String[][][] amostras = null;
			String[][] ganho = null;
			String[][] nomesDerivacao = null;

			try {
				org.jdom.Element mural = d.getRootElement();
				List elements = mural.getChildren();

				Iterator elementIterator = elements.iterator();

				while (elementIterator.hasNext()) {
					org.jdom.Element element = (org.jdom.Element) elementIterator.next();
					if (element.getName().equals("CONTEUDOEXAME")) {
						Iterator childIterator = element.getChildren().iterator();
						int registro = 0;
						String aux;
						// The record count N is the number of direct REGISTRO children, and it
						// sizes every per-record array as 12 lead slots by N records. For example,
						// 3 REGISTRO children give ganho[12][3] and a velocity array of three
						// zeros.
						hc.getConteudoExame().setN_Registros(element.getChildren("REGISTRO").size());
						// The 2200-entry rows only hold places until a split AMOSTRAS text
						// replaces them; a lead with no AMOSTRAS keeps a row of 2200 nulls.
						amostras = new String[12][hc.getConteudoExame().getN_Registros()][2200];
						ganho = new String[12][hc.getConteudoExame().getN_Registros()];
						nomesDerivacao = new String[12][hc.getConteudoExame().getN_Registros()];
						hc.getConteudoExame().setVelocidade(new int[hc.getConteudoExame().getN_Registros()]);
						while (childIterator.hasNext()) {
							org.jdom.Element child = (org.jdom.Element) childIterator
									.next();
							// QUANTIDADE is only checked against N and never stored; non-numeric
							// text makes parseInt throw NumberFormatException.
							if (child.getName().equals("QUANTIDADE")) {
								int quantidade = Integer.parseInt(child.getText());
								if (quantidade > element.getChildren("REGISTRO").size()) {
									throw new IllegalArgumentException("QUANTIDADE maior que o numero de registros");
								}
								continue;
							} 
							
							if (child.getName().equals("TAXAAMOSTRAGEM")) {
								// retornaNumero strips units, so "500 Hz" becomes "500" and is
								// stored as 500, while "500.7" is cut to 500. An empty result or
								// exactly "0" falls back to 300, but "0.0" passes the check and
								// stores 0.
								aux = retornaNumero(child.getText());
								if (aux != null && !aux.isEmpty() && !aux.equals("0")) {
									hc.getConteudoExame().setAmostragem(Float.valueOf(aux).intValue());
								} else {
									hc.getConteudoExame().setAmostragem(300); // valor default
								}
								continue;
							} 
							
							if (child.getName().equals("SENSIBILIDADE")) {
								// Same cleanup as the sampling rate but kept as a float, so "10
								// mm/mV" gives 10.0. Text such as "1.2.3" survives the stripping
								// and makes Float.valueOf throw.
								aux = retornaNumero(child.getText());
								if (aux != null && !aux.isEmpty() && !aux.equals("0")) {
									hc.getConteudoExame().setSensibilidade(Float.valueOf(aux));
								} else {
									hc.getConteudoExame().setSensibilidade(3.9f); // valor default
								}
								continue;
							} 
							
							// Children are visited in document order, so registro is this
							// REGISTRO's position among the REGISTRO siblings, raised once per
							// record below.
							if (child.getName().equals("REGISTRO")) {

								Iterator registroIterator = child.getChildren().iterator();
								while (registroIterator.hasNext()) {

									org.jdom.Element registroChild = (org.jdom.Element) registroIterator.next();

									if (registroChild.getName().equals("DERIVACOES")) {
										Iterator derivacaoIterator = registroChild.getChildren().iterator();

										// The lead index restarts at 0 for each DERIVACOES block
										// and follows the order of its children. A thirteenth lead
										// would overrun the 12-slot arrays and throw
										// ArrayIndexOutOfBoundsException.
										int canal = 0;
										while (derivacaoIterator.hasNext()) {
											org.jdom.Element derivacao = (org.jdom.Element) derivacaoIterator.next();
											Iterator canalIterator = derivacao.getChildren().iterator();
											while (canalIterator.hasNext()) {
												org.jdom.Element campo = (org.jdom.Element) canalIterator.next();
												if (campo.getName().equals("GANHO")) {
													ganho[canal][registro] = campo.getText();
												} else if (campo.getName().equals("AMOSTRAS")) {
													// getValue joins all nested text, and split(";")
													// gives one string per sample, so "1;2;3" becomes
													// three entries; split drops trailing empty pieces.
													amostras[canal][registro] = campo.getValue().split(";");
												} else if (campo.getName().equals("NOME")) {
													nomesDerivacao[canal][registro] = campo.getText();
												}
											}
											canal++;
										}
										
									} else if (registroChild.getName().equals("VELOCIDADE")) {
										aux = retornaNumero(registroChild.getText());
										// A missing, empty or zero velocity leaves the slot at the
										// array default of 0.
										if (aux != null && !aux.isEmpty() && !aux.equals("0")) {
											hc.getConteudoExame().getVelocidade()[registro] = Float.valueOf(aux).intValue();
										} 
										
									} else if (registroChild.getName().equals("DATA")) {
										// The exam date is a single value shared across records,
										// so each DATA overwrites it and the last record wins.
										hc.getConteudoExame().setData(registroChild.getText());
									} else if (registroChild.getName().equals("HORA")) {
										// HORA appends to whatever DATA set, so it must come after
										// DATA within the record: DATA text D followed by HORA
										// text H gives "D H". If HORA came first, the later DATA
										// would overwrite it.
										hc.getConteudoExame().setData(hc.getConteudoExame().getData() + " " + registroChild.getText());
									}
								}
								registro++;
							}
						}
					}
				}
			} catch (Exception e1) {
				// Rethrown unchanged; the finally block still runs first, so hc keeps arrays
				// filled up to the element that failed.
				throw e1;
			} finally {
				// Runs on success and failure alike, and stores null arrays when no CONTEUDOEXAME
				// was seen.
				hc.getConteudoExame().setAmostras(amostras);
				hc.getConteudoExame().setGanho(ganho);
				hc.getConteudoExame().setNomesDerivacao(nomesDerivacao);
			}
		}
	}

	/**
	 * Drops every character except digits and dots. "12.5 mm" becomes "12.5", and a minus sign is
	 * removed too, so "-3" becomes "3".
	 */
	private String retornaNumero(String string) {
		return string.replaceAll("[^0-9\\.]", "");
	}

	/**
	 * Returns the value of the first child node of the first descendant named tagName, in document
	 * order and at any depth. No match gives an empty string. Any exception while reading is
	 * swallowed and also gives an empty string, for example an element with no child nodes. A
	 * first child that is an element yields null. Text split across several nodes, such as around
	 * a comment, is cut short at the first one.
	 */
	private String getChildTagValue(Element elem, String tagName)
			throws Exception {
		String value = "";
		try {
			NodeList children = elem.getElementsByTagName(tagName);
			if (children == null) {
				return value;
			}

			Element child = (Element) children.item(0);
			if (child == null) {
				return value;
			}

			value = child.getFirstChild().getNodeValue();
		} catch (Exception e) {

		}
		return value;
	}

	/**
	 * Builds one EXAME document string from four parts: the patient serialized by XStream under
	 * the alias Paciente, then the stored content strings of the first clinical history, the first
	 * exam content and the first report, appended raw. Each list must hold at least one item, or
	 * get(0) throws IndexOutOfBoundsException. The closing tag is still appended in finally, but
	 * the exception propagates and no string is returned.
	 */
	public String processarDados(Exame exame) throws Exception {
		StringBuilder xml = null;
		XStream stream = null;

		try {
			// A new XStream is built on each call, using the DOM driver with UTF-8 encoding.
			stream = new XStream(new DomDriver("UTF-8"));
			stream.alias("Paciente", Paciente.class);

			xml = new StringBuilder();
			xml.append("<EXAME>");

			// Newlines are removed, so the patient fragment adds no line breaks to the result; its
			// indentation spaces remain.
			xml.append(stream.toXML(exame.getPaciente()).replace("\n", ""));
			xml.append(exame.getHistoricosClinicos().get(0).getConteudo());
			xml.append(exame.getConteudosExames().get(0).getConteudo());
			xml.append(exame.getLaudos().get(0).getConteudo());

		} catch (Exception ex) {
			throw ex;
		} finally {
			xml.append("</EXAME>");
		}

		return xml.toString();

	}
}
