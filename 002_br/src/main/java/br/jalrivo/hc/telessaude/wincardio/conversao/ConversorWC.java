/*
 * Converts exams between the WinCardio entities (ExamesWC with its records, patient, municipality
 * and requester) and the diagnostic model (Exame with ConteudoExameEcg, HistoricoClinico and
 * PacienteDiagnostico), and stores or removes the WinCardio side through ExamesWCDAO. Going
 * inbound, converterExame calls converterConteudoExame to decode each record's byte vectors into
 * per-lead sample strings, and converterHistoricoClinico to map numeric answer flags to Booleans.
 * Going outbound, converterExameWC builds an unsaved ExamesWC, and migrarExameWC looks up or saves
 * its state, municipality, patient and requester before saving the exam itself. All methods are
 * static and the class holds no state between calls.
 */
package br.jalrivo.hc.telessaude.wincardio.conversao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CaracterizacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CardiacaIsquemica;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CardiacaNaoIsquemica;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Escolaridade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstadoCivil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.InvestigacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LocalizacaoIrradiacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.NaoCardiaca;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaEndereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.SintomasDor;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesWCDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.EstadosWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.MunicipiosWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.RegistrosWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.SolicitantesWC;
import br.jalrivo.hc.telessaude.wincardio.util.StringUtilWC;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

public class ConversorWC {

