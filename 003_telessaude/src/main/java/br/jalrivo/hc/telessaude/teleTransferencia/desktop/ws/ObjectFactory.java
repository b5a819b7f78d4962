package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * </p>
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _MarcarExameCorrompido_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameCorrompido");
    /**
     * Local parts are case sensitive and begin in lower case, unlike the Java class names.
     * "retornaLaudosDoDiaResponse" and "RetornaLaudosDoDiaResponse" would be two different
     * elements.
     */
    private final static QName _RetornaLaudosDoDiaResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudosDoDiaResponse");
    private final static QName _ConfiguracoesResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "configuracoesResponse");
    private final static QName _RetornaExamesLaudadosDiag_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosDiag");
    private final static QName _RetornaExamesNaFilaResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaResponse");
    private final static QName _RetornaExamesLaudadosPorTipoExame_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosPorTipoExame");
    private final static QName _SalvarExame_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "salvarExame");
    private final static QName _RetornaExamesLaudadosPorTipoExameDiagResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosPorTipoExameDiagResponse");
    private final static QName _RetornaExamesLaudadosPorTipoExameResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosPorTipoExameResponse");
    private final static QName _RetornaExamesNaFilaPorTipoExame_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaPorTipoExame");
    private final static QName _RetornaLaudoResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudoResponse");
    private final static QName _PermissaoDeEnvioPorUsuarioResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "permissaoDeEnvioPorUsuarioResponse");
    private final static QName _RetornaExamesNaFilaDiagResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaDiagResponse");
    private final static QName _AtualizarVersaoAppUsuario_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "atualizarVersaoAppUsuario");
    private final static QName _RetornaLaudo_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudo");
    private final static QName _RetornarQuantExameNaFila_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarQuantExameNaFila");
    private final static QName _GetRespostas_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getRespostas");
    /**
     * loginResponse and the login constant further down are separate elements. Each request
     * element and its Response counterpart gets its own constant, so adding an operation means
     * adding two constants and two wrapper methods.
     */
    private final static QName _LoginResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "loginResponse");
    private final static QName _RetornaLaudosDoDia_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudosDoDia");
    private final static QName _MarcarExameCorrompidoResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameCorrompidoResponse");
    private final static QName _PermissaoDeEnvioPorUsuario_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "permissaoDeEnvioPorUsuario");
    private final static QName _RetornaExamesNaFilaPorTipoExameResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaPorTipoExameResponse");
    private final static QName _RetornaExamesLaudadosResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosResponse");
    private final static QName _Login_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "login");
    private final static QName _SalvarExameResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "salvarExameResponse");
    private final static QName _AtualizarVersaoAppUsuarioResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "atualizarVersaoAppUsuarioResponse");
    private final static QName _GetVersionResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getVersionResponse");
    private final static QName _RetornarProximoExameNaFila_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarProximoExameNaFila");
    private final static QName _SalvarLaudoResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "salvarLaudoResponse");
    private final static QName _ConsultarMensagensNaoEnviadas_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "consultarMensagensNaoEnviadas");
    private final static QName _GetPrioridadesResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getPrioridadesResponse");
    private final static QName _ConsultarMensagensNaoEnviadasResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "consultarMensagensNaoEnviadasResponse");
    private final static QName _MarcarExameComErro_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameComErro");
    private final static QName _MarcarExameEmProcessamentoResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameEmProcessamentoResponse");
    private final static QName _MarcarExameEmProcessamento_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameEmProcessamento");
    private final static QName _RetornarExameResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarExameResponse");
    private final static QName _RetornaExamesNaFilaPorTipoExameDiagResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaPorTipoExameDiagResponse");
    private final static QName _Configuracoes_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "configuracoes");
    private final static QName _MarcarExameComErroResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "marcarExameComErroResponse");
    private final static QName _RetornaExamesNaFilaPorTipoExameDiag_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaPorTipoExameDiag");
    private final static QName _RetornarTiposExame_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarTiposExame");
    private final static QName _RetornaLaudosResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudosResponse");
    private final static QName _GetPrioridades_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getPrioridades");
    private final static QName _RetornaExamesLaudados_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudados");
    private final static QName _RetornarExame_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarExame");
    private final static QName _GetVersion_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getVersion");
    private final static QName _RetornaExamesNaFila_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFila");
    private final static QName _RetornarQuantExameNaFilaResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarQuantExameNaFilaResponse");
    private final static QName _RetornaLaudos_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaLaudos");
    private final static QName _GetRespostasResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "getRespostasResponse");
    private final static QName _RetornaExamesLaudadosDiagResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosDiagResponse");
    private final static QName _SalvarLaudo_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "salvarLaudo");
    private final static QName _RetornaExamesNaFilaDiag_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesNaFilaDiag");
    private final static QName _RetornarTiposExameResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarTiposExameResponse");
    private final static QName _RetornaExamesLaudadosPorTipoExameDiag_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornaExamesLaudadosPorTipoExameDiag");
    /**
     * Declaration order among these constants has no effect. Each one is referenced by exactly one
     * wrapper method below, and the two are paired only by name.
     */
    private final static QName _RetornarProximoExameNaFilaResponse_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "retornarProximoExameNaFilaResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaResponse }
     *
     */
    public RetornaExamesNaFilaResponse createRetornaExamesNaFilaResponse() {
        // Returns a bare object with no element name attached. To marshal it as a top-level
        // element, pass it to the one-argument overload of the same name, which supplies the
        // QName.
        return new RetornaExamesNaFilaResponse();
    }

    /**
     * Create an instance of {@link MarcarExameCorrompido }
     *
     */
    public MarcarExameCorrompido createMarcarExameCorrompido() {
        // This no-argument method and the one-argument createMarcarExameCorrompido further down
        // share a name and differ only by parameter list. Callers use this form to build a value
        // to fill in before wrapping it.
        return new MarcarExameCorrompido();
    }

    /**
     * Create an instance of {@link ConfiguracoesResponse }
     *
     */
    public ConfiguracoesResponse createConfiguracoesResponse() {
        // A new object is created on every call and nothing is cached, so two calls never share
        // state.
        return new ConfiguracoesResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosDiag }
     *
     */
    public RetornaExamesLaudadosDiag createRetornaExamesLaudadosDiag() {
        return new RetornaExamesLaudadosDiag();
    }

    /**
     * Create an instance of {@link RetornaLaudosDoDiaResponse }
     *
     */
    public RetornaLaudosDoDiaResponse createRetornaLaudosDoDiaResponse() {
        return new RetornaLaudosDoDiaResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosPorTipoExameResponse }
     *
     */
    public RetornaExamesLaudadosPorTipoExameResponse createRetornaExamesLaudadosPorTipoExameResponse() {
        return new RetornaExamesLaudadosPorTipoExameResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosPorTipoExame }
     *
     */
    public RetornaExamesLaudadosPorTipoExame createRetornaExamesLaudadosPorTipoExame() {
        return new RetornaExamesLaudadosPorTipoExame();
    }

    /**
     * Create an instance of
     * {@link RetornaExamesLaudadosPorTipoExameDiagResponse }
     *
     */
    public RetornaExamesLaudadosPorTipoExameDiagResponse createRetornaExamesLaudadosPorTipoExameDiagResponse() {
        return new RetornaExamesLaudadosPorTipoExameDiagResponse();
    }

    /**
     * Create an instance of {@link SalvarExame }
     *
     */
    public SalvarExame createSalvarExame() {
        // The returned object starts with whatever defaults its own class sets; this factory fills
        // in no fields.
        return new SalvarExame();
    }

    /**
     * Create an instance of {@link LoginResponse }
     *
     */
    public LoginResponse createLoginResponse() {
        // The factory holds no fields, so any ObjectFactory instance gives the same result as any
        // other.
        return new LoginResponse();
    }

    /**
     * Create an instance of {@link RetornarQuantExameNaFila }
     *
     */
    public RetornarQuantExameNaFila createRetornarQuantExameNaFila() {
        return new RetornarQuantExameNaFila();
    }

    /**
     * Create an instance of {@link GetRespostas }
     *
     */
    public GetRespostas createGetRespostas() {
        return new GetRespostas();
    }

    /**
     * Create an instance of {@link AtualizarVersaoAppUsuario }
     *
     */
    public AtualizarVersaoAppUsuario createAtualizarVersaoAppUsuario() {
        return new AtualizarVersaoAppUsuario();
    }

    /**
     * Create an instance of {@link RetornaLaudo }
     *
     */
    public RetornaLaudo createRetornaLaudo() {
        return new RetornaLaudo();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaPorTipoExame }
     *
     */
    public RetornaExamesNaFilaPorTipoExame createRetornaExamesNaFilaPorTipoExame() {
        return new RetornaExamesNaFilaPorTipoExame();
    }

    /**
     * Create an instance of {@link PermissaoDeEnvioPorUsuarioResponse }
     *
     */
    public PermissaoDeEnvioPorUsuarioResponse createPermissaoDeEnvioPorUsuarioResponse() {
        return new PermissaoDeEnvioPorUsuarioResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaDiagResponse }
     *
     */
    public RetornaExamesNaFilaDiagResponse createRetornaExamesNaFilaDiagResponse() {
        return new RetornaExamesNaFilaDiagResponse();
    }

    /**
     * Create an instance of {@link RetornaLaudoResponse }
     *
     */
    public RetornaLaudoResponse createRetornaLaudoResponse() {
        return new RetornaLaudoResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaPorTipoExameResponse }
     *
     */
    public RetornaExamesNaFilaPorTipoExameResponse createRetornaExamesNaFilaPorTipoExameResponse() {
        return new RetornaExamesNaFilaPorTipoExameResponse();
    }

    /**
     * Create an instance of {@link MarcarExameCorrompidoResponse }
     *
     */
    public MarcarExameCorrompidoResponse createMarcarExameCorrompidoResponse() {
        return new MarcarExameCorrompidoResponse();
    }

    /**
     * Create an instance of {@link PermissaoDeEnvioPorUsuario }
     *
     */
    public PermissaoDeEnvioPorUsuario createPermissaoDeEnvioPorUsuario() {
        return new PermissaoDeEnvioPorUsuario();
    }

    /**
     * Create an instance of {@link RetornaLaudosDoDia }
     *
     */
    public RetornaLaudosDoDia createRetornaLaudosDoDia() {
        return new RetornaLaudosDoDia();
    }

    /**
     * Create an instance of {@link MarcarExameComErro }
     *
     */
    public MarcarExameComErro createMarcarExameComErro() {
        return new MarcarExameComErro();
    }

    /**
     * Create an instance of {@link MarcarExameEmProcessamentoResponse }
     *
     */
    public MarcarExameEmProcessamentoResponse createMarcarExameEmProcessamentoResponse() {
        return new MarcarExameEmProcessamentoResponse();
    }

    /**
     * Create an instance of {@link SalvarLaudoResponse }
     *
     */
    public SalvarLaudoResponse createSalvarLaudoResponse() {
        return new SalvarLaudoResponse();
    }

    /**
     * Create an instance of {@link ConsultarMensagensNaoEnviadasResponse }
     *
     */
    public ConsultarMensagensNaoEnviadasResponse createConsultarMensagensNaoEnviadasResponse() {
        return new ConsultarMensagensNaoEnviadasResponse();
    }

    /**
     * Create an instance of {@link ConsultarMensagensNaoEnviadas }
     *
     */
    public ConsultarMensagensNaoEnviadas createConsultarMensagensNaoEnviadas() {
        return new ConsultarMensagensNaoEnviadas();
    }

    /**
     * Create an instance of {@link GetPrioridadesResponse }
     *
     */
    public GetPrioridadesResponse createGetPrioridadesResponse() {
        return new GetPrioridadesResponse();
    }

    /**
     * Create an instance of {@link GetVersionResponse }
     *
     */
    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    /**
     * Create an instance of {@link RetornarProximoExameNaFila }
     *
     */
    public RetornarProximoExameNaFila createRetornarProximoExameNaFila() {
        return new RetornarProximoExameNaFila();
    }

    /**
     * Create an instance of {@link Login }
     *
     */
    public Login createLogin() {
        // Login is built here like every other request type, with no fields set. Anything the
        // request needs must be set on the returned object before it is wrapped and sent.
        return new Login();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosResponse }
     *
     */
    public RetornaExamesLaudadosResponse createRetornaExamesLaudadosResponse() {
        return new RetornaExamesLaudadosResponse();
    }

    /**
     * Create an instance of {@link AtualizarVersaoAppUsuarioResponse }
     *
     */
    public AtualizarVersaoAppUsuarioResponse createAtualizarVersaoAppUsuarioResponse() {
        return new AtualizarVersaoAppUsuarioResponse();
    }

    /**
     * Create an instance of {@link SalvarExameResponse }
     *
     */
    public SalvarExameResponse createSalvarExameResponse() {
        return new SalvarExameResponse();
    }

    /**
     * Create an instance of {@link RetornarTiposExame }
     *
     */
    public RetornarTiposExame createRetornarTiposExame() {
        return new RetornarTiposExame();
    }

    /**
     * Create an instance of {@link MarcarExameComErroResponse }
     *
     */
    public MarcarExameComErroResponse createMarcarExameComErroResponse() {
        return new MarcarExameComErroResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaPorTipoExameDiag }
     *
     */
    public RetornaExamesNaFilaPorTipoExameDiag createRetornaExamesNaFilaPorTipoExameDiag() {
        return new RetornaExamesNaFilaPorTipoExameDiag();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaPorTipoExameDiagResponse }
     *
     */
    public RetornaExamesNaFilaPorTipoExameDiagResponse createRetornaExamesNaFilaPorTipoExameDiagResponse() {
        return new RetornaExamesNaFilaPorTipoExameDiagResponse();
    }

    /**
     * Create an instance of {@link RetornarExameResponse }
     *
     */
    public RetornarExameResponse createRetornarExameResponse() {
        return new RetornarExameResponse();
    }

    /**
     * Create an instance of {@link Configuracoes }
     *
     */
    public Configuracoes createConfiguracoes() {
        return new Configuracoes();
    }

    /**
     * Create an instance of {@link MarcarExameEmProcessamento }
     *
     */
    public MarcarExameEmProcessamento createMarcarExameEmProcessamento() {
        return new MarcarExameEmProcessamento();
    }

    /**
     * Create an instance of {@link GetVersion }
     *
     */
    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFila }
     *
     */
    public RetornaExamesNaFila createRetornaExamesNaFila() {
        return new RetornaExamesNaFila();
    }

    /**
     * Create an instance of {@link RetornarQuantExameNaFilaResponse }
     *
     */
    public RetornarQuantExameNaFilaResponse createRetornarQuantExameNaFilaResponse() {
        return new RetornarQuantExameNaFilaResponse();
    }

    /**
     * Create an instance of {@link RetornaLaudos }
     *
     */
    public RetornaLaudos createRetornaLaudos() {
        return new RetornaLaudos();
    }

    /**
     * Create an instance of {@link RetornarExame }
     *
     */
    public RetornarExame createRetornarExame() {
        return new RetornarExame();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudados }
     *
     */
    public RetornaExamesLaudados createRetornaExamesLaudados() {
        return new RetornaExamesLaudados();
    }

    /**
     * Create an instance of {@link RetornaLaudosResponse }
     *
     */
    public RetornaLaudosResponse createRetornaLaudosResponse() {
        return new RetornaLaudosResponse();
    }

    /**
     * Create an instance of {@link GetPrioridades }
     *
     */
    public GetPrioridades createGetPrioridades() {
        return new GetPrioridades();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosPorTipoExameDiag }
     *
     */
    public RetornaExamesLaudadosPorTipoExameDiag createRetornaExamesLaudadosPorTipoExameDiag() {
        return new RetornaExamesLaudadosPorTipoExameDiag();
    }

    /**
     * Create an instance of {@link RetornarProximoExameNaFilaResponse }
     *
     */
    public RetornarProximoExameNaFilaResponse createRetornarProximoExameNaFilaResponse() {
        return new RetornarProximoExameNaFilaResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesNaFilaDiag }
     *
     */
    public RetornaExamesNaFilaDiag createRetornaExamesNaFilaDiag() {
        return new RetornaExamesNaFilaDiag();
    }

    /**
     * Create an instance of {@link SalvarLaudo }
     *
     */
    public SalvarLaudo createSalvarLaudo() {
        return new SalvarLaudo();
    }

    /**
     * Create an instance of {@link RetornarTiposExameResponse }
     *
     */
    public RetornarTiposExameResponse createRetornarTiposExameResponse() {
        return new RetornarTiposExameResponse();
    }

    /**
     * Create an instance of {@link GetRespostasResponse }
     *
     */
    public GetRespostasResponse createGetRespostasResponse() {
        return new GetRespostasResponse();
    }

    /**
     * Create an instance of {@link RetornaExamesLaudadosDiagResponse }
     *
     */
    public RetornaExamesLaudadosDiagResponse createRetornaExamesLaudadosDiagResponse() {
        return new RetornaExamesLaudadosDiagResponse();
    }

    /**
     * Create an instance of {@link PacienteTransferencia }
     *
     */
    public PacienteTransferencia createPacienteTransferencia() {
        // PacienteTransferencia and the types after it have no QName constant and no wrapper
        // method. This factory therefore offers no way to emit them as a top-level element; they
        // can appear here only nested inside another element's content.
        return new PacienteTransferencia();
    }

    /**
     * Create an instance of {@link OrgaoEmissor }
     *
     */
    public OrgaoEmissor createOrgaoEmissor() {
        return new OrgaoEmissor();
    }

    /**
     * Create an instance of {@link DetalheOcularTransferencia }
     *
     */
    public DetalheOcularTransferencia createDetalheOcularTransferencia() {
        return new DetalheOcularTransferencia();
    }

    /**
     * Create an instance of {@link PerfilUsuario }
     *
     */
    public PerfilUsuario createPerfilUsuario() {
        return new PerfilUsuario();
    }

    /**
     * Create an instance of {@link PontoRemoto }
     *
     */
    public PontoRemoto createPontoRemoto() {
        return new PontoRemoto();
    }

    /**
     * Create an instance of {@link Laudo }
     *
     */
    public Laudo createLaudo() {
        return new Laudo();
    }

    /**
     * Create an instance of {@link EspecialistaTransferencia }
     *
     */
    public EspecialistaTransferencia createEspecialistaTransferencia() {
        return new EspecialistaTransferencia();
    }

    /**
     * Create an instance of {@link TipoExameTransferencia }
     *
     */
    public TipoExameTransferencia createTipoExameTransferencia() {
        return new TipoExameTransferencia();
    }

    /**
     * Create an instance of {@link Usuario }
     *
     */
    public Usuario createUsuario() {
        return new Usuario();
    }

    /**
     * Create an instance of {@link ConteudoExame }
     *
     */
    public ConteudoExame createConteudoExame() {
        // Like the other types from this point on, ConteudoExame is created only in bare form.
        // Adding a wrapper for it would also need a new QName constant and a matching
        // @XmlElementDecl.
        return new ConteudoExame();
    }

    /**
     * Create an instance of {@link Status }
     *
     */
    public Status createStatus() {
        return new Status();
    }

    /**
     * Create an instance of {@link MunicipioTransferencia }
     *
     */
    public MunicipioTransferencia createMunicipioTransferencia() {
        return new MunicipioTransferencia();
    }

    /**
     * Create an instance of {@link MensagemTransferencia }
     *
     */
    public MensagemTransferencia createMensagemTransferencia() {
        return new MensagemTransferencia();
    }

    /**
     * Create an instance of {@link Prioridade }
     *
     */
    public Prioridade createPrioridade() {
        return new Prioridade();
    }

    /**
     * Create an instance of {@link Plantao }
     *
     */
    public Plantao createPlantao() {
        return new Plantao();
    }

    /**
     * Create an instance of {@link UsuarioTransferencia }
     *
     */
    public UsuarioTransferencia createUsuarioTransferencia() {
        return new UsuarioTransferencia();
    }

    /**
     * Create an instance of {@link ModeloConteudoExame }
     *
     */
    public ModeloConteudoExame createModeloConteudoExame() {
        return new ModeloConteudoExame();
    }

    /**
     * Create an instance of {@link LaudoRetinografiaTransferencia }
     *
     */
    public LaudoRetinografiaTransferencia createLaudoRetinografiaTransferencia() {
        return new LaudoRetinografiaTransferencia();
    }

    /**
     * Create an instance of {@link ConfiguracaoTransferencia }
     *
     */
    public ConfiguracaoTransferencia createConfiguracaoTransferencia() {
        return new ConfiguracaoTransferencia();
    }

    /**
     * Create an instance of {@link Categoria }
     *
     */
    public Categoria createCategoria() {
        return new Categoria();
    }

    /**
     * Create an instance of {@link RespostaRetinografiaTransferencia }
     *
     */
    public RespostaRetinografiaTransferencia createRespostaRetinografiaTransferencia() {
        return new RespostaRetinografiaTransferencia();
    }

    /**
     * Create an instance of {@link PermissaoTransferencia }
     *
     */
    public PermissaoTransferencia createPermissaoTransferencia() {
        return new PermissaoTransferencia();
    }

    /**
     * Create an instance of {@link ModeloHistoricoClinico }
     *
     */
    public ModeloHistoricoClinico createModeloHistoricoClinico() {
        return new ModeloHistoricoClinico();
    }

    /**
     * Create an instance of {@link StatusTransferencia }
     *
     */
    public StatusTransferencia createStatusTransferencia() {
        return new StatusTransferencia();
    }

    /**
     * Create an instance of {@link Estado }
     *
     */
    public Estado createEstado() {
        return new Estado();
    }

    /**
     * Create an instance of {@link TipoLaudo }
     *
     */
    public TipoLaudo createTipoLaudo() {
        return new TipoLaudo();
    }

    /**
     * Create an instance of {@link HistoricoClinico }
     *
     */
    public HistoricoClinico createHistoricoClinico() {
        return new HistoricoClinico();
    }

    /**
     * Create an instance of {@link Contato }
     *
     */
    public Contato createContato() {
        return new Contato();
    }

    /**
     * Create an instance of {@link Especialidade }
     *
     */
    public Especialidade createEspecialidade() {
        return new Especialidade();
    }

    /**
     * Create an instance of {@link LaudoTransferencia }
     *
     */
    public LaudoTransferencia createLaudoTransferencia() {
        return new LaudoTransferencia();
    }

    /**
     * Create an instance of {@link ExameTransferencia }
     *
     */
    public ExameTransferencia createExameTransferencia() {
        return new ExameTransferencia();
    }

    /**
     * Create an instance of {@link FraseEspecialistaEspecialidade }
     *
     */
    public FraseEspecialistaEspecialidade createFraseEspecialistaEspecialidade() {
        return new FraseEspecialistaEspecialidade();
    }

    /**
     * Create an instance of {@link Cliente }
     *
     */
    public Cliente createCliente() {
        return new Cliente();
    }

    /**
     * Create an instance of {@link Cidade }
     *
     */
    public Cidade createCidade() {
        return new Cidade();
    }

    /**
     * Create an instance of {@link Especialista }
     *
     */
    public Especialista createEspecialista() {
        return new Especialista();
    }

    /**
     * Create an instance of {@link ModeloLaudo }
     *
     */
    public ModeloLaudo createModeloLaudo() {
        return new ModeloLaudo();
    }

    /**
     * Create an instance of {@link Paciente }
     *
     */
    public Paciente createPaciente() {
        return new Paciente();
    }

    /**
     * Create an instance of {@link TipoExame }
     *
     */
    public TipoExame createTipoExame() {
        return new TipoExame();
    }

    /**
     * Create an instance of {@link VersaoTransferencia }
     *
     */
    public VersaoTransferencia createVersaoTransferencia() {
        return new VersaoTransferencia();
    }

    /**
     * Create an instance of {@link PontoRemotoTransferencia }
     *
     */
    public PontoRemotoTransferencia createPontoRemotoTransferencia() {
        return new PontoRemotoTransferencia();
    }

    /**
     * Create an instance of {@link Exame }
     *
     */
    public Exame createExame() {
        return new Exame();
    }

    /**
     * Create an instance of {@link Endereco }
     *
     */
    public Endereco createEndereco() {
        return new Endereco();
    }

    /**
     * Create an instance of {@link Pais }
     *
     */
    public Pais createPais() {
        return new Pais();
    }

    /**
     * Create an instance of {@link GrupoMensagemTransferencia }
     *
     */
    public GrupoMensagemTransferencia createGrupoMensagemTransferencia() {
        return new GrupoMensagemTransferencia();
    }

    /**
     * Create an instance of {@link TipoConteudoExame }
     *
     */
    public TipoConteudoExame createTipoConteudoExame() {
        // This is the last bare-instance method. Every method after it takes a value and wraps it,
        // and none of those wrappers accepts a type from the preceding group without an element
        // declaration.
        return new TipoConteudoExame();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameCorrompido }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameCorrompido")
    public JAXBElement<MarcarExameCorrompido> createMarcarExameCorrompido(MarcarExameCorrompido value) {
        // The third argument is the scope. JAXBElement treats null as global scope, which matches
        // the top-level @XmlElementDecl above, since that annotation names no scope.
        // MarcarExameCorrompido.class is the declared type the marshaller checks the value
        // against. A null value is accepted, and the wrapper then reports isNil() as true.
        return new JAXBElement<MarcarExameCorrompido>(_MarcarExameCorrompido_QNAME, MarcarExameCorrompido.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudosDoDiaResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudosDoDiaResponse")
    public JAXBElement<RetornaLaudosDoDiaResponse> createRetornaLaudosDoDiaResponse(RetornaLaudosDoDiaResponse value) {
        // The generic type, the class literal and the parameter type must all name the same class.
        // Passing a different Class here would still compile where the types are related, but
        // would mis-state the declared type.
        return new JAXBElement<RetornaLaudosDoDiaResponse>(_RetornaLaudosDoDiaResponse_QNAME, RetornaLaudosDoDiaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConfiguracoesResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "configuracoesResponse")
    public JAXBElement<ConfiguracoesResponse> createConfiguracoesResponse(ConfiguracoesResponse value) {
        // The Response suffix is part of the local name in both the constant and the annotation,
        // so both must change together if it ever changes.
        return new JAXBElement<ConfiguracoesResponse>(_ConfiguracoesResponse_QNAME, ConfiguracoesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosDiag }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosDiag")
    public JAXBElement<RetornaExamesLaudadosDiag> createRetornaExamesLaudadosDiag(RetornaExamesLaudadosDiag value) {
        // The element name comes only from _RetornaExamesLaudadosDiag_QNAME, not from the class
        // name. Renaming the Java class leaves the XML name unchanged, while editing the constant
        // changes it.
        return new JAXBElement<RetornaExamesLaudadosDiag>(_RetornaExamesLaudadosDiag_QNAME, RetornaExamesLaudadosDiag.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaResponse")
    public JAXBElement<RetornaExamesNaFilaResponse> createRetornaExamesNaFilaResponse(RetornaExamesNaFilaResponse value) {
        // The constant is static and final, so every wrapper returned here carries the same QName
        // instance, and comparing names by equals is reliable.
        return new JAXBElement<RetornaExamesNaFilaResponse>(_RetornaExamesNaFilaResponse_QNAME, RetornaExamesNaFilaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosPorTipoExame }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosPorTipoExame")
    public JAXBElement<RetornaExamesLaudadosPorTipoExame> createRetornaExamesLaudadosPorTipoExame(RetornaExamesLaudadosPorTipoExame value) {
        return new JAXBElement<RetornaExamesLaudadosPorTipoExame>(_RetornaExamesLaudadosPorTipoExame_QNAME, RetornaExamesLaudadosPorTipoExame.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalvarExame }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "salvarExame")
    public JAXBElement<SalvarExame> createSalvarExame(SalvarExame value) {
        // If value is a subclass of SalvarExame, the marshaller still treats the element as
        // declared with SalvarExame, since that is the class given here.
        return new JAXBElement<SalvarExame>(_SalvarExame_QNAME, SalvarExame.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosPorTipoExameDiagResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosPorTipoExameDiagResponse")
    public JAXBElement<RetornaExamesLaudadosPorTipoExameDiagResponse> createRetornaExamesLaudadosPorTipoExameDiagResponse(RetornaExamesLaudadosPorTipoExameDiagResponse value) {
        // Types with Diag and PorTipoExame in their names each have their own element and
        // constant. None is an alias of the shorter-named elements such as
        // retornaExamesLaudadosResponse.
        return new JAXBElement<RetornaExamesLaudadosPorTipoExameDiagResponse>(_RetornaExamesLaudadosPorTipoExameDiagResponse_QNAME, RetornaExamesLaudadosPorTipoExameDiagResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosPorTipoExameResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosPorTipoExameResponse")
    public JAXBElement<RetornaExamesLaudadosPorTipoExameResponse> createRetornaExamesLaudadosPorTipoExameResponse(RetornaExamesLaudadosPorTipoExameResponse value) {
        return new JAXBElement<RetornaExamesLaudadosPorTipoExameResponse>(_RetornaExamesLaudadosPorTipoExameResponse_QNAME, RetornaExamesLaudadosPorTipoExameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaPorTipoExame }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaPorTipoExame")
    public JAXBElement<RetornaExamesNaFilaPorTipoExame> createRetornaExamesNaFilaPorTipoExame(RetornaExamesNaFilaPorTipoExame value) {
        // Each call returns a new wrapper. The same value object can be wrapped more than once,
        // and each wrapper is independent of the others.
        return new JAXBElement<RetornaExamesNaFilaPorTipoExame>(_RetornaExamesNaFilaPorTipoExame_QNAME, RetornaExamesNaFilaPorTipoExame.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudoResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudoResponse")
    public JAXBElement<RetornaLaudoResponse> createRetornaLaudoResponse(RetornaLaudoResponse value) {
        return new JAXBElement<RetornaLaudoResponse>(_RetornaLaudoResponse_QNAME, RetornaLaudoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PermissaoDeEnvioPorUsuarioResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "permissaoDeEnvioPorUsuarioResponse")
    public JAXBElement<PermissaoDeEnvioPorUsuarioResponse> createPermissaoDeEnvioPorUsuarioResponse(PermissaoDeEnvioPorUsuarioResponse value) {
        // The annotation namespace is repeated as a literal rather than taken from the constant.
        // Both copies must be kept identical, or the registered element and the marshalled element
        // will differ.
        return new JAXBElement<PermissaoDeEnvioPorUsuarioResponse>(_PermissaoDeEnvioPorUsuarioResponse_QNAME, PermissaoDeEnvioPorUsuarioResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaDiagResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaDiagResponse")
    public JAXBElement<RetornaExamesNaFilaDiagResponse> createRetornaExamesNaFilaDiagResponse(RetornaExamesNaFilaDiagResponse value) {
        return new JAXBElement<RetornaExamesNaFilaDiagResponse>(_RetornaExamesNaFilaDiagResponse_QNAME, RetornaExamesNaFilaDiagResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AtualizarVersaoAppUsuario }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "atualizarVersaoAppUsuario")
    public JAXBElement<AtualizarVersaoAppUsuario> createAtualizarVersaoAppUsuario(AtualizarVersaoAppUsuario value) {
        return new JAXBElement<AtualizarVersaoAppUsuario>(_AtualizarVersaoAppUsuario_QNAME, AtualizarVersaoAppUsuario.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudo")
    public JAXBElement<RetornaLaudo> createRetornaLaudo(RetornaLaudo value) {
        return new JAXBElement<RetornaLaudo>(_RetornaLaudo_QNAME, RetornaLaudo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarQuantExameNaFila }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarQuantExameNaFila")
    public JAXBElement<RetornarQuantExameNaFila> createRetornarQuantExameNaFila(RetornarQuantExameNaFila value) {
        return new JAXBElement<RetornarQuantExameNaFila>(_RetornarQuantExameNaFila_QNAME, RetornarQuantExameNaFila.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRespostas }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getRespostas")
    public JAXBElement<GetRespostas> createGetRespostas(GetRespostas value) {
        return new JAXBElement<GetRespostas>(_GetRespostas_QNAME, GetRespostas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoginResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "loginResponse")
    public JAXBElement<LoginResponse> createLoginResponse(LoginResponse value) {
        // A loginResponse element is unwrapped through the declaration above. Code reading it
        // takes the LoginResponse from getValue(); the QName only identifies which element it was.
        return new JAXBElement<LoginResponse>(_LoginResponse_QNAME, LoginResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudosDoDia }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudosDoDia")
    public JAXBElement<RetornaLaudosDoDia> createRetornaLaudosDoDia(RetornaLaudosDoDia value) {
        return new JAXBElement<RetornaLaudosDoDia>(_RetornaLaudosDoDia_QNAME, RetornaLaudosDoDia.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameCorrompidoResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameCorrompidoResponse")
    public JAXBElement<MarcarExameCorrompidoResponse> createMarcarExameCorrompidoResponse(MarcarExameCorrompidoResponse value) {
        return new JAXBElement<MarcarExameCorrompidoResponse>(_MarcarExameCorrompidoResponse_QNAME, MarcarExameCorrompidoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PermissaoDeEnvioPorUsuario }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "permissaoDeEnvioPorUsuario")
    public JAXBElement<PermissaoDeEnvioPorUsuario> createPermissaoDeEnvioPorUsuario(PermissaoDeEnvioPorUsuario value) {
        return new JAXBElement<PermissaoDeEnvioPorUsuario>(_PermissaoDeEnvioPorUsuario_QNAME, PermissaoDeEnvioPorUsuario.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaPorTipoExameResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaPorTipoExameResponse")
    public JAXBElement<RetornaExamesNaFilaPorTipoExameResponse> createRetornaExamesNaFilaPorTipoExameResponse(RetornaExamesNaFilaPorTipoExameResponse value) {
        return new JAXBElement<RetornaExamesNaFilaPorTipoExameResponse>(_RetornaExamesNaFilaPorTipoExameResponse_QNAME, RetornaExamesNaFilaPorTipoExameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosResponse")
    public JAXBElement<RetornaExamesLaudadosResponse> createRetornaExamesLaudadosResponse(RetornaExamesLaudadosResponse value) {
        return new JAXBElement<RetornaExamesLaudadosResponse>(_RetornaExamesLaudadosResponse_QNAME, RetornaExamesLaudadosResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Login }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "login")
    public JAXBElement<Login> createLogin(Login value) {
        // Login has both forms: the bare instance from the no-argument createLogin, and this
        // wrapper that gives it the "login" element name for sending.
        return new JAXBElement<Login>(_Login_QNAME, Login.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalvarExameResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "salvarExameResponse")
    public JAXBElement<SalvarExameResponse> createSalvarExameResponse(SalvarExameResponse value) {
        return new JAXBElement<SalvarExameResponse>(_SalvarExameResponse_QNAME, SalvarExameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AtualizarVersaoAppUsuarioResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "atualizarVersaoAppUsuarioResponse")
    public JAXBElement<AtualizarVersaoAppUsuarioResponse> createAtualizarVersaoAppUsuarioResponse(AtualizarVersaoAppUsuarioResponse value) {
        return new JAXBElement<AtualizarVersaoAppUsuarioResponse>(_AtualizarVersaoAppUsuarioResponse_QNAME, AtualizarVersaoAppUsuarioResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersionResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getVersionResponse")
    public JAXBElement<GetVersionResponse> createGetVersionResponse(GetVersionResponse value) {
        return new JAXBElement<GetVersionResponse>(_GetVersionResponse_QNAME, GetVersionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarProximoExameNaFila }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarProximoExameNaFila")
    public JAXBElement<RetornarProximoExameNaFila> createRetornarProximoExameNaFila(RetornarProximoExameNaFila value) {
        // The request and its response use the same prefix, with "Response" appended for the
        // reply; retornarProximoExameNaFilaResponse is declared separately further down.
        return new JAXBElement<RetornarProximoExameNaFila>(_RetornarProximoExameNaFila_QNAME, RetornarProximoExameNaFila.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalvarLaudoResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "salvarLaudoResponse")
    public JAXBElement<SalvarLaudoResponse> createSalvarLaudoResponse(SalvarLaudoResponse value) {
        return new JAXBElement<SalvarLaudoResponse>(_SalvarLaudoResponse_QNAME, SalvarLaudoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConsultarMensagensNaoEnviadas }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "consultarMensagensNaoEnviadas")
    public JAXBElement<ConsultarMensagensNaoEnviadas> createConsultarMensagensNaoEnviadas(ConsultarMensagensNaoEnviadas value) {
        return new JAXBElement<ConsultarMensagensNaoEnviadas>(_ConsultarMensagensNaoEnviadas_QNAME, ConsultarMensagensNaoEnviadas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPrioridadesResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getPrioridadesResponse")
    public JAXBElement<GetPrioridadesResponse> createGetPrioridadesResponse(GetPrioridadesResponse value) {
        return new JAXBElement<GetPrioridadesResponse>(_GetPrioridadesResponse_QNAME, GetPrioridadesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConsultarMensagensNaoEnviadasResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "consultarMensagensNaoEnviadasResponse")
    public JAXBElement<ConsultarMensagensNaoEnviadasResponse> createConsultarMensagensNaoEnviadasResponse(ConsultarMensagensNaoEnviadasResponse value) {
        return new JAXBElement<ConsultarMensagensNaoEnviadasResponse>(_ConsultarMensagensNaoEnviadasResponse_QNAME, ConsultarMensagensNaoEnviadasResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameComErro }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameComErro")
    public JAXBElement<MarcarExameComErro> createMarcarExameComErro(MarcarExameComErro value) {
        return new JAXBElement<MarcarExameComErro>(_MarcarExameComErro_QNAME, MarcarExameComErro.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameEmProcessamentoResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameEmProcessamentoResponse")
    public JAXBElement<MarcarExameEmProcessamentoResponse> createMarcarExameEmProcessamentoResponse(MarcarExameEmProcessamentoResponse value) {
        return new JAXBElement<MarcarExameEmProcessamentoResponse>(_MarcarExameEmProcessamentoResponse_QNAME, MarcarExameEmProcessamentoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameEmProcessamento }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameEmProcessamento")
    public JAXBElement<MarcarExameEmProcessamento> createMarcarExameEmProcessamento(MarcarExameEmProcessamento value) {
        // The wrapper holds the given value as it is; this method neither checks nor fills in any
        // of its fields.
        return new JAXBElement<MarcarExameEmProcessamento>(_MarcarExameEmProcessamento_QNAME, MarcarExameEmProcessamento.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarExameResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarExameResponse")
    public JAXBElement<RetornarExameResponse> createRetornarExameResponse(RetornarExameResponse value) {
        return new JAXBElement<RetornarExameResponse>(_RetornarExameResponse_QNAME, RetornarExameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaPorTipoExameDiagResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaPorTipoExameDiagResponse")
    public JAXBElement<RetornaExamesNaFilaPorTipoExameDiagResponse> createRetornaExamesNaFilaPorTipoExameDiagResponse(RetornaExamesNaFilaPorTipoExameDiagResponse value) {
        return new JAXBElement<RetornaExamesNaFilaPorTipoExameDiagResponse>(_RetornaExamesNaFilaPorTipoExameDiagResponse_QNAME, RetornaExamesNaFilaPorTipoExameDiagResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Configuracoes }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "configuracoes")
    public JAXBElement<Configuracoes> createConfiguracoes(Configuracoes value) {
        // The configuracoes element and the configuracoesResponse element are registered by
        // separate methods, even though both names start with the same prefix.
        return new JAXBElement<Configuracoes>(_Configuracoes_QNAME, Configuracoes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarcarExameComErroResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "marcarExameComErroResponse")
    public JAXBElement<MarcarExameComErroResponse> createMarcarExameComErroResponse(MarcarExameComErroResponse value) {
        return new JAXBElement<MarcarExameComErroResponse>(_MarcarExameComErroResponse_QNAME, MarcarExameComErroResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaPorTipoExameDiag }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaPorTipoExameDiag")
    public JAXBElement<RetornaExamesNaFilaPorTipoExameDiag> createRetornaExamesNaFilaPorTipoExameDiag(RetornaExamesNaFilaPorTipoExameDiag value) {
        // The scope is null, as in every wrapper here, so all elements in this factory are global.
        // None of them is bound to a particular enclosing type.
        return new JAXBElement<RetornaExamesNaFilaPorTipoExameDiag>(_RetornaExamesNaFilaPorTipoExameDiag_QNAME, RetornaExamesNaFilaPorTipoExameDiag.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarTiposExame }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarTiposExame")
    public JAXBElement<RetornarTiposExame> createRetornarTiposExame(RetornarTiposExame value) {
        return new JAXBElement<RetornarTiposExame>(_RetornarTiposExame_QNAME, RetornarTiposExame.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudosResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudosResponse")
    public JAXBElement<RetornaLaudosResponse> createRetornaLaudosResponse(RetornaLaudosResponse value) {
        return new JAXBElement<RetornaLaudosResponse>(_RetornaLaudosResponse_QNAME, RetornaLaudosResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPrioridades }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getPrioridades")
    public JAXBElement<GetPrioridades> createGetPrioridades(GetPrioridades value) {
        return new JAXBElement<GetPrioridades>(_GetPrioridades_QNAME, GetPrioridades.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudados }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudados")
    public JAXBElement<RetornaExamesLaudados> createRetornaExamesLaudados(RetornaExamesLaudados value) {
        return new JAXBElement<RetornaExamesLaudados>(_RetornaExamesLaudados_QNAME, RetornaExamesLaudados.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarExame }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarExame")
    public JAXBElement<RetornarExame> createRetornarExame(RetornarExame value) {
        return new JAXBElement<RetornarExame>(_RetornarExame_QNAME, RetornarExame.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetVersion }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getVersion")
    public JAXBElement<GetVersion> createGetVersion(GetVersion value) {
        // getVersion, like getRespostas and getPrioridades, keeps the "get" prefix in its XML
        // local part. It is an element name here, not a JavaBean getter.
        return new JAXBElement<GetVersion>(_GetVersion_QNAME, GetVersion.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFila }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFila")
    public JAXBElement<RetornaExamesNaFila> createRetornaExamesNaFila(RetornaExamesNaFila value) {
        return new JAXBElement<RetornaExamesNaFila>(_RetornaExamesNaFila_QNAME, RetornaExamesNaFila.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarQuantExameNaFilaResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarQuantExameNaFilaResponse")
    public JAXBElement<RetornarQuantExameNaFilaResponse> createRetornarQuantExameNaFilaResponse(RetornarQuantExameNaFilaResponse value) {
        // The count returned by this operation arrives inside RetornarQuantExameNaFilaResponse.
        // This wrapper only attaches the element name and adds no logic of its own.
        return new JAXBElement<RetornarQuantExameNaFilaResponse>(_RetornarQuantExameNaFilaResponse_QNAME, RetornarQuantExameNaFilaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaLaudos }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaLaudos")
    public JAXBElement<RetornaLaudos> createRetornaLaudos(RetornaLaudos value) {
        return new JAXBElement<RetornaLaudos>(_RetornaLaudos_QNAME, RetornaLaudos.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRespostasResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "getRespostasResponse")
    public JAXBElement<GetRespostasResponse> createGetRespostasResponse(GetRespostasResponse value) {
        return new JAXBElement<GetRespostasResponse>(_GetRespostasResponse_QNAME, GetRespostasResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosDiagResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosDiagResponse")
    public JAXBElement<RetornaExamesLaudadosDiagResponse> createRetornaExamesLaudadosDiagResponse(RetornaExamesLaudadosDiagResponse value) {
        return new JAXBElement<RetornaExamesLaudadosDiagResponse>(_RetornaExamesLaudadosDiagResponse_QNAME, RetornaExamesLaudadosDiagResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalvarLaudo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "salvarLaudo")
    public JAXBElement<SalvarLaudo> createSalvarLaudo(SalvarLaudo value) {
        // Any salvarLaudo element that is built comes through here or through an equivalent
        // JAXBElement with the same QName, class and global scope.
        return new JAXBElement<SalvarLaudo>(_SalvarLaudo_QNAME, SalvarLaudo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesNaFilaDiag }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesNaFilaDiag")
    public JAXBElement<RetornaExamesNaFilaDiag> createRetornaExamesNaFilaDiag(RetornaExamesNaFilaDiag value) {
        return new JAXBElement<RetornaExamesNaFilaDiag>(_RetornaExamesNaFilaDiag_QNAME, RetornaExamesNaFilaDiag.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarTiposExameResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarTiposExameResponse")
    public JAXBElement<RetornarTiposExameResponse> createRetornarTiposExameResponse(RetornarTiposExameResponse value) {
        return new JAXBElement<RetornarTiposExameResponse>(_RetornarTiposExameResponse_QNAME, RetornarTiposExameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornaExamesLaudadosPorTipoExameDiag }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornaExamesLaudadosPorTipoExameDiag")
    public JAXBElement<RetornaExamesLaudadosPorTipoExameDiag> createRetornaExamesLaudadosPorTipoExameDiag(RetornaExamesLaudadosPorTipoExameDiag value) {
        return new JAXBElement<RetornaExamesLaudadosPorTipoExameDiag>(_RetornaExamesLaudadosPorTipoExameDiag_QNAME, RetornaExamesLaudadosPorTipoExameDiag.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetornarProximoExameNaFilaResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", name = "retornarProximoExameNaFilaResponse")
    public JAXBElement<RetornarProximoExameNaFilaResponse> createRetornarProximoExameNaFilaResponse(RetornarProximoExameNaFilaResponse value) {
        // This is the last wrapper. Each QName constant declared at the top is used by exactly one
        // of the methods above, so an unused constant or a second use would break that one-to-one
        // pairing.
        return new JAXBElement<RetornarProximoExameNaFilaResponse>(_RetornarProximoExameNaFilaResponse_QNAME, RetornarProximoExameNaFilaResponse.class, null, value);
    }

}
