/*
 * Stand-in for the transfer web service (TransferenciaWs, namespace
 * http://ws.web.transferencia.telessaude.hc.ufmg.br/) that the desktop client of 003_telessaude
 * calls through WebServiceController. The real service can't be had. This one keeps its users,
 * exam types, exams, reports, messages, settings and versions in memory and answers from them.
 * Only the operations the client calls are served. Start by hand: main [port] (default 8080).
 */
package br.jalrivo.hc.telessaude.stubs.transferencia;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.SecurityUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConfiguracaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.EspecialistaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GrupoMensagemTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MensagemTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MunicipioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PacienteTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PerfilUsuario;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PontoRemotoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Prioridade;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RespostaRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.StatusTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TransferenciaWs;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Usuario;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.VersaoTransferencia;

import java.lang.module.ModuleDescriptor;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TransferenciaWs",
        targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/",
        serviceName = "TransferenciaWsService", portName = "TransferenciaWsPort")
public class TransferenciaWsServidor implements TransferenciaWs {

    /** Status of an exam waiting for its report, and of a reported one. */
    public static final String EM_PROCESSAMENTO = "EM_PROCESSAMENTO";
    public static final String CONCLUIDO = "CONCLUIDO";
    /** The exams' priorities; an exam saved with the one named URGENTE is urgent. */
    public static final String[] PRIORIDADES = { "ELETIVA", "URGENTE" };

    /** A user and the password hash he logs in with (never sent back). */
    private static class Conta {
        UsuarioTransferencia usuario;
        String senha;
        List<GrupoMensagemTransferencia> mensagens = new ArrayList<>();
    }

    private final Map<Integer, Conta> contas = new LinkedHashMap<>();
    private final Map<Integer, TipoExameTransferencia> tipos = new LinkedHashMap<>();
    private final Map<Integer, ExameTransferencia> exames = new LinkedHashMap<>();
    private final List<RespostaRetinografiaTransferencia> respostas = new ArrayList<>();
    private final List<ConfiguracaoTransferencia> configuracoes = new ArrayList<>();
    private final List<VersaoTransferencia> versoes = new ArrayList<>();
    private PontoRemotoTransferencia pontoRemoto;
    private int sequencia;
    private Endpoint endpoint;

    /** Serves this stand-in at http://127.0.0.1:port/TransferenciaWs. */
    public synchronized void publicar(int port) {
        endpoint = Endpoint.publish("http://127.0.0.1:" + port + "/TransferenciaWs", this);
    }

    public synchronized void parar() {
        endpoint.stop();
    }

    // ---- state, filled by main or by a test ----

    public synchronized TipoExameTransferencia adicionarTipoExame(String nome, String extensao) {
        TipoExameTransferencia tipo = new TipoExameTransferencia();
        tipo.setId(++sequencia);
        tipo.setIdDiagnostico(tipo.getId());
        tipo.setNome(nome);
        tipo.setExtensao(extensao);
        tipos.put(tipo.getId(), tipo);
        return tipo;
    }

    /**
     * A user who logs in with login and senha (as the client sends them: upper case, hashed by
     * SecurityUtil) and may send exams of the given types.
     */
    public synchronized UsuarioTransferencia adicionarUsuario(String login, String senha, String perfil, TipoExameTransferencia... permissoes)
            throws Exception {
        Conta conta = new Conta();
        conta.senha = SecurityUtil.createPassword(senha.trim().toUpperCase());
        conta.usuario = new UsuarioTransferencia();
        conta.usuario.setId(++sequencia);
        conta.usuario.setUsuarioDiag(new Usuario());
        conta.usuario.getUsuarioDiag().setId(conta.usuario.getId());
        conta.usuario.getUsuarioDiag().setNome(login.trim().toUpperCase());
        conta.usuario.getUsuarioDiag().setPerfilUsuario(new PerfilUsuario());
        conta.usuario.getUsuarioDiag().getPerfilUsuario().setNome(perfil);
        for (TipoExameTransferencia tipo : permissoes) {
            PermissaoTransferencia permissao = new PermissaoTransferencia();
            permissao.setId(++sequencia);
            permissao.setTipoExame(tipo);
            conta.usuario.getPermissoes().add(permissao);
        }
        contas.put(conta.usuario.getId(), conta);
        return conta.usuario;
    }