	/**
	 * Returns null, not an empty list, when the exam is null or has no records; otherwise it
	 * returns one ConteudoExameEcg per RegistrosWC, in record order.
	 */
	public static List<ConteudoExameEcg> converterConteudoExame(ExamesWC exame) {
		List<ConteudoExameEcg> conteudos = null;
		if (exame != null && exame.getRegistros() != null
				&& !exame.getRegistros().isEmpty()) {
			conteudos = new ArrayList<ConteudoExameEcg>();
			for (RegistrosWC registros : exame.getRegistros()) {

				ConteudoExameEcg conteudoEcg = new ConteudoExameEcg();
				// The exam's stored rate is used only when it is positive, else 300; a rate
				// derived from the sample count may still replace it below.
				conteudoEcg
						.setTaxaAmostragem((exame.getTaxaAmostragem() != null && exame
								.getTaxaAmostragem().intValue() > 0) ? exame
								.getTaxaAmostragem().intValue() : 300);
				conteudoEcg.setAmplitude(5f);
				conteudoEcg.setSensibilidade(5f);
				// A filter flag counts as on only when the stored short is exactly 1; every other
				// value maps to false.
				conteudoEcg.setFiltroMuscular(registros.getFiltromuscular()
						.shortValue() == 1 ? true : false);
				conteudoEcg.setFiltro60Hz(registros.getFiltro60hz()
						.shortValue() == 1 ? true : false);
				conteudoEcg.setFrequenciaCardiaca(registros
						.getFrequenciacardiaca());
				// Date and time are joined as "<formatted date> <hora>:00" and parsed with
				// dd/MM/yyyy HH:mm:ss, so hora is expected in HH:mm form.
				String data_cmp = StringUtilWC.formatarData(
						registros.getData()) + " "
						+ registros.getHora().trim().concat(":00");
				conteudoEcg.setInclusao(StringUtilWC.parse(data_cmp,
						"dd/MM/yyyy HH:mm:ss"));
				conteudoEcg.setNumero(registros.getRegistronumero());
				conteudoEcg.setVelocidade(registros.getVelocidade().intValue()
						 + 0f);
				conteudoEcg.setDerivacoes(new ArrayList<DerivacaoEcg>());
				ArrayList<String> derivacoes = new ArrayList<String>();
				// Channel names arrive as one space-separated string. Empty tokens from repeated
				// spaces are skipped, and a token longer than four characters is split after its
				// fourth character, e.g. "abcdefg" becomes "abcd" and "efg", so the lead count can
				// exceed the token count.
				for (String string : registros.getNomescanais().trim()
						.split(" ")) {
					if (!string.isEmpty()) {
						if (string.length() > 4) {
							derivacoes.add(string.substring(0, 4));
							derivacoes.add(string.substring(4));
						} else
							derivacoes.add(string);
					}
				}
				// There is one lead per derived name; when no names are found, the division below
				// throws ArithmeticException.
				conteudoEcg.setQuantidadeDerivacao(derivacoes.size());
				StringBuilder build = new StringBuilder();
				int ganhos[] = new int[derivacoes.size()];
				int amostra = 0;
				int cont = 0;
				int quantidade = 0;
				// The per-lead sample count is the total split evenly over the leads, e.g. 26400
				// samples over 12 leads gives 2200.
				int quantidadeAmostras = registros.getAmostrasnumero()
						.intValue()
						/ derivacoes.size();

				// Corrigindo a contagem do tamanho do bloco do derivacao
				if ((quantidadeAmostras * 2 * derivacoes.size()) != registros
						.getVetoramostras().length)
					quantidadeAmostras = registros.getVetoramostras().length
							/ 12 / 2;

				// The rate is re-derived from the per-lead count: e.g. 2200 / 7.33333 ≈ 300.0001,
				// which rounds to 300. The rate is overwritten only when the rounded value differs
				// from the current one.
				double taxaCorrigida = (double) quantidadeAmostras / 7.33333;
				if (Math.round(taxaCorrigida) != conteudoEcg
						.getTaxaAmostragem()) {
					// Corrigindo a taxa de amostragem
					conteudoEcg
							.setTaxaAmostragem((int) Math.round(taxaCorrigida));
				}

				// Gains are read from every fourth byte of the sensitivity vector (indexes 0, 4,
				// 8, …), one per lead, until either the vector or the leads run out; a lead that
				// gets no byte keeps gain 0.
				for (int i = 0; i < registros.getVetordesensibilidades().length
						&& cont < ganhos.length; i += 4)
					ganhos[cont++] = registros.getVetordesensibilidades()[i];

				// cont is reused here as the index of the lead whose block is being filled.
				cont = 0;
				byte separador = 0;
				// Bytes are read in pairs: the first is the sample's low byte and the second
				// (separador) its high byte; an odd trailing byte is ignored.
				for (int i = 0; i + 1 < registros.getVetoramostras().length; i += 2) {
					amostra = registros.getVetoramostras()[i];
					separador = registros.getVetoramostras()[i + 1];
					// For separador from -4 to 4 the branches compute separador × 256 plus the low
					// byte read as unsigned, which is a little-endian signed 16-bit value. For
					// example, (16, 1) gives 272 and (-16, -1) gives -16. For any other separador
					// the low byte keeps its signed value.
					if (separador == -1) {
						if (amostra >= 0)
							amostra = -256 + amostra;
					} else if (separador == 0 && amostra < 0) {
						amostra = 256 + amostra;
					} else if (separador == -2) {
						if (amostra >= 0)
							amostra = -256 + amostra;
						amostra = -256 + amostra;
					} else if (separador == -3) {
						if (amostra >= 0)
							amostra = -256 + amostra;
						amostra = -512 + amostra;
					} else if (separador == -4) {
						if (amostra >= 0)
							amostra = -256 + amostra;
						amostra = -768 + amostra;
					} else if (separador == 1) {
						if (amostra < 0)
							amostra = 256 + amostra;
						amostra = 256 + amostra;
					} else if (separador == 2) {
						if (amostra < 0)
							amostra = 256 + amostra;
						amostra = 512 + amostra;
					} else if (separador == 3) {
						if (amostra < 0)
							amostra = 256 + amostra;
						amostra = 768 + amostra;
					} else if (separador == 4) {
						if (amostra < 0)
							amostra = 256 + amostra;
						amostra = 1024 + amostra;
					}
					// Samples are written as "value;" with a trailing separator, e.g. "272;-16;".
					build.append(amostra).append(";");
					quantidade++;
					// When a block reaches the per-lead count it becomes one DerivacaoEcg, with
					// the upper-cased lead name and that lead's gain, and the builder starts over.
					// Samples left after the last full block are not emitted.
					if (quantidade >= quantidadeAmostras) {
						DerivacaoEcg derivacao = new DerivacaoEcg();
						derivacao.setConteudoExameEcg(conteudoEcg);
						derivacao.setDescricao(derivacoes.get(cont)
								.toUpperCase());
						derivacao.setGanho(ganhos[cont++]);
						derivacao.setAmostra(build.toString());
						conteudoEcg.getDerivacoes().add(derivacao);
						build = new StringBuilder();
						quantidade = 0;
					}
				}
				conteudos.add(conteudoEcg);
			}
		}
		return conteudos;
	}

