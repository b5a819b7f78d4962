package br.jalrivo.hc.telessaude.stub.sigtel;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Mensagem;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameTransf;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stands in for the exam, report and user-message endpoints of the central telediagnosis server
 * (<servidor.ip>/SigtelTDWs/webresources), which can't be had. It keeps what the desktop client
 * sends (exams, attached files, message read states) and answers from that: the send quota of an
 * establishment, the reports laid on its exams, the professional's exams. A report is laid on a
 * held exam the way a reporting centre would, through {@link #laudar} or POST /stub/laudar
 * (?exame=ID[&especialista=ID], body = report text); a message is left for a user through POST
 * /stub/mensagem?usuario=ID. Bodies and data go packed with Seguranca in the ObjetoRequisicao
 * envelope, as the client expects.
 */
public class ExamesLaudosStub {

    static final String BASE = "/SigtelTDWs/webresources";

    private final Seguranca seg = new Seguranca();
    private final Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

    private final Map<Long, Exame> exames = new LinkedHashMap<>();
    private final Map<Long, String> arquivos = new LinkedHashMap<>();
    private final Map<Long, LaudoEcg> laudos = new LinkedHashMap<>();
    private final List<LaudoEcg> retificados = new ArrayList<>();
    private final List<MensagemUsuario> mensagens = new ArrayList<>();
    private final int limiteEnvio;
    private long sequencia = 1000;

    private final StatusExame emEspera = status(1L, "Em espera", "EM_ESPERA");
    private final StatusExame concluido = status(4L, "Concluído", "CONCLUIDO");

    /**
     * @param limiteEnvio exams each establishment may send (the quota answered by
     *                    /exame/consultar_limite_envio)
     */
    public ExamesLaudosStub(int limiteEnvio) {
        this.limiteEnvio = limiteEnvio;
    }

    private static StatusExame status(Long id, String descricao, String tipo) {
        StatusExame st = new StatusExame();
        st.setId(id);
        st.setDescricao(descricao);
        st.setTipoStatus(tipo);
        st.setAtivo(true);
        return st;
    }

    /** Registers the endpoints on a server whose other endpoints may come from elsewhere. */
    public void registrar(HttpServer server) {
        rota(server, "/exame/salvar", corpo -> salvar(gson.fromJson(corpo, Exame.class), null));
        rota(server, "/exame/salvar_com_arquivo", corpo -> {
            ExameTransf transf = gson.fromJson(corpo, ExameTransf.class);
            return salvar(transf.getExame(), transf.getConteudoArquivo());
        });
        rota(server, "/exame/consultar_limite_envio", corpo -> limiteEnvio(gson.fromJson(corpo, ControleEnvioExame.class)));
        rota(server, "/exame/listar_qtd_exames", corpo -> idsExames(gson.fromJson(corpo, Profissional.class)));
        rota(server, "/exame/retornar_lista_exames", corpo -> listaExames(gson.fromJson(corpo, Exame[].class)));
        rota(server, "/laudo/consultar_laudados", corpo -> laudados(gson.fromJson(corpo, Exame[].class)));
        rota(server, "/laudo/consultar_retificados", corpo -> retificados(gson.fromJson(corpo, Estabelecimento.class)));
        rota(server, "/configuracao/mensagens_usuario", corpo -> mensagensUsuario(gson.fromJson(corpo, Profissional.class)));
        rota(server, "/configuracao/mensagens_usuario_atualizar", corpo -> atualizarMensagem(gson.fromJson(corpo, MensagemUsuario.class)));
        server.createContext(BASE + "/stub/laudar", troca -> {
            Map<String, String> params = parametros(troca);
            String texto = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String esp = params.get("especialista");
            LaudoEcg laudo = laudar(Long.valueOf(params.get("exame")), texto, esp == null ? null : Long.valueOf(esp));
            responderTexto(troca, laudo == null ? 404 : 200, laudo == null ? "exame desconhecido" : "laudo " + laudo.getId());
        });
        server.createContext(BASE + "/stub/mensagem", troca -> {
            MensagemUsuario msg = deixarMensagem(Long.valueOf(parametros(troca).get("usuario")));
            responderTexto(troca, 200, "mensagem " + msg.getId());
        });
    }

    private synchronized Exame salvar(Exame exame, String arquivo) {
        if (exame.getId() == null) {
            exame.setId(++sequencia);
        }
        if (exame.getPaciente() != null && exame.getPaciente().getId() == null) {
            exame.getPaciente().setId(++sequencia);
        }
        exame.setStatusExame(laudos.containsKey(exame.getId()) ? concluido : emEspera);
        exames.put(exame.getId(), exame);
        if (arquivo != null) {
            arquivos.put(exame.getId(), arquivo);
        }
        return exame;
    }

    /** The quota of the establishment, less the exams it has already sent here. */
    private synchronized ControleEnvioExame limiteEnvio(ControleEnvioExame pedido) {
        Long idEstab = pedido.getEstabelecimento() != null ? pedido.getEstabelecimento().getId() : null;
        int urgentes = 0, eletivos = 0;
        for (Exame exame : exames.values()) {
            if (exame.getEstabelecimento() != null && idEstab != null && idEstab.equals(exame.getEstabelecimento().getId())) {
                if (exame.getPrioridadeExame() != null && "Urgente".equalsIgnoreCase(exame.getPrioridadeExame().getDescricao())) {
                    urgentes++;
                } else {
                    eletivos++;
                }
            }
        }
        ControleEnvioExame ctrl = new ControleEnvioExame();
        ctrl.setId(idEstab);
        ctrl.setAtivo(true);
        ctrl.setQuantidadeLimite(limiteEnvio);
        ctrl.setEnviadosEletivos(eletivos);
        ctrl.setEnviadosUrgentes(urgentes);
        ctrl.setEstabelecimento(pedido.getEstabelecimento());
        ctrl.setProfissional(pedido.getProfissional());
        ctrl.setMunicipio(pedido.getMunicipio());
        return ctrl;
    }

    private synchronized Long[] idsExames(Profissional prof) {
        List<Long> ids = new ArrayList<>();
        for (Exame exame : exames.values()) {
            if (ehDo(exame.getResponsavel(), prof) || ehDo(exame.getSolicitante(), prof)) {
                ids.add(exame.getId());
            }
        }
        return ids.toArray(new Long[0]);
    }

    private static boolean ehDo(Profissional p, Profissional prof) {
        return p != null && p.getId() != null && p.getId().equals(prof.getId());
    }

    private synchronized Exame[] listaExames(Exame[] pedidos) {
        List<Exame> lista = new ArrayList<>();
        for (Exame pedido : pedidos) {
            Exame exame = exames.get(pedido.getId());
            if (exame != null) {
                exame.setLaudo(laudos.get(exame.getId()));
                lista.add(exame);
            }
        }
        return lista.toArray(new Exame[0]);
    }

    /** The asked exams that hold a report, with the asker's idSync and the concluded status. */
    private synchronized Exame[] laudados(Exame[] pedidos) {
        List<Exame> lista = new ArrayList<>();
        for (Exame pedido : pedidos) {
            if (pedido.getId() != null && laudos.containsKey(pedido.getId())) {
                Exame exame = new Exame();
                exame.setId(pedido.getId());
                exame.setIdSync(pedido.getIdSync());
                exame.setStatusExame(concluido);
                exame.setLaudo(laudos.get(pedido.getId()));
                lista.add(exame);
            }
        }
        return lista.toArray(new Exame[0]);
    }

    private synchronized LaudoEcg[] retificados(Estabelecimento estab) {
        List<LaudoEcg> lista = new ArrayList<>();
        for (LaudoEcg laudo : retificados) {
            Exame exame = exames.get(laudo.getExame().getId());
            if (exame != null && exame.getEstabelecimento() != null && exame.getEstabelecimento().getId() != null
                    && exame.getEstabelecimento().getId().equals(estab.getId())) {
                lista.add(laudo);
            }
        }
        return lista.toArray(new LaudoEcg[0]);
    }

    private synchronized MensagemUsuario[] mensagensUsuario(Profissional prof) {
        List<MensagemUsuario> lista = new ArrayList<>();
        for (MensagemUsuario msg : mensagens) {
            if (prof.getUsuario() != null && msg.getUsuario().getId().equals(prof.getUsuario().getId())
                    && msg.getVisualizado() == null) {
                lista.add(msg);
            }
        }
        return lista.toArray(new MensagemUsuario[0]);
    }

    private synchronized Boolean atualizarMensagem(MensagemUsuario lida) {
        for (MensagemUsuario msg : mensagens) {
            if (msg.getId().equals(lida.getId())) {
                msg.setVisualizado(lida.getVisualizado());
                msg.setExibirNovamente(lida.getExibirNovamente());
                return true;
            }
        }
        return false;
    }

    /**
     * Lays a report on a held exam, as the reporting centre does; a second report on the same exam
     * rectifies the first. Returns null for an exam this server does not hold.
     */
    public synchronized LaudoEcg laudar(Long idExame, String conteudo, Long idEspecialista) {
        Exame exame = exames.get(idExame);
        if (exame == null) {
            return null;
        }
        Date agora = new Date();
        LaudoEcg laudo = new LaudoEcg();
        laudo.setId(++sequencia);
        laudo.setInclusao(agora);
        laudo.setInicio(agora);
        laudo.setFim(agora);
        laudo.setConteudo(conteudo);
        laudo.setIdEspecialista(idEspecialista);
        laudo.setVisualizado(false);
        laudo.setRetificado(laudos.containsKey(idExame));
        laudo.setExame(new Exame());
        laudo.getExame().setId(idExame);
        if (laudo.getRetificado()) {
            retificados.add(laudo);
        }
        laudos.put(idExame, laudo);
        exame.setStatusExame(concluido);
        return laudo;
    }

    /** Leaves a new message for a user; it is answered until the user reports it read. */
    public synchronized MensagemUsuario deixarMensagem(Long idUsuario) {
        MensagemUsuario msg = new MensagemUsuario();
        msg.setId(++sequencia);
        msg.setInclusao(new Date());
        msg.setAtivo(true);
        msg.setExibirNovamente(true);
        msg.setUsuario(new Usuario(idUsuario));
        msg.getUsuario().setId(idUsuario);
        msg.setMensagem(new Mensagem());
        msg.getMensagem().setId(++sequencia);
        mensagens.add(msg);
        return msg;
    }

    public synchronized Exame exame(Long id) {
        return exames.get(id);
    }

    private void rota(HttpServer server, String caminho, Function<String, Object> acao) {
        server.createContext(BASE + caminho, troca -> {
            ObjetoRequisicao resposta;
            try {
                String corpo = seg.desempacotar(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                resposta = new ObjetoRequisicao(200, seg.empacotar(gson.toJson(acao.apply(corpo))), false, "");
            } catch (RuntimeException ex) {
                resposta = new ObjetoRequisicao(400, null, true, String.valueOf(ex.getMessage()));
            }
            responderTexto(troca, 200, gson.toJson(resposta));
        });
    }

    private static Map<String, String> parametros(HttpExchange troca) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = troca.getRequestURI().getRawQuery();
        if (query != null) {
            for (String par : query.split("&")) {
                String[] kv = par.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void responderTexto(HttpExchange troca, int status, String texto) throws IOException {
        byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(bytes);
        }
    }
}