    /** An exam the user sent, now waiting for its report. */
    public synchronized ExameTransferencia adicionarExameNaFila(int idUsuario, TipoExameTransferencia tipo, String nomePaciente, String linkArquivo) {
        ExameTransferencia exame = new ExameTransferencia();
        exame.setId(++sequencia);
        exame.setUsuario(new UsuarioTransferencia());
        exame.getUsuario().setId(contas.get(idUsuario).usuario.getId());
        exame.setTipoExame(tipo);
        exame.setPaciente(new PacienteTransferencia());
        exame.getPaciente().setId(++sequencia);
        exame.getPaciente().setNome(nomePaciente);
        exame.setLinkArquivo(linkArquivo);
        exame.setDataInclusao(agora());
        exame.setDataRealizacao(agora());
        exame.setStatus(status(EM_PROCESSAMENTO));
        exame.setPontoRemoto(pontoRemoto);
        exames.put(exame.getId(), exame);
        return exame;
    }

    /** The remote point (and its town) exams put in the queue from now on are made at. */
    public synchronized void definirPontoRemoto(String municipio) {
        pontoRemoto = new PontoRemotoTransferencia();
        pontoRemoto.setId(++sequencia);
        pontoRemoto.setIdDiagnostico(pontoRemoto.getId());
        pontoRemoto.setMunicipio(new MunicipioTransferencia());
        pontoRemoto.getMunicipio().setId(++sequencia);
        pontoRemoto.getMunicipio().setNome(municipio);
    }

    /**
     * The report of an exam still waiting for one, in the name of the specialist: its text and the
     * file (linkArquivo, under the FTP folder "laudos") the client fetches. The exam becomes
     * reported. False when the specialist or the exam is unknown or the exam is already reported.
     */
    public synchronized boolean adicionarLaudo(int idExame, int idEspecialista, LaudoTransferencia laudo) {
        Conta conta = contas.get(idEspecialista);
        ExameTransferencia exame = exames.get(idExame);
        if (conta == null || exame == null || !EM_PROCESSAMENTO.equals(exame.getStatus().getNome())) {
            return false;
        }
        laudo.setId(++sequencia);
        laudo.setDataInclusao(agora());
        if (laudo.getDataRealizacao() == null) {
            laudo.setDataRealizacao(laudo.getDataInclusao());
        }
        laudo.setEspecialista(new EspecialistaTransferencia());
        laudo.getEspecialista().setId(conta.usuario.getId());
        laudo.getEspecialista().setNome(conta.usuario.getUsuarioDiag().getNome());
        exame.setStatus(status(CONCLUIDO));
        // The report names its exam (the client prints it), without the exam's reports.
        ExameTransferencia copia = new ExameTransferencia();
        copia.setId(exame.getId());
        copia.setUsuario(exame.getUsuario());
        copia.setTipoExame(exame.getTipoExame());
        copia.setPaciente(exame.getPaciente());
        copia.setPontoRemoto(exame.getPontoRemoto());
        copia.setLinkArquivo(exame.getLinkArquivo());
        copia.setDataInclusao(exame.getDataInclusao());
        copia.setDataRealizacao(exame.getDataRealizacao());
        copia.setStatus(exame.getStatus());
        laudo.setExame(copia);
        exame.getLaudos().add(laudo);
        return true;
    }

    public synchronized void adicionarMensagem(int idUsuario, String texto) {
        GrupoMensagemTransferencia grupo = new GrupoMensagemTransferencia();
        grupo.setId(++sequencia);
        grupo.setDataCriacao(agora());
        grupo.setMensagem(new MensagemTransferencia());
        grupo.getMensagem().setId(++sequencia);
        grupo.getMensagem().setDataCriacao(grupo.getDataCriacao());
        grupo.getMensagem().setTexto(texto);
        contas.get(idUsuario).mensagens.add(grupo);
    }

    public synchronized void adicionarResposta(String conteudo) {
        RespostaRetinografiaTransferencia resposta = new RespostaRetinografiaTransferencia();
        resposta.setId(++sequencia);
        resposta.setConteudo(conteudo);
        respostas.add(resposta);
    }

