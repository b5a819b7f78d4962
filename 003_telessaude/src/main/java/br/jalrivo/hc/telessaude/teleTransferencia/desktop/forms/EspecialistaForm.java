/*
 * Shows a specialist's queue and reported exams, opens queued exams for reporting and sends report
 * files back. Both tables are filled from WebServiceController with the session user's id; each
 * row carries its ExameTransferencia in a hidden first column that the double click and
 * enviarLaudo read back. A daemon thread watches the reports folder through
 * FileChangeNotifierDesktop, which is given this window. A report found there is held in
 * caminhoLaudo and enables the send button. enviarLaudo zips that file with a Laudo XML and sends
 * it over the session's FTP client; on success it deletes the file and resets the button.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Laudo;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FileChangeNotifierDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FtpDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.TelessaudeI18N;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Main window of a specialist: the exams waiting for his report and those reported. An exam of
 * the queue is fetched from the FTP server, unzipped in a folder of its own and opened in the
 * retinography report form. A file put in the reports folder (watched) is a report to send for
 * the exam selected in the queue.
 */
public class EspecialistaForm extends JFrame {

    private static final Logger log = CustomLogger.getLogger(EspecialistaForm.class);

    private final WebServiceController ws = new WebServiceController();
    private final Session session = Session.getInstance();
    private final TelessaudeI18N i18n = TelessaudeI18N.getInstance();
    private final FileChangeNotifierDesktop fileChange = new FileChangeNotifierDesktop();
    /**
     * Read once, when the form is built; both the watcher and verificarLaudosNaoEnviados use this
     * path.
     */
    private final String diretorioLaudos = EnumDiretorios.DIRETORIO_LAUDOS.getDiretorio();
    /**
     * The report form last opened by abrirExame; verificarLaudosNaoEnviados asks it to reload its
     * images while it is still displayable.
     */
    private LaudoRetinografiaForm laudoForm;
    /**
     * Path of the report file to send, set by setCaminhoLaudo and cleared only after a successful
     * send.
     */
    private String caminhoLaudo;

