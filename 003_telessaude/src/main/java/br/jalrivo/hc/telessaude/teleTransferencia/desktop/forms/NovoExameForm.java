/*
 * Collects the patient data and files of one exam and sends them. The constructors fill the form
 * from one of three sources: a single file (its date, plus name and birth date when a
 * LeitorArquivo reads it), a folder (its files with allowed extensions), or a pending Exame.
 * Enviar runs enviar() through FormUtil.DoIt. It validates the form, writes the exam as XML to the
 * temporary folder, zips the XML with the files into the sent folder, uploads the zip by FTP and
 * saves the exam on the web service. After that it moves the zip to backup and deletes the source
 * files and the pending XML. Cancel, or closing the window, instead stores the typed data as a
 * pending XML unless the exam was already sent.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.files.LeitorArquivo;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FtpDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Paciente;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Prioridade;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

/**
 * Sends a new exam of the session's exam type: the patient's data and the exam files. The files
 * and an XML of the data (download.entity.Exame) are zipped into the folder of exams to send,
 * the zip goes to the FTP server, the exam is saved on the transfer service, and the zip is kept
 * in the backup folder. Closed without sending, the exam is kept as pending.
 */
public class NovoExameForm extends JFrame {

    private static final Logger log = CustomLogger.getLogger(NovoExameForm.class);
    /**
     * DATA is the format of the typed birth date. DATA_HORA is the format of the exam date field,
     * which the service conversion parses back with the same pattern.
     */
    private static final String DATA = "dd/MM/yyyy";
    private static final String DATA_HORA = "dd/MM/yyyy - HH:mm:ss";

    /**
     * Fixed at construction and may be null when the session has no type. In that case the title
     * shows no type, loadImages adds nothing and criarExame stores a null type name. criarExameWs
     * needs it non-null, so a send then fails inside enviar's catch.
     */
    private final TipoExameTransferencia tipoExame;
    private final String caminho;
    /**
     * Kept in step with modelArquivos by adicionarArquivo. This list is what gets hashed, zipped
     * and finally deleted; the model only displays it.
     */
    private final List<File> arquivos = new ArrayList<>();
    private final DefaultListModel<File> modelArquivos = new DefaultListModel<>();
    private final XmlUtils xmlUtils = new XmlUtils();
    private PrincipalForm janelaPai;
    /**
     * Once this is set, salvarPendente returns at once.
     */
    private boolean enviado;

    private final JTextField txtNomePaciente = new JTextField(30);
    private final JTextField txtDataNascimento = new JTextField(10);
    private final JComboBox<String> cbxSexo = new JComboBox<>(new String[] { "M", "F" });
    private final JTextField txtNomeMae = new JTextField(30);
    private final JTextField txtProntuario = new JTextField(15);
    private final JTextField txtMunicipio = new JTextField(20);
    private final JTextField txtDataRealizacao = new JTextField(20);
    private final JTextField txtObservacoes = new JTextField(30);
    private final JCheckBox chkUrgencia = new JCheckBox("Urgente");
    private final JButton btnEnviar = new JButton("Enviar");

    /**
     * @param caminho the exam file, or the folder whose images loadImages() takes
     */
    public NovoExameForm(String caminho) {
        // Takes the exam type currently chosen in the session.
        this(caminho, Session.getInstance().getTipoExame());
    }

    private NovoExameForm(String caminho, TipoExameTransferencia tipoExame) {
        this.caminho = caminho;
        this.tipoExame = tipoExame;
        // The components are built first so the fields exist before any text is put into them.
        initComponents();
        File arquivo = new File(caminho);
        // For a folder, no files are added here. The caller has to call loadImages(), as the Exame
        // constructor does.
        if (arquivo.isFile()) {
            adicionarArquivo(arquivo);
            // a type with a reader gives the patient's name and birth date from the file
            LeitorArquivo leitor = LeitorArquivo.getInstance(tipoExame);
            Exame lido = leitor == null ? null : leitor.carregarDoArquivo(arquivo);
            if (lido != null) {
                txtNomePaciente.setText(lido.getNomePaciente());
                // split(" ")[0] keeps only the date part of a "date time" value. A value without a
                // space stays whole.
                txtDataNascimento.setText(lido.getDataNascimento().split(" ")[0]);
            }
            // The exam date defaults to the file's last-modified time. For a folder or a path that
            // does not exist, it defaults to the current time.
            txtDataRealizacao.setText(StringUtils.format(new Date(arquivo.lastModified()), DATA_HORA));
        } else {
            txtDataRealizacao.setText(StringUtils.format(new Date(), DATA_HORA));
        }
    }