	/**
	 * Maps codes 0 to 5 to marital-status names; a null code or any other code gives null.
	 */
	private static EstadoCivil buscarEstadoCivil(Short estado) {
		if (estado == null)
			return null;
		EstadoCivil estadoCV = null;
		switch (estado) {
		case 0:
			estadoCV = new EstadoCivil("SOLTEIRO");
			break;
		case 1:
			estadoCV = new EstadoCivil("CASADO");
			break;
		case 2:
			estadoCV = new EstadoCivil("SEPARADO");
			break;
		case 3:
			estadoCV = new EstadoCivil("DIVORCIADO");
			break;
		case 4:
			estadoCV = new EstadoCivil("VIUVO");
			break;
		case 5:
			estadoCV = new EstadoCivil("OUTRO");
			break;
		default:
			break;
		}
		return estadoCV;
	}

	private static Escolaridade buscarEscolaridade(Short escolaridade) {
		if (escolaridade == null)
			return null;
		Escolaridade escolar = null;
		switch (escolaridade) {
		default:
		}
		return escolar;
	}

	/**
	 * Builds the clinical history from flat ExamesWC columns. Short answer flags widen to int and
	 * go to valorResposta(int), so a positive value means true and zero or below means false.
	 * Fields that have no source column are set to null explicitly.
	 */
	public static HistoricoClinico converterHistoricoClinico(ExamesWC exame) {
		HistoricoClinico historico = new HistoricoClinico();
		// A missing height or weight becomes 0 rather than null.
		historico
				.setAltura(exame.getAltura() != null ? exame.getAltura()
						.floatValue() : 0f);
		historico.setPeso(exame.getPeso() != null ? exame.getPeso().floatValue()
				: 0f);
		historico.setPeso(exame.getPeso() != null ? exame.getPeso().floatValue()
				: 0f);
		historico.setObservacao(exame.getObsexame());
		historico.setPressaoArterialDiastolica(null);
		historico.setPressaoArterialSistolica(null);
		historico.setEscolaridade(buscarEscolaridade(exame.getEscolaridade()));
		historico.setEstadoCivil(buscarEstadoCivil(exame.getEstadocivil()));
		// A renda of -1 is stored as the text "NAO INFORMADO"; any other value is kept as its
		// decimal string.
		historico.setRenda(exame.getRenda().shortValue() == -1 ? "NAO INFORMADO" : exame.getRenda().toString());

		// Medicamentos
		Medicamento medicamento = new Medicamento();
		medicamento.setAAS(null);
		medicamento.setAmiodarona(valorResposta(exame.getFazusoamiodarona()
				.shortValue()));
		medicamento.setBetabloquador(valorResposta(exame
				.getFazusobetabloqueadores().shortValue()));
		medicamento.setBloqueadorCalcio(valorResposta(exame
				.getFazusobloqueadorcalcio().shortValue()));
		medicamento.setClopidogel(null);
		medicamento.setDiuretico(valorResposta(exame.getFazusodiureticos()
				.shortValue()));
		medicamento.setEstatina(null);
		medicamento.setHipoglicemianteOral(null);
		medicamento.setInibidorECA(valorResposta(exame
				.getFazusoinibidorenzima().shortValue()));
		medicamento.setInsulina(null);
		medicamento.setNenhum(valorResposta(exame.getNenhumremedioemuso()
				.shortValue()));
		medicamento.setOutros(exame.getFazusooutrosremedios());

		historico.setMedicamento(medicamento);

		// Comorbidades
		Comorbidade comorbidade = new Comorbidade();
		comorbidade.setAngioplastiaPrevia(null);
		comorbidade.setAvcPrevio(null);
		comorbidade.setDiabeteMelitus(valorResposta(exame.getDiabetesmellitus()
				.shortValue()));
		comorbidade.setDisplidemia(valorResposta(exame.getDislipdemia()
				.shortValue()));
		comorbidade.setDoencaChagas(valorResposta(exame.getDoencachagas()
				.shortValue()));
		comorbidade.setDoencaPulmonarCronica(valorResposta(exame
				.getDoencapulmonarcronica().shortValue()));
		comorbidade.setDoencaRenalCronica(valorResposta(exame
				.getDoencarenalcronica().shortValue()));
		comorbidade.setHas(valorResposta(exame.getHipertensaoarterial()
				.shortValue()));
		comorbidade
				.setHistoriaFamiliarDoencaCoronariana(valorResposta(exame
						.getHistoricofamiliardac().shortValue()));
		comorbidade.setInfartoPrevio(valorResposta(exame
				.getInfartomiocardioprevio().shortValue()));
		comorbidade.setNenhum(valorResposta(exame.getNenhumfatorrisco()
				.shortValue()));
		comorbidade
				.setObesidade(valorResposta(exame.getObesidade().shortValue()));
		comorbidade.setRevascularizacaoMiocardiaPrevio(valorResposta(exame
				.getRevascularizacaomiocardia().shortValue()));
		comorbidade.setTabagismo(valorResposta(exame.getTabagismo()
				.shortValue()));
		comorbidade.setUsoMarcapasso(null);

		historico.setComorbidade(comorbidade);

		// Investigacao para dor
		InvestigacaoDor investigacaoDor = new InvestigacaoDor();

		// Qualificadores de dor cardiaca isquemica
		investigacaoDor.setCardiacaIsquemica(new CardiacaIsquemica());
		investigacaoDor.getCardiacaIsquemica().setAnginaEstavel(
				valorResposta(exame.getG1anginaestavel().shortValue()));
		investigacaoDor.getCardiacaIsquemica().setAnginaInstavel(
				valorResposta(exame.getG1anginainstavel().shortValue()));
		investigacaoDor.getCardiacaIsquemica().setInfarto(
				valorResposta(exame.getG1infarto().shortValue()));

		// Qualificadores de dor cardiaca nao isquemica
		investigacaoDor.setCardiacaNaoIsquemica(new CardiacaNaoIsquemica());
		investigacaoDor.getCardiacaNaoIsquemica().setMiocardite(
				valorResposta(exame.getG2miocardite().shortValue()));
		investigacaoDor.getCardiacaNaoIsquemica().setPeriocardite(
				valorResposta(exame.getG2pericardite().shortValue()));
		// Unlike the flags around it, this "other" answer is stored as text: "SIM" when positive,
		// "NAO" otherwise.
		investigacaoDor.getCardiacaNaoIsquemica().setOutros(
				exame.getG2outro().shortValue() > 0 ? "SIM" : "NAO");

		// Qualificadores de dor nao cardiaca
		investigacaoDor.setNaoCardiaca(new NaoCardiaca());
		investigacaoDor.getNaoCardiaca().setCutanea(
				valorResposta(exame.getG3cutanea().shortValue()));
		investigacaoDor.getNaoCardiaca().setDissecacaoAorta(
				valorResposta(exame.getG3aorta().shortValue()));
		investigacaoDor.getNaoCardiaca().setDoencaUlcerosa(null);
		investigacaoDor.getNaoCardiaca().setEmboliaPulmonar(
				valorResposta(exame.getG3pulmonar().shortValue()));
		investigacaoDor.getNaoCardiaca().setMusculoEsqueletico(
				valorResposta(exame.getG3musculoesqueletico().shortValue()));
		investigacaoDor.getNaoCardiaca().setOutro(null);
		investigacaoDor.getNaoCardiaca().setPneumonia(null);
		investigacaoDor.getNaoCardiaca().setPneumotorax(null);
		investigacaoDor.getNaoCardiaca().setRefluxo(null);

		// Characterization, location, onset time and symptoms of the pain are filled only when
		// investigacaodedor is below 1. converterExameWC writes 1, so exams built by it skip this
		// block.
		if (exame.getInvestigacaodedor().shortValue() < 1) {
			// caracterizacao de dor cardico isquemica
			investigacaoDor.setCaracterizacaoDor(new CaracterizacaoDor());
			investigacaoDor.getCaracterizacaoDor().setAliviadaRepousoNitrato(
					valorResposta(exame.getAliviadaporrepouso().shortValue()));
			investigacaoDor.getCaracterizacaoDor().setDorQueimacaoAperto(null);
			investigacaoDor.getCaracterizacaoDor().setDorVentilatorioDependente(
					null);
			investigacaoDor.getCaracterizacaoDor().setIntensidade(
					exame.getIntensidadedor().intValue());
			investigacaoDor.getCaracterizacaoDor().setNenhum(
					valorResposta(exame.getNenhumcaractdortoracica()
							.shortValue()));
			investigacaoDor.getCaracterizacaoDor().setPioraPalpitacao(null);
			investigacaoDor.getCaracterizacaoDor()
					.setProvocadaEsforcoEmocao(
							valorResposta(exame.getProvocadaporesforcoemocao()
									.shortValue()));

			// Localizacao ou irradiacao da dor
			investigacaoDor
					.setLocalizacaoIrradiacaoDor(new LocalizacaoIrradiacaoDor());
			investigacaoDor
					.getLocalizacaoIrradiacaoDor()
					.setDorso(valorResposta(exame.getDordorso().shortValue()));
			investigacaoDor.getLocalizacaoIrradiacaoDor().setEpigastrio(
					valorResposta(exame.getDorepigastrio().shortValue()));
			investigacaoDor.getLocalizacaoIrradiacaoDor().setMandibula(null);
			investigacaoDor
					.getLocalizacaoIrradiacaoDor()
					.setMembroSuperiorDir(
							valorResposta(exame.getDormembrosuperiordireito()
									.shortValue()));
			investigacaoDor
					.getLocalizacaoIrradiacaoDor()
					.setMembroSuperiorEsq(
							valorResposta(exame.getDormembrosuperioresquerdo()
									.shortValue()));
			investigacaoDor.getLocalizacaoIrradiacaoDor().setPescoco(
					valorResposta(exame.getDorpescoco().shortValue()));
			investigacaoDor.getLocalizacaoIrradiacaoDor().setRegiaoPrecordial(
					valorResposta(exame.getDorregiaoprecordial().shortValue()));
			investigacaoDor.getLocalizacaoIrradiacaoDor().setRegiaoToraxicaDireita(
					valorResposta(exame.getDorregiaotoracicadireita()
							.shortValue()));

			// Time since pain onset is copied only when dormomentoexame is below 1.
			if (exame.getDormomentoexame().shortValue() < 1) {
				investigacaoDor.setDorMomentoExame(exame
						.getQuantotempoinicioudor());
			}

			// Sintomas relacionados a dor
			investigacaoDor.setSintomasDor(new SintomasDor());
			investigacaoDor.getSintomasDor().setDispineia(
					valorResposta(exame.getSintomadispneia().shortValue()));
			investigacaoDor.getSintomasDor().setNauseas(
					valorResposta(exame.getSintomanauseasvomitos()
							.shortValue()));
			investigacaoDor.getSintomasDor().setNenhum(
					valorResposta(exame.getNenhumsintomaassociado()
							.shortValue()));
			investigacaoDor.getSintomasDor().setOrtopneia(null);
			investigacaoDor.getSintomasDor().setPalpitacao(
					valorResposta(exame.getSintomapalpitacao().shortValue()));
			investigacaoDor.getSintomasDor().setSincope(
					valorResposta(exame.getSintomasincope().shortValue()));
			investigacaoDor.getSintomasDor().setSudorese(
					valorResposta(exame.getSintomasuderese().shortValue()));
			investigacaoDor.getSintomasDor().setTonteira(
					valorResposta(exame.getSintomatonteira().shortValue()));
		}
		historico.setDor(investigacaoDor);

		return historico;
	}

