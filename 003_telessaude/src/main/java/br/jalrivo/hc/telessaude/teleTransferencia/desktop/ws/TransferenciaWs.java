/*
 * Declares the client-side view of a SOAP service that moves exams and reports between a desktop
 * application and a server. The service covers login, version and configuration lookup, queries
 * for queued or reported exams, status changes on single exams, and saving exams and reports.
 * JAX-WS builds a proxy from these annotations, and each call is sent as a document/literal
 * request wrapped in its named wrapper class. Exam and user identifiers travel as plain strings,
 * with one exception: retornaLaudos takes a list of Integer ids. No method here enforces a calling
 * order; login returns a user object, while most other operations simply take id_usuario as an
 * argument.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and target namespace here must match the port type and namespace in the service's WSDL.
 * The same namespace string is repeated in every RequestWrapper, ResponseWrapper and Action
 * annotation below, so changing it means changing every occurrence at once, or requests will fail
 * to bind. The namespace does not follow this Java package, which is why it is set explicitly here
 * rather than derived from the package. The three void operations that mark an exam's status are
 * not annotated Oneway. They stay request-response, so the caller waits for the empty reply and
 * still sees any fault the service returns.
 */
@WebService(name = "TransferenciaWs", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB load it into the binding context alongside the types named
    // in the method signatures. That lets the wrapper and data classes it creates be marshalled
    // and unmarshalled even when no method signature refers to them directly.
    ObjectFactory.class
})
public interface TransferenciaWs {


