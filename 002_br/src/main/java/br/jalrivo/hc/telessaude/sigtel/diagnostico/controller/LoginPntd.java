package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MunicipioDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.SincronismoConfiguracoes;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.PntdAppREST;
import br.ufrn.sabia.client.oauth.SabiaClient;

import java.util.List;

/**
 * Login's PNTD (modo.pntd) and Sabiá (modo.login_sabia) modes. The professional is the one the
 * PNTD registry holds under the CPF: the typed one in PNTD mode, the Sabiá user's in Sabiá mode.
 * With the registry online it is looked up there and kept in the local database (found again by
 * CPF); offline the local copy is used.
 */
public class LoginPntd {

    /** Under the user's home: the Sabiá credentials and the users stored for the offline login. */
    public static final String CREDENCIAIS_SABIA = ".td/sabia";

    private final BaseController<?> controller;

    public LoginPntd(BaseController<?> controller) {
        this.controller = controller;
    }

    /**
     * Sabiá mode: online the user signs in at the Sabiá page in the browser (usuario and senha are
     * not used) and is stored for the offline login; offline usuario (CPF or e-mail) and senha are
     * checked against that stored user. Throws with the message for the page on a refusal.
     */
    public Profissional entrar(String usuario, String senha) throws Exception {
        boolean online = PntdAppREST.servicoOnline();
        String cpf = usuario;
        if (controller.getLoginSabia()) {
            controller.setClient(new SabiaClient(controller.buscaConfigAplicacao("sabia.chave"),
                    controller.buscaConfigAplicacao("sabia.segredo"), "localhost", 8000, CREDENCIAIS_SABIA));
            controller.setAuthenticatedClient(online ? controller.getClient().login() : controller.getClient().login(usuario, senha));
            controller.setUsuarioSabia(controller.getAuthenticatedClient() != null ? controller.getAuthenticatedClient().getUser() : null);
            if (controller.getUsuarioSabia() == null) {
                throw new Exception("Usuário ou senha inválidos");
            }
            if (online) {
                controller.getAuthenticatedClient().storeUserInfo(controller.getUsuarioSabia());
            }
            cpf = controller.getUsuarioSabia().getCPF();
        }
        ProfissionalDAO dao = new ProfissionalDAOImpl();
        Profissional prof;
        if (online) {
            controller.profPntd = new PntdAppREST().retornarProfissional(cpf);
            if (controller.profPntd == null) {
                throw new Exception("CPF não encontrado no PNTD");
            }
            Profissional profPntd = controller.profPntd.converterObjeto();
            prof = dao.consultarPorCpf(profPntd.getCpf());
            if (prof == null) {
                prof = profPntd;
            }
            // The function (the registry's occupation) is what the main screen reads to offer new
            // exams.
            if (prof.getIdSync() == null || prof.getFuncao() == null) {
                prof.setFuncao(funcaoLocal(profPntd.getFuncao()));
                prof = dao.salvar(prof);
            }
            prof.setEstabelecimentos(profPntd.getEstabelecimentos());
            prof.setMunicipioSelecionado(profPntd.getMunicipioSelecionado());
            // The PNTD path of the sync stores the professional's establishments (registry units)
            // from this list, with their municipalities: the operator's is then the local row, whose
            // establishments new exams list.
            new SincronismoConfiguracoes(controller.getSessao(), controller, prof, null).atualizarEstabelecimentosProfissional(prof);
            Municipio municipio = prof.getMunicipioSelecionado() != null
                    ? new MunicipioDAOImpl().consultarPorIbge(prof.getMunicipioSelecionado().getIbge()) : null;
            if (municipio != null) {
                prof.setMunicipioSelecionado(municipio);
            }
        } else {
            prof = dao.consultarPorCpf(cpf);
            if (prof == null) {
                throw new Exception("CPF não encontrado");
            }
        }
        // SincronismoConfiguracoes gives the professional this município (PNTD requesters, queues).
        controller.getSessao().setMunicipio(prof.getMunicipioSelecionado());
        return prof;
    }

    /** The local row of the registry's function, found by its name, else stored. */
    private Funcao funcaoLocal(Funcao funcao) throws Exception {
        if (funcao == null) {
            return null;
        }
        List<Funcao> locais = new FuncaoDAOImpl().consultarPorNome(funcao.getDescricao());
        return locais != null && !locais.isEmpty() ? locais.get(0) : new FuncaoDAOImpl().salvar(funcao);
    }
}
