/*
 * Lists WinCardio exams in a table, sends the selected one and records the outcome. Loading starts
 * only after the window opens, inside a FormUtil.DoIt task that may first point HibernateUtilWC at
 * another database file. initTable rebuilds the whole model each time and holds each Exames object
 * in a hidden first column. enviar reads that object back, builds the XML of the full exam in the
 * temporary folder and hands it to the session's FTP client; it then deletes the local files,
 * saves a Visualizado record and reloads the table.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FtpDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesWCDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.VisualizadoDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.Exames;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.logs.CustomLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Main window of a user who only sends ECGs: the WinCardio exams not sent yet. The one selected
 * goes, as the XML of the whole WinCardio exam, zipped, to the FTP server, and is marked in
 * WinCardio as sent (Visualizado, retorno 0) or as failed (retorno -1). "Exames locais" lists them
 * with filters and marks them by hand.
 */
public class EcgForm extends JFrame {

    private static final Logger log = CustomLogger.getLogger(EcgForm.class);

    private final ExamesDAO dao = new ExamesDAO();
    private final VisualizadoDAO daoVisualizado = new VisualizadoDAO();
    private final JTable tblExames = new JTable();

    public EcgForm() {
        super("Teletransferência - ECG");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Single selection, since enviar acts on exactly one selected row.
        tblExames.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JButton btnEnviar = new JButton("Enviar exame", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png")));
        btnEnviar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                enviar();
            }
        });
        JButton btnAtualizar = new JButton("Atualizar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-sync.png")));
        btnAtualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                initTable();
            }
        });
        JButton btnExamesLocais = new JButton("Exames locais", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-search.png")));
        btnExamesLocais.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                new EcgEnviadoForm(EcgForm.this, true).setVisible(true);
            }
        });
        JScrollPane scroll = new JScrollPane(tblExames);
        scroll.setBorder(BorderFactory.createTitledBorder("Exames do WinCardio não enviados"));
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(btnExamesLocais);
        panelBotoes.add(btnAtualizar);
        panelBotoes.add(btnEnviar);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        FormUtil.setIcon(this);
        setSize(700, 450);
        setLocationRelativeTo(null);
        // WinCardio's database is first reached once the window is open: the login form is gone
        // by then (with the loading window it owns), and only this window keeps the program
        // running
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                // Loading runs inside a DoIt task that shows a loading message over this window.
                // The database path must be set before initTable, because initTable makes the
                // first query.
                new FormUtil.DoIt(EcgForm.this) {
                    @Override
                    public void toDo() {
                        startLoading("Carregando", "Pesquisando exames ...");
                        // WinCardio's database file (setting "wincardio.db"); without it,
                        // WinCardio's own path
                        if (System.getProperty("wincardio.db") != null) {
                            HibernateUtilWC.setDB_WIN_PATH(System.getProperty("wincardio.db"));
                        }
                        initTable();
                    }
                }.doNow();
            }
        });
    }

    /**
     * Exposes the same DAO instance this window queries with.
     */
    public ExamesDAO getDao() {
        return dao;
    }

    public VisualizadoDAO getDaoVisualizado() {
        return daoVisualizado;
    }

    /**
     * The 50 latest exams not sent. Column 0 holds the exam itself and is kept out of sight.
     */
    public void initTable() {
        // Every cell is read-only; the empty first header belongs to the hidden column that
        // carries the exam.
        DefaultTableModel model = new DefaultTableModel(new Object[] { "", "N. EXAME", "PACIENTE", "DATA DE NASCIMENTO", "DATA REALIZACAO" }, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        List<Exames> exames = dao.consultar(0, 50, null, null, null, false);
        // A null result gives an empty table that still shows its headers.
        if (exames != null) {
            for (Exames exame : exames) {
                // Each row keeps the Exames object itself in column 0, which enviar casts back.
                model.addRow(new Object[] { exame, exame.getNumeroexame(), exame.getPaciente().getNome(),
                        sdf.format(exame.getPaciente().getDatanascimento()), sdf.format(exame.getData()) });
            }
        }
        // A new model replaces the old one on each call, so the rows and selection always come
        // from the latest query.
        tblExames.setModel(model);
        // Pinning the width to 0 both ways hides the column, while getValueAt(row, 0) can still
        // return the exam.
        tblExames.getColumnModel().getColumn(0).setMinWidth(0);
        tblExames.getColumnModel().getColumn(0).setMaxWidth(0);
    }

    private void enviar() {
        // Without a selection, nothing is sent and no record is saved.
        if (tblExames.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Selecione o exame a enviar.", "ECG", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Exames exame = (Exames) tblExames.getModel().getValueAt(tblExames.getSelectedRow(), 0);
        boolean enviado = false;
        try {
            // Loads the complete WinCardio exam by the listed exam's id; the XML is built from
            // this object, not from the table row.
            ExamesWC completo = new ExamesWCDAO().buscarExameCompleto(exame.getId());
            // Name made of exam id, normalized patient name and FtpDesktop's time value. For
            // example, exam 12 gives "ecg_12_" followed by the name, an underscore and that value,
            // with ".xml" added below.
            String nome = "ecg_" + exame.getId() + "_" + FormUtil.normalizar(exame.getPaciente().getNome()) + "_" + FtpDesktop.getTimeValue();
            String temp = EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio();
            XmlUtils xmlUtils = new XmlUtils();
            xmlUtils.criar(nome + ".xml", xmlUtils.criarObject(completo, ExamesWC.class), temp);
            File xml = new File(temp, nome + ".xml");
            // The boolean returned by enviarEcg is the only sign of success. The XML and the file
            // at the same path with ".zip" added are deleted only if no step above threw.
            enviado = Session.getInstance().getFtp().enviarEcg(xml, false, true);
            xml.delete();
            new File(xml.getPath() + ".zip").delete();
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        }
        // Runs on every path past the selection check. enviado starts false and is set only by
        // enviarEcg, so any exception above records -1.
        daoVisualizado.salvar(new VisualizadoWC(exame.getId(), enviado ? 0 : -1));
        if (enviado) {
            JOptionPane.showMessageDialog(this, "Exame enviado com sucesso.");
        } else {
            JOptionPane.showMessageDialog(this, "Não foi possível enviar o exame.", "Erro", JOptionPane.ERROR_MESSAGE);
        }
        // Reloads so the list reflects the record just saved.
        initTable();
    }
}
