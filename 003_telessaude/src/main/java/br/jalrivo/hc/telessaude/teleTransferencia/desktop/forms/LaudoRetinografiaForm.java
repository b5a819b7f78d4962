/*
 * Runs the full-screen window in which a specialist reviews one retinography exam and writes its
 * report. The constructor builds the widgets and places a zoomable, draggable image panel and its
 * tool window on an internal desktop. It then fills in the patient data and answer options, lists
 * the exam folder's files whose extension the session user may report, and shows them as
 * thumbnails. Double-clicking a thumbnail shows that image, and ticking its box adds the file to a
 * selection capped at two. Saving copies every widget into one shared report object, can first
 * render a PDF preview, sends the report through the web-service controller and, on success,
 * clears the exam folder and disposes the frame.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.Rule;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons.PDFUtilRetinografia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.components.CustomPanel;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil.DoIt;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.DetalheOcularTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.EspecialistaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.MunicipioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PacienteTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PontoRemotoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.RespostaRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;
import br.jalrivo.hc.telessaude.teletransferencia.exceptions.PDFException;

import com.logs.CustomLogger;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Formulário de laudo da Retinografia.
 */
public class LaudoRetinografiaForm extends JFrame {

    /**
     * Patient taken from the exam inside the constructor. init() reads name, mother's name, birth
     * date and sex from it, so it is assigned before init() is called.
     */
    private final PacienteTransferencia paciente;
    /**
     * Owner form set through setEspecialistaForm. After a successful save it is told to start a
     * new exam and rebuild its tables; that step is skipped when the field is null. The reload
     * button calls it directly, so that button expects the field to be set.
     */
    private EspecialistaForm especialistaForm;
    /**
     * Exam being reported. Save attaches it to the report. The preview overwrites its realization
     * date and remote point for the PDF and restores both in a finally block.
     */
    private final ExameTransferencia exame;
    /**
     * Tool window bound to displayPanel. It receives the new scale on each wheel zoom and re-reads
     * measurements on every mouse release. It is re-initialized whenever another image is shown
     * and is disposed together with this frame.
     */
    private ImageToolsForm toolsForm;
    /**
     * Files ticked for the report, in the order they were ticked. The checkbox listener never lets
     * it grow past two, and saving refuses fewer than two. Their names are appended to the report
     * text and passed as the PDF preview's images.
     */
    private final List<File> imageFilesDireito;
    /**
     * Component showing the current exam image on the desktop. The mouse listener sets its
     * location and scale, and a thumbnail double-click swaps its file with changeImage.
     */
    private DisplayPanel displayPanel;
    /**
     * Single report object reused across save attempts. Each attempt replaces both eye details,
     * the text, the specialist, the dates and the conclusion, so a cancelled or failed attempt
     * leaves no stale values for the next one.
     */
    private final LaudoRetinografiaTransferencia laudo;
    /**
     * Web-service client. initOpcoes uses it to fetch the conclusion answers for the session user,
     * and salvarLaudo uses it to send the finished report.
     */
    final WebServiceController controller;
    /**
     * Radio group with one button per answer. Each button's action command holds the answer id as
     * text, which save parses back with Integer.parseInt.
     */
    private ButtonGroup groupConclusao;
    /**
     * Answers fetched in initOpcoes. The preview looks up the full answer here by the selected id,
     * so the PDF gets the whole answer and not only its id.
     */
    private List<RespostaRetinografiaTransferencia> repostas;
    /**
     * Exam files whose extension is allowed by the user's retinography permissions. carregarImagem
     * rebuilds it, loadImages turns it into thumbnails, and the double-click handler scans it to
     * find the file behind a thumbnail.
     */
    private List<File> listaImagens;
    /**
     * Left-eye "others" text, set through setOutrosOEsquedo. It is handed to the others dialog
     * each time it opens and saved as that eye's observation; it stays null until the setter is
     * called.
     */
    private String outrosOEsquedo;
    /**
     * Right-eye counterpart of the left-eye text: set through setOutrosODireito, given to the
     * dialog on open and saved as the right eye's observation.
     */
    private String outrosODireito;
    /**
     * Path of one image file in the exam folder. The path itself opens the first displayed image.
     * Its parent folder is what gets listed, filtered and deleted by carregarImagem, apagarExames
     * and limparPasta.
     */
    String diretorioImagem;
    /**
     * Lower-case extension mapped to exam type, rebuilt on every carregarImagem call. Only its
     * keys are read, to decide which folder files become thumbnails.
     */
    private HashMap<String, TipoExameTransferencia> tiposExames;
    /**
     * Prefix for report output. The preview writes to this string with "temp" appended directly,
     * with no separator added, so whether the value ends in a separator decides if the file goes
     * inside the folder or beside it.
     */
    String diretorioLaudos;

    /**
     * Order matters here. initComponents must run first because the desktop and scroll pane it
     * creates are used at once, and exame and paciente must be assigned before init() reads them.
     * A null exam throws at exame.getPaciente().
     */
    public LaudoRetinografiaForm(ExameTransferencia exame, String diretorioImagem, String diretorioLaudos) {
        initComponents();
        this.imageFilesDireito = new ArrayList<>();
        this.listaImagens = new ArrayList<>();
        controller = new WebServiceController();
        laudo = new LaudoRetinografiaTransferencia();
        this.diretorioLaudos = diretorioLaudos;
        this.diretorioImagem = diretorioImagem;

        // The image path itself, not its folder, is what the display panel opens first.
        String fileName = diretorioImagem;

        File f = new File(fileName);
        displayPanel = new DisplayPanel(f);
        // The tool window gets this frame and the same display panel, so it acts on the image that
        // the mouse listener below moves and scales.
        toolsForm = new ImageToolsForm(this, displayPanel);

        // Read after pack() in initComponents, so these are the laid-out sizes. They are written
        // back below to the desktop and its scroll pane, and they are the basis for centering the
        // image.
        int width = desktop.getWidth();
        int height = desktop.getHeight();

        // adiciona as ferramentas e a imagem ao desktop
        desktop.add(toolsForm);
        // Both are added before anything is positioned. The display panel is centered further
        // down, once listeners are attached, using its image size.
        desktop.add(displayPanel);
        // Only the tool window is made visible here. The display panel's visibility is left as
        // DisplayPanel sets it.
        toolsForm.setVisible(true);

        /**
         * Ajusta a area de visualização para se mexer de acordo com imagem
         * zoom.
         */
        desktop.setSize(width, height);
        // The scroll pane gets the same size as the desktop it wraps. Its scroll bars are turned
        // off in initComponents, so panning and zooming by mouse are the only ways to move around
        // the image.
        scrollDesktop.setSize(width, height);

        /**
         * Listener de mouse para arrastar (botão do meio) e dar zoom na imagem.
         */
        MouseAdapter ma = new MouseAdapter() {
            // Press positions for a pan, in screen and in panel coordinates. They are non-null
            // only between a middle-button press and the next release, and that is how
            // mouseDragged tells a pan apart from a drag with another button.
            Point mouseDownScreenCoords;
            Point mouseDownCompCoords;

            @Override
            public void mouseReleased(MouseEvent e) {
                // Any release, whatever the button, refreshes the tool window's measurements and
                // ends a pan by clearing both points.
                toolsForm.atualizaMedidas();
                mouseDownScreenCoords = null;
                mouseDownCompCoords = null;
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Only the middle button starts a pan. Left or right presses leave both points
                // null, so dragging with them does not move the image.
                if (e.getButton() == MouseEvent.BUTTON2) {
                    mouseDownScreenCoords = e.getLocationOnScreen();
                    mouseDownCompCoords = e.getPoint();
                }

            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (mouseDownScreenCoords != null) {
                    Point currCoords = e.getLocationOnScreen();
                    // The current screen point is converted to desktop coordinates, and the press
                    // point inside the image is taken off, so the image follows the pointer.
                    SwingUtilities.convertPointFromScreen(currCoords, desktop);
                    // Worked example: a press at (40, 30) inside the panel with the pointer now at
                    // desktop point (300, 200) puts the panel's corner at (260, 170), so the
                    // grabbed pixel stays under the pointer.
                    displayPanel.setLocation(currCoords.x - mouseDownCompCoords.x, currCoords.y - mouseDownCompCoords.y);
                }

            }

            @Override
            public void mouseMoved(MouseEvent me) {
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                int x = e.getX();
                int y = e.getY();
                // zoom apenas na rolagem por unidade
                if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                    // Each wheel notch moves the scale by 0.01 in the wheel's direction. A
                    // rotation of 3 at scale 1.0 gives 1.03, and a rotation of -2 gives 0.98. The
                    // same value goes to both the panel and the tool window so their scales stay
                    // equal.
                    float amount = (e.getWheelRotation());
                    amount = amount * (float) 0.01;
                    double scale = displayPanel.getScale() + amount;
                    displayPanel.setScale(scale);
                    toolsForm.setScale(scale);
                }
            }

        };