    /**
     * A pending exam, read from its XML in the pending folder.
     */
    public NovoExameForm(Exame exame) {
        // A missing directory becomes "". This makes salvarPendente skip saving and keeps
        // loadImages from running, because an empty path is not a directory. The exam type is
        // looked up by the name kept in the exam.
        this(exame.getDiretorioArquivo() == null ? "" : exame.getDiretorioArquivo(), tipoExame(exame.getTipoExame()));
        txtNomePaciente.setText(exame.getNomePaciente());
        txtDataNascimento.setText(exame.getDataNascimento().split(" ")[0]);
        cbxSexo.setSelectedItem(exame.getSexo());
        txtNomeMae.setText(exame.getNomeMaePaciente());
        txtProntuario.setText(exame.getProntuarioPaciente());
        txtMunicipio.setText(exame.getMunicipioPaciente());
        // Replaces the date set by the delegated constructor with the one kept in the pending
        // exam.
        txtDataRealizacao.setText(exame.getDataRealzacao());
        txtObservacoes.setText(exame.getObservacoes());
        // Folder contents are read from disk again, so the list shows the files as they are now,
        // not as they were when the exam was kept.
        if (new File(caminho).isDirectory()) {
            loadImages();
        }
    }

    /**
     * The exam type of that name among the user's permissions; else the session's.
     */
    private static TipoExameTransferencia tipoExame(String nome) {
        // Names are compared ignoring case and the first match wins. A null or unknown name falls
        // back to the session's type.
        for (PermissaoTransferencia permissao : Session.getInstance().getUsu().getPermissoes()) {
            if (permissao.getTipoExame().getNome().equalsIgnoreCase(nome)) {
                return permissao.getTipoExame();
            }
        }
        return Session.getInstance().getTipoExame();
    }

