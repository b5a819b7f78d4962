package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.HistoricoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PrioridadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.HistoricoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PrioridadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.InvestigacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.SolicitanteExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.DateUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.logs.CustomLogger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javafx.stage.Stage;

public class PesquisaExame {

    /**
     * These fields are static, so constructing another PesquisaExame replaces the controller and
     * session seen by every instance, and the sort state is shared between them.
     */
    private static Sessao sessao;
    public ExameDAO exameDAO;
    private ProfissionalDAO profissionalDAO;
    private StatusExameDAO statusDAO;
    private PrioridadeDAO prioridadeDAO;
    private TipoExameDAO tipoDAO;
    private FuncaoDAO funcaoDAO;
    private HistoricoDAO histDAO;
    private final PesquisaEstabelecimento estabelecimentoCtrl = new PesquisaEstabelecimento();
    private static BaseController<PesquisaExame> controller;
    private static Boolean ordemAscSl = true;
    private static Boolean ePaginacao = true;

    public PesquisaExame(Stage stage) {
        controller = new BaseController<>("Pesquisa de Exames", "pesquisaExame.html", "pesquisaExame", (stage == null ? Principal.stage : stage), this);
        sessao = controller.getSessao();

        controller.load("configInicial(); attInfoTela('" + escaparJs(sessao.getProfissional().getNome()) + "');");
        controller.ativaThreadNotificacao();
    }

    /**
     * Escapa o texto para uso dentro de uma string JavaScript entre aspas
     * simples
     */
    private static String escaparJs(String texto) {
        // Backslashes are doubled before quotes are escaped, since the reverse order would double
        // the backslash just added before each quote. Example: a'b\ becomes a\'b\\.
        return texto == null ? null : texto.replace("\\", "\\\\").replace("'", "\\'");
    }

    public void abreTelaEspecificaNotificacao(String json) {
        controller.abreTelaEspecificaNotificacao(json);
    }

    public void paraThreadNotificacao() {
        controller.paraThreadNotificacao();
    }

    public void abrirTelediagnostico() {
        controller.abrirPrincipal();
    }

    public Boolean atualizarConfigAplicacao(String parametro, String valor) {
        return controller.atualizarConfigAplicacao(parametro, valor);
    }

    public String buscaConfigAplicacao(String config) {
        return controller.buscaConfigAplicacao(config);
    }

    public String buscarTraducao(String idioma, String parametro) {
        return controller.buscarTraducao(idioma, parametro);
    }

    public void reiniciarAplicacao() {
        ApplicationController.reiniciarAplicacao();
    }

    public void logout() {
        controller.logout();
    }

    public ProfissionalDAO getProfissionalDAO() {
        if (profissionalDAO == null) {
            profissionalDAO = new ProfissionalDAOImpl();
        }
        return profissionalDAO;
    }

    public StatusExameDAO getStatusDAO() {
        if (statusDAO == null) {
            statusDAO = new StatusExameDAOImpl();
        }
        return statusDAO;
    }

    public PrioridadeDAO getPrioridadeDAO() {
        if (prioridadeDAO == null) {
            prioridadeDAO = new PrioridadeDAOImpl();
        }
        return prioridadeDAO;
    }

    public TipoExameDAO getTipoDAO() {
        if (tipoDAO == null) {
            tipoDAO = new TipoExameDAOImpl();
        }
        return tipoDAO;
    }

    public FuncaoDAO getFuncaoDAO() {
        if (funcaoDAO == null) {
            funcaoDAO = new FuncaoDAOImpl();
        }
        return funcaoDAO;
    }

    public HistoricoDAO getHistDAO() {
        if (histDAO == null) {
            histDAO = new HistoricoDAOImpl();
        }
        return histDAO;
    }

    public PesquisaEstabelecimento getEstabelecimentoCtrl() {
        // Reads the field through the object returned by the static controller's getClasse, not
        // from this instance.
        return controller.getClasse().estabelecimentoCtrl;
    }

