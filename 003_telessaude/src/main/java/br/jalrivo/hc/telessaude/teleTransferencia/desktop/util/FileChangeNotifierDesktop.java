/*
 * Watches a folder for new files and turns each acceptable one into a new-exam dialog, or, in a
 * second mode, into the selected report of the specialist window. watchDir(dir) registers the
 * watch, then handles files already present: it offers those in dir and uploads those in the
 * ENVIADOS folder by FTP. After that it blocks on the watch service. permissaoEnvio accepts a file
 * by its lowercase extension, using a map built once from the session user's permissions.
 * novoExame waits for any open dialog to close before opening the next. parar ends the loop, and
 * the parent or specialist window must be set before watching, since events call into it.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.EspecialistaForm;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.NovoExameForm;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.PrincipalForm;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

public class FileChangeNotifierDesktop {

    /**
     * Set true when a watch loop starts and cleared by parar.
     */
    Boolean continua;
    WatchService service;
    NovoExameForm dialog;
    /**
     * Built on first use and then kept, so permission changes after that are not seen.
     */
    private HashMap<String, TipoExameTransferencia> tiposExames;
    WebServiceController webControl = new WebServiceController();
    Session session = Session.getInstance();
    private final TelessaudeI18N i18n = TelessaudeI18N.getInstance();
    List<PermissaoTransferencia> permissao = new ArrayList<PermissaoTransferencia>();
    PrincipalForm janelaPai;
    EspecialistaForm janelaEspecialista;

    public void setJanelaPai(PrincipalForm janelaPai) {
        this.janelaPai = janelaPai;
    }
    
    public void setJanelaEspecista(EspecialistaForm janelaEspecialista){
        this.janelaEspecialista = janelaEspecialista;
    }

    public void watchDir(String dir) throws IOException, InterruptedException, Exception {
        File dirBase = new File(dir);

        if (dirBase.exists() == false) {
            throw new IOException("Diretório não encontrado: " + dir);
        }

        Path path = Paths.get(dir);
        service = FileSystems.getDefault().newWatchService();
        path.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);

        // Files already in the folder raise no create event, so they are offered here; the watch
        // is registered first, so a file saved while they are handled is offered after them.
        verificaPastaPrincipal(dir, false);
        // Files waiting in the ENVIADOS folder are uploaded rather than offered.
        verificaPastaPrincipal(EnumDiretorios.DIRETORIO_ENVIADOS.getDiretorio(), true);

        continua = true;

        while (continua) {
            // take blocks until the folder signals. Only ENTRY_CREATE is acted on; modify and
            // delete events are consumed and ignored.
            WatchKey key = service.take();
            for (WatchEvent event : key.pollEvents()) {
                if (event.kind().name().equals("ENTRY_CREATE")) {

                    if (permissaoEnvio(event.context().toString(), dir)) {
                        // The event context is the file name relative to the watched folder, so it
                        // is joined to dir.
                        novoExame(dir+File.separator+event.context().toString());
                    }
                }
                // reset re-arms the key so later changes are delivered again.
                boolean valid = key.reset();
                if (!valid) {
                    break;
                }
            }
        }
    }
    
    /**
     * Returns without watching when dir is null or empty.
     */
    public void watchDir(String dir, boolean especialista) throws IOException, InterruptedException, Exception {
        if (dir == null){
            return;
        }
        if (dir.isEmpty()) {
            return;
        }
        Path path = Paths.get(dir);
        service = FileSystems.getDefault().newWatchService();
        path.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);

        continua = true;

        while (continua) {
            WatchKey key = service.take();
            for (WatchEvent event : key.pollEvents()) {
                if (event.kind().name().equals("ENTRY_CREATE")) {                   
                        // Each new file replaces the previous report path and opens a warning
                        // dialog naming it.
                        janelaEspecialista.habilitaEnviarLaudo();
                        janelaEspecialista.setCaminhoLaudo(dir + File.separator + event.context().toString());
                        JOptionPane.showMessageDialog(janelaEspecialista, "Laudo selecionado em:  " + dir + File.separator + event.context().toString(), "Laudo", JOptionPane.WARNING_MESSAGE);
                }
                boolean valid = key.reset();
                if (!valid) {
                    break;
                }
            }
        }
    }

    /**
     * Looks up the extension of the lowercased name and stores the matching exam type in the
     * session. A retinography type shows the retinography button and returns false, so no exam
     * dialog opens. Unknown extensions return false.
     */
    public boolean permissaoEnvio(String arquivo, String dir) {
        tiposExames = getTiposExames();
        String extencao = FormUtil.getExtensao(arquivo.toLowerCase());
        if (tiposExames.containsKey(extencao)) {
            session.setTipoExame(tiposExames.get(extencao));
            if (tiposExames.get(extencao).getNome().equalsIgnoreCase("RETINOGRAFIA")) {
                janelaPai.exibirBotaoRetinografia(true, false);
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    private HashMap<String, TipoExameTransferencia> getTiposExames() {
        if (tiposExames == null) {
            tiposExames = new HashMap<String, TipoExameTransferencia>();
            for (PermissaoTransferencia permissao : session.getUsu().getPermissoes()) {
                String extensao = permissao.getTipoExame().getExtensao().toLowerCase();

                // A ";"-separated list such as "jpg;png" yields one key per entry, all mapping to
                // the same type. A repeated extension keeps the last permission's type.
                if (extensao.contains(";")) {
                    String[] ext = extensao.split(";");
                    for (int i = 0; i < ext.length; i++) {
                        tiposExames.put(ext[i], permissao.getTipoExame());
                    }
                } else {
                    tiposExames.put(extensao, permissao.getTipoExame());
                }
            }
        }
        return tiposExames;
    }

    /**
     * Polls every 3 seconds until the previous dialog is hidden, on the caller's thread. The watch
     * loop therefore handles no further events until then. An interrupt is logged and the wait
     * goes on.
     */
    public boolean novoExame(String diretorio) {
        long time;
        long i = 0;

        while (dialog != null && dialog.isVisible()) {
            try {
                time = 3000;

                Thread.sleep(time);
            } catch (InterruptedException ex) {
                CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
            }

        }
        dialog = new NovoExameForm(diretorio);
        dialog.setJanelaPai(this.janelaPai);
        dialog.setVisible(true);

        return true;
    }

    /**
     * Closing the service makes a blocked take throw ClosedWatchServiceException, which ends
     * watchDir.
     */
    public boolean parar() {
        continua = false;
        if (service != null) {
            try {
                service.close();
            } catch (IOException ex) {
                CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
            } catch (ClosedWatchServiceException ex) {
                CustomLogger.getLogger(this.getClass()).error("Erro ao finaizar o FileWatch: " + ex.getMessage(), ex);
            }
        }

        return true;
    }

    /**
     * With envia true, every regular file is uploaded through the session FTP, and only successful
     * uploads are moved to the backup folder. Otherwise each accepted file shows a pending-files
     * warning and opens a dialog, one at a time. Returns false for a null, empty or missing
     * folder, or on any exception.
     */
    public boolean verificaPastaPrincipal(String diretorio, boolean envia) {

        if (diretorio == null) {
            return false;
        }
        if (diretorio.isEmpty()) {
            return false;
        }
        File f = new File(diretorio);

        if (!f.exists()) {
            return false;
        }
        FtpDesktop ftp = session.getFtp();

        XStream xstream = new XStream(new DomDriver());

        try {

            // list returns null when the path is not a directory; the resulting exception is
            // caught below and yields false.
            String[] arquivos = f.list();

            for (int i = 0; i < arquivos.length; i++) {
                File arquivo = new File(f.getPath() + File.separator + arquivos[i].toString());

                if (arquivo.isFile()) {
                    if (envia) {
                        if (ftp.enviarExame(arquivo, false, false)) {
                            FormUtil.trocaDePasta(arquivo, new File(EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio() + arquivos[i].toString()));
                        }
                    } else {
                        if (permissaoEnvio(arquivos[i].toString(), f.getPath())) {

                            JOptionPane.showMessageDialog(janelaPai, this.i18n.getText("mensagem.arquivosPendentes"), this.i18n.getText("mensagem.arquivosPendentes.title"), JOptionPane.WARNING_MESSAGE);
                            novoExame(f.getPath() + File.separator + arquivos[i].toString());
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Scans backward for the last dot and returns it with the rest, e.g. "exame.tar.gz" gives
     * ".gz". Returns null when there is no dot or the text is empty.
     */
    public String getExten(String texto) {
        int contador = 0;
        String resultado = null;
        int i = texto.length();
        String str;
        while (i > contador) {
            i--;
            str = texto.substring(i, i + 1);
            if (str.equals(".")) {
                resultado = texto.substring(i);
                break;
            }
        }
        return resultado;
    }

}
