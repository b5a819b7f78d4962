/*
 * Stand-in for the PNTD registry API (https://pntd.telessaude.ufrn.br/ptd/api/v1) that 002_br
 * reaches through PntdAppREST / WSClientPNTD. The real registry can't be had. This one keeps its
 * unidades federativas, municípios, unidades (establishments) and professionals (with the ocupação
 * of each vínculo) in memory and answers the four GET requests the client sends from them:
 * professional by CPF, enabled municípios of a UF, unidades of a município and requesters of a
 * município (by IBGE code).
 * The tipo_exame and with parameters are not read: the related objects are always embedded.
 * Start by hand: main [port] (default 8095); point the client at it with
 * pntd.host=http://127.0.0.1:PORT/ptd/api/v1 in application_config.properties.
 */
package br.jalrivo.hc.telessaude.stubs.pntd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PntdServidor {

    public static final String RAIZ = "/ptd/api/v1";
    public static final String SOLICITANTE = "solicitante";
    public static final String EXECUTANTE = "executante";

    private static final Pattern MUNICIPIOS_HABILITADOS = Pattern.compile(RAIZ + "/uf/([^/]+)/municipiohabilitado/?");

    private final Map<Long, JsonObject> ufs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> municipios = new LinkedHashMap<>();
    private final Map<Long, JsonObject> unidades = new LinkedHashMap<>();
    private final Map<Long, JsonObject> profissionais = new LinkedHashMap<>();
    private final Map<Long, Boolean> habilitados = new HashMap<>();
    private long sequencia;
    private HttpServer server;

    /** Serves this stand-in at http://127.0.0.1:port/ptd/api/v1. */
    public synchronized void publicar(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(RAIZ + "/", this::atender);
        server.start();
    }

    public synchronized void parar() {
        server.stop(0);
    }

    /** The address the client must use as pntd.host. */
    public String getEndereco() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + RAIZ;
    }

    // ---- state, filled by main or by a test ----

    public synchronized JsonObject adicionarUf(int codigo, String nome, String sigla) {
        JsonObject uf = new JsonObject();
        uf.addProperty("id", ++sequencia);
        uf.addProperty("codigo", codigo);
        uf.addProperty("nome", nome);
        uf.addProperty("sigla", sigla);
        ufs.put(sequencia, uf);
        return uf;
    }

    /** A município identified by its IBGE code; only enabled ones are listed per UF. */
    public synchronized JsonObject adicionarMunicipio(int ibge, String nome, JsonObject uf, boolean habilitado) {
        JsonObject municipio = new JsonObject();
        municipio.addProperty("id", ++sequencia);
        municipio.addProperty("codigo", ibge);
        municipio.addProperty("nome", nome);
        municipio.addProperty("unidade_federativa_id", uf.get("id").getAsLong());
        municipio.add("unidade_federativa", uf);
        municipios.put(sequencia, municipio);
        habilitados.put(sequencia, habilitado);
        return municipio;
    }

    public synchronized JsonObject adicionarUnidade(String cnes, String nome, JsonObject municipio) {
        JsonObject unidade = new JsonObject();
        unidade.addProperty("id", ++sequencia);
        unidade.addProperty("cnes", cnes);
        unidade.addProperty("nome", nome);
        unidade.addProperty("municipio_id", municipio.get("id").getAsLong());
        unidade.add("municipio", municipio);
        unidades.put(sequencia, unidade);
        return unidade;
    }

    /** An ocupação identified by its CBO code. */
    public synchronized JsonObject adicionarOcupacao(String cbo, String nome) {
        JsonObject ocupacao = new JsonObject();
        ocupacao.addProperty("id", ++sequencia);
        ocupacao.addProperty("codigo", cbo);
        ocupacao.addProperty("nome", nome);
        return ocupacao;
    }

    /**
     * A professional living in municipio, with one vínculo of the given tipo (SOLICITANTE or
     * EXECUTANTE) and ocupação to each unidade.
     */
    public synchronized JsonObject adicionarProfissional(String cpf, String nome, JsonObject municipio, String tipo, JsonObject ocupacao, JsonObject... unidadesVinculo) {
        JsonObject prof = new JsonObject();
        long id = ++sequencia;
        prof.addProperty("id", id);
        prof.addProperty("nome", nome);
        prof.addProperty("cpf", cpf);
        prof.addProperty("municipio_id", municipio.get("id").getAsLong());
        prof.add("municipio", municipio);
        JsonArray vinculos = new JsonArray();
        for (JsonObject unidade : unidadesVinculo) {
            JsonObject vinculo = new JsonObject();
            vinculo.addProperty("id", ++sequencia);
            vinculo.addProperty("pessoa_fisica_id", id);
            vinculo.addProperty("unidade_id", unidade.get("id").getAsLong());
            vinculo.addProperty("tipo", tipo);
            vinculo.addProperty("ativo", "S");
            vinculo.addProperty("ocupacao_id", ocupacao.get("id").getAsLong());
            vinculo.add("ocupacao", ocupacao);
            vinculo.add("unidade", unidade);
            vinculos.add(vinculo);
        }
        prof.add("vinculos", vinculos);
        profissionais.put(id, prof);
        return prof;
    }

    // ---- the API ----

    private void atender(HttpExchange troca) throws IOException {
        int status = 200;
        JsonObject resposta = new JsonObject();
        try {
            if (!"GET".equals(troca.getRequestMethod())) {
                status = 405;
                throw new IllegalArgumentException("Método não permitido");
            }
            String caminho = troca.getRequestURI().getPath();
            Map<String, String> params = parametros(troca.getRequestURI().getRawQuery());
            Matcher m = MUNICIPIOS_HABILITADOS.matcher(caminho);
            List<JsonObject> dados;
            if (caminho.equals(RAIZ + "/profissionalsaude")) {
                dados = profissionalPorCpf(obrigatorio(params, "cpf"));
            } else if (m.matches()) {
                dados = municipiosHabilitados(m.group(1));
            } else if (caminho.equals(RAIZ + "/unidade")) {
                dados = unidadesDoMunicipio(obrigatorio(params, "municipio"));
            } else if (caminho.equals(RAIZ + "/solicitante")) {
                dados = solicitantesDoMunicipio(obrigatorio(params, "municipio"));
            } else {
                status = 404;
                throw new IllegalArgumentException("Recurso não encontrado: " + caminho);
            }
            JsonArray data = new JsonArray();
            dados.forEach(data::add);
            resposta.add("data", data);
        } catch (IllegalArgumentException ex) {
            status = status == 200 ? 400 : status;
            resposta.addProperty("erro", true);
            resposta.addProperty("message", ex.getMessage());
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(corpo);
        }
    }

    private synchronized List<JsonObject> profissionalPorCpf(String cpf) {
        List<JsonObject> lista = new ArrayList<>();
        for (JsonObject prof : profissionais.values()) {
            if (digitos(prof.get("cpf").getAsString()).equals(digitos(cpf))) {
                lista.add(prof);
            }
        }
        return lista;
    }

    private synchronized List<JsonObject> municipiosHabilitados(String sigla) {
        List<JsonObject> lista = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> mun : municipios.entrySet()) {
            if (habilitados.get(mun.getKey())
                    && mun.getValue().getAsJsonObject("unidade_federativa").get("sigla").getAsString().equalsIgnoreCase(sigla)) {
                lista.add(mun.getValue());
            }
        }
        return lista;
    }

    private synchronized List<JsonObject> unidadesDoMunicipio(String ibge) {
        List<JsonObject> lista = new ArrayList<>();
        for (JsonObject unidade : unidades.values()) {
            if (ibgeDe(unidade.getAsJsonObject("municipio")).equals(ibge)) {
                lista.add(unidade);
            }
        }
        return lista;
    }

    /** Professionals with a requester vínculo at a unidade of the município. */
    private synchronized List<JsonObject> solicitantesDoMunicipio(String ibge) {
        List<JsonObject> lista = new ArrayList<>();
        for (JsonObject prof : profissionais.values()) {
            for (JsonElement v : prof.getAsJsonArray("vinculos")) {
                JsonObject vinculo = v.getAsJsonObject();
                if (SOLICITANTE.equals(vinculo.get("tipo").getAsString())
                        && ibgeDe(vinculo.getAsJsonObject("unidade").getAsJsonObject("municipio")).equals(ibge)) {
                    lista.add(prof);
                    break;
                }
            }
        }
        return lista;
    }

    private static String ibgeDe(JsonObject municipio) {
        return municipio.get("codigo").getAsString();
    }

    private static String digitos(String texto) {
        return texto.replaceAll("\\D", "");
    }

    private static String obrigatorio(Map<String, String> params, String nome) {
        String valor = params.get(nome);
        if (valor == null || valor.trim().isEmpty()) {
            throw new IllegalArgumentException("Parâmetro obrigatório: " + nome);
        }
        return valor.trim();
    }

    private static Map<String, String> parametros(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                int i = par.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port from the first argument, default 8095) with the UF RN,
     * two enabled municípios (Natal 2408102, Mossoró 2408003) and one not enabled (Parnamirim
     * 2403251), three unidades, one executing professional (CPF 529.982.247-25, the one who logs
     * in; a nurse) and two requesters (doctors).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        PntdServidor servidor = new PntdServidor();
        JsonObject rn = servidor.adicionarUf(24, "Rio Grande do Norte", "RN");
        JsonObject natal = servidor.adicionarMunicipio(2408102, "Natal", rn, true);
        JsonObject mossoro = servidor.adicionarMunicipio(2408003, "Mossoró", rn, true);
        JsonObject parnamirim = servidor.adicionarMunicipio(2403251, "Parnamirim", rn, false);
        JsonObject ubsNatal = servidor.adicionarUnidade("2653982", "UBS Exemplo Natal", natal);
        JsonObject ubsMossoro = servidor.adicionarUnidade("2471574", "UBS Exemplo Mossoró", mossoro);
        servidor.adicionarUnidade("2409208", "UBS Exemplo Parnamirim", parnamirim);
        JsonObject enfermeiro = servidor.adicionarOcupacao("223505", "Enfermeiro");
        JsonObject medico = servidor.adicionarOcupacao("225125", "Médico clínico");
        servidor.adicionarProfissional("52998224725", "Operador Exemplo", natal, EXECUTANTE, enfermeiro, ubsNatal, ubsMossoro);
        servidor.adicionarProfissional("11144477735", "Solicitante Exemplo Natal", natal, SOLICITANTE, medico, ubsNatal);
        servidor.adicionarProfissional("39053344705", "Solicitante Exemplo Mossoró", mossoro, SOLICITANTE, medico, ubsMossoro);
        servidor.publicar(port);
        System.out.println("PNTD registry stand-in at " + servidor.getEndereco());
    }
}
