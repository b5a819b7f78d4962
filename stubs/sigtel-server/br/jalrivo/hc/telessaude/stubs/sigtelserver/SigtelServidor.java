/*
 * Stand-in for the central REST server of 002_br (<servidor.ip>/SigtelTDWs/webresources), which
 * can't be had. It speaks what WSClient, GerenciadorWebServices and the *AppREST clients send and
 * read: a POST body that is the request JSON packed by Seguranca (plain text for
 * /configuracao/carregar_todas), answered with the ObjetoRequisicao envelope {status, data, erro,
 * mensagem} whose data is the reply JSON packed by Seguranca. It answers from DadosServidor, its
 * own stored professionals, establishments and configuration. Only the calls of the login, the
 * post-login configuration sync, the establishment choice and the version check are served; a new
 * endpoint is one more rotas.put. Start by hand: main [port] (default 8089), on 127.0.0.1.
 */
package br.jalrivo.hc.telessaude.stubs.sigtelserver;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SigtelServidor {

    public static final String BASE = "/SigtelTDWs/webresources";

    /** One endpoint: takes the raw request body, returns the object that goes packed in data. */
    public interface Rota {
        Object responder(String corpo) throws Exception;
    }

    /** Thrown by a route to answer with erro=true and this message. */
    public static class Recusa extends Exception {
        public Recusa(String mensagem) {
            super(mensagem);
        }
    }

    private final Gson gson = GsonUtils.getInstanceWithStringDateAdapter();
    private final Seguranca seg = new Seguranca();
    private final Map<String, Rota> rotas = new HashMap<>();
    private final DadosServidor dados;
    private final ExamesLaudos exames;
    private HttpServer server;

    public SigtelServidor(DadosServidor dados) {
        this.dados = dados;
        rotas.put("/profissional/login", c -> dados.login(ler(c, Profissional.class)));
        rotas.put("/profissional/validar_usuario", c -> dados.validarUsuario(ler(c, Usuario.class)));
        rotas.put("/profissional/municipios", c -> dados.estabelecimentosDoProfissional(ler(c, Profissional.class)));
        rotas.put("/profissional/estabelecimentos_perfis", c -> dados.perfisDoProfissional(ler(c, Profissional.class)));
        rotas.put("/profissional/retornar_estabelecimentos_municipio", c -> dados.estabelecimentosDoMunicipio(ler(c, Profissional.class)));
        rotas.put("/profissional/retornar_medicos_municipios", c -> dados.medicosDoMunicipio(ler(c, Profissional.class)));
        rotas.put("/configuracao/carregar_todas", c -> dados.configuracoes());
        rotas.put("/configuracao/configuracao_diagnostico", c -> dados.configuracaoDiagnostico(seg.desempacotar(c)));
        rotas.put("/configuracao/fila_exame_profissional", c -> dados.filasDoProfissional(ler(c, Profissional.class)));
        rotas.put("/configuracao/mensagens_usuario", c -> dados.mensagensDoUsuario(ler(c, Profissional.class)));
        rotas.put("/configuracao/mensagens_usuario_atualizar", c -> dados.atualizarMensagemUsuario(ler(c, MensagemUsuario.class)));
        rotas.put("/estabelecimento/consultar", c -> dados.consultarEstabelecimentos(ler(c, Estabelecimento.class)));
        rotas.put("/exame/consultar_limite_envio", c -> dados.controleEnvio(ler(c, ControleEnvioExame.class)));
        rotas.put("/versao/ultima", c -> dados.ultimaVersao(seg.desempacotar(c)));
        rotas.put("/versao/atualizar_dados", c -> dados.usuarioVersao(ler(c, Usuario.class)));
        rotas.put("/versao/usuario_versao", c -> dados.salvarUsuarioVersao(ler(c, UsuarioVersaoAplicativo.class)));
        exames = new ExamesLaudos(dados);
        exames.registrar(rotas);
    }

    public ExamesLaudos getExames() {
        return exames;
    }

    private <T> T ler(String corpo, Class<T> tipo) {
        return gson.fromJson(seg.desempacotar(corpo), tipo);
    }

    public SigtelServidor iniciar(int porta) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        server.createContext(BASE, this::atender);
        server.createContext(BASE + "/stub/laudar", exames::atenderLaudar);
        server.createContext("/SigtelWebTD/pdf/ecg/", exames::atenderPdf);
        server.start();
        return this;
    }

    public int getPorta() {
        return server.getAddress().getPort();
    }

    public void parar() {
        server.stop(0);
    }

    private void atender(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath().substring(BASE.length());
        ObjetoRequisicao resposta;
        int http = 200;
        if (caminho.equals("/configuracao/tem_internet")) {
            resposta = new ObjetoRequisicao(200, null, false, "online");
        } else if (!rotas.containsKey(caminho) || !"POST".equals(troca.getRequestMethod())) {
            http = 404;
            resposta = new ObjetoRequisicao(404, null, true, "Serviço não encontrado: " + caminho);
        } else {
            String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                Object retorno;
                synchronized (dados) {
                    retorno = rotas.get(caminho).responder(corpo);
                }
                resposta = new ObjetoRequisicao(200, seg.empacotar(gson.toJson(retorno)), false, null);
            } catch (Recusa recusa) {
                resposta = new ObjetoRequisicao(403, null, true, recusa.getMessage());
            } catch (Exception ex) {
                http = 500;
                resposta = new ObjetoRequisicao(500, null, true, String.valueOf(ex));
            }
        }
        byte[] saida = gson.toJson(resposta).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(http, saida.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(saida);
        }
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new SigtelServidor(new DadosServidor()).iniciar(porta);
        System.out.println("SigtelTDWs stand-in on http://127.0.0.1:" + porta + BASE);
    }
}
