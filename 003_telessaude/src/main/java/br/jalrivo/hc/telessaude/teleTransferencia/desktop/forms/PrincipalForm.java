/*
 * Main window of the desktop transfer client. It shows exams waiting to be sent, read from local
 * XML files, and exams waiting for a report and reported exams, both fetched through
 * WebServiceController. Two read-only text areas show the details of the clicked row. The
 * constructor builds the widgets first; init then reads the folder settings, creates the working
 * folders, fills the tables through initTables and starts a WatchPastaPrincipal thread that runs
 * FileChangeNotifierDesktop.watchDir on the exam folder. Each grid keeps its row object in a
 * hidden first column, which the click handlers read back to show details, open the resend dialog
 * or build a report PDF. Changing the exam folder saves it as the diretorio-exames parameter and
 * runs init again; leaving stops the notifier and the watcher before the process exits.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons.PDFUtilRetinografia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Compactador;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FileChangeNotifierDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.TelessaudeI18N;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PacienteTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.StatusTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class PrincipalForm extends JFrame 
{	
	/**
	 * Shared translation source for the button text, the titled borders and the grid headers built
	 * in the table model factories.
	 */
	private final TelessaudeI18N i18n = TelessaudeI18N.getInstance();
	
	private final Logger log;		
	private WebServiceController 	ws;
	/**
	 * Starts true and is only read by isConnected; nothing in this class assigns it afterwards.
	 */
	private boolean 				Connected = true;
	/**
	 * Flag kept for callers through isRunning and setRunning; this class never reads it itself.
	 */
	private boolean 				Running = false;	
	/**
	 * Folder notifier created anew by each init call and given this window as parent, so it can
	 * call back into it (for example exibirBotaoRetinografia). sair stops it with parar.
	 */
	private FileChangeNotifierDesktop 		fileChange;
	/**
	 * Root exam folder. init first takes the enum default, then getParamsFolders replaces it with
	 * the saved diretorio-exames value when one exists. It is watched, scanned and passed to
	 * NovoExameForm.
	 */
	private String dir;
	/**
	 * Static, so it is shared by every PrincipalForm. The right-click handler on the waiting grid
	 * sets it to the clicked CORROMPIDO exam or clears it to null, and ReenviarExameAction reads
	 * it.
	 */
	protected static ExameTransferencia exameSelecionado;
	
	/**
	 * Background thread running the blocking folder watch. init interrupts any previous one before
	 * starting a replacement, and sair interrupts it on exit.
	 */
	WatchPastaPrincipal watch;
	String diretorioEnviados;
	String diretorioExamesPendentes;
	String diretorioTemp;
	String diretorioAguardandoLaudo;
	String diretorioLaudos;
	GregorianCalendar greg;
	/**
	 * dd/MM/yyyy formatter for birth and exam dates in the grids; init creates it before
	 * initTables because the grid builders use it.
	 */
	SimpleDateFormat sdf;
	PrincipalForm janelaPai;
	XmlUtils xmlUtils;
	Session session;
	/**
	 * Retinography exam window opened by btnNovoExameActionPerformed; any previous instance is
	 * disposed before a new one is built.
	 */
	NovoExameForm formNovo;
	/**
	 * Guard that makes iniciarMenuExameCorrompido build the popup and add its mouse listener once,
	 * although mountGrid calls it on every refill.
	 */
	private boolean menuExameCorrompidoIniciado = false;
	
	
	/**
	 * Creates new form PrincipalForm
	 */
	public PrincipalForm() 
	{
		// The logger is assigned first because init, the table loaders and the watcher thread all
		// log through it.
		this.log = CustomLogger.getLogger(PrincipalForm.class);
		// Widgets must exist before postConstruct and init run, since both touch buttons, tables
		// and combos.
		initComponents();
		FormUtil.setIcon(this);
		FormUtil.fullSize(this);
		postConstruct();
		// init reads Session.getInstance().getUsu(), so a user must already be in the session when
		// this window is built.
		init();	
		// Runs after init because it uses ws and session, which init assigns.
		carregarMensagens();
		setAlwaysOnTop(false);		
	}
	
	/**
	 * Also called again by selecionarPastaConfig after the exam folder changes, so every step here
	 * must tolerate running a second time on the same window.
	 */
	public void init()
	{	
		ws = new WebServiceController();
		session = Session.getInstance();
		fileChange = new FileChangeNotifierDesktop();
		fileChange.setJanelaPai(PrincipalForm.this);
		// Folder defaults come from EnumDiretorios; only dir can be overridden by the saved
		// parameter.
		diretorioTemp = EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio();
		dir = EnumDiretorios.DIRETORIO_EXAMES.getDiretorio();
		diretorioEnviados = EnumDiretorios.DIRETORIO_ENVIADOS.getDiretorio();
		diretorioExamesPendentes = EnumDiretorios.DIRETORIO_EXAMES_PENDENTES.getDiretorio();
		diretorioAguardandoLaudo = EnumDiretorios.DIRETORIO_EXAMES_AGUARDANDO_LAUDO.getDiretorio();
		diretorioLaudos = EnumDiretorios.DIRETORIO_LAUDOS.getDiretorio();
		// Must follow the enum assignment to dir, otherwise the default would overwrite the saved
		// folder.
		getParamsFolders();
		greg = new GregorianCalendar();
		sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Loads all three grids; a web service failure is caught inside initTables and shown as a
		// dialog, and init carries on.
		initTables();

		xmlUtils = new XmlUtils();
		// The exam folder is created before the watcher starts on it.
		xmlUtils.criaDiretorio(getDir());
		criarDiretorios();
		// On a re-run the previous watcher is interrupted before the new one starts on the
		// possibly new dir; interrupt only signals that thread, so how it ends depends on
		// watchDir.
		if(watch != null)
		{
			watch.interrupt();
		}
		watch = new WatchPastaPrincipal();
		watch.start();							
		
		
		// The user's permissions decide whether the type filter combos are used at all.
		List<PermissaoTransferencia> permissoes = Session.getInstance().getUsu().getPermissoes();
		if(permissoes.size() > 1 && cbxExamsReports.getItemCount() == 0)
		{
			cbxExamsReports.addItem("TODOS");
			cbxWaitingReport.addItem("TODOS");
			for(PermissaoTransferencia permissao : permissoes)
			{
				// Anonymous subclass only so that the combo shows the type name trimmed and
				// upper-cased; id, name and idDiagnostico are copied from the permission's type,
				// and the id is what the filter handlers send to the web service.
				TipoExameTransferencia transf = new TipoExameTransferencia(){
					@Override
					public String toString(){return getNome().trim().toUpperCase();};
					};
				transf.setId(permissao.getTipoExame().getId());
				transf.setNome(permissao.getTipoExame().getNome());
				transf.setIdDiagnostico(permissao.getTipoExame().getIdDiagnostico());
				cbxExamsReports.addItem(transf);
				cbxWaitingReport.addItem(transf);
			}
		}
		else if(permissoes.size() <= 1)
		{
			cbxExamsReports.setVisible(false);
			cbxWaitingReport.setVisible(false);
		}
		
	}
	
	/**
	 * Builds the single-entry popup Reenviar arquivo, whose action is ReenviarExameAction, and
	 * attaches the right-click handler that decides when to show it.
	 */
	private void iniciarMenuExameCorrompido()
	{
		if(menuExameCorrompidoIniciado) return;
		menuExameCorrompidoIniciado = true;
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item_menu = new JMenuItem("Reenviar arquivo");
		item_menu.setIcon(new ImageIcon(this.getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/sync.png")));
		item_menu.addActionListener(new ReenviarExameAction());
		menu.add(item_menu);
		
		// The listener is added to tblWaitingReport only once, on the first mountGrid(JTable, ...)
		// call.
		tblWaitingReport.addMouseListener(new MouseAdapter() {
			
	        @Override
	        public void mousePressed(MouseEvent e) {
	            // Button 3 is the right mouse button (MouseEvent.BUTTON3).
	            if(e.getButton() == 3)
	            {
	            	JTable source = (JTable)e.getSource();
	            	int row = source.rowAtPoint( e.getPoint() );
	            	// rowAtPoint gives -1 when the click is below the last row, so nothing is
	            	// selected or shown.
	            	if(row < 0) return;
	            	// The row under the cursor is selected first so the highlighted row matches
	            	// the exam the menu acts on.
	            	source.setRowSelectionInterval( row, row );
	            	// Column 0 is the hidden column holding the ExameTransferencia placed there by
	            	// mountGrid.
	            	ExameTransferencia obj = (ExameTransferencia)source.getModel().getValueAt(row, 0);
	            	// Only exams whose status name is exactly CORROMPIDO get the menu; any other
	            	// status clears exameSelecionado so a later menu action has nothing to resend.
	            	if(obj.getStatus().getNome().equals("CORROMPIDO"))
	            	{
	            		exameSelecionado = obj;
	            		menu.show( tblWaitingReport,e.getX(), e.getY());
	            	}
	            	else
	            	{
	            		exameSelecionado = null;
	            		menu.setVisible(false);
	            	}
	            }
	        }
	    });
	}
	
	/**
	 * The new-exam button starts hidden; exibirBotaoRetinografia decides later whether to show it.
	 */
	private void postConstruct()
	{
		btnNovoExame.setVisible(false);
	}
	
	/**
	 * Menu action that opens ReenviarExameDialog for exameSelecionado, with this window as owner;
	 * if the right-click cleared the selection it does nothing.
	 */
	public class ReenviarExameAction implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
		    if(exameSelecionado != null){
		    	ReenviarExameDialog dialog = new ReenviarExameDialog(PrincipalForm.this,exameSelecionado,true);
		    	dialog.setVisible(true);
		    }
		  }
	  }

	public void reiniciarWatch()
	{
		
	}

	/**
	 * The dialog appears only when the button goes from hidden to visible, so repeated calls with
	 * visible true do not repeat the message. When semExame is true and the session's exam type is
	 * RETINOGRAFIA, the button is hidden regardless. For example, visible true and semExame true
	 * with a retinography session show the button and the message, then hide the button again.
	 * When semExame is true, session.getTipoExame() is dereferenced, so a type must be set.
	 */
	public void exibirBotaoRetinografia(boolean visible, boolean semExame)
	{
		if(!btnNovoExame.isVisible())
		{
			btnNovoExame.setVisible(visible);
			if(visible)
			{
				JOptionPane.showMessageDialog(this, "Existem imagens a serem enviadas!");
			}
		}
		if(semExame && session.getTipoExame().getNome().equalsIgnoreCase("RETINOGRAFIA"))
		{
			btnNovoExame.setVisible(false);
		}
	}


	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// Builds every widget and layout. The three tables get 4x4 placeholder models here, which
		// initTables replaces with the real column sets.
		pnlBotoes = new javax.swing.JPanel();
		btnAtualizarExam = new javax.swing.JButton();
		btnChangeConfig = new javax.swing.JButton();
		btnSair = new javax.swing.JButton();
		btnNovoExame = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		spnlNotSent = new javax.swing.JScrollPane();
		tblExamsAguardandoEnvio = new javax.swing.JTable();
		spnlWaitingReport = new javax.swing.JScrollPane();
		tblWaitingReport = new javax.swing.JTable();
		spnlNotSent1 = new javax.swing.JScrollPane();
		tblExamsReports = new javax.swing.JTable();
		jScrollPane2 = new javax.swing.JScrollPane();
		txtDescricaoLaudo = new javax.swing.JTextArea();
		jScrollPane1 = new javax.swing.JScrollPane();
		txtDescricaoExame = new javax.swing.JTextArea();
		jLabel3 = new javax.swing.JLabel();
		cbxWaitingReport = new JComboBox<TipoExameTransferencia>();
		jLabel4 = new javax.swing.JLabel();
		cbxExamsReports = new JComboBox<TipoExameTransferencia>();
		jMenuBar1 = new javax.swing.JMenuBar();
		jMenu1 = new javax.swing.JMenu();
		jMenu3 = new javax.swing.JMenu();
		menuPastaExames = new javax.swing.JMenuItem();
		menuInfo = new javax.swing.JMenuItem();

		// Closing from the title bar does nothing by itself; the window listener below routes it
		// to sair, which asks for confirmation before disposing.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Lista exames");
		setAutoRequestFocus(false);
		setIconImages(getIconImages());
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		pnlBotoes.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
				new java.awt.Color(0, 0, 255)));

		btnAtualizarExam
				.setIcon(new javax.swing.ImageIcon(
						getClass()
								.getResource(
										"/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-sync.png"))); // NOI18N
		btnAtualizarExam.setText("Atualizar Exames");
		btnAtualizarExam.setToolTipText("");
		btnAtualizarExam.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAtualizarExamActionPerformed(evt);
			}
		});

		btnChangeConfig
				.setIcon(new javax.swing.ImageIcon(
						getClass()
								.getResource(
										"/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-config.png"))); // NOI18N
		btnChangeConfig.setText(i18n
				.getText("configurationForm.label.button"));
		btnChangeConfig
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnChangeConfigActionPerformed(evt);
					}
				});

		btnSair.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-cancel.png")));
		
		btnSair.setText("Sair");
		btnSair.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSairActionPerformed(evt);
			}
		});

		btnNovoExame.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-add.png"))); // NOI18N
		btnNovoExame.setText("Novo Exame Retinografia");
		btnNovoExame.setToolTipText("Novo Exame");
		btnNovoExame.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnNovoExameActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout pnlBotoesLayout = new javax.swing.GroupLayout(
				pnlBotoes);
		pnlBotoes.setLayout(pnlBotoesLayout);
		pnlBotoesLayout
				.setHorizontalGroup(pnlBotoesLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlBotoesLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												btnAtualizarExam,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE).addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												btnChangeConfig,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												btnSair,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												btnNovoExame,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addContainerGap()));
		pnlBotoesLayout
				.setVerticalGroup(pnlBotoesLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								pnlBotoesLayout
										.createSequentialGroup()
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												pnlBotoesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE,
																false)
														.addComponent(
																btnChangeConfig,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																40,
																Short.MAX_VALUE)
														.addComponent(
																btnAtualizarExam,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																btnSair,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																40,
																Short.MAX_VALUE)
														.addComponent(
																btnNovoExame))
										.addContainerGap()));
		// Linking the vertical size gives all four buttons the same height.
		pnlBotoesLayout
				.linkSize(
						javax.swing.SwingConstants.VERTICAL,
						new java.awt.Component[] { btnAtualizarExam,
								btnChangeConfig, btnNovoExame, btnSair });

		jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Exames ",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
				new java.awt.Color(0, 0, 255)));

		spnlNotSent
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"Exames com pendências para envio",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
						new java.awt.Color(0, 0, 255)));

		// Placeholder model only; initTables sets the five-column model.
		tblExamsAguardandoEnvio
				.setModel(new javax.swing.table.DefaultTableModel(
						new Object[][] { { null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null } }, new String[] {
								"Title 1", "Title 2", "Title 3", "Title 4" }));
		// Double-clicks on this grid open or refresh pending local exams.
		tblExamsAguardandoEnvio
				.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(java.awt.event.MouseEvent evt) {
						tblExamsAguardandoEnvioMouseClicked(evt);
					}
				});
		spnlNotSent.setViewportView(tblExamsAguardandoEnvio);

		spnlWaitingReport
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						i18n.getText("mainStatusInfoForm.awaitingReports"),
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
						new java.awt.Color(0, 0, 255)));

		tblWaitingReport
				.setModel(new javax.swing.table.DefaultTableModel(
						new Object[][] { { null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null } }, new String[] {
								"Title 1", "Title 2", "Title 3", "Title 4" }));
		// This grid also gets a second, right-click listener from iniciarMenuExameCorrompido once
		// it is first filled.
		tblWaitingReport
				.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(java.awt.event.MouseEvent evt) {
						tblWaitingReportMouseClicked(evt);
					}
				});
		spnlWaitingReport.setViewportView(tblWaitingReport);

		spnlNotSent1
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						i18n.getText("mainStatusInfoForm.unsent"),
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
						new java.awt.Color(0, 0, 255)));

		tblExamsReports
				.setModel(new javax.swing.table.DefaultTableModel(
						new Object[][] { { null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null },
								{ null, null, null, null } }, new String[] {
								"Title 1", "Title 2", "Title 3", "Title 4" }));
		tblExamsReports
				.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(java.awt.event.MouseEvent evt) {
						tblExamsReportsMouseClicked(evt);
					}
				});
		spnlNotSent1.setViewportView(tblExamsReports);

		jScrollPane2
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"DESCRIÇÃO DO LAUDO",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
						new java.awt.Color(51, 51, 255)));

		txtDescricaoLaudo.setEditable(false);
		txtDescricaoLaudo.setColumns(20);
		txtDescricaoLaudo.setRows(5);
		txtDescricaoLaudo.setMargin(new java.awt.Insets(10, 10, 10, 10));
		jScrollPane2.setViewportView(txtDescricaoLaudo);

		jScrollPane1
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"DESCRIÇÃO DO EXAME",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
						new java.awt.Color(51, 51, 255)));

		txtDescricaoExame.setEditable(false);
		txtDescricaoExame.setColumns(20);
		txtDescricaoExame.setRows(5);
		txtDescricaoExame.setMargin(new java.awt.Insets(10, 10, 10, 10));
		jScrollPane1.setViewportView(txtDescricaoExame);

		jLabel3.setText("Visualizar:");

		// The combo listeners are registered before any items exist, so items added later in init
		// already fire them.
		cbxWaitingReport
				.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						cbxWaitingReportItemStateChanged(evt);
					}
				});

		jLabel4.setText("Visualizar:");

		cbxExamsReports
				.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						cbxExamsReportsItemStateChanged(evt);
					}
				});

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																spnlNotSent)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								spnlWaitingReport,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								698,
																								Short.MAX_VALUE)
																						.addComponent(
																								spnlNotSent1)
																						.addGroup(
																								jPanel1Layout
																										.createSequentialGroup()
																										.addGroup(
																												jPanel1Layout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addGroup(
																																jPanel1Layout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jLabel3)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				cbxWaitingReport,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				187,
																																				javax.swing.GroupLayout.PREFERRED_SIZE))
																														.addGroup(
																																jPanel1Layout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jLabel4)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				cbxExamsReports,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				183,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)))
																										.addGap(0,
																												0,
																												Short.MAX_VALUE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jScrollPane2,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																332,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jScrollPane1,
																javax.swing.GroupLayout.Alignment.TRAILING,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																328,
																javax.swing.GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
		// Both filter combos are kept the same width.
		jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new java.awt.Component[] { cbxExamsReports, cbxWaitingReport });

		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jScrollPane1,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																156, Short.MAX_VALUE)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel3)
																						.addComponent(
																								cbxWaitingReport,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				spnlWaitingReport,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				0,
																				Short.MAX_VALUE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jScrollPane2,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																134, Short.MAX_VALUE)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel4)
																						.addComponent(
																								cbxExamsReports,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				spnlNotSent1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				0,
																				Short.MAX_VALUE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												spnlNotSent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												156, Short.MAX_VALUE)
										.addContainerGap()));

		jMenu1.setText("Menu");
		jMenu1.setFont(new java.awt.Font("Segoe UI", 0, 18)); // NOI18N

		jMenu3.setText("Configurações");

		menuPastaExames.setText("Pasta Exames");
		menuPastaExames
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						menuPastaExamesActionPerformed(evt);
					}
				});
		jMenu3.add(menuPastaExames);

		jMenu1.add(jMenu3);

		menuInfo.setText("Informação");
		menuInfo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuInfoActionPerformed(evt);
			}
		});
		jMenu1.add(menuInfo);

		jMenuBar1.add(jMenu1);

		setJMenuBar(jMenuBar1);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent(
														pnlBotoes,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														jPanel1,
														javax.swing.GroupLayout.Alignment.LEADING,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE))
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(jPanel1,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
										pnlBotoes,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addGap(119, 119, 119)));

		// Sizes the frame to its preferred layout; the constructor then calls FormUtil.fullSize.
		pack();
	}// </editor-fold>

	private void btnAtualizarExamActionPerformed(
			java.awt.event.ActionEvent evt) {
		atualizarListaExames();
	}

	private void btnChangeConfigActionPerformed(java.awt.event.ActionEvent evt) {
		selecionarPastaConfig();
	}

	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		sair();
	}


	/**
	 * One click fills the report text area from the first report of the selected exam; a
	 * double-click also opens that report, building a PDF for retinography or downloading the file
	 * otherwise.
	 */
	private void tblExamsReportsMouseClicked(java.awt.event.MouseEvent evt) 
		{
				// getSelectedRow returns -1 when no row is selected; such a click does nothing.
				int position = tblExamsReports.getSelectedRow();
				if(position < 0) return;
				ExameTransferencia exame = (ExameTransferencia)tblExamsReports.getValueAt(position,0);
				// Only the first report in the list is used; an exam with a null or empty list
				// falls to the else branch and shows Falha ao baixar Laudo.
				LaudoTransferencia laudo = (exame.getLaudos() != null && exame.getLaudos().size() > 0) ? exame.getLaudos().get(0) : null;
				
				if(laudo != null)
				{
				StringBuilder text = new StringBuilder();

				text.append("DATA EXAME     : ").append(StringUtils.format(exame.getDataRealizacao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss")).append("\r\n");
				text.append("DATA LAUDO     : ").append(StringUtils.format(laudo.getDataInclusao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss")).append("\r\n");
				text.append("ESPECIALISTA   : ").append(laudo.getEspecialista().getNome()).append("\r\n");
				// When a report has no text content, its link is shown instead, prefixed with
				// arquivo.
				String conteudo = ""; 
					if(laudo.getConteudo() == null)
					{
						conteudo = "arquivo " + laudo.getLinkArquivo();
					}
					else
					{
						conteudo = laudo.getConteudo();	
					}
				text.append("CONTEUDO       : ").append(conteudo).append("\r\n");
				
				txtDescricaoLaudo.setText("");
				txtDescricaoLaudo.setText(text.toString());
				if (evt.getClickCount() == 2) 
				{
					new FormUtil.DoIt(this) {
						public void toDo() 
						{
							startLoading("Aguarde", "Aguarde enquanto é carregado o PDF do Laudo.");
							if (laudo != null) 
							{
								// Retinography reports are rebuilt locally from the exam's images;
								// every other type is downloaded as a file over FTP.
								if(exame.getTipoExame().getNome().equalsIgnoreCase("RETINOGRAFIA"))
								{
									try
								{
								File[] arquivoImagem = null;
								
								String nomeArquivo = FormUtil.getNomeArquivo(exame.getLinkArquivo());
								// Drops everything up to and including the first underscore and
								// turns a trailing _.zip into .zip. For example 123_abc_.zip:
								// indexOf gives 3, substring(4) gives abc_.zip, and the replace
								// gives abc.zip.
								nomeArquivo = nomeArquivo.substring(nomeArquivo.indexOf("_")+1).replace("_.zip", ".zip");
								// Year, month and day form the date folders of the backup tree.
								String dateFormat = StringUtils.format(exame.getDataRealizacao().toGregorianCalendar().getTime(), "yyyy/MM/dd");
								// The backup root is cut just before the first occurrence of the
								// current year, and the exam's own date folders are appended. For
								// example, with a backup path ".../backup/2024/..." in 2024 and an
								// exam made on 7 March 2023, the result is ".../backup/" +
								// "2023/03/07" + "/" + the zip name. If the backup path does not
								// contain the current year, indexOf gives -1, substring throws,
								// and the catch below shows the PDF error dialog.
								String fileName = EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio().substring(0, EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio().indexOf(Calendar.getInstance().get(Calendar.YEAR)+""))+ dateFormat + "/" + nomeArquivo;
								ZipUtil zipUtil = new ZipUtil();
								File fileFrom = new File(fileName);
								// When the backup copy is absent, the exam zip is fetched from its
								// link into the temporary folder under the link's own file name.
								if(!fileFrom.exists())
								{
									String nomeArq = EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio()+FormUtil.getNomeArquivo(exame.getLinkArquivo());
									if(Session.getInstance().getFtp().receberExame(exame.getLinkArquivo(), nomeArq))
									{
										fileFrom = new File(nomeArq);
									}
									else
									{
										// After a failed download, fileFrom still points to the
										// missing backup file and unZip is still called with it.
										JOptionPane.showMessageDialog(PrincipalForm.this, "Erro ao baixar arquivo do pdf ", "Erro", JOptionPane.ERROR_MESSAGE);
									}
								}
								
								// The zip is extracted into the temporary folder, where the image
								// names listed in the report content are then looked up.
								zipUtil.unZip(fileFrom, EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
								
								String conteudoLaudo = laudo.getConteudo();
								// getConteudo() is dereferenced here, so a null content throws and
								// ends in the catch below, which shows the PDF error dialog.
								if(conteudoLaudo.contains("#E") || conteudoLaudo.contains("#D"))
								{
									int idxImgD = conteudoLaudo.indexOf("#D");
									int idxImgE = conteudoLaudo.indexOf("#E");
									// Scanning starts at the first #D when there is one, otherwise
									// at the first #E; lines before that point are not scanned, so
									// an #E line placed before the first #D is not looked at.
									int idx = idxImgD>=0?idxImgD:idxImgE;
									conteudoLaudo = conteudoLaudo.substring(idx);
									
									// Each line is one candidate tag. For content
									// normal\n#Dd1.jpg\n#Ee1.jpg, the cut text has two lines and
									// the files looked for are the temp folder plus Dd1.jpg and
									// Ee1.jpg, since only the # is removed.
									String tagImg[]= conteudoLaudo.split("\n");
									// Sized to the line count; found files fill it from index 0
									// upward, and slots for lines without a tag or without an
									// existing file stay null.
									arquivoImagem = new File[tagImg.length];
									int i = 0;
									for(String tag : tagImg)
									{
										if(tag.contains("#D") || tag.contains("#E"))
										{
											File arqImg = new File(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio()+tag.replace("#", ""));
											if(arqImg.exists())
											{
												arquivoImagem[i++] = arqImg;
											}
										}
									}
								}
								// arquivoImagem is still null when the content has no #D or #E
								// tag. getNameFile gives the path of the PDF that the desktop then
								// opens.
								PDFUtilRetinografia util = new PDFUtilRetinografia(laudo,diretorioLaudos,arquivoImagem);
								Desktop.getDesktop().open(new File(util.getNameFile()));
								
								
								
								// The temporary folder is cleared only after the PDF has been
								// handed to the desktop application.
								FormUtil.limparDiretorioTemp();
								}
								catch (Exception ex1) 
								{
									JOptionPane.showMessageDialog(PrincipalForm.this, "Erro ao criar o PDF : "+ex1, "Erro", JOptionPane.ERROR_MESSAGE);
									log.error(ex1.getMessage(), ex1);
								}
								}
								else
								{
								// The patient name in the prompt is read through laudo.getExame(),
								// not from the exam in the table row.
								int resp = JOptionPane.showConfirmDialog(PrincipalForm.this, "Deseja carregar o laudo do paciente: " + laudo.getExame().getPaciente().getNome()+ " ?", "Baixar laudo", JOptionPane.YES_NO_OPTION);
								if (resp == JOptionPane.YES_OPTION) {
									startLoading("Carregando", "Baixando Laudo");
									// baixarLaudo saves to diretorioLaudos plus the link's file
									// name, which is the same path opened below.
									if (baixarLaudo(laudo)) {
										int resp2 = JOptionPane.showConfirmDialog(PrincipalForm.this, "Laudo salvo em: "+ diretorioLaudos + "\nAbrir pasta?", "Abrir pasta",JOptionPane.YES_NO_OPTION);
										if (resp2 == JOptionPane.YES_OPTION) {
											try {
												FormUtil.abrirArquivo(new File(diretorioLaudos+ getNomeArquivo(laudo.getLinkArquivo())));
											} catch (IOException ex1) {
												log.error(ex1.getMessage(), ex1);
												JOptionPane.showMessageDialog(PrincipalForm.this,"Não foi possivel abrir o arquivo.", "Erro",
														JOptionPane.ERROR_MESSAGE);
											}
										}
									} else {
										JOptionPane.showMessageDialog(PrincipalForm.this,
												"Não foi possível baixar o Laudo, Arquivo não encontrado",
												"Alerta", JOptionPane.WARNING_MESSAGE);
									}
								}

							}
							} else {
								JOptionPane.showMessageDialog(PrincipalForm.this,
										"Não foi possível encontrar o Laudo",
										"Alerta", JOptionPane.WARNING_MESSAGE);
							}
						}
					}.doNow();
				}
			} else
			{
				txtDescricaoLaudo.setText("");
				txtDescricaoLaudo.setText("Falha ao baixar Laudo.");
			}

	}

	/**
	 * Double-click on a local pending exam; column 0 holds the Exame read from its XML file. An
	 * exam with a zip folder set only triggers a reload of all tables, while one without it opens
	 * in NovoExameForm with this window as parent.
	 */
	private void tblExamsAguardandoEnvioMouseClicked(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() == 2 && tblExamsAguardandoEnvio.getSelectedRow() >= 0) {
			Exame exam = (Exame) tblExamsAguardandoEnvio.getModel().getValueAt(
					tblExamsAguardandoEnvio.getSelectedRow(), 0);
			NovoExameForm dialog = new NovoExameForm(exam);
			
			if(exam.getDiretorioZip() != null && !exam.getDiretorioZip().isEmpty())
			{
				initTables();
				
			}
			else
			{
				dialog.setJanelaPai(PrincipalForm.this);
				dialog.setVisible(true);
			}
		}
	}

	private void menuPastaExamesActionPerformed(java.awt.event.ActionEvent evt) {
		selecionarPastaConfig();		
	}

	private void menuInfoActionPerformed(java.awt.event.ActionEvent evt) {
		InformacaoUsuarioForm form = new InformacaoUsuarioForm(this);
		form.setVisible(true);
	}

	private void btnSairActionPerformed(java.awt.event.ActionEvent evt) {
		sair();
	}

	/**
	 * Single click on the waiting grid fills the exam text area. Any sex value other than F is
	 * shown as Masculino, and the birth date is formatted with a time part.
	 */
	private void tblWaitingReportMouseClicked(java.awt.event.MouseEvent evt) {
		int position = tblWaitingReport.getSelectedRow();
		if(position < 0) return;
		ExameTransferencia exame = (ExameTransferencia)tblWaitingReport.getValueAt(position,0);

		StringBuilder text = new StringBuilder();

		text.append("NOME PACIENTE     : ").append(exame.getPaciente().getNome()).append("\r\n");
		text.append("DATA NASCIMENTO   : ").append(StringUtils.format(exame.getPaciente().getDataNascimento().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss")).append("\r\n");
		text.append("GÊNERO            : ").append(exame.getPaciente().getSexo() == 'F' ? "Feminino" : "Masculino").append("\r\n");
		text.append("TIPO EXAME        : ").append(exame.getTipoExame().getNome()).append("\r\n");
		text.append("DATA REALIZACAÇÃO : ").append(StringUtils.format(exame.getDataRealizacao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss")).append("\r\n");
		text.append("STATUS            : ").append(exame.getStatus().getNome()).append("\r\n");


		txtDescricaoExame.setText("");
		txtDescricaoExame.setText(text.toString());
		
	}

	/**
	 * Disposes any earlier retinography window, then builds a new one inside a FormUtil.DoIt with
	 * a loading message.
	 */
	private void btnNovoExameActionPerformed(java.awt.event.ActionEvent evt) {
		if(formNovo != null)
		{
			formNovo.dispose();
		}
		formNovo = null;
		new FormUtil.DoIt(this) 
		{
			public void toDo() 
			{
				startLoading("Carregando", "Abrindo imagens para exibição");
				// The first permission whose type name is RETINOGRAFIA becomes the session's exam
				// type; without such a permission the session type stays as it was.
				for(PermissaoTransferencia permissao : session.getUsu().getPermissoes())
				{
					TipoExameTransferencia et = permissao.getTipoExame();
					if(et.getNome().equalsIgnoreCase("RETINOGRAFIA"))
					{
						session.setTipoExame(et);
						break;
					}
				}
				// The form is built on the current dir, loads its images and gets this window as
				// parent before being shown and raised.
				formNovo = new NovoExameForm(dir);
				formNovo.loadImages();
				formNovo.setJanelaPai(PrincipalForm.this);
				formNovo.setVisible(true);
				formNovo.toFront();			
			}
		}.doNow();
		toBack();
		
	}

	private void cbxWaitingReportItemStateChanged(java.awt.event.ItemEvent evt) {
		
				new FormUtil.DoIt(this){
					public void toDo() {

						startLoading("Carregando", "Baixando exames");
						if(cbxWaitingReport.getSelectedIndex() != 0)
						{

							TipoExameTransferencia tipo = (TipoExameTransferencia)cbxWaitingReport.getSelectedItem();
							mountGrid(tblWaitingReport, createTableModelWaiting(), ws.getInstance().retornaExamesNaFilaPorTipoExame(String.valueOf(session.getUsu().getId()), String.valueOf(tipo.getId())));
						}
						else
						{
							List<ExameTransferencia> exames = ws.getInstance().retornaExamesNaFila(String.valueOf(session.getUsu().getId()));
							mountGrid(tblWaitingReport,createTableModelWaiting(),exames);
						}
					}
				}.doNow();
			 		
	}

	/**
	 * Same pattern as the waiting filter, applied to reported exams; the reported grid is rebuilt
	 * with the six-column reported model.
	 */
	private void cbxExamsReportsItemStateChanged(java.awt.event.ItemEvent evt) {
		
				new FormUtil.DoIt(this){
					public void toDo() {

						startLoading("Carregando", "Baixando exames");
						if(cbxExamsReports.getSelectedIndex() != 0)
						{
							TipoExameTransferencia tipo = (TipoExameTransferencia)cbxExamsReports.getSelectedItem();
							mountGridExamesLaudados(tblExamsReports, createTableModelLaudados(), ws.getInstance().retornaExamesLaudadosPorTipoExame(String.valueOf(session.getUsu().getId()), String.valueOf(tipo.getId())));
						}
						else
						{
							List<ExameTransferencia> exames = ws.getInstance().retornaExamesLaudados(String.valueOf(session.getUsu().getId()));
							mountGridExamesLaudados(tblExamsReports,createTableModelLaudados(),exames);
						}
					}
				}.doNow();
	}

	/**
	 * Refresh button path: the exam folder is rescanned first, so that pending files are
	 * processed, then all three grids are reloaded.
	 */
	public void atualizarListaExames() 
	{
		new FormUtil.DoIt(PrincipalForm.this){
			public void toDo() 
			{
				startLoading("Atualizando", "Atualizando listas de exames.");
				verificaImagensNaoEnviadas();				
				initTables();
			}
		}.doNow();
		
	}
	
	/**
	 * Returns the FTP client's result; the file lands in diretorioLaudos under the last segment of
	 * the report link.
	 */
	private boolean baixarLaudo(LaudoTransferencia laudo) 
	{
		
		String path_exame = diretorioLaudos + getNomeArquivo(laudo.getLinkArquivo());
		return session.getFtp().receberLaudo(laudo.getLinkArquivo(), path_exame);
	}

	/**
	 * The chooser starts at the current exam folder and accepts folders only.
	 */
	private void selecionarPastaConfig() {
		JFileChooser jfc = new JFileChooser(getDir());
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		jfc.setToolTipText(null);
		int status = jfc.showOpenDialog(this);
		// String.valueOf on a null selection gives the text null, which is why the approve check
		// below compares against it.
		String caminho = String.valueOf(jfc.getSelectedFile());
		if (status == JFileChooser.CANCEL_OPTION) {
			jfc.disable();
		}
		if (status == JFileChooser.APPROVE_OPTION && !caminho.equalsIgnoreCase("null")) {
			setParamsFolders(adicionaBarraCaminho(caminho));
			// Rerunning init reloads dir from the saved parameter, recreates the folders, restarts
			// the watcher and reloads the tables.
			init();
		}
	}

	/**
	 * Creates the working folders used by the grids, the report downloads, the backups, errors and
	 * temporary extraction.
	 */
	private void criarDiretorios() {
		xmlUtils.criaDiretorio(diretorioAguardandoLaudo);
		xmlUtils.criaDiretorio(diretorioExamesPendentes);
		xmlUtils.criaDiretorio(diretorioLaudos);
		xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_EXAMES_BACKUP.getDiretorio());
		xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_ERROS.getDiretorio());
		xmlUtils.criaDiretorio(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
	}
	
	public String getDir(){ return dir; }

	/**
	 * Runs the notifier's blocking watch on the current dir; any exception is logged and the
	 * thread then ends without restarting.
	 */
	class WatchPastaPrincipal extends Thread 
	{
		public void run() 
		{
			try {
				fileChange.watchDir(getDir());
			} 
			catch (IOException ex) {
				log.error(ex.getMessage(), ex);
			} catch (InterruptedException ex) {
				log.error(ex.getMessage(), ex);
			}
			catch (Exception ex) {
				log.error(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Deletes files ending in .pdf, in any letter case, directly inside the process working
	 * directory; subfolders are not visited.
	 */
	class PdfThread extends Thread 
	{
		public void run() 
		{
			remover(new File("."));
		}

		private void remover(File folder) 
		{
			if (folder.isDirectory()) {
				for (File file : folder.listFiles()) {
					if (file.getName().toLowerCase().endsWith(".pdf")) {
						file.delete();
					}
				}
			}
		}
	}
	public  boolean isConnected() { return this.Connected; }

	public  boolean isRunning() { return Running; }

	public  void setRunning(boolean Running) { this.Running = Running; }

	/**
	 * Five columns for the pending and initial reported grids; column 0, with a blank header,
	 * carries the row object and is hidden. Every cell is read-only because isCellEditable always
	 * returns false.
	 */
	private DefaultTableModel createTableModel() {

		DefaultTableModel model = new DefaultTableModel(new Object[][] {},
				new String[] { "", i18n.getText("grid.patient"), "DATA DE NASCIMENTO",
						i18n.getText("grid.achievement"), "TIPO" }) {
			Class[] types = new Class[] { Object.class, String.class,
					String.class, String.class, String.class };
			boolean[] canEdit = new boolean[] { false, false, false, false,
					false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		return model;
	}
	
	/**
	 * Six columns: the hidden object column, patient, birth date, exam date, report date and type.
	 */
	private DefaultTableModel createTableModelLaudados() {

		DefaultTableModel model = new DefaultTableModel(new Object[][] {},
				new String[] { "", i18n.getText("grid.patient"), "DATA DE NASCIMENTO",
						"DATA EXAME", "DATA LAUDO", "TIPO" }) {
			Class[] types = new Class[] { Object.class, String.class,
					String.class, String.class, String.class };
			boolean[] canEdit = new boolean[] { false, false, false, false,
					false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		return model;
	}
	
	/**
	 * Like the pending model, plus a STATUS column, so the waiting grid shows each exam's status
	 * name.
	 */
	private DefaultTableModel createTableModelWaiting() {

		DefaultTableModel model = new DefaultTableModel(new Object[][] {},
				new String[] { "", i18n.getText("grid.patient"), "DATA DE NASCIMENTO",
						i18n.getText("grid.achievement"), "TIPO" , "STATUS"}) {
			Class[] types = new Class[] { Object.class, String.class,
					String.class, String.class, String.class, String.class };
			boolean[] canEdit = new boolean[] { false, false, false, false,false,
					false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		return model;
	}
	
	/**
	 * Every grid gets a fresh model before loading, so stale rows disappear even if a load fails.
	 * Any exception stops the remaining steps and shows Erro ao baixar dados; for example, if the
	 * queue call fails, the reported grid keeps the empty model set just before. Both remote grids
	 * are filled with unfiltered lists, whatever the combos show.
	 */
	public void initTables() 
	{
		try 
		{
			tblExamsAguardandoEnvio.setModel(createTableModel());
			tblWaitingReport.setModel(createTableModelWaiting());
			tblExamsReports.setModel(createTableModel());
			hideObjectColumn(tblExamsAguardandoEnvio);
			hideObjectColumn(tblExamsReports);
			hideObjectColumn(tblWaitingReport);
			verificaPasta(diretorioExamesPendentes);
			List<ExameTransferencia> exames = ws.retornaExamesNaFila(session.getUsu().getId());
			mountGrid(tblWaitingReport, createTableModelWaiting(),exames);
			List<ExameTransferencia> examesLaudados = ws.retornaExamesLaudados(session.getUsu().getId());
			mountGridExamesLaudados(tblExamsReports, createTableModelLaudados(), examesLaudados);
			reiniciarWatch();
		}
		catch (Exception ex) 
		{
			log.error(ex.getMessage(),ex);
			JOptionPane.showMessageDialog(PrincipalForm.this, "Erro ao baixar dados", "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Width zero on column 0, in both the table and header column models, hides the object column
	 * while getValueAt(row, 0) still returns it. It must be reapplied after every setModel,
	 * because JTable rebuilds its columns when the model changes.
	 */
	private void hideObjectColumn(JTable table)
	{
		table.getColumnModel().getColumn(0).setMaxWidth(0);
		table.getColumnModel().getColumn(0).setMinWidth(0);
		table.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		table.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
	}
	
	/**
	 * Rows for local pending exams. The birth date is cut at its first space, so 10/05/1980
	 * 00:00:00 becomes 10/05/1980; a value without a space gives indexOf -1 and substring throws.
	 * The row array has six values, but the five-column model keeps only the first five, so
	 * Aguardando is not shown.
	 */
	public void mountGrid(List<Exame> exames, JTable table, DefaultTableModel model) 
	{
		if (exames == null) {
			exames = new ArrayList<Exame>();
		}
		for (Exame exame : exames) {
			model.addRow(new Object[] { exame, exame.getNomePaciente(),
					exame.getDataNascimento().substring(0,
							exame.getDataNascimento().indexOf(" ")),
					exame.getDataRealzacao(), exame.getTipoExame(), "Aguardando" });
		}
		table.setModel(model);
		hideObjectColumn(table);
	}

	/**
	 * A missing birth or exam date is shown as new Date(0,0,0): year 1900, month 0, day 0, which
	 * rolls back to 31/12/1899.
	 */
	public void mountGrid(JTable table, DefaultTableModel model, List<ExameTransferencia> exames) 
	{
		if (exames == null) {
			exames = new ArrayList<ExameTransferencia>();
		}
		SimpleDateFormat sdf_complete = new SimpleDateFormat("dd/MM/yyyy");
		for (ExameTransferencia exame : exames) {
			model.addRow(new Object[] { exame, exame.getPaciente().getNome(),
					sdf.format(exame.getPaciente().getDataNascimento() != null ? 
							exame.getPaciente().getDataNascimento().toGregorianCalendar().getTime() : new Date(0,0,0)),
					sdf_complete.format(exame.getDataRealizacao() != null ? exame.getDataRealizacao().toGregorianCalendar().getTime() : new Date(0,0,0)),
					exame.getTipoExame().getNome(),
					exame.getStatus().getNome(),
			});
		}
		table.setModel(model);
		hideObjectColumn(table);
		// The corrupted-exam menu is set up the first time the waiting grid is filled.
		iniciarMenuExameCorrompido();
	}
	
	/**
	 * Each exam must carry at least one report, since the report date is read from
	 * getLaudos().get(0). The exam date shows only the day while the report date keeps the time.
	 * The six-column reported model keeps six of the seven row values, so the status is not shown.
	 */
	public void mountGridExamesLaudados(JTable table, DefaultTableModel model, List<ExameTransferencia> exames) 
	{
		if (exames == null) {
			exames = new ArrayList<ExameTransferencia>();
		}
		SimpleDateFormat sdf_complete = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String data = "";
		for (ExameTransferencia exame : exames) {
				
			
				model.addRow(new Object[] { exame, exame.getPaciente().getNome(),
					sdf.format(exame.getPaciente().getDataNascimento() != null ? 
							exame.getPaciente().getDataNascimento().toGregorianCalendar().getTime() : new Date(0,0,0)),
					sdf.format(exame.getDataRealizacao() != null ? exame.getDataRealizacao().toGregorianCalendar().getTime() : new Date(0,0,0)),
					sdf_complete.format(exame.getLaudos().get(0).getDataInclusao().toGregorianCalendar().getTime()),
					exame.getTipoExame().getNome(), exame.getStatus().getNome(),
			});
		}
		table.setModel(model);
		hideObjectColumn(table);
	}

	/**
	 * Copies patient name, birth date, exam date, type name and status name from the web service
	 * exam type into new ExameTransferencia objects; a null or empty list gives an empty list.
	 */
	private List<ExameTransferencia> importarExamesDiagnostico(
			List<br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame> exames) {
		List<ExameTransferencia> examesTrans = new ArrayList<ExameTransferencia>();
		if (exames != null && exames.size() > 0) {

			ExameTransferencia exam_transf = null;
			new GregorianCalendar();
			for (br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame exame : exames) {
				exam_transf = new ExameTransferencia();

				exam_transf.setPaciente(new PacienteTransferencia());

				exam_transf.getPaciente().setNome(
						exame.getPaciente().getNome());
				exam_transf.getPaciente().setDataNascimento(
						exame.getPaciente().getDatanascimento());
				exam_transf.setDataRealizacao(exame.getDatarealizacao());
				exam_transf.setTipoExame(new TipoExameTransferencia());

				exam_transf.getTipoExame().setNome(
						exame.getTipoExame().getNome());

				exam_transf.setStatus(new StatusTransferencia());

				exam_transf.getStatus().setNome(exame.getStatus().getNome());

				examesTrans.add(exam_transf);
			}
		}
		return examesTrans;
	}

	/**
	 * Asks the notifier to scan the exam folder, then clears both detail areas so they no longer
	 * show a row that the coming reload may drop.
	 */
	public void verificaImagensNaoEnviadas() {
		fileChange.verificaPastaPrincipal(dir, false);
		txtDescricaoExame.setText("");
		txtDescricaoLaudo.setText("");
	}

	/**
	 * Fills the pending grid from the XML files in the folder and returns true; a missing folder
	 * returns false and leaves the grid with the empty model set by initTables.
	 */
	public boolean verificaPasta(String diretorio) {
		if (new File(diretorio).exists()) {
			XmlUtils xml = new XmlUtils();
			xml.retornaAllXmls(diretorio);
			mountGrid(xml.retornaAllXmls(diretorio), tblExamsAguardandoEnvio,
					createTableModel());
			return true;
		}
		return false;
	}

	/**
	 * Extracts dir into the temporary folder through Compactador; an IOException is only logged.
	 */
	public void unzip() {
		try {
			Compactador compac = new Compactador();
			List<String> listaDiretorios = new ArrayList<String>();
			listaDiretorios = retornaAllZips(diretorioEnviados);
			compac.unzip(getDir(), diretorioTemp);
		} catch (IOException ex) {
			log.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Lists regular files directly inside the folder whose extension, as given by getExten, is
	 * .zip in any case, so b.ZIP is included. A folder that cannot be listed makes f.list() return
	 * null; the loop then throws, the error is logged and null is returned.
	 */
	public List<String> retornaAllZips(String diretorio) {
		File f = null;
		List<String> listaString = new ArrayList<String>();
		try {
			f = new File(diretorio);

			String[] arquivos = f.list();

			for (int i = 0; i < arquivos.length; i++) {

				File arquivo = new File(f.getPath() + File.separator
						+ arquivos[i]);

				if (arquivo.isFile()) {
					if (".zip".equalsIgnoreCase(getExten(arquivo.toString()))) {
						listaString.add(f.getPath() + File.separator
								+ arquivos[i]);
					}
				}
			}
			return listaString;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Walks back from the end to the last dot and returns the text from it. For x/y.tar.gz that
	 * gives .gz; with no dot it gives null; for dir.v2/file it gives .v2/file, since path
	 * separators are not considered.
	 */
	public String getExten(String str) {
		int contador = 0;
		String resultado = null;
		int i = str.length();
		while (i > contador) {
			i--;
			if (str.substring(i, i + 1).equalsIgnoreCase(".")) {
				resultado = str.substring(i);
				break;
			}
		}
		return resultado;
	}

	/**
	 * A missing parameter map or a missing diretorio-exames entry leaves dir unchanged.
	 */
	public void getParamsFolders() {
		HashMap<String, String> map = FormUtil
				.getParams(new String[] { "diretorio-exames" });
		if (map != null) {
			if (map.get("diretorio-exames") != null) {
				dir = map.get("diretorio-exames");
			}
		}
	}

	/**
	 * Backslashes become forward slashes before the value is saved under diretorio-exames.
	 */
	public boolean setParamsFolders(String diretorio) {
		return FormUtil.setParams(new String[][] {
				new String[] { "diretorio-exames",
						diretorio.replace("\\", "/") }, });
	}

	/**
	 * Replaces each backslash with three backslashes and copies every other character unchanged; a
	 * path without backslashes comes back equal.
	 */
	public String adicionaBarraCaminho(String caminho) {
		String alterado = "";

		for (int i = 0; i < caminho.length(); i++) {
			char c = caminho.charAt(i);
			if (c == '\\') {
				alterado = alterado + "\\\\\\";
			} else {
				alterado = alterado + c;
			}
		}
		return alterado;
	}

	/**
	 * Slash is checked before backslash: a\b/c.pdf gives c.pdf through the slash branch, a\b\c.pdf
	 * gives c.pdf through the backslash branch, a name without either separator comes back as is,
	 * and null gives null.
	 */
	public String getNomeArquivo(String str) {
		if (str == null) {
			return null;
		}
		String resultado = null;
		if (str.contains("/")) {
			resultado = str.substring(str.lastIndexOf("/") + 1);
		} else if (str.contains("\\")) {
			resultado = str.substring(str.lastIndexOf("\\") + 1);
		} else {
			resultado = str;
		}

		return resultado;
	}

	private void carregarMensagens()
	{
		// Hands the controller, this window and the logged user's id to FormUtil to load that
		// user's messages.
		FormUtil.carregarMensagens(ws, this, session.getUsu().getId());
	}
	
	/**
	 * Only a Yes answer leaves: the notifier is stopped and the watcher interrupted before the
	 * window is disposed, and the process then exits with status 1. A No answer keeps the window
	 * open, since the frame's close operation does nothing.
	 */
	private void sair() 
	{
		if (JOptionPane.showConfirmDialog(this, "Deseja realmente sair da aplicação ?","Confirmação", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			fileChange.parar();
			watch.interrupt();
			dispose();			
			System.exit(1);
		}
	}
	
	// Variables declaration - do not modify
	private javax.swing.JButton btnAtualizarExam;
	private javax.swing.JButton btnChangeConfig;
	private javax.swing.JButton btnNovoExame;
	private javax.swing.JButton btnSair;
	private javax.swing.JComboBox cbxExamsReports;
	private javax.swing.JComboBox cbxWaitingReport;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JMenu jMenu1;
	private javax.swing.JMenu jMenu3;
	private javax.swing.JMenuBar jMenuBar1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JMenuItem menuInfo;
	private javax.swing.JMenuItem menuPastaExames;
	private javax.swing.JPanel pnlBotoes;
	private javax.swing.JScrollPane spnlNotSent;
	private javax.swing.JScrollPane spnlNotSent1;
	private javax.swing.JScrollPane spnlWaitingReport;
	private javax.swing.JTable tblExamsAguardandoEnvio;
	private javax.swing.JTable tblExamsReports;
	private javax.swing.JTable tblWaitingReport;
	private javax.swing.JTextArea txtDescricaoExame;
	private javax.swing.JTextArea txtDescricaoLaudo;

	// End of variables declaration
	public JButton getBtnNovoExame() {
		// Lets callers reach the retinography button, whose visibility this class otherwise sets
		// in postConstruct and exibirBotaoRetinografia.
		return btnNovoExame;
	}
}