    /**
     * Método responsável por abrir a visualização de um exame
     *
     * @param id Id do exame a ser visualizado
     */
    public void visualizarExame(String id) {
        controller.visualizarNovoExame(Long.valueOf(id));
    }

    /**
     * Método responsável por imprimir o laudo de um exame
     *
     * @param id Id do exame a ser impresso
     */
    public void imprimirLaudo(String id) {
        // Any failure, including a non-numeric id, is only logged, and the caller gets no signal.
        try {
            sessao.setNovoExame(null);
            Exame exame = getExameDAO().consultarExameCompletoPorId(Long.parseLong(id));
            // as the main list: a sent exam's report is on the server, not in the local database
            if (exame.getId() != null) {
                controller.imprimirExameServidor(exame);
            } else {
                controller.imprimirExame(exame);
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }
    }

    public void abrirPdf(String path) {
        try {

            // Opens the file with the desktop's default application for its type; an IOException
            // is only logged.
            java.awt.Desktop.getDesktop().open(new File(path));

        } catch (IOException ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
        }
    }

    public String consultarEstabelecimento(int startResult, int maxResult, String jsonRegistro) {

        try {
            return getEstabelecimentoCtrl().consultarEstabelecimento(startResult, maxResult, jsonRegistro);
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
            // On a DAO failure the page still receives a JSON array, [].
            Gson objGSON = new Gson();
            return objGSON.toJson(new ArrayList());
        }
    }

    /**
     * Método responsável por chamar a consulta de quantidade de um objeto do
     * tipo estabelecimento
     *
     * @param json
     * @return
     */
    public String consultarQuantidadeEstabelecimento(String json) {
        String result = null;
        try {
            result = getEstabelecimentoCtrl().consultarQuantidadeEstabelecimento(json);
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
        }
        // Null when the count query failed.
        return result;
    }

    /**
     * Método responsável por consultar Solicitantes a partir de qualquer um dos
     * campos tratados no objeto completo ou não
     *
     * @param firstResult Parâmetro necessário para definir a partir de qual
     * página será buscado resultado
     * @param maxResult Parâmetro necessário para definir o número de resultados
     * que serão buscados
     * @param jsonRegistro string que contem todos os campos de seu formulário
     * montado em um objeto JSON
     * @param ordem
     * @return String contendo toda a lista de solicitantes trazidos na consulta
     */
    public String consultarSolicitante(int firstResult, int maxResult, String jsonRegistro, String ordem) {

        Gson objGSON = new Gson();
        List<Profissional> profs = new ArrayList<>();
        Collection<SolicitanteExibicao> lista = new ArrayList<>();
        // Parsing happens outside the try, so a null jsonRegistro raises out of the method instead
        // of returning [].
        Profissional profissional = converterJsonProfissional(jsonRegistro);
        try {
            // When ePaginacao is false the query runs opposite to the stored flag, and the flag is
            // then flipped, so it always records the direction last used; paging requests reuse
            // it. Example: with the flag true, a sort request queries descending and stores false,
            // the next page is also descending, and the next sort request returns to ascending. A
            // null ordem sorts by nome.
            profs = getProfissionalDAO().consultar(profissional, sessao.getEstabelecimento().getIdSync(), firstResult, maxResult, (ordem != null ? ordem : "nome"),
                    (!ePaginacao ? !ordemAscSl : ordemAscSl));
            if (!ePaginacao) {
                ordemAscSl = !ordemAscSl;
            }
            if (profs != null) {
                lista = montarListaSolicitante(profs);
            }
            return objGSON.toJson(lista);
        } catch (Exception ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
            return objGSON.toJson(lista);
        }
    }

    /**
     * Método responsável por consultar o quantitativo de registros baseado em
     * uma consulta utilizada nos formulários de pesquisa
     *
     * @param json
     * @return Quantidade de registros trazidos na consulta
     */
    public String consultarQuantidadeSolicitante(String json) {
        String campos = null;
        try {
            campos = ConversorUtil.decodeASCII(json);
        } catch (UnsupportedEncodingException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }
        Profissional prof;
        if (campos == null) {
            prof = new Profissional();

        } else {
            prof = converterJsonProfissional(campos);
        }

        try {
            return getProfissionalDAO().consultarQuant(prof).toString();
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * Método que recebe as informações do java script e monta o objeto
     * profissional no java
     *
     * @param campos
     * @return Entidade profissional montada de acordo com as informações
     * vindas do formulário
     */
    private Profissional converterJsonProfissional(String campos) {

        Profissional profissional = new Profissional();
        String[] vetor = campos.split("&");
        for (String str : vetor) {
            String[] atributo = str.split("=");
            if (atributo.length > 1) {
                String valor = atributo[1].trim().replace(" ", "").replace("\"", "");
                valor = valor.replace("+", " ").trim();

                String swit = atributo[0].replace("\"", "").trim();

                switch (swit) {
                    case "nomePesquisaSolicitante":
                        // valor is never null here, so nome is always set, to "" when the field
                        // was empty, whereas the other fields become null.
                        profissional.setNome(valor != null ? valor : "");
                        break;
                    case "funcaoSolicitante":
                        // A Funcao is created even for an empty value, so its descricao can be "".
                        profissional.setFuncao(new Funcao());
                        profissional.getFuncao().setDescricao(valor);
                        break;
                    case "docPesquisaSolicitante":
                        profissional.setDocClasse(!valor.isEmpty() ? valor : null);
                        break;
                }
            }
        }
        return profissional;
    }

    public String selecionarEstabelecimento(String codigo) {

        String result = "";
        try {
            result = getEstabelecimentoCtrl().selecionarEstabelecimento(codigo);
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
        }
        return result;
    }

    public String selecionarSolicitante(String codigo) {
        Gson objGSON = new Gson();
        SolicitanteExibicao solicitanteEx = new SolicitanteExibicao();
        Profissional prof = null;
        try {
            prof = getProfissionalDAO().consultarPorId(Long.valueOf(codigo));
        } catch (br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class.getName()).error(ex.getMessage(), ex);
        }
        if (prof != null) {
            // The code sent back is the profissional's idSync, not the argument used for the
            // lookup. If the lookup fails or finds nothing, an empty SolicitanteExibicao is
            // serialized.
            solicitanteEx.setCodigo(prof.getIdSync());
            solicitanteEx.setNome(prof.getNome());
            solicitanteEx.setFuncao(prof.getFuncao().getDescricao());
        }

        return objGSON.toJson(solicitanteEx);
    }

    /**
     * Método responsável por consultar o quantitativo de registros baseado em
     * uma consulta utilizada nos formulários de pesquisa
     *
     * @param json
     * @return Quantidade de registros trazidos na consulta
     */
    public String consultarQuantidadeExame(String json) {

        String campos = null;
        try {
            campos = ConversorUtil.decodeASCII(json);
        } catch (UnsupportedEncodingException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }
        // Dates in the filter JSON are read as day/month/four-digit year. When decoding or parsing
        // fails, fromJson stays null and preencheFiltros returns a filter holding only the
        // responsible professional.
        Gson objGSON = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
        ExameExibicao fromJson = null;
        try {
            fromJson = objGSON.fromJson(campos, ExameExibicao.class);
        } catch (JsonSyntaxException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }
        try {
            return getHistDAO().consultarQuant(preencheFiltros(fromJson)).toString();
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * Método responsável por consultar Exames a partir de qualquer um dos
     * campos tratados no objeto completo ou não
     *
     * @param firstResult Parâmetro necessário para definir a partir de qual
     * página será buscado resultado
     * @param maxResult Parâmetro necessário para definir o número de resultados
     * que serão buscados
     * @param json
     * @return String contendo toda a lista de Exames trazidos na consulta
     */
    public String consultarExame(int firstResult, int maxResult, String json) {

        String jsonConsulta = "";
        try {
            // jsonConsulta starts as "", which Gson parses to null. A decoding failure therefore
            // ends like a parse failure, with only the responsible-professional filter applied.
            jsonConsulta = ConversorUtil.decodeASCII(json);
        } catch (UnsupportedEncodingException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }
        Gson objGSON = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
        ExameExibicao fromJson = null;
        try {
            fromJson = objGSON.fromJson(jsonConsulta, ExameExibicao.class);
        } catch (JsonSyntaxException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }
        // Starts empty so a failed query is sent as []; a null list from the DAO is returned as
        // null.
        List<HistoricoClinico> historicos = new ArrayList<>();
        try {

            historicos = getHistDAO().consultar(firstResult, maxResult, preencheFiltros(fromJson));
        } catch (DAOException ex) {
            CustomLogger.getLogger(PesquisaExame.class).error(ex.getMessage(), ex);
        }

        // The same Gson writes the result, so dates go out in the format they were read in.
        return (historicos != null ? objGSON.toJson(montaObjetoExameExibicao(historicos)) : null);
    }

    /**
     * Remove o primeiro e o último caractere do json e as barras invertidas
     *
     * @param json
     * @return Json sem os caracteres das extremidades e sem barras invertidas
     */
    private String tratarJsonExames(String json) {

        // json must be at least two characters long or substring throws. Every backslash is
        // removed, not only escape sequences: a quoted "{\"x\":1}" becomes {"x":1}.
        return json.substring(1, json.length() - 1).replace("\\", "");
    }

    /**
     * Método de montagem dos objetos usados para exibição no formulário
     *
     * @param historicos
     * @return Lista contendo apenas os objetos que serão apresentados na tela
     */
    private Collection<ExameExibicao> montaObjetoExameExibicao(List<HistoricoClinico> historicos) {

        Collection<ExameExibicao> listaExibicao = new ArrayList<>();

        for (HistoricoClinico histClin : historicos) {
            ExameExibicao exib = new ExameExibicao();
            // Every record must carry an Exame with solicitante and its funcao, estabelecimento,
            // paciente, prioridade, tipo and status. A missing link throws NullPointerException
            // and the whole list is lost.
            exib.setCodigo(histClin.getExame().getIdSync());
            exib.setSolicitante(histClin.getExame().getSolicitante().getNome());
            exib.setOrigem(histClin.getOrigem());
            exib.setFuncaoSolicitante(histClin.getExame().getSolicitante().getFuncao().getDescricao());
            exib.setEstabelecimento(histClin.getExame().getEstabelecimento().getDescricao());
            exib.setDataSolicitacao(histClin.getExame().getRealizacao());
            // Age is computed from nascimento at the time of the call, so the same record can show
            // a different age later.
            exib.setIdade(DateUtil.calcularIdade(histClin.getExame().getPaciente().getNascimento()));
            exib.setSexo(histClin.getExame().getPaciente().getSexo());
            exib.setNome(histClin.getExame().getPaciente().getNome());
            exib.setPrioridade(histClin.getExame().getPrioridadeExame().getDescricao());
            exib.setTipo(histClin.getExame().getTipoExame().getDescricao());
            exib.setStatus(histClin.getExame().getStatusExame().getDescricao());
            exib.setDataEnvio(histClin.getExame().getInclusao());

            listaExibicao.add(exib);

        }
        return listaExibicao;
    }

    /**
     * Método de montagem da entidade exame para ser feita a consulta
     *
     * @param ex Filtros do exame a serem feitos para consultar os Exames
     * @return Entidade exame montada com todos os dados para a consulta
     */
    private HistoricoClinico preencheFiltros(ExameExibicao ex) {
        HistoricoClinico histClin = new HistoricoClinico();
        histClin.setExame(new Exame());
        // The responsible professional comes from the session and is set even when no filter was
        // parsed.
        histClin.getExame().setResponsavel(sessao.getProfissional());

        if (ex == null) {
            return histClin;
        }
        histClin.getExame().setIdSync(ex.getCodigo());
        histClin.getExame().setSolicitante(new Profissional());
        histClin.getExame().getSolicitante().setNome(ex.getSolicitante());
        histClin.getExame().getSolicitante().setFuncao(new Funcao());
        // Ids arrive as decimal strings. A non-numeric value throws NumberFormatException, which
        // neither caller catches.
        histClin.getExame().getSolicitante().getFuncao().setIdSync((ex.getFuncaoSolicitante() != null ? Long.parseLong(ex.getFuncaoSolicitante()) : null));
        histClin.setOrigem(ex.getOrigem());
        // Three states: null leaves dor unset, true sets its idSync to 1, and false creates a dor
        // with a null idSync.
        if (ex.getInvestigacaoDor() != null) {

            histClin.setDor(new InvestigacaoDor());
            histClin.getDor().setIdSync((ex.getInvestigacaoDor() ? Long.valueOf(1) : null));
        }
        histClin.getExame().setEstabelecimento(new Estabelecimento());
        histClin.getExame().getEstabelecimento().setDescricao(ex.getEstabelecimento());
        histClin.getExame().setRealizacao(ex.getDataSolicitacao() != null ? ex.getDataSolicitacao() : null);
        histClin.getExame().setPaciente(new PacienteDiagnostico());
        histClin.getExame().getPaciente().setNascimento(ex.getNascimento());
        histClin.getExame().getPaciente().setSexo(ex.getSexo());
        histClin.getExame().getPaciente().setNome(ex.getNome());
        histClin.getExame().setPrioridadeExame(new PrioridadeExame());
        histClin.getExame().getPrioridadeExame().setIdSync((ex.getPrioridade() != null ? Long.parseLong(ex.getPrioridade()) : null));
        histClin.getExame().setTipoExame(new TipoExame());
        histClin.getExame().getTipoExame().setIdSync((ex.getTipo() != null ? Long.parseLong(ex.getTipo()) : null));
        histClin.getExame().setStatusExame(new StatusExame());
        histClin.getExame().getStatusExame().setIdSync((ex.getStatus() != null ? Long.parseLong(ex.getStatus()) : null));

        return histClin;
    }

    /**
     * Método de montagem dos objetos usados para exibição no formulário
     *
     * @param profs Lista contendo os profissionais do banco
     * @return Lista contendo apenas os objetos que serão apresentados na tela
     */
    private Collection<SolicitanteExibicao> montarListaSolicitante(List<Profissional> profs) {

        Collection<SolicitanteExibicao> list = new ArrayList<>();

        for (Profissional prof : profs) {

            SolicitanteExibicao sol = new SolicitanteExibicao();

            sol.setCodigo(prof.getIdSync());
            sol.setDoc(prof.getDocClasse());
            // Each profissional must have a funcao, or getDescricao throws NullPointerException.
            sol.setFuncao(prof.getFuncao().getDescricao());
            sol.setNome(prof.getNome());

            list.add(sol);
        }

        return list;
    }

    /**
     * Método de listagem de todas as funções disponíveis
     */
    public String listarFuncoes() {

        return controller.listarItens(getFuncaoDAO(), "descricao");
    }

    /**
     * Método de listagem de todas as prioridades disponíveis
     */
    public String listarPrioridades() {

        return controller.listarItens(getPrioridadeDAO(), "descricao");
    }

    /**
     * Método de listagem de todos os status de Exame disponíveis
     */
    public String listarStatus() {

        return controller.listarItens(getStatusDAO(), "descricao");
    }

    /**
     * Método de listagem de todos os tipos de Exame disponíveis
     */
    public String listarTipo() {

        return controller.listarItens(getTipoDAO(), "descricao");
    }

    public ExameDAO getExameDAO() {
        if (exameDAO == null) {
            exameDAO = new ExameDAOImpl();
        }
        return exameDAO;
    }

    public Boolean getePaginacao() {
        return ePaginacao;
    }

    /**
     * Set to false before a request that should reverse the sort order, and to true for plain
     * paging. consultarSolicitante reads it through the shared static field.
     */
    public void setePaginacao(boolean ePaginacao) {
        PesquisaExame.ePaginacao = ePaginacao;
    }

    public BaseController<PesquisaExame> getController() {
        return controller;
    }
}