    /** A transfer setting; the FTP ones are named by the Session.FTP_* constants. */
    public synchronized void configurar(String nome, String valor) {
        ConfiguracaoTransferencia config = new ConfiguracaoTransferencia();
        config.setNome(nome);
        config.setValor(valor);
        configuracoes.add(config);
    }

    public synchronized void adicionarVersao(String versao, String linkArquivo) {
        VersaoTransferencia v = new VersaoTransferencia();
        v.setVersao(versao);
        v.setLinkArquivo(linkArquivo);
        versoes.add(v);
    }

    // ---- the operations the client calls ----

    @Override
    public synchronized VersaoTransferencia getVersion() {
        VersaoTransferencia ultima = null;
        for (VersaoTransferencia v : versoes) {
            if (ultima == null || ModuleDescriptor.Version.parse(v.getVersao()).compareTo(ModuleDescriptor.Version.parse(ultima.getVersao())) > 0) {
                ultima = v;
            }
        }
        return ultima;
    }

    @Override
    public synchronized UsuarioTransferencia login(String login, String senha) {
        Conta conta = conta(login, senha);
        return conta == null ? null : conta.usuario;
    }

    @Override
    public synchronized List<ConfiguracaoTransferencia> configuracoes(String login, String senha) {
        return conta(login, senha) == null ? new ArrayList<ConfiguracaoTransferencia>() : configuracoes;
    }

    @Override
    public synchronized boolean atualizarVersaoAppUsuario(String id_usuario, String versao) {
        Conta conta = contas.get(Integer.valueOf(id_usuario));
        for (VersaoTransferencia v : versoes) {
            if (conta != null && v.getVersao().equals(versao)) {
                conta.usuario.setVersaoApp(v);
                return true;
            }
        }
        return false;
    }

    /** The user's messages not delivered yet; each is delivered once. */
    @Override
    public synchronized List<GrupoMensagemTransferencia> consultarMensagensNaoEnviadas(String id_usuario) {
        Conta conta = contas.get(Integer.valueOf(id_usuario));
        List<GrupoMensagemTransferencia> lista = new ArrayList<>();
        if (conta != null) {
            lista.addAll(conta.mensagens);
            conta.mensagens.clear();
        }
        return lista;
    }

    @Override
    public List<ExameTransferencia> retornaExamesNaFila(String id_usuario) {
        return exames(id_usuario, null, false);
    }

    @Override
    public List<ExameTransferencia> retornaExamesNaFilaPorTipoExame(String id_usuario, String id_tipo_exame) {
        return exames(id_usuario, id_tipo_exame, false);
    }

    @Override
    public List<ExameTransferencia> retornaExamesLaudados(String id_usuario) {
        return exames(id_usuario, null, true);
    }

    @Override
    public List<ExameTransferencia> retornaExamesLaudadosPorTipoExame(String id_usuario, String id_tipo_exame) {
        return exames(id_usuario, id_tipo_exame, true);
    }

    @Override
    public synchronized List<RespostaRetinografiaTransferencia> getRespostas(String id_usuario) {
        return respostas;
    }

    /**
     * Keeps the report of an exam still waiting for one, in the name of the user, and marks the
     * exam reported. False when the user or the exam is unknown or the exam is already reported.
     */
    @Override
    public synchronized boolean salvarLaudo(LaudoRetinografiaTransferencia laudo, String id_usuario) {
        if (laudo.getExame() == null) {
            return false;
        }
        for (RespostaRetinografiaTransferencia resposta : respostas) {
            if (laudo.getConclusao() != null && resposta.getId().equals(laudo.getConclusao().getId())) {
                laudo.setConclusao(resposta);
            }
        }
        return adicionarLaudo(laudo.getExame().getId(), Integer.parseInt(id_usuario), laudo);
    }

