package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoAplicacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoAplicacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.ProfissionalAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.SincronismoConfiguracoes;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;

import com.logs.CustomLogger;

import java.util.List;

import javafx.application.Platform;
import javafx.stage.Stage;

/**
 * Tela de login (page login.html, bridge "login"). The professional is logged in on the server
 * (ProfissionalAppREST) or, offline, against the local copy; then the post-login configuration
 * sync runs and ConfiguracaoEstabelecimento opens when this install has no establishment, else
 * Principal. Coming back from ConfiguracaoEstabelecimento with a logged professional goes straight
 * on to Principal.
 */
public class Login {

    private static BaseController<Login> controller;
    private Sessao sessao;

    public Login(Stage stage) {
        controller = new BaseController<>("Login", "login.html", "login", stage, this);
        sessao = controller.getSessao();
        String ip = controller.buscaConfigAplicacao("servidor.ip");
        if (ip != null && !ip.isEmpty()) {
            ClientConnectionUtils.setURL(ip);
        }
        if (sessao.getProfissional() != null && sessao.getEstabelecimento() != null) {
            definirMunicipio();
            controller.abrirPrincipal();
        } else {
            controller.load("configInicial();");
        }
    }

    /**
     * Chamado pela página. The work runs off the JavaFX thread; the page gets mensagemErro on a
     * refusal, and the next screen opens on success.
     */
    public void entrar(String usuario, String senha) {
        Thread thread = new Thread(() -> autenticar(usuario, senha));
        thread.setDaemon(true);
        thread.start();
    }

    private void autenticar(String usuario, String senha) {
        try {
            // modo.login_sabia / modo.pntd: LoginPntd; else the server, or offline the local copy.
            Profissional prof = new Profissional();
            prof.setUsuario(new Usuario(null, usuario, controller.getSeguranca().empacotar(senha), true));
            Profissional profServer = null;
            Profissional profLocal;
            if (controller.getLoginSabia() || controller.getPntd()) {
                profLocal = new LoginPntd(controller).entrar(usuario, senha);
            } else if (controller.temInternet()) {
                profServer = new ProfissionalAppREST().login(prof);
                if (profServer == null) {
                    throw new Exception("Usuário ou senha inválidos");
                }
                profLocal = new ProfissionalDAOImpl().consultarPorIdServidor(profServer.getId());
            } else {
                profLocal = new ProfissionalDAOImpl().login(usuario, prof.getUsuario().getSenha());
                if (profLocal == null) {
                    throw new Exception("Usuário ou senha inválidos");
                }
            }
            sessao.setProfissional(profLocal != null ? profLocal : profServer);
            List<EstabelecimentoAplicacao> estabs = new EstabelecimentoAplicacaoDAOImpl().consultarTodos();
            if (estabs != null && !estabs.isEmpty()) {
                sessao.setEstabelecimento(estabs.get(0).getEstabelecimento());
                definirMunicipio();
            }
            sessao.setSyncConfig(new SincronismoConfiguracoes(sessao, controller, profLocal, profServer));
            sessao.iniciarSincronismoConfig(false);
            Platform.runLater(() -> {
                if (sessao.getEstabelecimento() == null) {
                    new ConfiguracaoEstabelecimento(controller.getStage());
                } else {
                    controller.abrirPrincipal();
                }
            });
        } catch (Exception ex) {
            CustomLogger.getLogger(Login.class).error(ex.getMessage(), ex);
            Platform.runLater(() -> controller.exibirMensagemRetorno(ex.getMessage(), false));
        }
    }

    /**
     * The session's municipality, where no login mode set one, is the one of this install's
     * establishment: the sync brings its establishments and doctors, and new exams list them.
     */
    private void definirMunicipio() {
        if (sessao.getMunicipio() == null && sessao.getEstabelecimento().getEndereco() != null) {
            sessao.setMunicipio(sessao.getEstabelecimento().getEndereco().getMunicipio());
        }
    }

    public String buscarTraducaoJson(String idioma) {
        return controller.buscarTraducaoJson(idioma);
    }

    public String buscaConfigAplicacao(String config) {
        return controller.buscaConfigAplicacao(config);
    }

    public void fecharAplicacao() {
        controller.fecharAplicacao();
    }
}
