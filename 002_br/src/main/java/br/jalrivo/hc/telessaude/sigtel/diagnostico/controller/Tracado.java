package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.conversor.BionetConversor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameEquipamento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ftp.FtpLocal;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.XmlFactory;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.teb.ECGSample;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.teb.TEBProtocol;
import br.jalrivo.hc.telessaude.telediagnostico.teb.ECGUtils;
import br.jalrivo.hc.telessaude.telediagnostico.teb.FiltrosECG;
import br.jalrivo.hc.telessaude.telediagnostico.teb.ImpressaoEcg;
import br.jalrivo.hc.telessaude.wincardio.conversao.ConversorWC;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesWCDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.stage.Stage;

/**
 * Tela de captura do traçado de ECG (page tracado.html, bridge "tracado"), aberta por
 * BaseController.abrirTracado a partir do novo exame. Recebe o traçado pelo modo de
 * modo.recebimento.tracado (ExameEquipamento) e salva o exame da sessão, montado por
 * NovoExame.salvar, com as derivações recebidas.
 * Os métodos de recebimento devolvem "" quando o traçado foi recebido, ou a mensagem de erro
 * que a página mostra.
 */
public class Tracado {

	public static final String ARQUIVO_INVALIDO = "Arquivo inválido: o traçado não pôde ser lido.";
	public static final int AMOSTRAGEM_TEB = 300;
	// unidade das amostras do TEB, em microvolts
	private static final int GANHO_TEB = 5;

	private static BaseController<Tracado> controller;
	/**
	 * Um só servidor FTP para os arquivos do Mindray, iniciado quando esse modo é escolhido.
	 */
	private static FtpLocal ftpLocal;
	private String modoRecebimento;
	private ConteudoExameEcg conteudo;
	private Integer idExameWinCardio;

	public Tracado() {
	}

	public Tracado(Stage stage, PacienteDiagnostico paciente, String modoRecebimento) {
		controller = new BaseController<>("Traçado", "tracado.html", "tracado", stage == null ? Principal.stage : stage, this);
		this.modoRecebimento = modoRecebimento;
		if (ExameEquipamento.MINDRAY.getId().toString().equals(modoRecebimento)) {
			iniciarFtp(controller.getPortaFTP());
		} else if (ExameEquipamento.MICROMED.getId().toString().equals(modoRecebimento)
				|| ExameEquipamento.MICROMED_USB.getId().toString().equals(modoRecebimento)) {
			String caminho = controller.buscaConfigAplicacao("wincardio.db");
			if (caminho != null && !caminho.trim().isEmpty()) {
				HibernateUtilWC.setDB_WIN_PATH(caminho.trim());
			}
		}
		Gson gson = new Gson();
		controller.load("configInicial(" + gson.toJson(modoRecebimento) + "); attInfoTela("
				+ gson.toJson(paciente != null ? paciente.getNome() : "") + ");");
	}

	public static FtpLocal iniciarFtp(Integer porta) {
		if (ftpLocal == null) {
			ftpLocal = new FtpLocal(porta);
		}
		return ftpLocal;
	}