    private void initComponents() {
        setTitle("Novo Exame" + (tipoExame == null ? "" : " - " + tipoExame.getNome()));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        FormUtil.setIcon(this);
        // windowClosing fires only when the user closes the window, not on dispose(). The pending
        // save therefore runs once for that case, and DISPOSE_ON_CLOSE then closes the window.
        // Cancelar does its own save before disposing.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                salvarPendente();
            }
        });

        // Zero rows and two columns lets any number of rows grow. Each adicionarCampo call fills
        // one row with a label and a field. The checkbox gets an empty label so it stays in the
        // second column.
        JPanel panelDados = new JPanel(new GridLayout(0, 2, 5, 5));
        adicionarCampo(panelDados, "Nome do paciente:", txtNomePaciente);
        adicionarCampo(panelDados, "Data de nascimento (" + DATA + "):", txtDataNascimento);
        adicionarCampo(panelDados, "Sexo:", cbxSexo);
        adicionarCampo(panelDados, "Nome da mãe:", txtNomeMae);
        adicionarCampo(panelDados, "Prontuário:", txtProntuario);
        adicionarCampo(panelDados, "Município:", txtMunicipio);
        adicionarCampo(panelDados, "Data de realização:", txtDataRealizacao);
        adicionarCampo(panelDados, "Observações:", txtObservacoes);
        adicionarCampo(panelDados, "", chkUrgencia);

        JList<File> lstArquivos = new JList<>(modelArquivos);
        JScrollPane spnlArquivos = new JScrollPane(lstArquivos);
        spnlArquivos.setBorder(javax.swing.BorderFactory.createTitledBorder("Arquivos do exame"));
        spnlArquivos.setPreferredSize(new java.awt.Dimension(400, 110));

        btnEnviar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png")));
        btnEnviar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The boolean from enviar is dropped here. Success shows as the window closing;
                // failure shows as the error dialog enviar opens.
                new FormUtil.DoIt(NovoExameForm.this) {
                    @Override
                    public void toDo() {
                        startLoading("Enviando", "Enviando o exame.");
                        enviar();
                    }
                }.doNow();
            }
        });
        JButton btnCancelar = new JButton("Cancelar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-cancel.png")));
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                salvarPendente();
                dispose();
            }
        });
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(btnEnviar);
        panelBotoes.add(btnCancelar);

        JPanel panelDadosBorda = new JPanel(new BorderLayout());
        panelDadosBorda.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelDadosBorda.add(panelDados, BorderLayout.NORTH);
        panelDadosBorda.add(spnlArquivos, BorderLayout.CENTER);
        getContentPane().add(panelDadosBorda, BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    private static void adicionarCampo(JPanel panel, String rotulo, java.awt.Component campo) {
        panel.add(new JLabel(rotulo));
        panel.add(campo);
    }

    private void adicionarArquivo(File arquivo) {
        arquivos.add(arquivo);
        modelArquivos.addElement(arquivo);
    }

    /**
     * Takes the files of the folder whose extension the session's exam type allows.
     */
    public void loadImages() {
        // listFiles returns null when the path is not a readable folder. Then, or with no exam
        // type, nothing is added. Subfolders are skipped, and files are added in listFiles order
        // with no sorting.
        File[] lista = new File(caminho).listFiles();
        if (lista == null || tipoExame == null) {
            return;
        }
        for (File arquivo : lista) {
            if (arquivo.isFile() && FormUtil.temExtensaoDoTipo(arquivo, tipoExame)) {
                adicionarArquivo(arquivo);
            }
        }
    }

    public void setJanelaPai(PrincipalForm janelaPai) {
        this.janelaPai = janelaPai;
    }

    /**
     * @return true when the exam went to the FTP server and the transfer service
     */
    public boolean enviar() {
        // Only the name, the birth date and at least one file are required. Other fields may be
        // blank, and the date's format is only tested later, when criarExame parses it inside the
        // try.
        if (txtNomePaciente.getText().trim().isEmpty() || txtDataNascimento.getText().trim().isEmpty() || arquivos.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Informe o nome e a data de nascimento do paciente e os arquivos do exame.", "Campo vazio", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        try {
            FtpDesktop ftp = Session.getInstance().getFtp();
            Exame exame = criarExame();
            // Base name shared by the XML and the zip: the normalized patient name, a hyphen and a
            // time value from FtpDesktop.
            String nome = FormUtil.normalizar(exame.getNomePaciente()) + "-" + FtpDesktop.getTimeValue();
            xmlUtils.criar(nome + ".xml", xmlUtils.criarObject(exame, Exame.class), EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
            // The same path that criar wrote to, rebuilt from the temporary folder and the name.
            File xml = new File(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio(), nome + ".xml");
            // A copy is used so the XML goes into the zip without joining arquivos, whose files
            // are deleted after a successful send.
            List<File> conteudo = new ArrayList<>(arquivos);
            conteudo.add(xml);
            xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_ENVIADOS.getDiretorio());
            // This path is joined by plain string concatenation, unlike the File(parent, child)
            // used for the XML.
            File zip = ftp.createZipFile(EnumDiretorios.DIRETORIO_ENVIADOS.getDiretorio() + nome + ".zip", conteudo.toArray(new File[0]));
            // The XML is only needed inside the zip. It is removed before the upload, so it is
            // gone whether or not the upload succeeds.
            xml.delete();

            // The path sent to the service is a time value, an underscore and the zip name. It
            // uses a second getTimeValue() call, separate from the one in nome.
            String link = FtpDesktop.getTimeValue() + "_" + zip.getName();
            // A false result is turned into an exception so it takes the catch path: logged, shown
            // and returning false. The zip stays in the sent folder and no source file is deleted.
            if (!ftp.enviarExame(zip, chkUrgencia.isSelected(), false)) {
                throw new IllegalStateException("Falha no envio do arquivo ao servidor FTP.");
            }
            // The exam is saved on the service only after the upload succeeds. If this call
            // throws, the zip has already been uploaded and stays in the sent folder.
            WebServiceController.getInstance().salvarExame(criarExameWs(exame, link), String.valueOf(Session.getInstance().getUsu().getId()));

            xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio());
            // Local cleanup happens only after both remote steps: the zip moves to backup, the
            // source files are deleted and the pending XML is removed.
            FormUtil.trocaDePasta(zip, new File(EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio() + zip.getName()));
            for (File arquivo : arquivos) {
                arquivo.delete();
            }
            // Uses the same name that salvarPendente writes, so a sent exam no longer appears
            // among the pending ones.
            new File(EnumDiretorios.DIRETORIO_EXAMES_PENDENTES.getDiretorio(), nomePendente()).delete();
            enviado = true;
            // dispose() does not fire windowClosing, so no pending copy is written after a send.
            dispose();
            if (janelaPai != null) {
                janelaPai.initTables();
            }
            return true;
        } catch (Exception ex) {
            log.error("Erro ao enviar o exame.", ex);
            JOptionPane.showMessageDialog(this, "Não foi possível enviar o exame: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Every field is trimmed, and the patient name, mother's name and municipality are
     * upper-cased. criarExame serves both sending and pending saves.
     */
    private Exame criarExame() throws Exception {
        Exame exame = new Exame();
        exame.setNomePaciente(txtNomePaciente.getText().trim().toUpperCase());
        // with a time, as the pending list reads it
        exame.setDataNascimento(StringUtils.format(StringUtils.parse(txtDataNascimento.getText().trim(), DATA), DATA + " HH:mm:ss"));
        exame.setSexo((String) cbxSexo.getSelectedItem());
        exame.setNomeMaePaciente(txtNomeMae.getText().trim().toUpperCase());
        exame.setProntuarioPaciente(txtProntuario.getText().trim());
        exame.setMunicipioPaciente(txtMunicipio.getText().trim().toUpperCase());
        exame.setDataRealizacao(txtDataRealizacao.getText().trim());
        exame.setObservacoes(txtObservacoes.getText().trim());
        exame.setTipoExame(tipoExame == null ? null : tipoExame.getNome());
        exame.setIdUsuario(Session.getInstance().getUsu().getId());
        exame.setDiretorioArquivo(caminho);
        // One MD5 digest runs over the bytes of every file in list order, so the hash depends on
        // the order the files were added. Each file is read whole into memory.
        if (!arquivos.isEmpty()) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (File arquivo : arquivos) {
                md.update(Files.readAllBytes(arquivo.toPath()));
            }
            // The signum 1 makes the digest a positive number. %032x pads it to 32 hex digits, so
            // a digest starting with byte 0x0A gives "0a…" instead of losing the leading zero.
            exame.setHashArquivo(String.format("%032x", new BigInteger(1, md.digest())));
        }
        return exame;
    }

    /**
     * Maps the entity to the web-service types. The patient's birth date is parsed with DATA and
     * the exam date with DATA_HORA, and tipoExame must be non-null.
     */
    private br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame criarExameWs(Exame exame, String link) throws Exception {
        br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame exameWs = new br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame();
        Paciente paciente = new Paciente();
        paciente.setNome(exame.getNomePaciente());
        paciente.setNomemae(exame.getNomeMaePaciente());
        paciente.setSexo(exame.getSexo());
        paciente.setDatanascimento(calendario(exame.getDataNascimento(), DATA));
        paciente.setRegistroclinico(exame.getProntuarioPaciente());
        paciente.setCidade(exame.getMunicipioPaciente());
        exameWs.setPaciente(paciente);
        TipoExame tipo = new TipoExame();
        tipo.setId(tipoExame.getIdDiagnostico());
        tipo.setNome(tipoExame.getNome());
        exameWs.setTipoExame(tipo);
        exameWs.setDatarealizacao(calendario(exame.getDataRealzacao(), DATA_HORA));
        exameWs.setPath(link);
        // When urgent is ticked, the service's priorities for this user are fetched. The loop does
        // not stop at a match, so the last one named URGENTE (any case) is used. With no such
        // priority, none is set.
        if (chkUrgencia.isSelected()) {
            // the service's own priority of that name
            for (Prioridade prioridade : WebServiceController.getInstance().getPrioridades(String.valueOf(Session.getInstance().getUsu().getId()))) {
                if (prioridade.getNome().equalsIgnoreCase("URGENTE")) {
                    exameWs.setPrioridade(prioridade);
                }
            }
        }
        return exameWs;
    }

    /**
     * Parses the text with the given format into a GregorianCalendar in the default time zone.
     * That calendar is then converted to the XML date type the service takes.
     */
    private static XMLGregorianCalendar calendario(String data, String formato) throws Exception {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(StringUtils.parse(data, formato));
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
    }

    private String nomePendente() {
        // Built from the last name element of caminho, so a given file or folder path always maps
        // to the same pending file name.
        return FormUtil.normalizar(new File(caminho).getName()) + ".xml";
    }

    /**
     * Keeps the data typed so far in the pending folder, listed by PrincipalForm until sent.
     */
    private void salvarPendente() {
        // Nothing is kept once the exam is sent, or when there is no path; the Exame constructor
        // turns a missing directory into "".
        if (enviado || caminho.isEmpty()) {
            return;
        }
        try {
            // criarExame runs again here, reading every file for the MD5 on each save.
            xmlUtils.criar(nomePendente(), xmlUtils.criarObject(criarExame(), Exame.class), EnumDiretorios.DIRETORIO_EXAMES_PENDENTES.getDiretorio());
            if (janelaPai != null) {
                janelaPai.initTables();
            }
        } catch (Exception ex) {
            // A failure is only reported. The window still closes afterwards, since both callers
            // go on to dispose it.
            log.error("Erro ao salvar o exame pendente.", ex);
            JOptionPane.showMessageDialog(this, "Não foi possível salvar o exame pendente: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }
}