	/**
	 * Returns null for a null exam. Otherwise it returns a new Exame that is active, not yet
	 * viewed and has no specialist, carrying the patient, the ECG contents and the clinical
	 * history, all converted from the same ExamesWC.
	 */
	public static Exame converterExame(ExamesWC exameWC) throws Exception {
		if (exameWC == null)
			return null;
		Exame exameSD = new Exame();
		exameSD.setAtivo(true);
		exameSD.setVisualizado(false);
		exameSD.setEspecialista(null);
		// Uses the same date-and-time join as each record: the formatted date, then hora with
		// ":00" appended.
		String data_cmp = StringUtilWC.formatarData(exameWC.getData()) + " "
				+ exameWC.getHora().trim().concat(":00");
		exameSD.setRealizacao(StringUtilWC.parse(data_cmp, "dd/MM/yyyy HH:mm:ss"));

		// Paciente
		PacienteDiagnostico paciente = new PacienteDiagnostico();
		paciente.setNome(exameWC.getPaciente().getNome());
		paciente.setMae("");
		paciente.setNascimento(exameWC.getPaciente().getDatanascimento());
		paciente.setReferenciaEndereco(new PessoaEndereco());
		// The address combines the exam's bairro with the patient's CEP and street.
		paciente.getReferenciaEndereco().setEndereco(
				new Endereco(null, exameWC.getBairro(), exameWC.getPaciente()
						.getCep(), exameWC.getPaciente().getEndereco(), "", ""));
		paciente.setTipoSanguineo(exameWC.getPaciente().getTiposanguineo());
		paciente.setRegistroClinico(exameWC.getPaciente().getRegistroclinico());
		String teleResidencial = exameWC.getPaciente().getFoneresidencial();
		String teleTrabalho = exameWC.getPaciente().getFonetrabalho();
		// Contacts are created only when a residential phone is present; the list then holds the
		// residential phone first and the work phone second.
		if (teleResidencial != null && !teleResidencial.isEmpty()) {
			paciente.setContatos(new ArrayList<PessoaContato>());
			paciente.getContatos()
					.add(new PessoaContato(paciente, new Contato(
									teleResidencial, null)));
			paciente.getContatos()
					.add(new PessoaContato(paciente, new Contato(
									teleTrabalho, null)));
		}
		exameSD.setPaciente(paciente);

		// Conteudo
		exameSD.setConteudosExame(converterConteudoExame(exameWC));

		// Historico
		exameSD.setHistorico(converterHistoricoClinico(exameWC));
		return exameSD;
	}