        // seta Imagem Pronta para ser Usada
        displayPanel.setLocation(desktop.getWidth() / 2 - displayPanel.getImageWidth() / 2, desktop.getHeight() / 2 - displayPanel.getImageHeight() / 2);
        // Centering: the panel's top-left is half the desktop minus half the image. An 800x600
        // image on a 1000x700 desktop lands at (100, 50), and an image larger than the desktop
        // gets negative coordinates. One listener instance is attached for press, motion and
        // wheel, so the pan fields are shared among those events.
        displayPanel.addMouseListener(ma);
        displayPanel.addMouseMotionListener(ma);
        displayPanel.addMouseWheelListener(ma);

        // Runs after the panel is placed and wired, so the tool window starts from the image's
        // final position.
        toolsForm.initImage();

        try{
        // Picks the fourth installed look and feel by its position in the platform's list, so
        // which one is applied depends on the platform. An index out of range, like any other
        // failure here, is caught and only logged, and the current look stays.
        UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
        UIManager.setLookAndFeel(looks[3].getClassName());
        // Re-applies the look to the components initComponents already built, because they were
        // created before the change.
        SwingUtilities.updateComponentTreeUI(this);
        }catch(Exception ex){
            CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
        }
        


        // Centered first, then made full size. The final exam and patient fields are assigned here
        // because init(), called next, reads them.
        setLocationRelativeTo(null);
        this.exame = exame;
        this.paciente = exame.getPaciente();
        init();
        FormUtil.setIcon(this);
        // tela cheia
        FormUtil.fullSize(this);
        // chamando para frente do sistema
        this.toFront();
        
