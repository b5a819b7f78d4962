/*
 * Stand-in for the exam and report endpoints of the central server of 002_br
 * (<servidor.ip>/SigtelTDWs/webresources/exame/…, /laudo/…), which can't be had. It keeps the exams
 * the desktop client sends (and the file of an exam sent with one), and answers from them: the
 * reports laid on them, the professional's exams. A report is laid on a held exam the way a
 * reporting centre would, through laudar or by hand: POST /stub/laudar?exame=ID[&especialista=ID]
 * with the report text as the plain body; a second report on the same exam rectifies the first.
 * The web's PDF of a held exam, GET /SigtelWebTD/pdf/ecg/<access code>, is drawn by 002's own
 * PDFExame from the exam and its report.
 */
package br.jalrivo.hc.telessaude.stubs.sigtelserver;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameTransf;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.pdf.PDFExame;
import br.jalrivo.hc.telessaude.sigtel.utils.HashUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamesLaudos {

    private final Seguranca seg = new Seguranca();
    private final Gson gson = GsonUtils.getInstanceWithStringDateAdapter();
    private final DadosServidor dados;

    private final Map<Long, Exame> exames = new LinkedHashMap<>();
    private final Map<Long, String> arquivos = new LinkedHashMap<>();
    private final Map<Long, LaudoEcg> laudos = new LinkedHashMap<>();
    private final List<LaudoEcg> retificados = new ArrayList<>();
    private final Map<String, Long> idsSolicitantes = new LinkedHashMap<>();
    private long proximoId = 5000;

    public ExamesLaudos(DadosServidor dados) {
        this.dados = dados;
    }

    public void registrar(Map<String, SigtelServidor.Rota> rotas) {
        rotas.put("/exame/salvar", c -> salvar(ler(c, Exame.class), null));
        rotas.put("/exame/salvar_com_arquivo", c -> {
            ExameTransf transf = ler(c, ExameTransf.class);
            return salvar(transf.getExame(), transf.getConteudoArquivo());
        });
        rotas.put("/exame/listar_qtd_exames", c -> idsExames(ler(c, Profissional.class)));
        rotas.put("/exame/retornar_lista_exames", c -> listaExames(ler(c, Exame[].class)));
        rotas.put("/laudo/consultar_laudados", c -> laudados(ler(c, Exame[].class)));
        rotas.put("/laudo/consultar_retificados", c -> retificados(ler(c, Estabelecimento.class)));
    }

    private <T> T ler(String corpo, Class<T> tipo) {
        return gson.fromJson(seg.desempacotar(corpo), tipo);
    }

    private Exame salvar(Exame exame, String arquivo) {
        if (exame.getId() == null) {
            exame.setId(++proximoId);
        }
        if (exame.getPaciente() != null && exame.getPaciente().getId() == null) {
            exame.getPaciente().setId(++proximoId);
        }
        if (exame.getSolicitante() != null && exame.getSolicitante().getId() == null) {
            // one id per class registry number, as the client's own duplicate check holds them
            Profissional sol = exame.getSolicitante();
            sol.setId(sol.getDocClasse() == null ? ++proximoId : idsSolicitantes.computeIfAbsent(sol.getDocClasse(), doc -> ++proximoId));
        }
        exame.setStatusExame(dados.statusPorTipo(laudos.containsKey(exame.getId()) ? "CONCLUIDO" : "EM_ESPERA"));
        exames.put(exame.getId(), exame);
        if (arquivo != null) {
            arquivos.put(exame.getId(), arquivo);
        }
        return exame;
    }

    /** Ids of the held exams the professional is responsible for or asked for. */
    private List<Long> idsExames(Profissional prof) {
        List<Long> ids = new ArrayList<>();
        for (Exame exame : exames.values()) {
            if (ehDo(exame.getResponsavel(), prof) || ehDo(exame.getSolicitante(), prof)) {
                ids.add(exame.getId());
            }
        }
        return ids;
    }

    private static boolean ehDo(Profissional p, Profissional prof) {
        return p != null && p.getId() != null && p.getId().equals(prof.getId());
    }

    private List<Exame> listaExames(Exame[] pedidos) {
        List<Exame> lista = new ArrayList<>();
        for (Exame pedido : pedidos) {
            Exame exame = exames.get(pedido.getId());
            if (exame != null) {
                exame.setLaudo(laudos.get(exame.getId()));
                lista.add(exame);
            }
        }
        return lista;
    }

    /** The asked exams that hold a report, with the asker's idSync and the concluded status. */
    private List<Exame> laudados(Exame[] pedidos) {
        List<Exame> lista = new ArrayList<>();
        for (Exame pedido : pedidos) {
            if (pedido.getId() != null && laudos.containsKey(pedido.getId())) {
                Exame exame = new Exame();
                exame.setId(pedido.getId());
                exame.setIdSync(pedido.getIdSync());
                exame.setStatusExame(dados.statusPorTipo("CONCLUIDO"));
                exame.setLaudo(laudos.get(pedido.getId()));
                lista.add(exame);
            }
        }
        return lista;
    }

    /** Rectified reports on exams of the establishment. */
    private List<LaudoEcg> retificados(Estabelecimento estab) {
        List<LaudoEcg> lista = new ArrayList<>();
        for (LaudoEcg laudo : retificados) {
            Exame exame = exames.get(laudo.getExame().getId());
            if (exame.getEstabelecimento() != null && exame.getEstabelecimento().getId() != null
                    && exame.getEstabelecimento().getId().equals(estab.getId())) {
                lista.add(laudo);
            }
        }
        return lista;
    }

    /** Lays a report on a held exam; null for an exam this server does not hold. */
    public synchronized LaudoEcg laudar(Long idExame, String conteudo, Long idEspecialista) {
        Exame exame = exames.get(idExame);
        if (exame == null) {
            return null;
        }
        Date agora = new Date();
        LaudoEcg laudo = new LaudoEcg();
        laudo.setId(++proximoId);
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
        exame.setStatusExame(dados.statusPorTipo("CONCLUIDO"));
        return laudo;
    }

    public synchronized List<Exame> exames() {
        return new ArrayList<>(exames.values());
    }

    /** POST /stub/laudar?exame=ID[&especialista=ID], body = report text (plain). */
    void atenderLaudar(HttpExchange troca) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = troca.getRequestURI().getRawQuery();
        for (String par : query == null ? new String[0] : query.split("&")) {
            String[] kv = par.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String texto = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        LaudoEcg laudo = null;
        synchronized (dados) {
            if (params.containsKey("exame")) {
                String esp = params.get("especialista");
                laudo = laudar(Long.valueOf(params.get("exame")), texto, esp == null ? null : Long.valueOf(esp));
            }
        }
        byte[] saida = (laudo == null ? "exame desconhecido\n" : "laudo " + laudo.getId() + "\n").getBytes(StandardCharsets.UTF_8);
        troca.sendResponseHeaders(laudo == null ? 404 : 200, saida.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(saida);
        }
    }

    /** GET /SigtelWebTD/pdf/ecg/<access code>: the PDF of the held exam with its report. */
    void atenderPdf(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        byte[] saida;
        int http = 200;
        try {
            Long id = new HashUtils().lerCodigoAcesso(caminho.substring(caminho.lastIndexOf('/') + 1));
            Exame exame;
            synchronized (dados) {
                exame = (Exame) exames.get(id).getClone();
                exame.setLaudo(laudos.get(id));
            }
            PacienteDiagnostico paciente = (PacienteDiagnostico) exame.getPaciente().getClone();
            try {
                PacienteDiagnostico.decifrarTextoPaciente(paciente);
            } catch (IllegalArgumentException claro) {
                paciente = exame.getPaciente();
            }
            exame.setPaciente(paciente);
            Path pasta = Files.createTempDirectory("pdf");
            saida = Files.readAllBytes(Path.of(new PDFExame("").imprimirLaudo(exame, pasta.toString())));
            troca.getResponseHeaders().add("Content-Type", "application/pdf");
        } catch (Exception ex) {
            http = 404;
            saida = ("exame desconhecido: " + ex + "\n").getBytes(StandardCharsets.UTF_8);
        }
        troca.sendResponseHeaders(http, saida.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(saida);
        }
    }
}
