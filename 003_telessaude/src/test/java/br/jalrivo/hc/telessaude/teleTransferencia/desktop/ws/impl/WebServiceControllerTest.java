/*
 * Tests WebServiceController against a TransferenciaWsServidor run inside the test JVM. The server
 * starts once for the whole class, gets one RETINOGRAFIA exam type, and stays up until every test
 * has run. Each test adds its own user to it and then calls the controller, so the tests share the
 * server's data but not their logins. The setup runs first: it fills the teletransferencia.server
 * property before WebServiceController.SERVER is read for the port.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.stubs.transferencia.TransferenciaWsServidor;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.SecurityUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RespostaRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WebServiceControllerTest {

    private static TransferenciaWsServidor servidor;
    private static TipoExameTransferencia retinografia;
    private final WebServiceController controller = new WebServiceController();

    @BeforeAll
    static void iniciarServidor() throws Exception {
        // the controller's address setting, pointed at a free port of 127.0.0.1
        if (System.getProperty("teletransferencia.server") == null) {
            // Port 0 has the system pick a free port on 127.0.0.1. The try closes the socket,
            // freeing that port for the server to bind.
            try (ServerSocket livre = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                System.setProperty("teletransferencia.server", "127.0.0.1:" + livre.getLocalPort());
            }
        }
        servidor = new TransferenciaWsServidor();
        // Kept in a static field so each test can grant this type to its users and queue exams of
        // it.
        retinografia = servidor.adicionarTipoExame("RETINOGRAFIA", "jpg");
        servidor.publicar(Integer.parseInt(WebServiceController.SERVER.split(":")[1]));
    }

    @AfterAll
    static void pararServidor() {
        // Runs once, after the last test, and frees the port.
        servidor.parar();
    }

    @Test
    void logonWithTheRightPasswordReturnsTheUserAndAWrongOneIsRefused() throws Exception {
        // The user is stored with "segredo", but the logon below sends createPassword("SEGREDO"),
        // and the test expects this pair to match.
        UsuarioTransferencia criado = servidor.adicionarUsuario("MEDICO", "segredo", "SOLICITANTE", retinografia);

        UsuarioTransferencia usu = controller.logon("MEDICO", SecurityUtil.createPassword("SEGREDO"));
        assertEquals(criado.getId(), usu.getId());
        assertEquals("RETINOGRAFIA", usu.getPermissoes().get(0).getTipoExame().getNome());

        // A wrong password is expected to return null rather than throw.
        assertNull(controller.logon("MEDICO", SecurityUtil.createPassword("OUTRA")));
    }

    @Test
    void anExamInTheQueueIsListedAndASavedReportMovesItToTheReportedOnes() throws Exception {
        servidor.adicionarUsuario("POSTO", "posto", "SOLICITANTE", retinografia);
        // The only answer added in this test; getRespostas(id).get(0) relies on it being first in
        // the list.
        servidor.adicionarResposta("Sem retinopatia");
        // The logged-in user goes into the Session singleton, and its id is read back from there
        // for the calls below.
        Session.getInstance().setUsu(controller.logon("POSTO", SecurityUtil.createPassword("POSTO")));
        Integer id = Session.getInstance().getUsu().getId();
        ExameTransferencia enviado = servidor.adicionarExameNaFila(id, retinografia, "MARIA", "exames/1.zip");

        List<ExameTransferencia> fila = controller.retornaExamesNaFila(id);
        assertEquals(1, fila.size());
        assertEquals(enviado.getId(), fila.get(0).getId());
        // Before any report, the exam is only in the queue.
        assertTrue(controller.retornaExamesLaudados(id).isEmpty());

        RespostaRetinografiaTransferencia resposta = controller.getRespostas(id).get(0);
        LaudoRetinografiaTransferencia laudo = new LaudoRetinografiaTransferencia();
        laudo.setExame(fila.get(0));
        laudo.setConteudo("Exame normal");
        // The conclusion is sent with only its id set. The content "Sem retinopatia" checked below
        // comes back from the server's stored answer.
        laudo.setConclusao(new RespostaRetinografiaTransferencia());
        laudo.getConclusao().setId(resposta.getId());
        assertTrue(controller.salvarLaudo(laudo));

        // Saving the report takes the exam out of the queue and into the reported list with status
        // CONCLUIDO.
        assertTrue(controller.retornaExamesNaFila(id).isEmpty());
        ExameTransferencia laudado = controller.retornaExamesLaudados(id).get(0);
        assertEquals(enviado.getId(), laudado.getId());
        assertEquals(TransferenciaWsServidor.CONCLUIDO, laudado.getStatus().getNome());
        // getLaudos is cast to the retinography report type to read its content and conclusion.
        LaudoRetinografiaTransferencia salvo = (LaudoRetinografiaTransferencia) laudado.getLaudos().get(0);
        assertEquals("Exame normal", salvo.getConteudo());
        assertEquals("Sem retinopatia", salvo.getConclusao().getConteudo());
        // a report already given is not replaced
        assertFalse(controller.salvarLaudo(laudo));
    }
}