        // Thumbnail loading comes last, once the frame, the desktop and the slider panel all exist
        // and the window is at its final size.
        carregarImagens();
    }

    /**
     * Carrega imagens no laudo.
     */
    public void carregarImagens() {
        // Re-runs the folder scan and thumbnail build with the stored paths. listaImagens is
        // cleared and refilled on each call.
        carregarImagem(diretorioImagem, diretorioLaudos);
    }

    /**
     * Save works without it, but the reload button calls it, so it needs to be set before that
     * button can be used.
     */
    public void setEspecialistaForm(EspecialistaForm especialistaForm) {
        this.especialistaForm = especialistaForm;
    }

    /**
     * Inicia componentes na tela.
     */
    public void init() {
        // Expects a patient with a non-null birth date, because the date is converted and
        // formatted in the same statement; a null there throws out of the constructor.
        this.txtPacienteNome.setText(paciente.getNome());
        this.txtPacienteNomeMae.setText(paciente.getNomeMae());
        this.txtPacienteDataNascimento.setText(StringUtils.format(paciente.getDataNascimento().toGregorianCalendar().getTime(), "dd/MM/yyyy"));
        // Sex arrives as an int character code; getSexo turns it into the shown text.
        this.txtPacienteSexo.setText(getSexo(paciente.getSexo()));
        if (exame.getObservacao() != null) {
            // Semicolons in the exam note become line breaks, so "a;b" shows as two lines. The
            // note is left empty when the exam has none.
            this.txtObservacaoPaciente.setText(exame.getObservacao().replace(";", "\n"));
        }

        // A remote-point line is appended only when the exam has a remote point with a diagnosis
        // id. An id equal to 917 selects the first label, and any other id selects the second.
        if ((exame.getPontoRemoto() != null) && (exame.getPontoRemoto().getIdDiagnostico() != null)) {
            String aux = this.txtObservacaoPaciente.getText();

            aux = aux + "\n Ponto remoto: "
                    + (exame.getPontoRemoto().getIdDiagnostico()
                            .equals(917) ? "VICOSA" : "CENTRO INTEGRADO ATENCAO SECUNDARIA");

            this.txtObservacaoPaciente.setText(aux);
        }
        // Answer options and combo items are set up last, after the patient panel is filled.
        initOpcoes();
    }

    /**
     * Inicia opções do laudo.
     */
    public void initOpcoes() {
        // The same three items are put in all six combos, replacing the placeholder entry set
        // during layout. "Não Avaliado" carries false like "Normal", so both save as not abnormal,
        // and only "Anormal" saves true. "Normal" is added first into an empty model, so it
        // becomes each combo's default selection.
        ItemCbx naoAvaliado = new ItemCbx(false, "Não Avaliado");
        ItemCbx falso = new ItemCbx(false, "Normal");
        ItemCbx verdadeiro = new ItemCbx(true, "Anormal");

        JComboBox[] combos = new JComboBox[] { cbxODDiscoOpAspecto, cbxOEDiscoOpAspecto, cbxODMacula, cbxOEMacula, cbxODRedeVastular, cbxOERedeVastular };
        for (JComboBox cbx : combos) {
            cbx.removeAllItems();
            cbx.addItem(falso);
            cbx.addItem(verdadeiro);
            cbx.addItem(naoAvaliado);
        }

        // These models replace the one set during layout. Both eyes now run from 0.0 to 1.0 in
        // steps of 0.1, start at 0.0 and hold Doubles. Save reads the value through its text, so
        // 0.3 becomes "0.3" and then 0.3f.
        spnODEscavacao.setModel(new SpinnerNumberModel(0.0, 0.0, 1.0, 0.1));
        spnOEEscavacao.setModel(new SpinnerNumberModel(0.0, 0.0, 1.0, 0.1));

        // Replacing the empty group layout with a BoxLayout stacks the answer buttons top to
        // bottom in the order the service returns them.
        pnlRespostas.setLayout(new BoxLayout(pnlRespostas, BoxLayout.PAGE_AXIS));
        groupConclusao = new ButtonGroup();
        // Answers are fetched for the logged-in user. An exception from the call is not caught in
        // this method and propagates through init() out of the constructor. An empty list leaves
        // no button, and save then always stops at its conclusion check.
        repostas = controller.getRespostas(Session.getInstance().getUsu().getId());
        for (RespostaRetinografiaTransferencia resposta : repostas) {
            JRadioButton rbtn = new JRadioButton(resposta.getConteudo());
            // The id stored as text in the action command is the only link from a selected button
            // back to its answer.
            rbtn.setActionCommand(resposta.getId().toString());
            groupConclusao.add(rbtn);
            pnlRespostas.add(rbtn);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed"
    // desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the whole widget tree and its layouts. Several settings made here are replaced
        // later: initOpcoes swaps the six combos' placeholder entry for ItemCbx items, resets both
        // spinners' models, and gives the answers panel a BoxLayout.
        splitPane = new JSplitPane();
        jScrollPane3 = new JScrollPane();
        panelLaudo = new JPanel();
        pnlPaciente = new JPanel();
        lblPacienteNome = new JLabel();
        txtPacienteNome = new JTextField();
        lblPacienteNome1 = new JLabel();
        txtPacienteNomeMae = new JTextField();
        txtPacienteSexo = new JTextField();
        lblPacienteNome2 = new JLabel();
        txtPacienteDataNascimento = new JTextField();
        lblPacienteNome3 = new JLabel();
        txtPacienteIdade = new JTextField();
        lblPacienteNome4 = new JLabel();
        jLabel7 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtObservacaoPaciente = new JTextArea();
        tabDetalhes = new JTabbedPane();
        pnlDetalhes = new JPanel();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        cbxODQualidade = new JComboBox<>();
        jLabel3 = new JLabel();
        cbxOEQualidade = new JComboBox<>();
        jLabel2 = new JLabel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel5 = new JLabel();
        cbxODDiscoOpAspecto = new JComboBox<>();
        cbxOEDiscoOpAspecto = new JComboBox<>();
        jPanel7 = new JPanel();
        jLabel6 = new JLabel();
        spnOEEscavacao = new JSpinner();
        spnODEscavacao = new JSpinner();
        jPanel8 = new JPanel();
        jLabel20 = new JLabel();
        btOutrosDireito = new JButton();
        btOutrosEsquerdo = new JButton();
        jLabel4 = new JLabel();
        chkODIrma = new JCheckBox();
        chkOEIrma = new JCheckBox();
        jLabel17 = new JLabel();
        chkODHemorragiaVitrea = new JCheckBox();
        chkOEHemorragiaVitrea = new JCheckBox();
        jLabel18 = new JLabel();
        chkODDescolamentoTracional = new JCheckBox();
        chkOEDescolamentoTracional = new JCheckBox();
        jLabel19 = new JLabel();
        chkODHemorragiasPretiniana = new JCheckBox();
        chkOEHemorragiasPretiniana = new JCheckBox();
        jLabel21 = new JLabel();
        chkODNeovascularizacaoRetina = new JCheckBox();
        chkOENeovascularizacaoRetina = new JCheckBox();
        jLabel16 = new JLabel();
        chkODNeovascularizacaoDisco = new JCheckBox();
        chkOENeovascularizacaoDisco = new JCheckBox();
        jLabel15 = new JLabel();
        chkODEmcs = new JCheckBox();
        chkOEEmcs = new JCheckBox();
        jLabel14 = new JLabel();
        chkODExsudatosDuro = new JCheckBox();
        chkOEExsudatosDuro = new JCheckBox();
        jLabel13 = new JLabel();
        chkODManchasAlgodonosa = new JCheckBox();
        chkOEManchasAlgodonosa = new JCheckBox();
        jLabel12 = new JLabel();
        chkODHemorragiasRetiniana = new JCheckBox();
        chkOEHemorragiasRetiniana = new JCheckBox();
        jLabel11 = new JLabel();
        chkODMicroaneurisma = new JCheckBox();
        chkOEMicroaneurisma = new JCheckBox();
        cbxOERedeVastular = new JComboBox<>();
        cbxODRedeVastular = new JComboBox<>();
        jLabel9 = new JLabel();
        cbxOEMacula = new JComboBox<>();
        cbxODMacula = new JComboBox<>();
        jLabel8 = new JLabel();
        pnlConclusao = new JPanel();
        scrollTxtLaudo = new JScrollPane();
        txtLaudo = new JTextArea();
        pnlRespostas = new JPanel();
        btnSalvar = new JButton();
        chkPreVisualizacao = new JCheckBox();
        btnRegarregar = new JButton();
        scrollDesktop = new JScrollPane();
        desktop = new JDesktopPane();
        jPanel1 = new JPanel();
        customPanelOlho = new CustomPanel();

        // The window button alone does nothing. The listener below sends the close to
        // formWindowClosing, which asks for confirmation first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Cadastro de Laudo - Retinografia");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The left side holds the report panel, starting 420 px wide, and the right side holds the
        // image desktop. One-touch arrows let either side be collapsed.
        splitPane.setDividerLocation(420);
        splitPane.setDividerSize(15);
        splitPane.setMinimumSize(new java.awt.Dimension(400, 25));
        splitPane.setName("");
        splitPane.setOneTouchExpandable(true);
        splitPane.addHierarchyBoundsListener(new HierarchyBoundsListener() {
            public void ancestorMoved(HierarchyEvent evt) {
                splitPaneAncestorMoved(evt);
            }
            public void ancestorResized(HierarchyEvent evt) {
            }
        });

        jScrollPane3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane3.setMinimumSize(new java.awt.Dimension(400, 23));
        jScrollPane3.setName("");
        // The preferred height lets the tall report panel scroll vertically inside this pane,
        // while the horizontal bar is always shown.
        jScrollPane3.setPreferredSize(new java.awt.Dimension(500, 1071));

        panelLaudo.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        panelLaudo.setMinimumSize(new java.awt.Dimension(400, 400));
        panelLaudo.setPreferredSize(new java.awt.Dimension(450, 1069));
        panelLaudo.setRequestFocusEnabled(false);

        pnlPaciente.setBorder(BorderFactory.createTitledBorder(null, "Paciente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 255)));

        lblPacienteNome.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        lblPacienteNome.setText("Nome:");

        txtPacienteNome.setEditable(false);
        txtPacienteNome.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtPacienteNome.setToolTipText("");

        lblPacienteNome1.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        lblPacienteNome1.setText("Nome da mãe:");

        txtPacienteNomeMae.setEditable(false);
        txtPacienteNomeMae.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtPacienteNomeMae.setToolTipText("");

        txtPacienteSexo.setEditable(false);
        txtPacienteSexo.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtPacienteSexo.setToolTipText("");

        lblPacienteNome2.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        lblPacienteNome2.setText("Sexo:");

        txtPacienteDataNascimento.setEditable(false);
        txtPacienteDataNascimento.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtPacienteDataNascimento.setToolTipText("");

        lblPacienteNome3.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        lblPacienteNome3.setText("Data de nascimento");

        txtPacienteIdade.setEditable(false);
        txtPacienteIdade.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtPacienteIdade.setToolTipText("");

        lblPacienteNome4.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        lblPacienteNome4.setText("Idade:");

        jLabel7.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel7.setText("Observações:");

        // Read-only; init() fills it with the exam note and the optional remote-point line.
        txtObservacaoPaciente.setEditable(false);
        txtObservacaoPaciente.setColumns(20);
        txtObservacaoPaciente.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        txtObservacaoPaciente.setRows(5);
        jScrollPane1.setViewportView(txtObservacaoPaciente);

        GroupLayout pnlPacienteLayout = new GroupLayout(pnlPaciente);
        pnlPaciente.setLayout(pnlPacienteLayout);
        pnlPacienteLayout.setHorizontalGroup(
            pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlPacienteLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(pnlPacienteLayout.createSequentialGroup()
                            .addComponent(lblPacienteNome3)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(txtPacienteDataNascimento, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
                        .addGroup(pnlPacienteLayout.createSequentialGroup()
                            .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(lblPacienteNome1)
                                .addComponent(lblPacienteNome)
                                .addComponent(lblPacienteNome2))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(pnlPacienteLayout.createSequentialGroup()
                                    .addComponent(txtPacienteSexo, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(lblPacienteNome4)
                                    .addPreferredGap(ComponentPlacement.RELATED, 95, Short.MAX_VALUE)
                                    .addComponent(txtPacienteIdade, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addComponent(txtPacienteNome)
                                .addComponent(txtPacienteNomeMae)))
                        .addGroup(pnlPacienteLayout.createSequentialGroup()
                            .addComponent(jLabel7)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jScrollPane1)))
                    .addContainerGap())
        );
        pnlPacienteLayout.setVerticalGroup(
            pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlPacienteLayout.createSequentialGroup()
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lblPacienteNome)
                        .addComponent(txtPacienteNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lblPacienteNome1)
                        .addComponent(txtPacienteNomeMae, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(txtPacienteIdade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(lblPacienteNome2)
                            .addComponent(txtPacienteSexo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblPacienteNome4)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lblPacienteNome3)
                        .addComponent(txtPacienteDataNascimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlPacienteLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel7)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tabDetalhes.setMinimumSize(new java.awt.Dimension(380, 44));
        tabDetalhes.setPreferredSize(new java.awt.Dimension(400, 828));

        pnlDetalhes.setBorder(BorderFactory.createTitledBorder(null, "Detalhes", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 255)));

        jLabel1.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel1.setText("Qualidade da Imagem:");

        cbxODQualidade.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        // Quality options are plain strings, and save stores the selected text as it is, with no
        // mapping.
        cbxODQualidade.setModel(new DefaultComboBoxModel<>(new String[] { "Adequada", "Insuficiente", "Limitada" }));

        jLabel3.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel3.setText("Olho Direito");

        cbxOEQualidade.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        cbxOEQualidade.setModel(new DefaultComboBoxModel<>(new String[] { "Adequada", "Insuficiente", "Limitada" }));

        jLabel2.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel2.setText("Olho Esquerdo");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(cbxODQualidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel3)
                            .addGap(11, 11, 11)))
                    .addGap(26, 26, 26)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel2)
                        .addComponent(cbxOEQualidade, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                    .addGap(28, 28, 28))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jLabel2))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(cbxODQualidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cbxOEQualidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        jPanel4.setBorder(BorderFactory.createTitledBorder(null, "Disco óptico", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 255)));

        jLabel5.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel5.setText("Aspecto:");

        cbxODDiscoOpAspecto.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        // Placeholder string only. Save casts the selection to ItemCbx, so initOpcoes must have
        // replaced this entry before any save.
        cbxODDiscoOpAspecto.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        cbxOEDiscoOpAspecto.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        cbxOEDiscoOpAspecto.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addComponent(jLabel5)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbxODDiscoOpAspecto, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(cbxOEDiscoOpAspecto, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                    .addGap(46, 46, 46))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(cbxODDiscoOpAspecto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbxOEDiscoOpAspecto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jLabel6.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel6.setText("Escavação:");

        spnOEEscavacao.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N

        spnODEscavacao.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        // This Float model (default 1.0, step 1.0) is replaced in initOpcoes, after which both
        // spinners behave the same.
        spnODEscavacao.setModel(new SpinnerNumberModel(Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                    .addComponent(jLabel6)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(spnODEscavacao, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                    .addGap(29, 29, 29)
                    .addComponent(spnOEEscavacao, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                    .addGap(56, 56, 56))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(spnOEEscavacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spnODEscavacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel8.setBorder(BorderFactory.createTitledBorder(null, "Aspecto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 255)));
        jPanel8.setPreferredSize(new java.awt.Dimension(360, 621));

        jLabel20.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel20.setText("Outros:");

        // Opens the others dialog for the right eye; the left-eye button below does the same for
        // the other eye.
        btOutrosDireito.setText("...");
        btOutrosDireito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btOutrosDireitoActionPerformed(evt);
            }
        });

        btOutrosEsquerdo.setText("...");
        btOutrosEsquerdo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btOutrosEsquerdoActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel4.setText("IRMA");

        jLabel17.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel17.setText("Hemorragia vítrea:");

        jLabel18.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel18.setText("DR. tracional: ");

        jLabel19.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel19.setText("Hemorragia Preretiniana:");

        jLabel21.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel21.setText("Neovascularização- Retina:");

        jLabel16.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel16.setText("Neovascularização- Disco:");

        jLabel15.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel15.setText("EMCS:");

        jLabel14.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel14.setText("Exsudatos duros:");

        jLabel13.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel13.setText("Manchas algodonosas:");

        jLabel12.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel12.setText("Hemorragias retinianas:");

        jLabel11.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel11.setText("Microaneurismas:");

        cbxOERedeVastular.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        // Placeholder entry; initOpcoes replaces it like the other anatomical combos.
        cbxOERedeVastular.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        cbxODRedeVastular.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        cbxODRedeVastular.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        jLabel9.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel9.setText("Rede Vascular:");

        cbxOEMacula.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        cbxOEMacula.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        cbxODMacula.setFont(new Font("Arial", Font.PLAIN, 10)); // NOI18N
        cbxODMacula.setModel(new DefaultComboBoxModel<>(new String[] { "Adequado" }));

        jLabel8.setFont(new Font("Arial", Font.PLAIN, 11)); // NOI18N
        jLabel8.setText("Mácula:");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel9)
                        .addComponent(jLabel8))
                    .addPreferredGap(ComponentPlacement.RELATED, 53, Short.MAX_VALUE)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(cbxODMacula, 0, 90, Short.MAX_VALUE)
                        .addComponent(cbxODRedeVastular, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(18, 18, 18)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(cbxOEMacula, 0, 83, Short.MAX_VALUE)
                                .addComponent(cbxOERedeVastular, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(52, 52, 52)
                            .addComponent(chkOEMicroaneurisma, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                    .addGap(28, 28, 28))
                .addGroup(Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(149, 149, 149)
                            .addComponent(btOutrosDireito, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jLabel12)
                        .addComponent(jLabel13)
                        .addGroup(jPanel8Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel11)
                                .addGap(80, 80, 80))
                            .addComponent(chkODMicroaneurisma, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel20)
                                .addGap(114, 114, 114)
                                .addComponent(chkODHemorragiasRetiniana, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jLabel14)
                        .addComponent(jLabel15)
                        .addComponent(jLabel16)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(150, 150, 150)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(chkODManchasAlgodonosa, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(chkODExsudatosDuro, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(chkODEmcs, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(chkODNeovascularizacaoDisco, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addComponent(jLabel21)
                            .addGap(16, 16, 16)
                            .addComponent(chkODNeovascularizacaoRetina, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addComponent(jLabel19)
                            .addGap(31, 31, 31)
                            .addComponent(chkODHemorragiasPretiniana, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel8Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(Alignment.LEADING, jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel17)
                                .addPreferredGap(ComponentPlacement.RELATED, 61, Short.MAX_VALUE)
                                .addComponent(chkODHemorragiaVitrea, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel4)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(chkODIrma, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel18)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(chkODDescolamentoTracional, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(chkOEHemorragiasPretiniana, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOENeovascularizacaoRetina, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOENeovascularizacaoDisco, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEEmcs, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEExsudatosDuro, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEManchasAlgodonosa, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEHemorragiasRetiniana, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btOutrosEsquerdo, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEIrma, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEHemorragiaVitrea, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEDescolamentoTracional, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                    .addGap(48, 48, 48))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cbxOEMacula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cbxODMacula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel8))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cbxOERedeVastular, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cbxODRedeVastular, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel9))
                    .addGap(36, 36, 36)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(chkOEMicroaneurisma, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel11)
                        .addComponent(chkODMicroaneurisma, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(chkODHemorragiasRetiniana, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel12)
                        .addComponent(chkOEHemorragiasRetiniana, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addComponent(chkOEManchasAlgodonosa, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel13)
                                .addComponent(chkODManchasAlgodonosa, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel14)
                        .addComponent(chkODExsudatosDuro, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkOEExsudatosDuro, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(chkODEmcs, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel15)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(chkOEEmcs, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel8Layout.createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(jLabel16))
                                .addComponent(chkODNeovascularizacaoDisco, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addComponent(chkOENeovascularizacaoDisco, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(1, 1, 1)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel21)
                                .addComponent(chkODNeovascularizacaoRetina, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addComponent(chkOENeovascularizacaoRetina, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(jPanel8Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel19)
                            .addComponent(chkODHemorragiasPretiniana, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                        .addComponent(chkOEHemorragiasPretiniana, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(chkOEDescolamentoTracional, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(chkODDescolamentoTracional, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel18))))
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel8Layout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addComponent(jLabel17))
                                .addComponent(chkODHemorragiaVitrea, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel8Layout.createSequentialGroup()
                                    .addGap(3, 3, 3)
                                    .addComponent(jLabel4))
                                .addComponent(chkODIrma, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel8Layout.createSequentialGroup()
                            .addComponent(chkOEHemorragiaVitrea, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(chkOEIrma, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel20)
                        .addComponent(btOutrosDireito)
                        .addComponent(btOutrosEsquerdo))
                    .addGap(225, 225, 225))
        );

        GroupLayout pnlDetalhesLayout = new GroupLayout(pnlDetalhes);
        pnlDetalhes.setLayout(pnlDetalhesLayout);
        pnlDetalhesLayout.setHorizontalGroup(
            pnlDetalhesLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlDetalhesLayout.createSequentialGroup()
                    .addGroup(pnlDetalhesLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(pnlDetalhesLayout.createSequentialGroup()
                            .addGroup(pnlDetalhesLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 359, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 7, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        pnlDetalhesLayout.setVerticalGroup(
            pnlDetalhesLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlDetalhesLayout.createSequentialGroup()
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 406, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        tabDetalhes.addTab("Detalhes", pnlDetalhes);

        pnlConclusao.setBorder(BorderFactory.createTitledBorder(null, "Conclusão", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 255)));
        // The conclusion tab holds, top to bottom, the answer buttons, the free-text report and
        // the action row.
        pnlConclusao.setPreferredSize(new java.awt.Dimension(371, 600));

        // Free text typed here is trimmed and becomes the start of the report content on save.
        txtLaudo.setColumns(20);
        txtLaudo.setRows(5);
        scrollTxtLaudo.setViewportView(txtLaudo);

        // Filled at runtime by initOpcoes with one radio button per answer; the group layout set
        // just below is replaced there.
        pnlRespostas.setBorder(BorderFactory.createTitledBorder(null, "Conclusão do exame", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 0, 255)));

        GroupLayout pnlRespostasLayout = new GroupLayout(pnlRespostas);
        pnlRespostas.setLayout(pnlRespostasLayout);
        pnlRespostasLayout.setHorizontalGroup(
            pnlRespostasLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        pnlRespostasLayout.setVerticalGroup(
            pnlRespostasLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 83, Short.MAX_VALUE)
        );

        // Icons load from the classpath. If a resource is missing, getResource returns null and
        // the ImageIcon constructor throws, which stops construction.
        btnSalvar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png"))); // NOI18N
        btnSalvar.setText("Salvar");
        btnSalvar.setToolTipText("Salvar");
        btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });

        // When ticked, save first renders and opens a PDF preview, then asks for confirmation.
        chkPreVisualizacao.setText("Visualizar laudo");

        btnRegarregar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-reload.png"))); // NOI18N
        // Clicking calls the owner form's check for unsent reports; it does not re-list this
        // folder.
        btnRegarregar.setText("Recarregar imagens");
        btnRegarregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRegarregarActionPerformed(evt);
            }
        });

        GroupLayout pnlConclusaoLayout = new GroupLayout(pnlConclusao);
        pnlConclusao.setLayout(pnlConclusaoLayout);
        pnlConclusaoLayout.setHorizontalGroup(
            pnlConclusaoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlConclusaoLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnlConclusaoLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(scrollTxtLaudo)
                        .addComponent(pnlRespostas, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, pnlConclusaoLayout.createSequentialGroup()
                            .addComponent(chkPreVisualizacao)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(btnRegarregar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                            .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        pnlConclusaoLayout.setVerticalGroup(
            pnlConclusaoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, pnlConclusaoLayout.createSequentialGroup()
                    .addGap(2, 2, 2)
                    .addComponent(pnlRespostas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(scrollTxtLaudo, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlConclusaoLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chkPreVisualizacao)
                        .addComponent(btnRegarregar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(324, Short.MAX_VALUE))
        );

        tabDetalhes.addTab("Conclusão", pnlConclusao);

        GroupLayout panelLaudoLayout = new GroupLayout(panelLaudo);
        panelLaudo.setLayout(panelLaudoLayout);
        panelLaudoLayout.setHorizontalGroup(
            panelLaudoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelLaudoLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(panelLaudoLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(tabDetalhes, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                        .addComponent(pnlPaciente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(41, Short.MAX_VALUE))
        );
        panelLaudoLayout.setVerticalGroup(
            panelLaudoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelLaudoLayout.createSequentialGroup()
                    .addGap(13, 13, 13)
                    .addComponent(pnlPaciente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(tabDetalhes, GroupLayout.PREFERRED_SIZE, 695, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(293, Short.MAX_VALUE))
        );

        jScrollPane3.setViewportView(panelLaudo);

        splitPane.setLeftComponent(jScrollPane3);

        // The desktop's own scroll bars are never shown. The image is moved with the middle button
        // and zoomed with the wheel, and addRuler can attach rulers to this pane as headers.
        scrollDesktop.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollDesktop.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GroupLayout desktopLayout = new GroupLayout(desktop);
        desktop.setLayout(desktopLayout);
        // The layout only reserves a resizable empty area. Children such as the display panel are
        // placed by setLocation in the constructor and in the thumbnail handler.
        desktopLayout.setHorizontalGroup(
            desktopLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 874, Short.MAX_VALUE)
        );
        desktopLayout.setVerticalGroup(
            desktopLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 1259, Short.MAX_VALUE)
        );

        scrollDesktop.setViewportView(desktop);

        splitPane.setRightComponent(scrollDesktop);

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Imagens:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 255)));

        // Slider that receives the thumbnail pages built by loadImages.
        customPanelOlho.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(customPanelOlho, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(customPanelOlho, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 1292, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to its preferred sizes. The constructor reads the desktop size right
        // after this call.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Delegates to salvarLaudo, which does its own validation and error dialogs.
     */
    private void btnSalvarActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btnSalvarActionPerformed
        salvarLaudo();
    }// GEN-LAST:event_btnSalvarActionPerformed

    private void splitPaneAncestorMoved(HierarchyEvent evt) {// GEN-FIRST:event_splitPaneAncestorMoved
    }// GEN-LAST:event_splitPaneAncestorMoved

    private void formWindowClosing(WindowEvent evt) {// GEN-FIRST:event_formWindowClosing
        // Only a "yes" closes. The exam folder's non-zip files are deleted, dispose() runs
        // (clearing the folder again and closing the tool window), and the JVM exits with status
        // 1. Any other answer keeps the window open, because the default close operation does
        // nothing.
        if (JOptionPane.showConfirmDialog(this, "Deseja realmente sair da aplicação ?", "Confirmação", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            limparPasta();
            dispose();
            System.exit(1);
        }

    }// GEN-LAST:event_formWindowClosing

    private void btOutrosEsquerdoActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btOutrosEsquerdoActionPerformed
        // The dialog receives this frame twice, the eye name "ESQUERDO" and the current left-eye
        // text, so a reopened dialog starts from the last saved text.
        LaudoOutrosForm outros = new LaudoOutrosForm(this, this, "ESQUERDO", outrosOEsquedo);
        outros.setVisible(true);
    }// GEN-LAST:event_btOutrosEsquerdoActionPerformed

    private void btOutrosDireitoActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btOutrosDireitoActionPerformed
        // Same dialog for the right eye, with "DIREITO" and the current right-eye text.
        LaudoOutrosForm outros = new LaudoOutrosForm(this, this, "DIREITO", outrosODireito);
        outros.setVisible(true);
    }// GEN-LAST:event_btOutrosDireitoActionPerformed

    private void btnRegarregarActionPerformed(ActionEvent evt) {// GEN-FIRST:event_btnRegarregarActionPerformed
        // Uses especialistaForm directly, so it must have been set through setEspecialistaForm.
        especialistaForm.verificarLaudosNaoEnviados();

    }// GEN-LAST:event_btnRegarregarActionPerformed

    /**
     * Converts the int to a char and maps only lower-case codes: 102 becomes 'f' and then
     * FEMININO. 'F', 'M' or any other code returns an empty string, so the sex field shows blank.
     */
    private String getSexo(int s) {
        String strSexo = "";
        char sexo = (char) s;
        switch (sexo) {
            case 'f':
                strSexo = "FEMININO";
                break;
            case 'm':
                strSexo = "MASCULINO";
                break;
        }
        return strSexo;
    }

    private void showHide(boolean show) {
        // Hides or shows the whole report side together with the save button.
        panelLaudo.setVisible(show);
        btnSalvar.setVisible(show);
    }

    /**
     * Método responsável por apagar os exames das pastas temporárias.
     */
    private void apagarExames() {
        // Lists the folder that holds diretorioImagem and marks each regular file for deletion
        // when the JVM exits. Nothing is removed at once, and subfolders are skipped. A missing
        // folder gives a null listing, which throws inside the try and is only logged.
        try {
            File f = null;
            File fi = new File(this.diretorioImagem);
            f = new File(fi.getParent());

            String[] arquivos = f.list();
            for (int i = 0; i < arquivos.length; i++) {
                File arquivo = new File(f.getPath() + File.separator + arquivos[i].toString());
                if (arquivo.exists() && arquivo.isFile())
                    arquivo.deleteOnExit();
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
        }

    }

    private void salvarLaudo() {
        // The steps run in a fixed order: check that a conclusion is chosen, check the images,
        // copy the form into laudo, optionally preview, confirm, send, then clean up. Either check
        // failing shows a dialog and returns before laudo is touched. Any exception after that,
        // such as a failed cast, a failed number parse or a calendar factory error, is logged and
        // reported by one generic dialog.
        try {
            // Verificando a conclusão do laudo
            if (groupConclusao.getSelection() == null) {
                JOptionPane.showMessageDialog(this, "A conclusão do laudo para o exame não pode ser vazia", "Alerta", JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            // Laudo deve conter pelo menos duas imagens.
            if(imageFilesDireito != null && (imageFilesDireito.isEmpty() || 
                    imageFilesDireito.size() < 2)){
                JOptionPane.showMessageDialog(this, "Selecione ao menos duas imagens para laudo", "Alerta", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // A fresh detail object on each save means an earlier attempt leaves nothing behind.
            // Each combo's ItemCbx value becomes an "abnormal" flag: Normal and Não Avaliado give
            // false, Anormal gives true. Each checkbox maps straight to the finding of the same
            // name.
            laudo.setOlhoDireito(new DetalheOcularTransferencia());
            laudo.getOlhoDireito().setQualidadeImagem(cbxODQualidade.getSelectedItem().toString());
            laudo.getOlhoDireito().setDiscoOpticoAnormal(((ItemCbx) cbxODDiscoOpAspecto.getSelectedItem()).valor);
            // The spinner value goes through its text to a Float, so a Double 0.7 becomes "0.7"
            // and then 0.7f.
            laudo.getOlhoDireito().setDiscoOpticoEscavacao(Float.valueOf(spnODEscavacao.getValue().toString()));
            laudo.getOlhoDireito().setMaculaAnormal(((ItemCbx) cbxODMacula.getSelectedItem()).valor);
            laudo.getOlhoDireito().setRedeVascularAnormal(((ItemCbx) cbxODRedeVastular.getSelectedItem()).valor);
            laudo.getOlhoDireito().setMicroaneurismas(chkODMicroaneurisma.isSelected());
            laudo.getOlhoDireito().setHemorragiasRetinianas(chkODHemorragiasRetiniana.isSelected());
            laudo.getOlhoDireito().setHemorragiaPreretiniana(chkODHemorragiasPretiniana.isSelected());
            laudo.getOlhoDireito().setManchasAlgodonosas(chkODManchasAlgodonosa.isSelected());
            laudo.getOlhoDireito().setExsudatosDuros(chkODExsudatosDuro.isSelected());
            laudo.getOlhoDireito().setEmcs(chkODEmcs.isSelected());
            laudo.getOlhoDireito().setIrma(chkODIrma.isSelected());
            laudo.getOlhoDireito().setNeovascularizacaoDisco(chkODNeovascularizacaoDisco.isSelected());
            laudo.getOlhoDireito().setNeovascularizacaoRetina(chkODNeovascularizacaoRetina.isSelected());
            laudo.getOlhoDireito().setHemorragiaVitrea(chkODHemorragiaVitrea.isSelected());
            laudo.getOlhoDireito().setDescolamentoTradicional(chkODDescolamentoTracional.isSelected());
            // The "others" text for this eye, null if the setter was never called.
            laudo.getOlhoDireito().setObservacao(this.outrosODireito);

            // The left eye is filled from its own widgets with the same mapping as the right eye.
            laudo.setOlhoEsquedo(new DetalheOcularTransferencia());
            laudo.getOlhoEsquedo().setQualidadeImagem(cbxOEQualidade.getSelectedItem().toString());
            laudo.getOlhoEsquedo().setDiscoOpticoAnormal(((ItemCbx) cbxOEDiscoOpAspecto.getSelectedItem()).valor);
            laudo.getOlhoEsquedo().setDiscoOpticoEscavacao(Float.valueOf(spnOEEscavacao.getValue().toString()));
            laudo.getOlhoEsquedo().setMaculaAnormal(((ItemCbx) cbxOEMacula.getSelectedItem()).valor);
            laudo.getOlhoEsquedo().setRedeVascularAnormal(((ItemCbx) cbxOERedeVastular.getSelectedItem()).valor);
            laudo.getOlhoEsquedo().setMicroaneurismas(chkOEMicroaneurisma.isSelected());
            laudo.getOlhoEsquedo().setHemorragiasRetinianas(chkOEHemorragiasRetiniana.isSelected());
            laudo.getOlhoEsquedo().setHemorragiaPreretiniana(chkOEHemorragiasPretiniana.isSelected());
            laudo.getOlhoEsquedo().setManchasAlgodonosas(chkOEManchasAlgodonosa.isSelected());
            laudo.getOlhoEsquedo().setExsudatosDuros(chkOEExsudatosDuro.isSelected());
            laudo.getOlhoEsquedo().setEmcs(chkOEEmcs.isSelected());
            laudo.getOlhoEsquedo().setIrma(chkOEIrma.isSelected());
            laudo.getOlhoEsquedo().setNeovascularizacaoDisco(chkOENeovascularizacaoDisco.isSelected());
            laudo.getOlhoEsquedo().setNeovascularizacaoRetina(chkOENeovascularizacaoRetina.isSelected());
            laudo.getOlhoEsquedo().setHemorragiaVitrea(chkOEHemorragiaVitrea.isSelected());
            laudo.getOlhoEsquedo().setDescolamentoTradicional(chkOEDescolamentoTracional.isSelected());
            laudo.getOlhoEsquedo().setObservacao(this.outrosOEsquedo);

            // The current local time is converted to the XML calendar type used by the transfer
            // objects. It is the report's realization date and, in the preview, the exam's date as
            // well.
            GregorianCalendar gCalendar = new GregorianCalendar();
            XMLGregorianCalendar data = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCalendar);

            // A new specialist object carries only the session user; its name is captured by the
            // preview, masked and then restored.
            EspecialistaTransferencia especialista = new EspecialistaTransferencia();
            especialista.setUsuario(Session.getInstance().getUsu());
            this.laudo.setExame(exame);
            // The inclusion date is sent as null; only the realization date is filled here.
            this.laudo.setDataInclusao(null);
            this.laudo.setDataRealizacao(data);

            // Imagens do laudo (Imagens selecionadas)
            StringBuilder textoLaudo = new StringBuilder();
            // Report text is the trimmed typed text, a blank line, a header, then one "#name" line
            // per ticked image in tick order. For example: "Normal\n\nImagens anexas no
            // laudo:\n#a.jpg\n#b.jpg\n".
            textoLaudo.append(txtLaudo.getText().trim());
            textoLaudo.append("\n\nImagens anexas no laudo:\n");
            for (File file : this.imageFilesDireito) {
                textoLaudo.append("#").append(file.getName().toString()).append("\n");
            }

            this.laudo.setConteudo(textoLaudo.toString());
            this.laudo.setEspecialista(especialista);
            // Always true here, because the method returned earlier when nothing was selected.
            // Only the id is set; the preview may swap in the full answer.
            if (groupConclusao.getSelection() != null) {
                laudo.setConclusao(new RespostaRetinografiaTransferencia());
                laudo.getConclusao().setId(Integer.parseInt(groupConclusao.getSelection().getActionCommand()));
            }

            // PRÈ - VISUALIZAÇÃO
            if (this.chkPreVisualizacao.isSelected()) {
                // The exam's remote point and date and the specialist's name are captured before
                // masking, so the finally block restores them whether the PDF step succeeds or
                // throws. The report sent later therefore carries the original values.
                new DoIt(this) {
                    @Override
                    public void toDo() {
                        PontoRemotoTransferencia pontoRemotoOriginal = laudo.getExame().getPontoRemoto();
                        XMLGregorianCalendar dataRealizacaoOriginal = laudo.getExame().getDataRealizacao();
                        String nomeEspecialistaOriginal = laudo.getEspecialista().getNome();
                        try {
                            startLoading("Aguarde", "Gerando pdf do laudo...");

                            // Masking for the preview: the exam gets the new date, an empty remote
                            // point whose municipality name is a dash placeholder, and the
                            // specialist gets a dash placeholder name.
                            laudo.getExame().setDataRealizacao(data);
                            laudo.getExame().setPontoRemoto(new PontoRemotoTransferencia());
                            laudo.getExame().getPontoRemoto().setMunicipio(new MunicipioTransferencia());
                            laudo.getExame().getPontoRemoto().getMunicipio().setNome("-----");
                            laudo.getEspecialista().setNome("--------");

                            // Replaces the id-only conclusion with the full answer that has the
                            // same id, so the PDF can print its content. The finally block does
                            // not undo this, so the report that is sent also carries the full
                            // answer. If no id matches, the id-only object stays.
                            for (RespostaRetinografiaTransferencia respostaRetinoTransf : repostas) {
                                if (laudo.getConclusao().getId().equals(respostaRetinoTransf.getId())) {
                                    laudo.setConclusao(respostaRetinoTransf);
                                    break;
                                }
                            }

                            // The PDF goes to diretorioLaudos + "temp", using the ticked files as
                            // its images. The resulting file name comes from getNameFile and is
                            // opened with the platform's default application.
                            PDFUtilRetinografia util = new PDFUtilRetinografia(laudo, diretorioLaudos.concat("temp"),
                                    imageFilesDireito.toArray(new File[0]));

                            Desktop.getDesktop().open(new File(util.getNameFile()));

                            JOptionPane.showMessageDialog(null, "Visualização gerada com sucesso.", "Visualizar laudo", JOptionPane.INFORMATION_MESSAGE);

                        } catch (PDFException | IOException ex) {
                            // Only PDF and I/O failures are logged and reported here.
                            CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
                            JOptionPane.showMessageDialog(null, "Erro ao gerar visualização", "Erro", JOptionPane.ERROR_MESSAGE);
                        } finally {
                            laudo.getExame().setDataRealizacao(dataRealizacaoOriginal);
                            laudo.getExame().setPontoRemoto(pontoRemotoOriginal);
                            laudo.getEspecialista().setNome(nomeEspecialistaOriginal);
                        }
                    }
                }.doNow();
            }

            // fim PRÈ - VISUALIZAÇÃO

            if (JOptionPane.showConfirmDialog(this, "Deseja realmente salvar o laudo?", "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                // Declining leaves the form open and laudo holding the values just copied; the
                // next save overwrites them.
                return;
            }

            // A false result shows the support message and keeps the form open. An exception goes
            // to the outer catch instead.
            if (controller.salvarLaudo(this.laudo)) {
                JOptionPane.showMessageDialog(this, "Operação realizada com sucesso.");
                try {
                    // Cleanup after a successful send: files are first marked for deletion on
                    // exit, then non-zip files are deleted at once. Failures are only logged, so
                    // the success path still closes the form.
                    this.apagarExames();
                    this.limparPasta();
                }catch(Exception ex){
                    CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
                }

                // The owner form, when set, starts a new exam and refreshes its tables before this
                // frame closes. dispose() then clears the folder once more and closes the tool
                // window.
                if (especialistaForm != null) {
                    this.especialistaForm.iniciarNovoExame();
                    this.especialistaForm.initTables();
                }

                this.dispose();
            } else {
                JOptionPane.showMessageDialog(this, "Laudo não pode ser gravado, entre em contato com o suporte..");
            }
        } catch (Exception ex) {
            
        	CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
            JOptionPane.showMessageDialog(this, "Erro ao salvar o laudo da retinografia.");
        }
    }

    public void setOutrosOEsquedo(String outrosOEsquedo) {
        // Stores the left-eye text; it is reused the next time the dialog opens and saved as the
        // left eye's observation.
        this.outrosOEsquedo = outrosOEsquedo;
    }

    public void setOutrosODireito(String outrosODireito) {
        // Stores the right-eye text; it is reused the next time the dialog opens and saved as the
        // right eye's observation.
        this.outrosODireito = outrosODireito;
    }

    class MovingAdapter extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

        }

        @Override
        public void mouseDragged(MouseEvent e) {

            int x = e.getX();
            int y = e.getY();

        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }

    public void addRuler() {
        // Toggles pixel rulers on the desktop's scroll pane. When neither header exists, it
        // installs a left and a top ruler plus four white corners; otherwise it removes both
        // headers. Ticks fall every 25 px and are labelled with their position, and each ruler's
        // length follows the desktop's preferred size.
        if (scrollDesktop.getColumnHeader() == null && scrollDesktop.getRowHeader() == null) {
            JLabel[] corners = new JLabel[4];
            for (int i = 0; i < 4; i++) {
                corners[i] = new JLabel();
                corners[i].setBackground(Color.white);
                corners[i].setOpaque(true);
            }
            JLabel rowheader = new JLabel() {
                @Override
                public void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    Rectangle rect = g.getClipBounds();
                    // The first tick is the next multiple of 25 strictly after the clip top. With
                    // rect.y = 60, 60 % 25 = 10 and i = 15, so ticks fall at 75, 100, 125. With
                    // rect.y = 50, i = 25, so the first tick is at 75 and the clip top gets none.
                    // The loop stops once i reaches the clip height.
                    for (int i = 25 - rect.y % 25; i < rect.height; i += 25) {
                        // desenha linha.
                        g.drawLine(0, rect.y + i, 3, rect.y + i);
                        // desenha local
                        g.drawString("" + (rect.y + i), 6, rect.y + i + 3);
                    }
                }

                @Override
                public Dimension getPreferredSize() {
                    // The width is fixed at 25, and the height follows the desktop's preferred
                    // height, so the ruler spans the whole scrollable area.
                    return new Dimension(25, (int) desktop.getPreferredSize().getHeight());
                }
            };
            rowheader.setBackground(Color.white);
            rowheader.setOpaque(true);
            JLabel columnheader = new JLabel() {
                @Override
                public void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    Rectangle r = g.getClipBounds();
                    // Same 25 px stepping along x. Labels start 10 px left of their tick and sit
                    // on baseline 16, below the 3 px tick mark.
                    for (int i = 25 - r.x % 25; i < r.width; i += 25) {
                        g.drawLine(r.x + i, 0, r.x + i, 3);
                        g.drawString("" + (r.x + i), r.x + i - 10, 16);
                    }
                }

                @Override
                public Dimension getPreferredSize() {
                    return new Dimension((int) desktop.getPreferredSize().getWidth(), 25);
                }
            };

            columnheader.setBackground(Color.white);
            columnheader.setOpaque(true);
            scrollDesktop.setRowHeaderView(rowheader);
            scrollDesktop.setColumnHeaderView(columnheader);
            // set corners
            scrollDesktop.setCorner(ScrollPaneConstants.LOWER_LEFT_CORNER, corners[0]);
            scrollDesktop.setCorner(ScrollPaneConstants.LOWER_RIGHT_CORNER, corners[1]);
            scrollDesktop.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, corners[2]);
            scrollDesktop.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corners[3]);

        } else {
            // Both headers become null, so the next call installs fresh rulers.
            scrollDesktop.setColumnHeader(null);
            scrollDesktop.setRowHeader(null);
        }

    }

    public void addRuler(boolean visible) {
        // Builds two Rule headers, one with argument 1 and one with 0, sized from the scroll
        // pane's preferred size instead of the desktop's. Unlike the version without arguments, it
        // does not look at existing headers, so true always replaces them and false always removes
        // them.
        if (visible) {
            Rule vertical = new Rule(1, true);
            Rule horizontal = new Rule(0, true);
            vertical.setPreferredHeight((int) scrollDesktop.getPreferredSize().getHeight());
            horizontal.setPreferredWidth((int) scrollDesktop.getPreferredSize().getWidth());
            scrollDesktop.setRowHeaderView(vertical);
            scrollDesktop.setColumnHeaderView(horizontal);
        } else {
            scrollDesktop.setColumnHeader(null);
            scrollDesktop.setRowHeader(null);
        }
    }

    /**
     * Lista as imagens do exame cujas extensões o usuário pode laudar e as
     * carrega no painel de miniaturas.
     */
    private void carregarImagem(String diretorioImagem, String diretorioLaudos) {

        // With a null or empty path, only the error dialog is shown. The thumbnail step at the end
        // still runs, over whatever listaImagens already holds.
        if (diretorioImagem != null && !diretorioImagem.isEmpty()) {
            this.diretorioImagem = diretorioImagem;
            this.diretorioLaudos = diretorioLaudos;
            Session se = Session.getInstance();
            // Only the parent folder of the image path is listed. If that folder is missing, the
            // listing is null and the file loop below throws.
            File f = new File(new File(diretorioImagem).getParent());
            String[] listaArquivos = f.list();
            // Extensão do tipo de exame
            String extensao = null;
            this.tiposExames = new HashMap<>();
            // percorrendo as permisões...
            for (PermissaoTransferencia permissao : se.getUsu().getPermissoes()) {
                // Allowed extensions come from every permission whose exam type is named
                // RETINOGRAFIA, ignoring case. The text is lower-cased and split on ';', so
                // "JPG;png" yields the keys "jpg" and "png". Several matching permissions add
                // their keys together, and a repeated key keeps the type of the last one.
                if (permissao.getTipoExame().getNome().equalsIgnoreCase("RETINOGRAFIA")) {
                    extensao = permissao.getTipoExame().getExtensao();
                    if (extensao != null) {
                        extensao = extensao.toLowerCase();
                        // Possui multiplos itens
                        if (extensao.contains(";")) {
                            // Entries are used exactly as split, so "jpg; png" stores " png" with
                            // its leading space, and no file extension would match it.
                            String[] ext = extensao.split(";");
                            for (int i = 0; i < ext.length; i++) {
                                this.tiposExames.put(ext[i], permissao.getTipoExame());
                            }
                        } else {
                            this.tiposExames.put(extensao, permissao.getTipoExame());
                        }
                    }
                }
            }

            // The list is cleared first, so repeated calls do not duplicate entries. A file is
            // kept only if it is a regular file and FormUtil.getExtensao of its name is one of the
            // lower-case keys.
            this.listaImagens.clear();
            for (int i = 0; i < listaArquivos.length; i++) {
                File arquivo = new File(f.getPath() + File.separator + listaArquivos[i].toString());
                if (arquivo.isFile() && this.tiposExames.containsKey(FormUtil.getExtensao(arquivo.getName()))) {
                    this.listaImagens.add(arquivo);
                }
            }

        } else {
            JOptionPane.showMessageDialog(null, "Erro ao carregar exame", "Erro interno", JOptionPane.INFORMATION_MESSAGE);
        }

        // Thumbnails are built under a loading message. This runs even when the path was rejected
        // above.
        new DoIt(this) {
            @Override
            public void toDo() {
                startLoading("Aguarde", "Carregando imagens do laudo...");
                loadImages();
            }
        }.doNow();
    }// fim carregar imagem

    /**
     * Combo entry pairing a shown name with the Boolean saved as the "abnormal" flag; toString
     * returns the name, so the combo displays it.
     */
    class ItemCbx {
        Boolean valor;
        String nome;

        public ItemCbx(Boolean valor, String nome) {
            this.valor = valor;
            this.nome = nome;
        }

        @Override
        public String toString() {
            return this.nome;
        }
    }

    public JDesktopPane getDesktop() {
        // Gives access to the desktop that holds the display panel and the tool window.
        return desktop;
    }

    public JScrollPane getScrollDesktop() {
        // Gives access to the scroll pane around the desktop, the pane that addRuler decorates.
        return scrollDesktop;
    }

    /**
     * Monta as miniaturas das imagens do exame, cada uma com sua caixa de
     * seleção para o laudo.
     */
    public void loadImages() {
        // Builds thumbnails in pages of up to eight. Each file gets a 103x77 scaled icon and a
        // checkbox, both inserted at index 0, so within a page later files appear first. Full
        // pages go to the slider as they fill, and a partial last page is added at the end.
        // Double-clicking a thumbnail shows that file in the display panel.
        JPanel panelImagem = new JPanel();
        MouseAdapter ma = new MouseAdapter() {
            final LaudoRetinografiaForm form = LaudoRetinografiaForm.this;

            @Override
            public void mouseClicked(MouseEvent me) {
                // Only double clicks, with a count above one, switch the image. The label's name
                // is the file name, and the first listed file that the label name starts with is
                // displayed, centered on the desktop and passed to the tool window's initImage.
                if (me.getClickCount() > 1) {
                    new DoIt(this.form) {
                        @Override
                        public void toDo() {
                            startLoading("Carregando", "Carregando imagem...");
                            JLabel jl = (JLabel) me.getSource();
                            // carregando a imagem clicada
                            for (File file : listaImagens) {
                                if (jl.getName().startsWith(file.getName())) {
                                    displayPanel.changeImage(file);
                                    displayPanel.setLocation(desktop.getWidth() / 2 - displayPanel.getImageWidth() / 2, desktop.getHeight() / 2
                                            - displayPanel.getImageHeight() / 2);
                                    toolsForm.initImage();
                                    break;
                                }
                            }
                        }
                    }.doNow();
                }
            }
        };

        // count starts at 1 and is tested after each file. After the 8th file it equals 8, the
        // page is flushed, and count resets to 0 and then 1. With 10 files, page one holds files 1
        // to 8, files 9 and 10 leave count at 3, and the final check adds them as a second page.
        // With exactly 8 files, count ends at 1 and nothing more is added.
        int count = 1;
        for (File jpg : listaImagens) {
            try {
                // CRIANDO A IMAGEM E O CHECKBOX
                ImageIcon icon = new ImageIcon(jpg.getAbsolutePath());
                // Scaling to a fixed 103x77 does not keep the aspect ratio, so every thumbnail has
                // the same size.
                Image image = icon.getImage().getScaledInstance(103, 77, Image.SCALE_DEFAULT);
                icon.setImage(image);
                JLabel labelImagem = null;
                final JCheckBox checkboxImagem = new JCheckBox();

                labelImagem = new JLabel(icon);
                // Guardando o nome do arquivo
                labelImagem.setName(jpg.getName());
                // The checkbox carries the file name too, the same name as the label it sits
                // beside.
                checkboxImagem.setName(jpg.getName());
                checkboxImagem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (checkboxImagem.isSelected()) {
                            // The cap is checked before adding: a third tick shows a message and
                            // unticks its box, leaving the list at two. Unticking removes the
                            // file, so the list always holds files in the order they were ticked.
                            if (imageFilesDireito.size() >= 2) {
                                JOptionPane.showMessageDialog(LaudoRetinografiaForm.this, "Só é possível adicionar duas imagens para o laudo.");
                                checkboxImagem.setSelected(false);
                                return;
                            }
                            imageFilesDireito.add(jpg);
                        } else {
                            imageFilesDireito.remove(jpg);
                        }
                    }
                });
                if (labelImagem != null) {
                    labelImagem.addMouseListener(ma);
                    panelImagem.add(labelImagem, 0);
                    panelImagem.add(checkboxImagem, 0);
                }

                if (count == 8) {
                    // A full page is removed from the slider and added back, and a new panel
                    // starts the next page.
                    customPanelOlho.removeSliderComponent(panelImagem);
                    customPanelOlho.addSliderComponent(panelImagem);
                    panelImagem = new JPanel();
                    count = 0;
                }
                count++;
            } catch (Exception ex) {
                // A failing file is logged and skipped. count is not advanced for it, so it does
                // not use up a page slot.
                CustomLogger.getLogger(LaudoRetinografiaForm.class).error(ex.getMessage(), ex);
            }
        }
        if (count != 1) {
            customPanelOlho.addSliderComponent(panelImagem);
        }
        // Refreshed once, after all pages are added.
        customPanelOlho.refresh();
    }// fim loadImage()

    public void limparPasta() {
        // apagando os arquivos que não são zip.

        File fil = new File(diretorioImagem);

        String[] s = new File(fil.getParent()).list();

        String diretorioZip = "";

        for (String st : s) {

            if (!st.toLowerCase().endsWith(".zip")) {
                new File(fil.getParent() + File.separator + st).delete();
            } else
                continue;
        }
    }

    @Override
    public void dispose() {
        // Every dispose, including those after saving and from the close handler, clears the
        // folder and closes the tool window before the frame itself. toolsForm is set in the
        // constructor, so this relies on construction having reached that point.
        limparPasta();
        toolsForm.dispose();
        super.dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btOutrosDireito;
    private JButton btOutrosEsquerdo;
    private JButton btnRegarregar;
    private JButton btnSalvar;
    /**
     * Untyped combo: initOpcoes fills it with ItemCbx entries, and save reads them back with a
     * cast to get the Boolean.
     */
    private JComboBox cbxODDiscoOpAspecto;
    private JComboBox cbxODMacula;
    /**
     * Holds plain strings; save stores the selected text as the right eye's image quality.
     */
    private JComboBox cbxODQualidade;
    private JComboBox cbxODRedeVastular;
    private JComboBox cbxOEDiscoOpAspecto;
    private JComboBox cbxOEMacula;
    private JComboBox cbxOEQualidade;
    private JComboBox cbxOERedeVastular;
    private JCheckBox chkODDescolamentoTracional;
    private JCheckBox chkODEmcs;
    private JCheckBox chkODExsudatosDuro;
    private JCheckBox chkODHemorragiaVitrea;
    private JCheckBox chkODHemorragiasPretiniana;
    private JCheckBox chkODHemorragiasRetiniana;
    private JCheckBox chkODIrma;
    private JCheckBox chkODManchasAlgodonosa;
    /**
     * Each checkbox on the right-eye side maps one-to-one to the finding of the same name on the
     * right-eye detail object.
     */
    private JCheckBox chkODMicroaneurisma;
    private JCheckBox chkODNeovascularizacaoDisco;
    private JCheckBox chkODNeovascularizacaoRetina;
    private JCheckBox chkOEDescolamentoTracional;
    private JCheckBox chkOEEmcs;
    private JCheckBox chkOEExsudatosDuro;
    private JCheckBox chkOEHemorragiaVitrea;
    private JCheckBox chkOEHemorragiasPretiniana;
    private JCheckBox chkOEHemorragiasRetiniana;
    private JCheckBox chkOEIrma;
    private JCheckBox chkOEManchasAlgodonosa;
    private JCheckBox chkOEMicroaneurisma;
    private JCheckBox chkOENeovascularizacaoDisco;
    private JCheckBox chkOENeovascularizacaoRetina;
    /**
     * Read by salvarLaudo to decide whether a PDF preview is built and opened before the
     * confirmation.
     */
    private JCheckBox chkPreVisualizacao;
    /**
     * Slider receiving the thumbnail pages; loadImages adds to it and refreshes it.
     */
    private CustomPanel customPanelOlho;
    /**
     * Internal desktop holding the display panel and the tool window; its size is read in the
     * constructor to center the image.
     */
    private JDesktopPane desktop;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JLabel lblPacienteNome;
    private JLabel lblPacienteNome1;
    private JLabel lblPacienteNome2;
    private JLabel lblPacienteNome3;
    private JLabel lblPacienteNome4;
    private JPanel panelLaudo;
    private JPanel pnlConclusao;
    private JPanel pnlDetalhes;
    private JPanel pnlPaciente;
    /**
     * Stacks one radio button per answer after initOpcoes replaces its layout.
     */
    private JPanel pnlRespostas;
    private JScrollPane scrollTxtLaudo;
    private JSplitPane splitPane;
    /**
     * Model set in initOpcoes to 0.0 to 1.0 in steps of 0.1; save reads its value through text
     * into a Float.
     */
    private JSpinner spnODEscavacao;
    private JSpinner spnOEEscavacao;
    private JTabbedPane tabDetalhes;
    /**
     * Its trimmed text opens the report content, followed by the list of ticked image names.
     */
    private JTextArea txtLaudo;
    private JTextArea txtObservacaoPaciente;
    private JTextField txtPacienteDataNascimento;
    private JTextField txtPacienteIdade;
    private JTextField txtPacienteNome;
    private JTextField txtPacienteNomeMae;
    private JTextField txtPacienteSexo;
    // End of variables declaration//GEN-END:variables

    private JScrollPane scrollDesktop;

}
