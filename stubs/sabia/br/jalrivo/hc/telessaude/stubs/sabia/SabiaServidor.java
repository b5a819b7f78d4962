/*
 * Stand-in for the Sabiá sign-in service (https://login.sabia.ufrn.br/: oauth/authorize,
 * oauth/token, oauth/revoke_token/, sair/) and its profile API (https://api.sabia.ufrn.br/:
 * perfil/dados/) that 002_br's br.ufrn.sabia.client reaches. The real service can't be had and is
 * not rebuilt: this is a plain OAuth2 authorization-code server on 127.0.0.1 that keeps its users
 * (password hashed as pbkdf2_sha256), codes and tokens in memory. oauth/authorize shows a sign-in
 * form, so the online flow needs a person at a browser (or a POST of the form fields to the
 * authorize address). Start by hand: main [port] (default 8096); point the client at it with
 * sabia.login=http://127.0.0.1:PORT/ and sabia.api=http://127.0.0.1:PORT/api/ in
 * application_config.properties.
 */
package br.jalrivo.hc.telessaude.stubs.sabia;

import br.ufrn.sabia.client.hashers.PBKDF2Hasher;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SabiaServidor {

    private static class Usuario {
        String cpf, nome, email, senha;
    }

    private final List<Usuario> usuarios = new ArrayList<>();
    private final Map<String, Usuario> codigos = new HashMap<>();
    private final Map<String, Usuario> tokens = new HashMap<>();
    private final Map<String, Usuario> renovacoes = new HashMap<>();
    private HttpServer server;

    /** Serves the sign-in service at http://127.0.0.1:port/ and the API at http://127.0.0.1:port/api/. */
    public synchronized void publicar(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/authorize", this::autorizar);
        server.createContext("/oauth/token", this::token);
        server.createContext("/oauth/revoke_token/", this::revogar);
        server.createContext("/sair/", t -> responder(t, 200, "text/html", "<p>Sessão encerrada.</p>"));
        server.createContext("/api/perfil/dados/", this::perfil);
        server.start();
    }

    public synchronized void parar() {
        server.stop(0);
    }

    // ---- state, filled by main or by a test ----

    /** A user who signs in with the CPF or the e-mail and senha. */
    public synchronized void adicionarUsuario(String cpf, String nome, String email, String senha) {
        Usuario u = new Usuario();
        u.cpf = cpf;
        u.nome = nome;
        u.email = email;
        u.senha = new PBKDF2Hasher(senha).encode("sha256", "24000");
        usuarios.add(u);
    }

    // ---- the service ----

    /** GET shows the form; POST checks the user and redirects to redirect_uri with a code. */
    private void autorizar(HttpExchange t) throws IOException {
        Map<String, String> params = parametros(t.getRequestURI().getRawQuery());
        String erro = "";
        if ("POST".equals(t.getRequestMethod())) {
            params.putAll(parametros(new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Usuario u = usuario(params.get("username"), params.get("password"));
            if (u != null && params.get("redirect_uri") != null) {
                String codigo = UUID.randomUUID().toString();
                synchronized (this) {
                    codigos.put(codigo, u);
                }
                String destino = params.get("redirect_uri") + (params.get("redirect_uri").contains("?") ? "&" : "?")
                        + "code=" + codigo + (params.get("state") != null ? "&state=" + URLEncoder.encode(params.get("state"), StandardCharsets.UTF_8) : "");
                t.getResponseHeaders().set("Location", destino);
                t.sendResponseHeaders(302, -1);
                t.close();
                return;
            }
            erro = "<p>Usuário ou senha inválidos.</p>";
        }
        StringBuilder form = new StringBuilder("<html><body><h1>Sabiá</h1>").append(erro).append("<form method=\"post\">");
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("username") && !p.getKey().equals("password")) {
                form.append("<input type=\"hidden\" name=\"").append(p.getKey()).append("\" value=\"")
                        .append(p.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
            }
        }
        form.append("CPF ou e-mail <input name=\"username\"> Senha <input type=\"password\" name=\"password\">")
                .append("<button type=\"submit\">Entrar</button></form></body></html>");
        responder(t, erro.isEmpty() ? 200 : 401, "text/html", form.toString());
    }

    private void token(HttpExchange t) throws IOException {
        Map<String, String> params = parametros(new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Usuario u;
        synchronized (this) {
            u = "refresh_token".equals(params.get("grant_type")) ? renovacoes.get(params.get("refresh_token"))
                    : codigos.remove(params.get("code"));
        }
        JsonObject resposta = new JsonObject();
        if (u == null) {
            resposta.addProperty("error", "invalid_grant");
            responder(t, 400, "application/json", resposta.toString());
            return;
        }
        String acesso = UUID.randomUUID().toString();
        String renovacao = UUID.randomUUID().toString();
        synchronized (this) {
            tokens.put(acesso, u);
            renovacoes.put(renovacao, u);
        }
        resposta.addProperty("access_token", acesso);
        resposta.addProperty("token_type", "Bearer");
        resposta.addProperty("expires_in", 36000);
        resposta.addProperty("refresh_token", renovacao);
        responder(t, 200, "application/json", resposta.toString());
    }

    private void revogar(HttpExchange t) throws IOException {
        Map<String, String> params = parametros(new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        synchronized (this) {
            tokens.remove(params.get("token"));
        }
        responder(t, 200, "application/json", "{}");
    }

    /** The profile of the token's user, with the hash the client keeps for its offline login. */
    private void perfil(HttpExchange t) throws IOException {
        String auth = t.getRequestHeaders().getFirst("Authorization");
        Usuario u;
        synchronized (this) {
            u = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        }
        if (u == null) {
            responder(t, 401, "application/json", "{\"detail\":\"Token inválido\"}");
            return;
        }
        JsonObject perfil = new JsonObject();
        perfil.addProperty("cpf", u.cpf);
        perfil.addProperty("name", u.nome);
        perfil.addProperty("email", u.email);
        perfil.addProperty("avatar", "");
        perfil.addProperty("senha_criptografada", u.senha);
        perfil.add("formacao_academica", new JsonArray());
        responder(t, 200, "application/json", perfil.toString());
    }

    private synchronized Usuario usuario(String login, String senha) {
        for (Usuario u : usuarios) {
            if (login != null && senha != null && (login.equals(u.cpf) || login.equalsIgnoreCase(u.email))
                    && new PBKDF2Hasher().verify(u.senha, senha)) {
                return u;
            }
        }
        return null;
    }

    private static void responder(HttpExchange t, int status, String tipo, String texto) throws IOException {
        byte[] corpo = texto.getBytes(StandardCharsets.UTF_8);
        t.getResponseHeaders().set("Content-Type", tipo + "; charset=UTF-8");
        t.sendResponseHeaders(status, corpo.length);
        try (OutputStream os = t.getResponseBody()) {
            os.write(corpo);
        }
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
     * Starts the stand-in on 127.0.0.1 (port from the first argument, default 8096) with one user,
     * CPF 52998224725 / operador@exemplo.org, senha "sabia" (the PNTD stand-in's executing
     * professional has the same CPF).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
        SabiaServidor servidor = new SabiaServidor();
        servidor.adicionarUsuario("52998224725", "Operador Exemplo", "operador@exemplo.org", "sabia");
        servidor.publicar(port);
        System.out.println("Sabiá stand-in at http://127.0.0.1:" + port + "/ (API http://127.0.0.1:" + port + "/api/)");
    }
}