	/**
	 * Captura de 1 a 12 segundos do gravador TEB com os filtros, a derivação do frequencímetro
	 * (0 DI a 11 V6) e a frequência da rede (50 ou 60 Hz) escolhidos na página: 12 derivações a
	 * 300 amostras/s, cada uma sem a linha de base (ECGUtils) quando o filtro de linha de base do
	 * aparelho está desligado.
	 */
	public String capturarTEB(int segundos, boolean notch, boolean muscular, boolean linhaBase, int canal, int rede) {
		if (segundos < 1 || segundos > 12) {
			return "A captura deve ter de 1 a 12 segundos.";
		}
		TEBProtocol teb = new TEBProtocol();
		try {
			teb.inicializar();
			if (!teb.isConnected()) {
				return "Aparelho TEB não encontrado.";
			}
			ECGSample amostra = new ECGSample(AMOSTRAGEM_TEB);
			int frequencia = 0;
			teb.monitoringStart(notch, muscular, linhaBase, canal, rede);
			for (int i = 0; i < segundos * AMOSTRAGEM_TEB; i++) {
				int[] leitura = teb.readData();
				amostra.setSamples(leitura);
				frequencia = leitura[12];
			}
			teb.monitoringEnd();

			ImpressaoEcg impressao = new ImpressaoEcg();
			impressao.setEcg(amostra);
			impressao.setModoExibicao(1);
			int[][] pontos = new Gson().fromJson(impressao.retornarPontos(), int[][].class);
			ECGUtils utils = new ECGUtils(!teb.isBaseLineFilter());
			FiltrosECG filtros = new FiltrosECG(AMOSTRAGEM_TEB);

			ConteudoExameEcg cee = new ConteudoExameEcg();
			cee.setDerivacoes(new ArrayList<>());
			for (ImpressaoEcg.Derivacoes d : ImpressaoEcg.Derivacoes.values()) {
				int[] valores = utils.filtro_linha_base(pontos[d.ordinal()]);
				DerivacaoEcg dEcg = new DerivacaoEcg();
				dEcg.setDescricao(d.toString());
				dEcg.setGanho(GANHO_TEB);
				dEcg.setAmostra(filtros.converterAmostraParaString(filtros.converterAmostraParaDouble(valores)));
				dEcg.setConteudoExameEcg(cee);
				cee.getDerivacoes().add(dEcg);
			}
			cee.setTaxaAmostragem(AMOSTRAGEM_TEB);
			cee.setFrequenciaCardiaca(frequencia);
			cee.setFiltro60Hz(teb.isNotchFilter());
			cee.setFiltroMuscular(teb.isMuscularFilter());
			cee.setVelocidade(25f);
			cee.setAmplitude(10f);
			cee.setSensibilidade(1f);
			cee.setInclusao(Calendar.getInstance().getTime());
			cee.setQuantidadeDerivacao(cee.getDerivacoes().size());
			receber(cee, ExameEquipamento.TEB);
			return "";
		} catch (Exception ex) {
			CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
			return "Falha na captura do aparelho TEB: " + ex.getMessage();
		} finally {
			teb.disconnectDevice();
		}
	}

	/**
	 * Recebe o XML CardioXP exportado pelo Bionet.
	 */
	public String receberBionet(String xml) {
		try {
			return receber(new BionetConversor().fromXml(xml), ExameEquipamento.BIONET);
		} catch (Exception ex) {
			CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
			return ARQUIVO_INVALIDO;
		}
	}

	/**
	 * Lê o arquivo mais antigo que o Mindray enviou ao servidor FTP local, e o apaga. Devolve null
	 * enquanto nenhum arquivo chegou; um arquivo escrito há menos de um segundo pode estar ainda
	 * chegando e fica para a próxima vez.
	 */
	public String verificarArquivoMindray() {
		long limite = System.currentTimeMillis() - 1000;
		File[] arquivos = ftpLocal == null ? null
				: new File(ftpLocal.getHomeDirectory()).listFiles(f -> f.isFile() && f.lastModified() < limite);
		if (arquivos == null || arquivos.length == 0) {
			return null;
		}
		Arrays.sort(arquivos, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
		File arquivo = arquivos[0];
		try {
			return receber(XmlFactory.toObject(arquivo), ExameEquipamento.MINDRAY);
		} catch (Exception ex) {
			CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
			return ARQUIVO_INVALIDO;
		} finally {
			arquivo.delete();
		}
	}

	/**
	 * Exames do WinCardio ainda não migrados: id, data, paciente e número; ou, quando o banco do
	 * WinCardio não abre, a mensagem de erro (um texto JSON).
	 */
	public String listarExamesWinCardio() {
		if (!HibernateUtilWC.isConfigValid()) {
			return new Gson().toJson("Não foi possível abrir o banco do WinCardio: " + HibernateUtilWC.getDB_WIN_PATH());
		}
		List<Map<String, Object>> lista = new ArrayList<>();
		List<ExamesWC> exames = new ExamesWCDAO().consultar(0, 0, null, null, null, false);
		if (exames != null) {
			for (ExamesWC ex : exames) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("id", ex.getId());
				item.put("data", ex.getData());
				item.put("paciente", ex.getPaciente().getNome());
				item.put("numero", ex.getNumeroexame());
				lista.add(item);
			}
		}
		return BaseController.getInstanceWithStringDateAdapter().toJson(lista);
	}