	/**
	 * Builds an unsaved ExamesWC from a diagnostic Exame. It dereferences the patient and the
	 * establishment's address and municipality, the same chain that validarMigracaoExameWC checks
	 * for null.
	 */
	public static ExamesWC converterExameWC(Exame exame) throws Exception {
		if (exame == null)
			return null;

		ExamesWC ex = new ExamesWC();
		// Answer fields get fixed defaults: valorResposta(false) stores 0 and valorResposta("1")
		// stores 1, so every "nenhum" flag is set and investigacaodedor is 1.
		ex.setAltura(0d);
		ex.setBandeiradireita(-1);
		ex.setBandeiraesquerda(-1);
		ex.setDormomentoexame(valorResposta(false));
		ex.setInvestigacaodedor(valorResposta("1"));
		ex.setClassificacaodor(valorResposta(false));
		ex.setAliviadaporrepouso(valorResposta(false));
		ex.setNenhumremedioemuso(valorResposta("1"));
		ex.setNenhumfatorrisco(valorResposta("1"));
		ex.setNenhumsintomaassociado(valorResposta("1"));
		ex.setNenhumcaractdortoracica(valorResposta("1"));
		ex.setData(exame.getRealizacao());
		// The time part is kept separately as HH:mm, the form converterExame expects when it
		// appends ":00".
		ex.setHora(StringUtilWC.formatarData(exame.getRealizacao(), "HH:mm"));

		// Paciente
		PacientesWC paciente = new PacientesWC();
		paciente.setDatanascimento(exame.getPaciente().getNascimento());
		paciente.setNome(exame.getPaciente().getNome());
		paciente.setRegistroclinico(exame.getPaciente().getRegistroClinico());
		paciente.setSexo(exame.getPaciente().getSexo());
		paciente.setTiposanguineo(exame.getPaciente().getTipoSanguineo());
		// Only the first contact's description is carried over, as the residential phone.
		if (exame.getPaciente().getContatos() != null
				&& !exame.getPaciente().getContatos().isEmpty()) {
			paciente.setFoneresidencial(exame.getPaciente().getContatos()
					.get(0).getContato().getDescricao());
		}

		// Municipio
		MunicipiosWC municipio = new MunicipiosWC();
		municipio.setNome(exame.getEstabelecimento().getEndereco()
				.getMunicipio().getDescricao());
		municipio.setEstados(new EstadosWC());
		// When the municipality has no UF, the state is named "Padrao".
		if (exame.getEstabelecimento().getEndereco().getMunicipio().getUf() != null) {
			municipio.getEstados().setNome(
					exame.getEstabelecimento().getEndereco().getMunicipio()
							.getUf().getDescricao());
		} else {
			municipio.getEstados().setNome("Padrao");
		}

		// Municipio
		paciente.setMunicipio(municipio);

		ex.setPaciente(paciente);

		// Solicitante
		exame.getSolicitante();
		// Every converted exam gets the same fixed requester. The lookup in migrarExameWC (by CRM)
		// then reuses the stored one after the first save. Its password is random, so no one can
		// log in with it.
		SolicitantesWC solic = new SolicitantesWC();
		solic.setCrm("00000");
		solic.setNome("SolicitanteTD");
		solic.setSenha(criptSenha(UUID.randomUUID().toString()));
		ex.setSolicitante(solic);

		// uidmail repeats uid.
		ex.setUid(gerarIdentificadorExameTD(exame));
		ex.setUidmail(ex.getUid());
		return ex;
	}