    private final JTable tblFila = new JTable();
    private final JTable tblLaudados = new JTable();
    private final JButton btnLaudar = new JButton("Laudar próximo exame", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png")));
    private final JButton btnAtualizar = new JButton("Atualizar exames", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-sync.png")));
    private final JButton btnEnviarLaudo = new JButton("Enviar laudo", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-add.png")));
    private final JLabel lblLaudo = new JLabel(" ");

    public EspecialistaForm() {
        super("Teletransferência - Especialista");
        initComponents();
        FormUtil.setIcon(this);
        XmlUtils xmlUtils = new XmlUtils();
        // Both folders are created before the watcher starts on the reports folder and before
        // anything is written to the temporary one.
        xmlUtils.criaDiretorio(diretorioLaudos);
        xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
        // The notifier gets this window before its thread starts, so anything it reports can reach
        // this form from the first event on.
        fileChange.setJanelaEspecista(this);
        Thread watch = new Thread() {
            @Override
            public void run() {
                try {
                    fileChange.watchDir(diretorioLaudos, true);
                } catch (Exception ex) {
                    log.error(ex.getMessage(), ex);
                }
            }
        };
        // A daemon thread does not keep the JVM alive, so the watcher never holds the program open
        // by itself. An exception from watchDir is logged and ends the watching.
        watch.setDaemon(true);
        watch.start();
        initTables();
        // Picks up a report file left in the folder before this run started.
        verificarLaudosNaoEnviados();
    }

    private void initComponents() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        tblFila.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // A double click opens the clicked row's exam; a single click only selects it.
                if (evt.getClickCount() > 1 && tblFila.getSelectedRow() >= 0) {
                    abrirExame((ExameTransferencia) tblFila.getModel().getValueAt(tblFila.getSelectedRow(), 0));
                }
            }
        });
        btnLaudar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                iniciarNovoExame();
            }
        });
        btnAtualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                initTables();
            }
        });
        // Disabled until a report file is known; habilitaEnviarLaudo turns it on.
        btnEnviarLaudo.setEnabled(false);
        btnEnviarLaudo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                enviarLaudo();
            }
        });

        JScrollPane scrollFila = new JScrollPane(tblFila);
        scrollFila.setBorder(BorderFactory.createTitledBorder(i18n.getText("mainStatusInfoForm.awaitingReports")));
        JScrollPane scrollLaudados = new JScrollPane(tblLaudados);
        scrollLaudados.setBorder(BorderFactory.createTitledBorder(i18n.getText("mainStatusInfoForm.unsent")));
        // Two rows of equal height: the queue above, the reported exams below.
        JPanel panelTabelas = new JPanel(new GridLayout(2, 1, 5, 5));
        panelTabelas.add(scrollFila);
        panelTabelas.add(scrollLaudados);
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(lblLaudo);
        panelBotoes.add(btnEnviarLaudo);
        panelBotoes.add(btnAtualizar);
        panelBotoes.add(btnLaudar);
        getContentPane().add(panelTabelas, BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        setSize(800, 500);
        setLocationRelativeTo(null);
    }

    /**
     * Fills both tables from the transfer service.
     */
    public void initTables() {
        try {
            // The queue table is filled first. If the second call throws, the queue stays updated
            // and the reported table keeps its old rows.
            mountGrid(tblFila, ws.retornaExamesNaFila(session.getUsu().getId()));
            mountGrid(tblLaudados, ws.retornaExamesLaudados(session.getUsu().getId()));
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            JOptionPane.showMessageDialog(this, "Erro ao baixar dados", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Column 0 holds the exam itself and is kept out of sight.
     */
    private void mountGrid(JTable table, List<ExameTransferencia> exames) {
        // Read-only cells. The date column shows the "dd/MM/yyyy - HH:mm:ss" form, or an empty
        // string when the exam has no date.
        DefaultTableModel model = new DefaultTableModel(new Object[] { "", i18n.getText("grid.patient"), "EXAME", i18n.getText("grid.achievement") }, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (ExameTransferencia exame : exames) {
            model.addRow(new Object[] { exame, exame.getPaciente().getNome(), exame.getTipoExame().getNome(),
                    exame.getDataRealizacao() == null ? "" : StringUtils.format(exame.getDataRealizacao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss") });
        }
        table.setModel(model);
        // Zero width both ways hides the column, while getValueAt(row, 0) still returns the exam.
        table.getColumnModel().getColumn(0).setMinWidth(0);
        table.getColumnModel().getColumn(0).setMaxWidth(0);
    }

    /**
     * Opens the first exam of the queue, as the service has it now; nothing when the queue is
     * empty.
     */
    public void iniciarNovoExame() {
        List<ExameTransferencia> fila;
        try {
            // Asks the service again instead of reading the table, so the exam opened is the
            // current head of the queue, which can differ from the first row shown.
            fila = ws.retornaExamesNaFila(session.getUsu().getId());
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            JOptionPane.showMessageDialog(this, "Erro ao baixar dados", "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!fila.isEmpty()) {
            abrirExame(fila.get(0));
        }
    }

    /**
     * Fetches the exam's zip into a folder of its own under the temporary folder (kept there: the
     * report form empties the folder of everything else), unzips it and opens the report form on
     * its first image.
     */
    private void abrirExame(final ExameTransferencia exame) {
        // The temporary folder's path is joined with no separator, so it is expected to end in
        // one. Exam 37 gives that path plus "37" and a separator.
        final String pasta = EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio() + exame.getId() + File.separator;
        // The zip keeps the file name from the exam's link, placed inside that folder.
        final File zip = new File(pasta + FormUtil.getNomeArquivo(exame.getLinkArquivo()));
        // A one-element array lets the anonymous task hand the chosen image back to this method.
        final File[] imagem = new File[1];
        new FormUtil.DoIt(this) {
            @Override
            public void toDo() {
                startLoading("Aguarde", "Baixando exame...");
                try {
                    // An existing zip is reused without downloading; otherwise the download must
                    // report success before anything is unzipped.
                    if (zip.exists() || session.getFtp().receberExame(exame.getLinkArquivo(), zip.getPath())) {
                        new ZipUtil().unZip(zip, pasta);
                        File[] arquivos = new File(pasta).listFiles();
                        // Files sort by path name, so the chosen image is the first matching file
                        // in name order; for example, a.jpg comes before b.jpg.
                        Arrays.sort(arquivos);
                        // an image: a file of one of the exam type's extensions (not its XML)
                        for (File arquivo : arquivos) {
                            if (arquivo.isFile() && FormUtil.temExtensaoDoTipo(arquivo, exame.getTipoExame())) {
                                imagem[0] = arquivo;
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure here, including a failed download or unzip, leaves imagem[0]
                    // null and ends in the error dialog below.
                    log.error(ex.getMessage(), ex);
                }
            }
        }.doNow();
        if (imagem[0] == null) {
            JOptionPane.showMessageDialog(this, "Não foi possível baixar o exame.", "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // its preview is written under the folder given, kept out of the watched reports folder
        laudoForm = new LaudoRetinografiaForm(exame, imagem[0].getPath(), EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
        // Lets the report form call back into this window.
        laudoForm.setEspecialistaForm(this);
        laudoForm.setVisible(true);
    }

    /**
     * A file already in the reports folder is a report not sent yet; the open report form reads
     * its images again.
     */
    public void verificarLaudosNaoEnviados() {
        File[] arquivos = new File(diretorioLaudos).listFiles();
        // listFiles gives null when the folder cannot be listed, and that case is skipped.
        if (arquivos != null) {
            Arrays.sort(arquivos);
            for (File arquivo : arquivos) {
                // Only the first file in name order becomes the report; subfolders are passed
                // over.
                if (arquivo.isFile()) {
                    habilitaEnviarLaudo();
                    setCaminhoLaudo(arquivo.getPath());
                    break;
                }
            }
        }
        // isDisplayable is false once the report form has been disposed, so a closed form is not
        // touched.
        if (laudoForm != null && laudoForm.isDisplayable()) {
            laudoForm.carregarImagens();
        }
    }

    public void habilitaEnviarLaudo() {
        btnEnviarLaudo.setEnabled(true);
    }

    public void setCaminhoLaudo(String caminhoLaudo) {
        this.caminhoLaudo = caminhoLaudo;
        lblLaudo.setText(new File(caminhoLaudo).getName());
    }

    /**
     * Sends the report file, with the XML the download program reads (exam, user, date), zipped to
     * the FTP folder of reports, for the exam selected in the queue.
     */
    private void enviarLaudo() {
        // The report goes to the exam selected in the queue table, not necessarily the one open in
        // the report form.
        if (tblFila.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Selecione o exame do laudo.", "Laudo", JOptionPane.WARNING_MESSAGE);
            return;
        }
        ExameTransferencia exame = (ExameTransferencia) tblFila.getModel().getValueAt(tblFila.getSelectedRow(), 0);
        try {
            File arquivo = new File(caminhoLaudo);
            Laudo laudo = new Laudo();
            laudo.setIdExame(exame.getId());
            laudo.setIdUsuario(session.getUsu().getId());
            // The XML carries the send time in the same "dd/MM/yyyy - HH:mm:ss" form the grids
            // use.
            laudo.setDataRealizacao(StringUtils.format(new Date(), "dd/MM/yyyy - HH:mm:ss"));
            String nome = "laudo-" + exame.getId();
            String temp = EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio();
            XmlUtils xmlUtils = new XmlUtils();
            xmlUtils.criar(nome + ".xml", xmlUtils.criarObject(laudo, Laudo.class), temp);
            File xml = new File(temp, nome + ".xml");
            FtpDesktop ftp = session.getFtp();
            // Both files go under the temporary folder. For exam 37, laudo-37.xml is zipped with
            // the report file into laudo-37.zip.
            File zip = ftp.createZipFile(temp + nome + ".zip", arquivo, xml);
            boolean enviado = ftp.enviarLaudo(zip, zip.getName());
            // The XML and the zip are removed whether or not the send succeeded; only an exception
            // before this point leaves them.
            xml.delete();
            zip.delete();
            // Raised as an exception so the failure reaches the same log and error dialog as any
            // other. The report file, its path and the enabled button all stay for another try.
            if (!enviado) {
                throw new IllegalStateException("Falha no envio do laudo ao servidor FTP.");
            }
            // The report file is deleted only after a confirmed send.
            arquivo.delete();
            caminhoLaudo = null;
            lblLaudo.setText(" ");
            btnEnviarLaudo.setEnabled(false);
            JOptionPane.showMessageDialog(this, "Laudo enviado com sucesso.");
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            JOptionPane.showMessageDialog(this, "Não foi possível enviar o laudo: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }
}