    /**
     * Keeps an exam sent by the user whose id is chave, in the queue for its report: its patient,
     * type (by the diagnosis id), date, file (path, the name the client gave it on the FTP
     * server) and urgency (its priority). Returns its id, or null when the user or the type is
     * unknown.
     */
    @Override
    public synchronized Integer salvarExame(Exame exame, String chave) {
        Conta conta = contas.get(Integer.valueOf(chave));
        for (TipoExameTransferencia tipo : tipos.values()) {
            if (conta != null && tipo.getIdDiagnostico().equals(exame.getTipoExame().getId())) {
                ExameTransferencia novo = adicionarExameNaFila(conta.usuario.getId(), tipo, exame.getPaciente().getNome(), exame.getPath());
                novo.setDataRealizacao(exame.getDatarealizacao());
                novo.getPaciente().setDataNascimento(exame.getPaciente().getDatanascimento());
                novo.getPaciente().setSexo(exame.getPaciente().getSexo() == null ? 0 : exame.getPaciente().getSexo().charAt(0));
                novo.getPaciente().setNomeMae(exame.getPaciente().getNomemae());
                novo.getPaciente().setProntuario(exame.getPaciente().getRegistroclinico());
                novo.getPaciente().setMunicipio(exame.getPaciente().getCidade());
                novo.setUrgencia(exame.getPrioridade() != null && "URGENTE".equals(exame.getPrioridade().getNome()));
                return novo.getId();
            }
        }
        return null;
    }

    @Override
    public List<Prioridade> getPrioridades(String id_usuario) {
        List<Prioridade> lista = new ArrayList<>();
        for (String nome : PRIORIDADES) {
            Prioridade prioridade = new Prioridade();
            prioridade.setId(lista.size() + 1);
            prioridade.setNome(nome);
            lista.add(prioridade);
        }
        return lista;
    }

    // ---- not called by the client ----

    @Override
    public List<Exame> retornaExamesNaFilaPorTipoExameDiag(String id_ponto, String id_tipo_exame) {
        throw naoServido();
    }

    @Override
    public List<Exame> retornaExamesLaudadosPorTipoExameDiag(String id_ponto, String id_tipo_exame) {
        throw naoServido();
    }

    @Override
    public List<PermissaoTransferencia> permissaoDeEnvioPorUsuario(String id_usuario) {
        throw naoServido();
    }

    @Override
    public List<LaudoTransferencia> retornaLaudosDoDia(String id_usuario) {
        throw naoServido();
    }

    @Override
    public List<TipoExameTransferencia> retornarTiposExame() {
        throw naoServido();
    }

    @Override
    public List<Exame> retornaExamesNaFilaDiag(String id_ponto) {
        throw naoServido();
    }

    @Override
    public List<Exame> retornaExamesLaudadosDiag(String id_ponto) {
        throw naoServido();
    }

    @Override
    public ExameTransferencia retornarProximoExameNaFila(String id_usuario) {
        throw naoServido();
    }

    @Override
    public Integer retornarQuantExameNaFila(String id_usuario) {
        throw naoServido();
    }

    @Override
    public void marcarExameComErro(String id_exame) {
        throw naoServido();
    }

    @Override
    public void marcarExameCorrompido(String id_exame) {
        throw naoServido();
    }

    @Override
    public void marcarExameEmProcessamento(String id_exame) {
        throw naoServido();
    }

    @Override
    public List<LaudoTransferencia> retornaLaudos(String id_usuario, List<Integer> id_exames) {
        throw naoServido();
    }

    @Override
    public Exame retornarExame(String idExame) {
        throw naoServido();
    }

    @Override
    public LaudoTransferencia retornaLaudo(String id_exame) {
        throw naoServido();
    }

    // ---- helpers ----

    private Conta conta(String login, String senha) {
        for (Conta conta : contas.values()) {
            if (conta.usuario.getUsuarioDiag().getNome().equalsIgnoreCase(login) && conta.senha.equals(senha)) {
                return conta;
            }
        }
        return null;
    }

    /**
     * A sender's exams; for a specialist, the exams waiting of the types he may report, and those
     * he reported.
     */
    private synchronized List<ExameTransferencia> exames(String id_usuario, String id_tipo_exame, boolean laudados) {
        List<ExameTransferencia> lista = new ArrayList<>();
        Conta conta = contas.get(Integer.valueOf(id_usuario));
        boolean especialista = conta != null && "ESPECIALISTA".equals(conta.usuario.getUsuarioDiag().getPerfilUsuario().getNome());
        for (ExameTransferencia exame : exames.values()) {
            if ((especialista ? doEspecialista(conta, exame, laudados) : exame.getUsuario().getId().toString().equals(id_usuario))
                    && (id_tipo_exame == null || exame.getTipoExame().getId().toString().equals(id_tipo_exame))
                    && CONCLUIDO.equals(exame.getStatus().getNome()) == laudados) {
                lista.add(exame);
            }
        }
        return lista;
    }