	/**
	 * Concatenates the realization time and the birth date, each as a 14-digit yyyyMMddHHmmss
	 * string, followed by the establishment's CNS. The result is deterministic, so converting the
	 * same exam again gives the same uid.
	 */
	public static String gerarIdentificadorExameTD(Exame exame) {
		return String.format("%s%s%s", StringUtilWC.formatarData(
						exame.getRealizacao(), "yyyyMMddHHmmss"), StringUtilWC
						.formatarData(exame.getPaciente().getNascimento(),
								"yyyyMMddHHmmss"), exame.getEstabelecimento()
						.getCns());
	}

	/**
	 * Returns the MD5 of the string's bytes in the platform default charset, as 32 upper-case hex
	 * digits.
	 */
	public static String criptSenha(String senha) {
		return DigestUtils.md5Hex(senha.getBytes()).toUpperCase();
	}

	/**
	 * Parses the text as a short; non-numeric text throws NumberFormatException.
	 */
	private static Short valorResposta(String valor) {
		return new Short(valor);
	}

	/**
	 * Stores true as -1 and false as 0.
	 */
	private static Short valorResposta(boolean valor) {
		return new Short(valor ? "-1" : "0");
	}

	/**
	 * Called by the reading side through widening of short arguments; only positive values count
	 * as true.
	 */
	private static Boolean valorResposta(int valor) {
		return valor > 0;
	}