    /**
     * 
     * @return
     *     returns br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.VersaoTransferencia
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetVersionResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getVersionRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getVersionResponse")
    public VersaoTransferencia getVersion();

    /**
     * 
     * @param senha
     * @param login
     * @return
     *     returns br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "login", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Login")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LoginResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/loginRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/loginResponse")
    public UsuarioTransferencia login(
        @WebParam(name = "login", targetNamespace = "")
        String login,
        @WebParam(name = "senha", targetNamespace = "")
        String senha);

    /**
     * 
     * @param id_ponto
     * @param id_tipo_exame
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesNaFilaPorTipoExameDiag", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaPorTipoExameDiag")
    @ResponseWrapper(localName = "retornaExamesNaFilaPorTipoExameDiagResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaPorTipoExameDiagResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaPorTipoExameDiagRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaPorTipoExameDiagResponse")
    public List<Exame> retornaExamesNaFilaPorTipoExameDiag(
        @WebParam(name = "id_ponto", targetNamespace = "")
        String id_ponto,
        @WebParam(name = "id_tipo_exame", targetNamespace = "")
        String id_tipo_exame);

    /**
     * 
     * @param id_ponto
     * @param id_tipo_exame
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesLaudadosPorTipoExameDiag", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosPorTipoExameDiag")
    @ResponseWrapper(localName = "retornaExamesLaudadosPorTipoExameDiagResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosPorTipoExameDiagResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosPorTipoExameDiagRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosPorTipoExameDiagResponse")
    public List<Exame> retornaExamesLaudadosPorTipoExameDiag(
        @WebParam(name = "id_ponto", targetNamespace = "")
        String id_ponto,
        @WebParam(name = "id_tipo_exame", targetNamespace = "")
        String id_tipo_exame);

    /**
     * 
     * @param id_usuario
     * @param id_tipo_exame
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesLaudadosPorTipoExame", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosPorTipoExame")
    @ResponseWrapper(localName = "retornaExamesLaudadosPorTipoExameResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosPorTipoExameResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosPorTipoExameRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosPorTipoExameResponse")
    public List<ExameTransferencia> retornaExamesLaudadosPorTipoExame(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario,
        @WebParam(name = "id_tipo_exame", targetNamespace = "")
        String id_tipo_exame);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "permissaoDeEnvioPorUsuario", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoDeEnvioPorUsuario")
    @ResponseWrapper(localName = "permissaoDeEnvioPorUsuarioResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoDeEnvioPorUsuarioResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/permissaoDeEnvioPorUsuarioRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/permissaoDeEnvioPorUsuarioResponse")
    public List<PermissaoTransferencia> permissaoDeEnvioPorUsuario(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaLaudosDoDia", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudosDoDia")
    @ResponseWrapper(localName = "retornaLaudosDoDiaResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudosDoDiaResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudosDoDiaRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudosDoDiaResponse")
    public List<LaudoTransferencia> retornaLaudosDoDia(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornarTiposExame", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarTiposExame")
    @ResponseWrapper(localName = "retornarTiposExameResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarTiposExameResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarTiposExameRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarTiposExameResponse")
    public List<TipoExameTransferencia> retornarTiposExame();

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesNaFila", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFila")
    @ResponseWrapper(localName = "retornaExamesNaFilaResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaResponse")
    public List<ExameTransferencia> retornaExamesNaFila(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_usuario
     * @param id_tipo_exame
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesNaFilaPorTipoExame", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaPorTipoExame")
    @ResponseWrapper(localName = "retornaExamesNaFilaPorTipoExameResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaPorTipoExameResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaPorTipoExameRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaPorTipoExameResponse")
    public List<ExameTransferencia> retornaExamesNaFilaPorTipoExame(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario,
        @WebParam(name = "id_tipo_exame", targetNamespace = "")
        String id_tipo_exame);

    /**
     * 
     * @param id_ponto
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesNaFilaDiag", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaDiag")
    @ResponseWrapper(localName = "retornaExamesNaFilaDiagResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesNaFilaDiagResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaDiagRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesNaFilaDiagResponse")
    public List<Exame> retornaExamesNaFilaDiag(
        @WebParam(name = "id_ponto", targetNamespace = "")
        String id_ponto);

    /**
     * 
     * @param id_ponto
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesLaudadosDiag", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosDiag")
    @ResponseWrapper(localName = "retornaExamesLaudadosDiagResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosDiagResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosDiagRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosDiagResponse")
    public List<Exame> retornaExamesLaudadosDiag(
        @WebParam(name = "id_ponto", targetNamespace = "")
        String id_ponto);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaExamesLaudados", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudados")
    @ResponseWrapper(localName = "retornaExamesLaudadosResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaExamesLaudadosResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaExamesLaudadosResponse")
    public List<ExameTransferencia> retornaExamesLaudados(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornarProximoExameNaFila", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarProximoExameNaFila")
    @ResponseWrapper(localName = "retornarProximoExameNaFilaResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarProximoExameNaFilaResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarProximoExameNaFilaRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarProximoExameNaFilaResponse")
    public ExameTransferencia retornarProximoExameNaFila(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.lang.Integer
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornarQuantExameNaFila", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarQuantExameNaFila")
    @ResponseWrapper(localName = "retornarQuantExameNaFilaResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarQuantExameNaFilaResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarQuantExameNaFilaRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarQuantExameNaFilaResponse")
    public Integer retornarQuantExameNaFila(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GrupoMensagemTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarMensagensNaoEnviadas", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConsultarMensagensNaoEnviadas")
    @ResponseWrapper(localName = "consultarMensagensNaoEnviadasResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConsultarMensagensNaoEnviadasResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/consultarMensagensNaoEnviadasRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/consultarMensagensNaoEnviadasResponse")
    public List<GrupoMensagemTransferencia> consultarMensagensNaoEnviadas(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_exame
     */
    @WebMethod
    @RequestWrapper(localName = "marcarExameComErro", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameComErro")
    @ResponseWrapper(localName = "marcarExameComErroResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameComErroResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameComErroRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameComErroResponse")
    public void marcarExameComErro(
        @WebParam(name = "id_exame", targetNamespace = "")
        String id_exame);

    /**
     * 
     * @param id_exame
     */
    @WebMethod
    @RequestWrapper(localName = "marcarExameCorrompido", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameCorrompido")
    @ResponseWrapper(localName = "marcarExameCorrompidoResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameCorrompidoResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameCorrompidoRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameCorrompidoResponse")
    public void marcarExameCorrompido(
        @WebParam(name = "id_exame", targetNamespace = "")
        String id_exame);

    /**
     * 
     * @param id_exame
     */
    @WebMethod
    @RequestWrapper(localName = "marcarExameEmProcessamento", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameEmProcessamento")
    @ResponseWrapper(localName = "marcarExameEmProcessamentoResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MarcarExameEmProcessamentoResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameEmProcessamentoRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/marcarExameEmProcessamentoResponse")
    public void marcarExameEmProcessamento(
        @WebParam(name = "id_exame", targetNamespace = "")
        String id_exame);

    /**
     * 
     * @param versao
     * @param id_usuario
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "atualizarVersaoAppUsuario", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.AtualizarVersaoAppUsuario")
    @ResponseWrapper(localName = "atualizarVersaoAppUsuarioResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.AtualizarVersaoAppUsuarioResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/atualizarVersaoAppUsuarioRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/atualizarVersaoAppUsuarioResponse")
    public boolean atualizarVersaoAppUsuario(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario,
        @WebParam(name = "versao", targetNamespace = "")
        String versao);

    /**
     * 
     * @param chave
     * @param exame
     * @return
     *     returns java.lang.Integer
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "salvarExame", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.SalvarExame")
    @ResponseWrapper(localName = "salvarExameResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.SalvarExameResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/salvarExameRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/salvarExameResponse")
    public Integer salvarExame(
        @WebParam(name = "exame", targetNamespace = "")
        Exame exame,
        @WebParam(name = "chave", targetNamespace = "")
        String chave);

    /**
     * 
     * @param login
     * @param senha
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConfiguracaoTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "configuracoes", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Configuracoes")
    @ResponseWrapper(localName = "configuracoesResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConfiguracoesResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/configuracoesRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/configuracoesResponse")
    public List<ConfiguracaoTransferencia> configuracoes(
        @WebParam(name = "login", targetNamespace = "")
        String login,
        @WebParam(name = "senha", targetNamespace = "")
        String senha);

    /**
     * 
     * @param id_usuario
     * @param id_exames
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaLaudos", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudos")
    @ResponseWrapper(localName = "retornaLaudosResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudosResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudosRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudosResponse")
    public List<LaudoTransferencia> retornaLaudos(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario,
        @WebParam(name = "id_exames", targetNamespace = "")
        List<Integer> id_exames);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RespostaRetinografiaTransferencia>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRespostas", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetRespostas")
    @ResponseWrapper(localName = "getRespostasResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetRespostasResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getRespostasRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getRespostasResponse")
    public List<RespostaRetinografiaTransferencia> getRespostas(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param idExame
     * @return
     *     returns br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornarExame", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarExame")
    @ResponseWrapper(localName = "retornarExameResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornarExameResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarExameRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornarExameResponse")
    public Exame retornarExame(
        @WebParam(name = "idExame", targetNamespace = "")
        String idExame);

    /**
     * 
     * @param id_usuario
     * @return
     *     returns java.util.List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Prioridade>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPrioridades", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetPrioridades")
    @ResponseWrapper(localName = "getPrioridadesResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GetPrioridadesResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getPrioridadesRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/getPrioridadesResponse")
    public List<Prioridade> getPrioridades(
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param laudo
     * @param id_usuario
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "salvarLaudo", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.SalvarLaudo")
    @ResponseWrapper(localName = "salvarLaudoResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.SalvarLaudoResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/salvarLaudoRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/salvarLaudoResponse")
    public boolean salvarLaudo(
        @WebParam(name = "laudo", targetNamespace = "")
        LaudoRetinografiaTransferencia laudo,
        @WebParam(name = "id_usuario", targetNamespace = "")
        String id_usuario);

    /**
     * 
     * @param id_exame
     * @return
     *     returns br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "retornaLaudo", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudo")
    @ResponseWrapper(localName = "retornaLaudoResponse", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/", className = "br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RetornaLaudoResponse")
    @Action(input = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudoRequest", output = "http://ws.web.transferencia.telessaude.hc.ufmg.br/TransferenciaWs/retornaLaudoResponse")
    public LaudoTransferencia retornaLaudo(
        @WebParam(name = "id_exame", targetNamespace = "")
        String id_exame);

}