    private static boolean doEspecialista(Conta conta, ExameTransferencia exame, boolean laudados) {
        if (laudados) {
            for (LaudoTransferencia laudo : exame.getLaudos()) {
                if (laudo.getEspecialista() != null && conta.usuario.getId().equals(laudo.getEspecialista().getId())) {
                    return true;
                }
            }
            return false;
        }
        for (PermissaoTransferencia permissao : conta.usuario.getPermissoes()) {
            if (permissao.getTipoExame().getId().equals(exame.getTipoExame().getId())) {
                return true;
            }
        }
        return false;
    }

    private static StatusTransferencia status(String nome) {
        StatusTransferencia status = new StatusTransferencia();
        status.setNome(nome);
        return status;
    }

    private static XMLGregorianCalendar agora() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static UnsupportedOperationException naoServido() {
        return new UnsupportedOperationException("not served by this stand-in: the client does not call it");
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port from the first argument, default 8080) with one sender
     * (ENVIO / envio: ECG, RETINOGRAFIA and HOLTER; one exam waiting, one ECG reported whose report file
     * is laudos/laudo-exemplo.pdf on the FTP server), one specialist (ESPECIALISTA / especialista: RETINOGRAFIA, whose queue holds that waiting exam,
     * exames/exemplo.zip on the FTP server), one ECG-only sender (ECG / ecg), the
     * FTP settings of an FTP server on 127.0.0.1:2121, version 1.1 and two report answers. Point
     * the client at it with -Dteletransferencia.server=127.0.0.1:PORT.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        TransferenciaWsServidor servidor = new TransferenciaWsServidor();
        // extensions as the client compares them: with their dot
        TipoExameTransferencia ecg = servidor.adicionarTipoExame("ECG", ".xml");
        TipoExameTransferencia retino = servidor.adicionarTipoExame("RETINOGRAFIA", ".jpg;.jpeg;.png");
        TipoExameTransferencia holter = servidor.adicionarTipoExame("HOLTER", ".hol");
        UsuarioTransferencia envio = servidor.adicionarUsuario("ENVIO", "envio", "SOLICITANTE", ecg, retino, holter);
        UsuarioTransferencia especialista = servidor.adicionarUsuario("ESPECIALISTA", "especialista", "ESPECIALISTA", retino);
        servidor.definirPontoRemoto("MUNICIPIO EXEMPLO");
        servidor.adicionarUsuario("ECG", "ecg", "SOLICITANTE", ecg);
        servidor.adicionarExameNaFila(envio.getId(), retino, "PACIENTE EXEMPLO", "exames/exemplo.zip").getPaciente()
                .setDataNascimento(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(1960, 0, 1)));
        LaudoTransferencia laudo = new LaudoTransferencia();
        laudo.setConteudo("Ritmo sinusal.");
        laudo.setLinkArquivo("laudo-exemplo.pdf");
        servidor.adicionarLaudo(servidor.adicionarExameNaFila(envio.getId(), ecg, "PACIENTE LAUDADO", "exemplo-ecg.zip").getId(),
                especialista.getId(), laudo);
        servidor.adicionarMensagem(envio.getId(), "Bem-vindo ao servidor de teste.");
        servidor.adicionarResposta("Sem retinopatia diabética");
        servidor.adicionarResposta("Retinopatia diabética não proliferativa");
        servidor.configurar(Session.FTP_HOST, "127.0.0.1");
        servidor.configurar(Session.FTP_PORTA, "2121");
        servidor.configurar(Session.FTP_USUARIO, "transferencia");
        servidor.configurar(Session.FTP_SENHA, "transferencia");
        servidor.configurar(Session.FTP_PASTA_RAIZ, "/");
        servidor.configurar(Session.FTP_PASTA_TRABALHO, "exames");
        servidor.adicionarVersao("1.1", "versoes/Teletransferencia-1.1.jar");
        servidor.publicar(port);
        System.out.println("TransferenciaWs stand-in at http://127.0.0.1:" + port + "/TransferenciaWs");
    }
}