	/**
	 * An object passes only when it is present and already carries an idSync.
	 */
	private static boolean validarPojo(PojoBase obj) {
		return obj != null && obj.getIdSync() != null;
	}

	/**
	 * The && chain short-circuits from parent to child, so each getter runs only after its owner
	 * has passed. A null anywhere therefore yields false instead of an exception.
	 */
	public static boolean validarMigracaoExameWC(Exame ex) {
		return validarPojo(ex) && validarPojo(ex.getPaciente())
				&& validarPojo(ex.getEstabelecimento())
				&& validarPojo(ex.getEstabelecimento().getEndereco())
				&& validarPojo(ex.getEstabelecimento().getEndereco()
						.getMunicipio());
	}

	/**
	 * The migrated exam gets a sample rate of 300.
	 */
	public static ExamesWC migrarExameWC(Exame exame) throws Exception {
		return migrarExameWC(exame, 300);
	}

	public static ExamesWC migrarExameWC(Exame exame, Integer taxaAmostragem)
			throws Exception {
		// A null exam gives null, which is returned at the end without touching the database.
		ExamesWC ex = converterExameWC(exame);
		if (ex != null) {
			ex.setTaxaAmostragem(taxaAmostragem);
			ExamesWCDAO daoEx = new ExamesWCDAO();
			// When a matching exam is already stored, that stored exam is returned as it is,
			// without the new sample rate.
			ExamesWC exAux = daoEx.buscarExame(ex);
			if (exAux != null)
				return exAux;
			else {
				// Otherwise the rows it depends on are resolved bottom-up. An existing patient is
				// reused. If there is none, an existing municipality is reused; failing that, its
				// state is reused or saved, then the municipality is saved. Only then is the
				// patient saved, so each object is saved after the ones it references have become
				// stored instances.
				PacientesWC auxPac = daoEx.getDaoPaciente().consultarPaciente(
						ex.getPaciente());
				if (auxPac != null) {
					ex.setPaciente(auxPac);
				} else {
					auxPac = ex.getPaciente();
					MunicipiosWC auxMun = daoEx.getDaoMunicipio().consultarPor(
							auxPac.getMunicipio());
					if (auxMun != null) {
						auxPac.setMunicipio(auxMun);
					} else {
						EstadosWC auxEst = daoEx.getDaoEStado().consultarPor(
								auxPac.getMunicipio().getEstados());
						if (auxEst != null) {
							auxPac.getMunicipio().setEstados(auxEst);
						} else {
							auxPac.getMunicipio().setEstados(
									daoEx.getDaoEStado().salvar(
											auxPac.getMunicipio().getEstados()));
						}
						auxPac.setMunicipio(daoEx.getDaoMunicipio().salvar(
								auxPac.getMunicipio()));
					}
					ex.setPaciente(daoEx.getDaoPaciente().salvar(auxPac));
				}

				// idmunicipio is read from auxPac, which is the stored patient when one was found
				// and the object passed to salvar otherwise.
				ex.setIdmunicipio(auxPac.getIdMunicipio());
				SolicitantesWC auxSol = daoEx.getDaoSolicitante().consultarPor(
						ex.getSolicitante());
				if (auxSol != null)
					ex.setSolicitante(auxSol);
				else
					ex.setSolicitante(daoEx.getDaoSolicitante().salvar(
							ex.getSolicitante()));

				// The exam is saved last, once its patient and requester point at stored rows.
				daoEx.salvarExameCompleto(ex);
			}
		}
		return ex;
	}

	/**
	 * Returns true only when a matching stored exam exists and excluir reports success; any
	 * exception is logged and gives false.
	 */
	public static boolean removerExameWC(ExamesWC exame) {
		try {
			ExamesWCDAO daoEx = new ExamesWCDAO();
			ExamesWC aux = daoEx.buscarExame(exame);
			if (aux == null)
				return false;
			else {
				return daoEx.excluir(aux);
			}
		} catch (Exception ex) {
			CustomLogger.getLogger(ConversorWC.class).error(
					ex.getMessage(), ex);
		}
		return false;
	}

	/**
	 * Replaces the exam's records with those loaded by its id, so ex itself is modified. Returns
	 * null when no records are found, otherwise the converted contents.
	 */
	public static List<ConteudoExameEcg> buscarRegistrosExames(ExamesWC ex) {
		ExamesWCDAO daoEx = new ExamesWCDAO();
		ex.setRegistros(daoEx.getDaoRegistro().consultarPorExame(ex.getId()));
		return ex.getRegistros() != null && !ex.getRegistros().isEmpty() ? converterConteudoExame(ex)
				: null;
	}
}
