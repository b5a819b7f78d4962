/*
 * Checks that each ECG intake path of Tracado yields twelve leads: TEB capture, Bionet CardioXP
 * XML, Mindray XML uploaded to Tracado's own FTP server, and exams read from WinCardio's Firebird
 * database. onda makes the synthetic signals, and the cardioXP, mindrayMR and WinCardio helpers
 * wrap them in each device's format. Results are read back as the JSON map from
 * retornarDerivacoes. novoExameNaSessao stores the rows an exam needs and places the exam in the
 * session, after which Tracado.salvar is checked by reading the saved content back. The tests do
 * not depend on order, but they share the local database, the Sessao singleton and
 * HibernateUtilWC's static database path.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils.HibernateUtil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MotivoRealizacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ftp.FtpLocal;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.wincardio.conversao.ConversorWC;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesWCDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.PacientesDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.RegistrosDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.SolicitantesDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.VisualizadoDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.RegistrosWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.SolicitantesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;
import org.firebirdsql.management.FBManager;
import org.hibernate.Session;
import org.junit.jupiter.api.Test;

class TracadoTest {

	/**
	 * Lead names in the order the XML fixtures are built. The Mindray fixture uppercases them, so
	 * "aVR" becomes "ECG_AVR".
	 */
	static final String[] LEADS = { "I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6" };

	/** A wave for each lead: n samples of a rounded sine, scaled per lead. */
	static String onda(int lead, int n, String separador) {
		// The amplitude is (lead + 1) * 20, so sample 0 is always 0 and lead 11 peaks near ±240.
		// For example, lead 0 at i = 16 gives round(20 * sin(1.6)) = 20.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(i > 0 ? separador : "").append((int) Math.round((lead + 1) * 20 * Math.sin(i / 10.0)));
		}
		return sb.toString();
	}

	static Map<String, String> derivacoes(Tracado tracado) {
		// Parses the JSON object from retornarDerivacoes into a map from lead name to that lead's
		// sample string.
		return new Gson().fromJson(tracado.retornarDerivacoes(), new TypeToken<Map<String, String>>() {}.getType());
	}

	static void assertDozeDerivacoes(Tracado tracado, int amostras) {
		Map<String, String> derivacoes = derivacoes(tracado);
		// On failure, the message shows which lead keys came back.
		assertEquals(12, derivacoes.size(), derivacoes.keySet().toString());
		for (String amostra : derivacoes.values()) {
			// Samples are split on ";" and only a lower bound is checked, so a lead with more
			// samples than asked still passes.
			assertTrue(amostra.split(";").length >= amostras, "amostras: " + amostra.split(";").length);
		}
	}

	/**
	 * The new exam NovoExame.salvar leaves in the session, on the local database (its
	 * hibernate.cfg.xml and Flyway migration), which is created if absent.
	 */
	static Exame novoExameNaSessao() throws Exception {
		// Creates the database only when it is absent, unlike LoginTest, which drops and rebuilds
		// the schema.
		BancoLocal.criarSeAusente();
		HibernateUtil.init();
		// The referenced rows are saved and committed in one transaction so they have ids before
		// the unsaved exam refers to them. The exam itself is persisted later by Tracado.salvar
		// and read back through its getIdSync.
		Session session = HibernateUtil.currentSession();
		session.beginTransaction();
		PacienteDiagnostico paciente = new PacienteDiagnostico();
		paciente.setNome(Seguranca.cifrarTextos("Paciente do traçado")); // stored ciphered, as PacienteDAO does
		session.save(paciente);
		Estabelecimento estabelecimento = new Estabelecimento();
		session.save(estabelecimento);
		TipoExame tipo = new TipoExame();
		tipo.setDescricao("ECG");
		session.save(tipo);
		StatusExame status = new StatusExame();
		status.setDescricao("Em espera");
		status.setAtivo(true);
		status.setInclusao(new Date());
		session.save(status);
		FilaExame fila = new FilaExame();
		fila.setTipoExame(tipo);
		session.save(fila);
		session.getTransaction().commit();
		HibernateUtil.closeSession();

		Exame exame = new Exame();
		exame.setRealizacao(new Date());
		exame.setPaciente(paciente);
		exame.setEstabelecimento(estabelecimento);
		exame.setTipoExame(tipo);
		exame.setStatusExame(status);
		HistoricoClinico historico = new HistoricoClinico();
		historico.setInclusao(new Date());
		historico.setPaciente(paciente);
		historico.setMedicamento(new Medicamento());
		historico.setComorbidade(new Comorbidade());
		historico.setMotivoRealizacao(new MotivoRealizacao());
		exame.setHistorico(historico);
		Sessao.getInstancia().setNovoExame(exame);
		Sessao.getInstancia().setFilaExame(fila);
		return exame;
	}

	static ConteudoExameEcg assertSalvoComDozeDerivacoes(Exame exame, long equipamento) throws Exception {
		// equipamento is compared with the stored equipment type: these tests pass 1 after a TEB
		// capture and 3 after a WinCardio import.
		Exame salvo = new ExameDAOImpl().consultarExameCompletoPorId(exame.getIdSync());
		assertEquals(equipamento, salvo.getTipoEquipamento());
		assertEquals(1, salvo.getConteudosExame().size());
		ConteudoExameEcg conteudo = salvo.getConteudosExame().get(0);
		assertEquals(12, conteudo.getDerivacoes().size());
		return conteudo;
	}

	@Test
	void capturaDoTebDeAlgunsSegundosDaAsDozeDerivacoesESalvaComOExame() throws Exception {
		Exame exame = novoExameNaSessao();
		Tracado tracado = new Tracado();
		// -5 lies outside 1 to 12 seconds, so the call returns the message and leaves no leads,
		// which is why the map is "{}".
		assertEquals("A captura deve ter de 1 a 12 segundos.", tracado.capturarTEB(-5, true, true, false, 1, 60));
		assertEquals("{}", tracado.retornarDerivacoes());
		// the settings chosen on the page: notch filter off, muscle filter on, frequency meter on DI, 50 Hz mains
		assertEquals("", tracado.capturarTEB(3, false, true, false, 0, 50));
		// The minimum sample count per lead is seconds times Tracado.AMOSTRAGEM_TEB.
		assertDozeDerivacoes(tracado, 3 * Tracado.AMOSTRAGEM_TEB);
		// The keys come back uppercased, "AVR" rather than "aVR".
		assertTrue(derivacoes(tracado).containsKey("AVR"));

		// An empty string means success, the same convention the capture and receive calls use.
		assertEquals("", tracado.salvar());
		ConteudoExameEcg conteudo = assertSalvoComDozeDerivacoes(exame, 1);
		// The stored filter flags follow the second and third capturarTEB arguments, false and
		// true.
		assertFalse(conteudo.isFiltro60Hz());
		assertTrue(conteudo.isFiltroMuscular());
	}

	static String cardioXP(String paciente) {
		// A minimal CardioXP document: patient name, acquisition time, device filters, heart rate,
		// and a 500 Hz rate with 5 µV units. Each lead gets 500 space-separated samples, one
		// second at that rate.
		StringBuilder xml = new StringBuilder("<CardioXP><PatientInfo><Name>").append(paciente).append("</Name></PatientInfo>")
				.append("<StudyInfo><RecordInfo><AcqDate>2026-12-17</AcqDate><AcqTime>08:15:00</AcqTime></RecordInfo>")
				.append("<Device><ACFilter>60Hz</ACFilter><MuscleFilter>On</MuscleFilter></Device>")
				.append("<ShortMeasurementSegment><HeartRate>72</HeartRate></ShortMeasurementSegment>")
				.append("<WaveInfo><SampleRate><Hz>500</Hz></SampleRate><DataUnit><uV>5</uV></DataUnit></WaveInfo>");
		for (int i = 0; i < LEADS.length; i++) {
			xml.append("<WaveData><Channel>Lead ").append(LEADS[i]).append("</Channel><Data>").append(onda(i, 500, " "))
					.append("</Data></WaveData>");
		}
		return xml.append("</StudyInfo></CardioXP>").toString();
	}

	@Test
	void xmlDoBionetViraExameComDerivacoesEArquivoMalformadoERecusado() {
		Tracado tracado = new Tracado();
		assertEquals("", tracado.receberBionet(cardioXP("Maria da Silva")));
		assertDozeDerivacoes(tracado, 500);

		String xml = cardioXP("Maria da Silva");
		// Both a document cut in half and a well-formed one with no wave data must be refused with
		// ARQUIVO_INVALIDO.
		assertEquals(Tracado.ARQUIVO_INVALIDO, new Tracado().receberBionet(xml.substring(0, xml.length() / 2)));
		assertEquals(Tracado.ARQUIVO_INVALIDO, new Tracado().receberBionet("<CardioXP><StudyInfo/></CardioXP>"));
	}

	static String mindrayMR() {
		// A Mindray DataExport with one Waveform per lead, each holding 1000 comma-separated
		// samples at a SampleRate of 1000.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DataExport Version=\"1.0\">")
				.append("<Header><DateTime>2026-12-17T08:15:00.00-03:00</DateTime></Header>")
				.append("<Patient><Demographics><FirstName>Joao</FirstName><LastName>Souza</LastName>")
				.append("<DateOfBirth>1960-05-02T00:00:00.00-03:00</DateOfBirth></Demographics></Patient>")
				.append("<VitalSigns><TwelveLeadReport><Waveforms>");
		for (int i = 0; i < LEADS.length; i++) {
			xml.append("<Waveform Type=\"ECG_").append(LEADS[i].toUpperCase()).append("\" Unit=\"uV\">")
					.append("<Filters><BaselineDriftRemoval>ON</BaselineDriftRemoval></Filters>")
					.append("<WaveformSegment Time=\"2026-12-17T08:15:00.00-03:00\"><Data>").append(onda(i, 1000, ","))
					.append("</Data><DataResolution>5</DataResolution><SampleRate>1000</SampleRate></WaveformSegment></Waveform>");
		}
		return xml.append("</Waveforms></TwelveLeadReport></VitalSigns></DataExport>\n").toString();
	}

	@Test
	void xmlDoMindrayEnviadoPorFtpAoServidorLocalViraExameComDerivacoes() throws Exception {
		int porta;
		// Opens and closes a ServerSocket on port 0 only to learn a free port number for the FTP
		// server.
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		FtpLocal ftp = Tracado.iniciarFtp(porta);
		FTPClient cliente = new FTPClient();
		cliente.connect("127.0.0.1", ftp.getPort());
		assertTrue(cliente.login("ecg", "FTP_PASSWORD"));
		// Passive mode makes the client open the data connection to the server.
		cliente.enterLocalPassiveMode();
		assertTrue(cliente.storeFile("ecg_mindray.xml", new ByteArrayInputStream(mindrayMR().getBytes(StandardCharsets.UTF_8))));
		cliente.logout();
		cliente.disconnect();

		Tracado tracado = new Tracado();
		String erro = null;
		// A null result keeps the loop polling, for at most 50 tries of 100 ms (5 seconds). Any
		// string ends the loop, and an empty string is success.
		for (int i = 0; i < 50 && erro == null; i++) {
			Thread.sleep(100);
			erro = tracado.verificarArquivoMindray();
		}
		Files.deleteIfExists(Paths.get("ecg_mindray.xml")); // XmlFactory's copy in the working directory
		assertEquals("", erro);
		assertDozeDerivacoes(tracado, 1000);
		// After reading, the uploaded file is gone from the FTP home directory.
		assertEquals(0, new File(ftp.getHomeDirectory()).listFiles().length);
	}

	/** WinCardio's database: created anew on the local Firebird server from the schema script in stubs/wincardio. */
	static void criarBancoWinCardio(String caminho) throws Exception {
		// Jaybird's FBManager with forceCreate set replaces any existing database file at that
		// path.
		FBManager manager = new FBManager();
		manager.setServer("localhost");
		manager.setPort(3050);
		manager.setForceCreate(true);
		manager.setDefaultCharacterSet("UTF8");
		manager.start();
		manager.createDatabase(caminho, "SYSDBA", "masterkey");
		manager.stop();
		String script = new String(Files.readAllBytes(Paths.get("../stubs/wincardio/wincardio-schema.sql")), StandardCharsets.UTF_8);
		try (Connection con = DriverManager.getConnection("jdbc:firebirdsql://localhost:3050/" + caminho + "?encoding=UTF8",
				"SYSDBA", "masterkey"); Statement st = con.createStatement()) {
			// Removes whole-line "--" comments, splits the script on ";", and runs each piece
			// except blank ones and bare COMMIT statements.
			for (String sql : script.replaceAll("(?m)^--.*$", "").split(";")) {
				if (!sql.isBlank() && !sql.trim().equalsIgnoreCase("COMMIT")) {
					st.execute(sql);
				}
			}
		}
	}

	/** A WinCardio exam with one record of 12 leads, 2200 samples each, stored as WinCardio does (byte pairs). */
	static Integer gravarExameWinCardio() {
		PacientesWC paciente = new PacientesWC();
		paciente.setNome("Ana Lima");
		paciente.setDatanascimento(new Date(0));
		paciente.setSexo('F');
		paciente = new PacientesDAO().salvar(paciente);
		SolicitantesWC solicitante = new SolicitantesWC();
		solicitante.setNome("Dr Teste");
		solicitante.setCrm("1234");
		solicitante = new SolicitantesDAO().salvar(solicitante);

		ExamesWC exame = new ExamesWC();
		exame.setPaciente(paciente);
		exame.setSolicitante(solicitante);
		exame.setIdSolicitante(solicitante.getId());
		exame.setData(new Date());
		exame.setHora("08:15");
		exame.setUidmail("wc-1");
		exame.setRenda((short) -1);
		exame = new ExamesWCDAO().salvarExameCompleto(exame);

		int n = 2200;
		// 12 leads × 2200 samples × 2 bytes = 52800 sample bytes, plus 4 sensitivity bytes per
		// lead.
		byte[] amostras = new byte[12 * n * 2], sensibilidades = new byte[12 * 4];
		for (int lead = 0; lead < 12; lead++) {
			String[] valores = onda(lead, n, ";").split(";");
			for (int i = 0; i < n; i++) {
				int v = Integer.parseInt(valores[i]);
				// Stored as a low byte followed by a sign byte. Since |v| ≤ 240, the high byte is
				// 0 or -1: for example, v = -20 is stored as byte 236 and -1, and -256 + 236 gives
				// -20.
				amostras[(lead * n + i) * 2] = (byte) v;
				amostras[(lead * n + i) * 2 + 1] = (byte) (v < 0 ? -1 : 0);
			}
			// Only the first of each lead's four sensitivity bytes is set, to 10. The other three
			// stay 0.
			sensibilidades[lead * 4] = 10;
		}
		// The channel names are space-separated in the same order as the blocks in amostras.
		RegistrosWC registro = registroWinCardio("I II III aVR aVL aVF V1 V2 V3 V4 V5 V6", amostras, sensibilidades);
		registro.setIdexame(exame.getId());
		assertNotNull(new RegistrosDAO().salvar(registro));
		return exame.getId();
	}

	/** The first WinCardio record, at 25 mm/s and 72 bpm, holding the given channels' samples as byte pairs. */
	private static RegistrosWC registroWinCardio(String canais, byte[] amostras, byte[] sensibilidades) {
		RegistrosWC registro = new RegistrosWC();
		registro.setRegistronumero(1);
		// Half the byte count is the total number of samples over all channels: 12 × 2200 = 26400
		// in gravarExameWinCardio.
		registro.setAmostrasnumero(amostras.length / 2);
		registro.setVelocidade(25);
		registro.setFrequenciacardiaca(72);
		registro.setFiltro60hz((short) 1);
		registro.setFiltromuscular((short) 0);
		registro.setNomescanais(canais);
		registro.setVetoramostras(amostras);
		registro.setVetordesensibilidades(sensibilidades);
		registro.setData(new Date());
		registro.setHora("08:15");
		return registro;
	}

	/** WinCardio's byte pairs: the second byte counts whole 256s, the first holds the rest (0 to 255). */
	@Test
	void amostrasDoWinCardioAlemDe255ViramOValorGravadoEUmaDerivacaoPorCanal() {
		// The values fall outside one byte's range. For example, 700 = 2 × 256 + 188 is stored as
		// (188, 2), and -56 = -1 × 256 + 200 is stored as (200, -1). floorDiv gives -1 for -56,
		// where / would give 0.
		int[][] valores = { { -512, 700, -56, 300 }, { -768, 1000, 0, -1 } };
		byte[] amostras = new byte[2 * 4 * 2];
		for (int lead = 0; lead < 2; lead++) {
			for (int i = 0; i < 4; i++) {
				amostras[(lead * 4 + i) * 2] = (byte) valores[lead][i];
				amostras[(lead * 4 + i) * 2 + 1] = (byte) Math.floorDiv(valores[lead][i], 256);
			}
		}
		// With two channel names and 8 sample pairs, each channel gets 4 samples. The
		// sensitivities are all zero.
		RegistrosWC registro = registroWinCardio("I II", amostras, new byte[2 * 4]);
		ExamesWC exame = new ExamesWC();
		exame.setRegistros(Arrays.asList(registro));

		// Converts straight from the in-memory entities, with no database. Each lead's samples
		// come back with a trailing ";".
		ConteudoExameEcg conteudo = ConversorWC.converterConteudoExame(exame).get(0);
		assertEquals(2, conteudo.getQuantidadeDerivacao());
		assertEquals("-512;700;-56;300;", conteudo.getDerivacoes().get(0).getAmostra());
		assertEquals("-768;1000;0;-1;", conteudo.getDerivacoes().get(1).getAmostra());
	}

	@Test
	void exameDoWinCardioLidoDoFirebirdConvertidoSalvoEMarcadoComoMigrado() throws Exception {
		String caminho = "/var/lib/firebird/3.0/data/wincardio_teste.fdb";
		// With a path that does not open, the listing returns a JSON-quoted string that begins
		// with the error message.
		HibernateUtilWC.setDB_WIN_PATH(caminho + ".faltando");
		assertTrue(new Tracado().listarExamesWinCardio().startsWith("\"Não foi possível abrir o banco do WinCardio"));
		criarBancoWinCardio(caminho);
		HibernateUtilWC.setDB_WIN_PATH(caminho);
		Integer id = gravarExameWinCardio();

		Tracado tracado = new Tracado();
		assertTrue(tracado.listarExamesWinCardio().contains("Ana Lima"));
		// Reads the exam by its Firebird id into the tracing, before any session exam exists.
		assertEquals("", tracado.receberWinCardio(id));
		assertDozeDerivacoes(tracado, 2200);

		// The session exam is prepared only after the WinCardio read, and salvar then stores the
		// content against it.
		Exame exame = novoExameNaSessao();
		assertEquals("", tracado.salvar());
		assertSalvoComDozeDerivacoes(exame, 3);
		// Saving records the WinCardio exam in VisualizadoWC with retorno 0, so the next listing
		// no longer shows it and returns "[]".
		VisualizadoWC migrado = new VisualizadoDAO().consultarTodos().get(0);
		assertEquals(id, migrado.getIdExame());
		assertEquals(0, migrado.getRetorno());
		assertEquals("[]", tracado.listarExamesWinCardio());

		// a new path that does not open: the previous database is no longer read
		HibernateUtilWC.setDB_WIN_PATH(caminho + ".faltando");
		assertEquals("Exame do WinCardio não encontrado.", new Tracado().receberWinCardio(id));
	}
}