	public String receberWinCardio(Integer id) {
		try {
			ExamesWC exame = new ExamesWCDAO().buscarExameCompleto(id);
			if (exame == null) {
				return "Exame do WinCardio não encontrado.";
			}
			List<ConteudoExameEcg> conteudos = ConversorWC.converterConteudoExame(exame);
			if (conteudos == null) {
				return ARQUIVO_INVALIDO;
			}
			String erro = receber(conteudos.get(0), ExameEquipamento.MICROMED);
			if (erro.isEmpty()) {
				idExameWinCardio = id;
			}
			return erro;
		} catch (Exception ex) {
			CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
			return "Exame do WinCardio inválido.";
		}
	}

	private String receber(Exame exame, ExameEquipamento equipamento) {
		if (exame == null || exame.getConteudosExame() == null || exame.getConteudosExame().isEmpty()) {
			return ARQUIVO_INVALIDO;
		}
		return receber(exame.getConteudosExame().get(0), equipamento);
	}

	private String receber(ConteudoExameEcg cee, ExameEquipamento equipamento) {
		if (cee.getDerivacoes() == null || cee.getDerivacoes().isEmpty()) {
			return ARQUIVO_INVALIDO;
		}
		cee.setNumero(1);
		if (cee.getInclusao() == null) {
			cee.setInclusao(Calendar.getInstance().getTime());
		}
		conteudo = cee;
		idExameWinCardio = null;
		if (modoRecebimento == null) {
			modoRecebimento = equipamento.getId().toString();
		}
		return "";
	}

	/**
	 * Derivações do traçado recebido, descrição e amostras, para a página desenhar.
	 */
	public String retornarDerivacoes() {
		Map<String, String> derivacoes = new LinkedHashMap<>();
		if (conteudo != null) {
			for (DerivacaoEcg d : conteudo.getDerivacoes()) {
				derivacoes.put(d.getDescricao(), d.getAmostra());
			}
		}
		return new Gson().toJson(derivacoes);
	}

	/**
	 * Salva o exame do novo exame (NovoExame.salvar) com o traçado recebido; um exame do WinCardio
	 * fica marcado como migrado. Volta à tela principal.
	 */
	public String salvar() {
		Sessao sessao = Sessao.getInstancia();
		Exame exame = sessao.getNovoExame();
		if (exame == null) {
			return "Preencha o novo exame antes do traçado.";
		}
		if (conteudo == null) {
			return "Nenhum traçado recebido.";
		}
		try {
			List<ConteudoExameEcg> conteudos = new ArrayList<>();
			conteudos.add(conteudo);
			exame.setConteudosExame(conteudos);
			exame.setTipoEquipamento(Long.valueOf(modoRecebimento));
			// a fila de exames da sessão (Principal, SincronismoConfiguracoes) é a do exame
			if (exame.getFilaExame() == null) {
				exame.setFilaExame(sessao.getFilaExame());
			}
			new ExameDAOImpl().salvarExameCompleto(exame);
			if (idExameWinCardio != null) {
				new ExamesWCDAO().marcarExameComoMigrado(idExameWinCardio, 0);
			}
			sessao.setNovoExame(null);
		} catch (Exception ex) {
			CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
			return "Não foi possível salvar o exame: " + ex.getMessage();
		}
		if (controller != null) {
			controller.abrirPrincipal();
		}
		return "";
	}

	public void abrirNovoExame() {
		controller.abrirNovoExame();
	}

	public void abrirPrincipal() {
		controller.abrirPrincipal();
	}

	public String buscaConfigAplicacao(String config) {
		return controller.buscaConfigAplicacao(config);
	}

	public Boolean atualizarConfigAplicacao(String parametro, String valor) {
		return controller.atualizarConfigAplicacao(parametro, valor);
	}

	public String buscarTraducaoJson(String idioma) {
		return controller.buscarTraducaoJson(idioma);
	}

	public void logout() {
		controller.logout();
	}
}
