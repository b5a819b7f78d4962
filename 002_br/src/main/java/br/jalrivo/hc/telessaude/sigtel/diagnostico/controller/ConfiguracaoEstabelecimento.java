/*
 * Picks which health establishment this installation serves. The Stage constructor opens the setup
 * page when no EstabelecimentoAplicacao row exists; otherwise it puts the first stored row's
 * establishment in the session and goes to Login. On the page, consultar searches the central
 * server or, in PNTD mode, the PNTD registry, keeps the results in listaConsulta and returns them
 * as JSON. selecionarEstab then takes a code from that list, and salvarEstabelecimento stores the
 * choice and opens Login. The controller and session are static, so every instance shares the ones
 * the last Stage constructor set.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoAplicacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoAplicacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pais;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeServico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.EstabelecimentoAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.PntdAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.EstabelecimentoPRNTD;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import javafx.stage.Stage;

public class ConfiguracaoEstabelecimento {
    
    private static BaseController<ConfiguracaoEstabelecimento> controller;
    private boolean executarConfigInicial = false;
    private EstabelecimentoAppREST estabelecimentoAppREST;
    /**
     * Results of the last consultar call; selecionarEstab searches only these, so a code from an
     * older search is not found.
     */
    private List<Estabelecimento> listaConsulta;
    private static Sessao sessao;

    public ConfiguracaoEstabelecimento() {
        init();
    }

    public ConfiguracaoEstabelecimento(Stage stage) {
        controller = new BaseController<>("Configuração Estabelecimento", "configuracao_estabelecimento.html", "configuracao_estabelecimento", stage, this);
        sessao = controller.getSessao();
        try {
            List<EstabelecimentoAplicacao> lista = new EstabelecimentoAplicacaoDAOImpl().consultarTodos();
            // No establishment has been chosen yet, so the search helpers are set up and the setup
            // page is shown. init is called only in this branch, so when a row exists
            // estabelecimentoAppREST stays unset.
            if (lista == null || lista.isEmpty()) {
                init();
                // escapa o nome para não quebrar a string JavaScript
                String nomeProfissional = String.valueOf(sessao.getProfissional().getNome())
                        .replace("\\", "\\\\").replace("'", "\\'");
                controller.load("configInicial(); attInfoTela('" + nomeProfissional + "');");
            } else {                
                // Only the first stored row is used, however many exist.
                controller.getSessao().setEstabelecimento(lista.get(0).getEstabelecimento());
                new Login(controller.stage);
            }
        } catch (DAOException ex) {
            CustomLogger.getLogger(ConfiguracaoEstabelecimento.class.getName()).error(ex.getMessage(), ex);
        }
        // Runs after both branches, and also after a logged DAOException.
        controller.ativaThreadNotificacao();
    }

    /**
     * Reinicia a aplicação.
     */
    public void reiniciarAplicacao() {
        controller.reiniciarAplicacao();
    }
    
    /**
     * Força logout da aplicação.
     */
    public void logout() {
        controller.logout();
    }    
    
    public void init() {
        estabelecimentoAppREST = new EstabelecimentoAppREST();
        listaConsulta = new ArrayList<>();
    }
    
    /**
     * Turns the page's code into the chosen establishment. Long.parseLong throws
     * NumberFormatException for text that is not a whole number. Example: "42" matches an entry
     * whose id is 42, or whose id is null and whose idSync is 42.
     */
    public String selecionarEstab(String codigo) {
        Long cod = Long.parseLong(codigo);
        if (listaConsulta != null) {
            for (Estabelecimento estabelecimento : listaConsulta) {
                if (cod.equals(codigo(estabelecimento))) {
                    salvarEstabelecimento(estabelecimento);
                    return "Salvo com sucesso!";
                }
            }
        }
        return "Erro ao salvar estabelecimento";
    }
    
    public void salvarEstabelecimento(Estabelecimento estabe) {
        try {
            // The server's establishment carries the server id only; the copy the post-login sync
            // stored, when there is one, is the row this install points at. A unit of the PNTD
            // registry comes as its local copy already.
            Estabelecimento local = estabe.getId() != null ? new EstabelecimentoDAOImpl().consultarPorIdServidor(estabe.getId()) : null;
            estabe = local != null ? local : estabe;
            // The session holds the same object that is then saved in the configuration row.
            controller.getSessao().setEstabelecimento(estabe);
            EstabelecimentoAplicacao config = new EstabelecimentoAplicacao();
            // Records when the choice was made.
            config.setInclusao(Calendar.getInstance().getTime());            
            config.setEstabelecimento(estabe);
            new EstabelecimentoAplicacaoDAOImpl().salvar(config);
        } catch (DAOException ex) {
            CustomLogger.getLogger(ConfiguracaoEstabelecimento.class.getName()).error(ex.getMessage(), ex);
        }
        // Login opens even when saving failed, after the error is logged.
        new Login(controller.stage);
    }
    
    /**
     * Swaps id and idSync on every level from Pais up to Estabelecimento, innermost first.
     * converter changes each object in place and returns it, so each setter puts back the same
     * instance. Endereco, Municipio and UnidadeFederativa must be non-null, since their getters
     * are chained without checks. Calling it twice restores the original ids.
     */
    public EstabelecimentoAplicacao converterEstab(EstabelecimentoAplicacao estabelecimentoAplicacao) {
        estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().getUf().setPais((Pais) converter(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().getUf().getPais()));
        estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().setUf((UnidadeFederativa) converter(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().getUf()));
        estabelecimentoAplicacao.getEstabelecimento().getEndereco().setMunicipio((Municipio) converter(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio()));
        estabelecimentoAplicacao.getEstabelecimento().setEndereco((Endereco) converter(estabelecimentoAplicacao.getEstabelecimento().getEndereco()));
        estabelecimentoAplicacao.setEstabelecimento((Estabelecimento) converter(estabelecimentoAplicacao.getEstabelecimento()));
        return estabelecimentoAplicacao;
    }
    
    public String consultar(String nome) {
        try {
            Collection<EstabelecimentoExibicao> lista = new ArrayList<>();
            Estabelecimento est = new Estabelecimento();
            est.setDescricao(nome);
            // The filter object carries only the description. In PNTD mode the registry is
            // searched instead of the central server, and the result replaces listaConsulta either
            // way.
            listaConsulta = controller.getPntd() ? consultarUnidadesPntd(nome) : estabelecimentoAppREST.buscarEstabelecimento(est);
            if (listaConsulta != null) {
                for (Estabelecimento estabelecimento : listaConsulta) {
                    lista.add(converterEstab(estabelecimento));
                }
            }
            // A null or empty result list becomes "[]".
            return controller.getObjGSON().toJson(lista);
        } catch (Exception ex) {
            CustomLogger.getLogger(ConfiguracaoEstabelecimento.class.getName()).error(ex.getMessage(), ex);
            // Any failure, including one from either search, is logged and the page receives null.
            return null;
        }
    }
    
    /**
     * PNTD mode: the PNTD registry's units of the operator's municipality whose name holds the
     * text, each as its local copy (found by CNES, else stored), since the central server knows
     * none of them.
     */
    private List<Estabelecimento> consultarUnidadesPntd(String nome) throws Exception {
        List<Estabelecimento> lista = new ArrayList<>();
        EstabelecimentoDAOImpl dao = new EstabelecimentoDAOImpl();
        // Units are fetched by the session municipality's IBGE code, which must be numeric for
        // Long.valueOf.
        for (EstabelecimentoPRNTD unidade : new PntdAppREST().buscarEstabelecimentos(Long.valueOf(sessao.getMunicipio().getIbge()))) {
            Estabelecimento estab = unidade.converterObjeto();
            // Case-insensitive substring match on the trimmed text, so an empty or blank text
            // matches every unit. Example: " posto " matches "UBS Posto Central".
            if (estab.getDescricao().toLowerCase().contains(nome.trim().toLowerCase())) {
                Estabelecimento local = dao.consultarPorCnes(estab.getCns());
                // A unit not yet stored gets the session municipality and is saved, and the saved
                // copy is what the list returns.
                if (local == null) {
                    estab.getEndereco().setMunicipio(sessao.getMunicipio());
                    local = dao.salvar(estab);
                }
                lista.add(local);
            }
        }
        return lista;
    }

    /** The server id; the local one for a unit of the PNTD registry, which has none. */
    private Long codigo(Estabelecimento estabelecimento) {
        return estabelecimento.getId() != null ? estabelecimento.getId() : estabelecimento.getIdSync();
    }

    public EstabelecimentoExibicao converterEstab(Estabelecimento estabelecimento) {
        EstabelecimentoExibicao estExib = new EstabelecimentoExibicao();
        // A null code becomes the text "null".
        estExib.setCodigo(String.valueOf(codigo(estabelecimento)));
        // The city stays unset when there is no address or no municipality.
        if (estabelecimento.getEndereco() != null 
                && estabelecimento.getEndereco().getMunicipio() != null) {
            estExib.setCidade(estabelecimento.getEndereco().getMunicipio().getDescricao());
        }
        estExib.setNome(estabelecimento.getDescricao());
        return estExib;
    }
    
    /**
     * Swaps id and idSync in place and returns the same object; null is returned unchanged.
     * Example: id 5 and idSync 12 become id 12 and idSync 5.
     */
    public PojoBase converter(PojoBase p) {
        if (p != null) {
            Long idAux = p.getIdSync();
            p.setIdSync(p.getId());
            p.setId(idAux);
        }
        return p;
    }
    
    /**
     * Same swap for UnidadeServico.
     */
    public UnidadeServico converter(UnidadeServico p) {
        if (p != null) {
            Long idAux = p.getIdSync();
            p.setIdSync(p.getId());
            p.setId(idAux);
        }
        return p;
    }
    
    /**
     * One row of the search result that consultar turns into JSON; codigo is the text the page
     * later passes to selecionarEstab.
     */
    class EstabelecimentoExibicao {
        private String codigo;
        private String nome;
        private String cidade;

        public EstabelecimentoExibicao() {
        }
        
        public String getCodigo() {
            return codigo;
        }

        public void setCodigo(String codigo) {
            this.codigo = codigo;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }
        
        public String getCidade() {
            return cidade;
        }

        public void setCidade(String cidade) {
            this.cidade = cidade;
        }
    }
    
}
