/*
 * Shows the desktop login window and sends the signed-in user to the next screen. The constructor
 * builds the Swing components and makes Confirm the default button, so Enter or a click runs
 * btnConfirmActionPerformed, which calls login(). login checks the two fields and either accepts a
 * built-in support account locally or authenticates through WebServiceController. It stores the
 * user in the shared Session and may hand off to an external updater jar and exit. Back in the
 * confirm handler, the Session user decides which form opens, and this window is then disposed.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.SecurityUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.TelessaudeI18N;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.VersaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Esta classe corresponde ao tela de login, contendo os campos de usuário e
 * senha, alem dos botões de confirmar e cancelar.
 */
public class LoginForm extends javax.swing.JFrame {

    private static final Logger log = CustomLogger.getLogger(LoginForm.class);
    private final TelessaudeI18N i18n = TelessaudeI18N.getInstance();
    /**
     * Support account name, compared with the typed user name ignoring case and surrounding
     * spaces; a match, together with the password below, skips the web service entirely.
     */
    private String username = "SUPORTE";
    /**
     * Created anew on each web-service login and reused later in login for configurations, the
     * version update and the latest-version lookup.
     */
    private WebServiceController webControl;
    /**
     * Support password, compared case-insensitively with the raw typed text before any hashing.
     */
    private String password = "<SUPPORT_PASSWORD>";
    /**
     * Shared singleton that carries the authenticated user to the forms opened after login; a
     * support login stores a user whose id is 0.
     */
    private final Session session = Session.getInstance();
    /**
     * Set to 1 by login's catch block, so the confirm handler does not add a second dialog to the
     * error dialog already shown.
     */
    private int erro = 0;
    private JButton btnCancel;
    private JButton btnConfirm;
    private JLabel imgLogon;
    private JLabel lblPassword;
    private JLabel lblUsername;
    private JPanel panelForm;
    private JPasswordField txtPassword;
    private JTextField txtUsername;

    /**
     * Construtor padrão
     */
    public LoginForm() {
        // Components must exist before the default button and the window position can be set.
        initComponents();

        FormUtil.setIcon(this);

        this.getRootPane().setDefaultButton(this.btnConfirm);
        // A null argument centres the packed window on the screen.
        this.setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        // Builds and shows the frame on the AWT event thread.
        java.awt.EventQueue.invokeLater(() -> new LoginForm().setVisible(true));
    }

    @PostConstruct
    public void postConstruct() {
        // A copy is edited and set back because the set returned by getFocusTraversalKeys may not
        // be modifiable.
        Set<AWTKeyStroke> con = new HashSet<>(btnConfirm.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        // Removes plain Enter, if present, so Enter on the Confirm button is left to the
        // default-button action rather than moving focus.
        con.remove(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        btnConfirm.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, con);

        this.getRootPane().setDefaultButton(this.btnConfirm);
        this.setLocationRelativeTo(null);
        SwingUtilities.updateComponentTreeUI(this);

    }

    /**
     * Método para inicializar os componentes do formulário, devendo ser
     * chamado apenas no construtor
     */
    private void initComponents() {

        panelForm = new JPanel();
        imgLogon = new JLabel();
        txtUsername = new JTextField();
        txtPassword = new JPasswordField();
        lblUsername = new JLabel();
        lblPassword = new JLabel();
        btnCancel = new JButton();
        btnConfirm = new JButton();

        // Closing the window only disposes it, while Cancel ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(i18n.getText("loginForm.title")); // NOI18N
        setAlwaysOnTop(true);
        setIconImages(getIconImages());
        setResizable(false);

        panelForm.setBorder(BorderFactory.createTitledBorder(null, i18n.getText("loginForm.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 0, 204))); // NOI18N
        panelForm.setToolTipText(i18n.getText("loginForm.title")); // NOI18N

        // Each image is loaded from the classpath, so it must be present there for the form to
        // build.
        imgLogon.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/login.png"))); // NOI18N

        txtUsername.setToolTipText(i18n.getText("loginForm.help.username")); // NOI18N

        txtPassword.setToolTipText(i18n.getText("loginForm.help.password")); // NOI18N

        lblUsername.setText(i18n.getText("loginForm.label.username")); // NOI18N

        lblPassword.setText(i18n.getText("loginForm.label.password")); // NOI18N

        btnCancel.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-cancel.png"))); // NOI18N
        btnCancel.setText(i18n.getText("label.action.cancel")); // NOI18N
        btnCancel.setToolTipText(i18n.getText("label.action.cancel")); // NOI18N
        // Both buttons forward to private handlers, keeping the event logic outside the layout
        // code.
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        btnConfirm.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png"))); // NOI18N
        btnConfirm.setText(i18n.getText("label.action.confirm")); // NOI18N
        btnConfirm.setToolTipText(i18n.getText("label.action.confirm")); // NOI18N
        btnConfirm.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnConfirmActionPerformed(evt);
            }
        });

        GroupLayout panelFormLayout = new GroupLayout(panelForm);
        panelForm.setLayout(panelFormLayout);
        // Horizontally: image, an 18-pixel gap, the label column, a stretchable gap, then a column
        // holding both text fields and the button row, where Confirm stretches and Cancel keeps
        // its size.
        panelFormLayout.setHorizontalGroup(panelFormLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelFormLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(imgLogon)
                .addGap(18, 18, 18)
                .addGroup(panelFormLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lblUsername)
                    .addComponent(lblPassword))
                .addPreferredGap(ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                .addGroup(panelFormLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(txtPassword)
                    .addGroup(panelFormLayout.createSequentialGroup()
                        .addComponent(btnConfirm, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btnCancel))
                    .addComponent(txtUsername))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        // Vertically, each label shares a baseline with its field, and the buttons sit below both
        // the fields and the image.
        panelFormLayout.setVerticalGroup(
            panelFormLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelFormLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFormLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(imgLogon)
                    .addGroup(panelFormLayout.createSequentialGroup()
                        .addGroup(panelFormLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(lblUsername)
                            .addComponent(txtUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelFormLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txtPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblPassword))))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(panelFormLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(btnCancel)
                    .addComponent(btnConfirm))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelForm, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelForm, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        panelForm.getAccessibleContext().setAccessibleName(i18n.getText("loginForm.title")); // NOI18N

        // Sizes the frame to its preferred layout, which stays fixed because resizing is off.
        pack();
    }

	/**
	 * Ação do botão de confirmação: efetua o login e abre a tela
	 * correspondente ao perfil do usuário, fechando este formulário.
	 *
	 * @param evt
	 */
    private void btnConfirmActionPerformed(java.awt.event.ActionEvent evt) {
        // Reset before each attempt so the "incorrect" warning shows only when login returned null
        // without throwing.
        this.erro = 0;

        new FormUtil.DoIt(this) {
            @Override
            public void toDo() {
                this.startLoading("Carregando", "Validando dados!");

                if (login() != null) {
                    // Id 0 is set only by the support login, so the support account always opens
                    // the configuration form.
                    if (session.getUsu().getId() == 0) {
                        ConfiguracaoForm form = new ConfiguracaoForm();
                        form.setVisible(true);
                    } else if (session.getUsu().getUsuarioDiag().getPerfilUsuario().getNome().equalsIgnoreCase("ESPECIALISTA")) {
                        EspecialistaForm dialog = new EspecialistaForm();
                        dialog.setVisible(true);
                    } else {
                        TipoExameTransferencia tipoEx = FormUtil.getTipoExameEcg("ecg");
                        // A user with exactly one permission goes straight to the ECG form, but
                        // only if an "ecg" exam type is found; otherwise the main form opens.
                        if (tipoEx != null && session.getUsu().getPermissoes().size() == 1) {
                            EcgForm dialog = new EcgForm();
                            dialog.setVisible(true);
                        } else {
                            PrincipalForm dialog = new PrincipalForm();
                            dialog.setVisible(true);
                        }
                    }
                    // Disposed only after the next form is visible, so the application keeps a
                    // window open during the switch.
                    LoginForm.this.dispose();
                } else {
                    // A null result without an exception still falls through to this warning,
                    // including the empty-field cases that already showed their own dialog.
                    if (erro == 0) {
                        JOptionPane.showMessageDialog(LoginForm.this, "Usuário/senha incorretos", "Login invalido", JOptionPane.WARNING_MESSAGE);
                    }
                }
            }

        }.doNow();

    }

	private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
		// Ends the JVM instead of just closing the window.
		System.exit(0);
	}

	/**
	 * @return o txtPassword
	 */
	public javax.swing.JPasswordField getTxtPassword() {
		return txtPassword;
	}

	/**
	 * @param password
	 *            o password a ser atribuido
	 */
	public void setTxtPassword(String password) {
		// Fills the field's text; login reads it back through getTxtPassword.
		this.txtPassword.setText(password);
	}

	/**
	 * @return o txtUsername
	 */
	public javax.swing.JTextField getTxtUsername() {
		return txtUsername;
	}

	/**
	 * @param username o username a ser atribuido
	 */
	public void setTxtUsername(String username) {
		this.txtUsername.setText(username);
	}

	/**
	 * Valida os campos de usuário e senha, autentica o usuário (acesso local
	 * de suporte ou via web service) e verifica se há uma nova versão do
	 * sistema a ser instalada.
	 *
	 * @return o usuário autenticado, ou null em caso de falha
	 */
	protected UsuarioTransferencia login() {
		// The button is disabled with a loading label; the finally block restores both on every
		// exit path.
		this.btnConfirm.setText(i18n.getText("label.action.loading"));
		this.btnConfirm.setEnabled(false);
		// Paints straight onto the button's Graphics so the new label shows before the blocking
		// calls below.
		this.btnConfirm.paint(this.btnConfirm.getGraphics());

		try {
			// The user name is trimmed and upper-cased before it is sent to the web service.
			String nomeUsuario = this.getTxtUsername().getText().trim().toUpperCase();
			// The password is trimmed and upper-cased before hashing; an empty field yields "" and
			// fails the check below.
			String senha = this.getTxtPassword().getPassword().length > 0
			? SecurityUtil.createPassword(String.valueOf(this.getTxtPassword().getPassword()).trim().toUpperCase())
			: "";

			if (nomeUsuario.isEmpty()) {
				JOptionPane.showMessageDialog(this, "Todos os campos são obrigatórios", "Campo vazio", JOptionPane.WARNING_MESSAGE);
				this.getTxtUsername().requestFocus();
				return null;
			} else if (senha.isEmpty()) {
				JOptionPane.showMessageDialog(this, "Todos os campos são obrigatorios", "Campo vazio", JOptionPane.WARNING_MESSAGE);
				this.getTxtPassword().requestFocus();
				return null;
			} else {
				UsuarioTransferencia usu = null;
				// The support check uses the raw field text rather than the hashed value, so it
				// works without reaching the server.
				if (this.getTxtUsername().getText().trim().equalsIgnoreCase(username)
						&& String.valueOf(this.getTxtPassword().getPassword()).trim().equalsIgnoreCase(password)) {
					session.setUsu(new UsuarioTransferencia());
					session.getUsu().setId(0);
					return session.getUsu();
				} else {
					// Reached only for non-support users, which guarantees webControl is set when
					// the update block below uses it.
					webControl = new WebServiceController();
					usu = webControl.logon(nomeUsuario, senha);
					if (usu == null) {
						return null;
					} else {
						// The hashed password is kept on the user object stored in the Session.
						usu.getUsuarioDiag().setSenha(senha);
						session.setUsu(usu);
						session.setConfigTransf(this.webControl.getConfiguracoes(nomeUsuario, senha));
						FormUtil.startAtualizador();
						// Records version 1.1 on the server when the user has no version or a
						// different one.
						if (usu.getVersaoApp() == null || !usu.getVersaoApp().getVersao().equals("1.1")) {
							this.webControl.atualizarVersaoAppUsuario(usu.getId(), "1.1");
						}
					}
				}
				// The update check runs only when the updater jar sits in the working directory.
				if (new File("Teletransferencia-Update.jar").exists()) {
					VersaoTransferencia version = this.webControl.getUltimaVersao();
					// The file name is the last path segment; for example, a link ending in
					// "/dl/app.jar" gives "app.jar".
					String path = version.getLinkArquivo();
					String[] aux = path.split("/");
					String fileName = aux[aux.length - 1];
					float versaoLocal = Float.parseFloat("1.1");

					// Compares numerically per part, so "1.10" counts as newer than "1.1".
					if (isVersaoMaisNova(version.getVersao(), "1.1")) {
						log.info("Realizando o processo de atualização do sistema desktop...");
						// Starts the updater as a separate java process with the resolved URL, the
						// local version and the file name, then exits so the updater can take
						// over.
						Runtime run = Runtime.getRuntime();
						run.exec(new String[] {"java", "-jar", "Teletransferencia-Update.jar",
								String.valueOf(Session.getInstance().getURL(path)), String.valueOf(versaoLocal), fileName});
						System.exit(0);
					}
				}
				// Disposes the window before returning; the confirm handler still opens the next
				// form.
				this.dispose();
				return usu;
			}
		} catch (Exception ex) {
			// Any failure, including an unparsable version string, shows the internal-error dialog
			// and returns null.
			this.erro = 1;
			log.error("Erro ao efetuar o logon.", ex);
			JOptionPane.showMessageDialog(this, i18n.getText("loginForm.msg.error.login"), i18n.getText("msg.error.internal.title"), JOptionPane.WARNING_MESSAGE);
			this.btnConfirm.setEnabled(true);

			return null;
		} finally {
			this.btnConfirm.setEnabled(true);
			this.btnConfirm.setText(i18n.getText("label.action.confirm"));
		}

	}

	/**
	 * Compares dotted version strings part by part as integers. Missing parts count as 0, so "1.1"
	 * against "1.1.0" is not newer. For example, "1.2" against "1.1" gives 1 = 1, then 2 > 1, so
	 * the result is true.
	 */
	private static boolean isVersaoMaisNova(String servidor, String local) {
		String[] s = servidor.trim().split("\\.");
		String[] l = local.trim().split("\\.");
		for (int i = 0; i < Math.max(s.length, l.length); i++) {
			int a = i < s.length ? Integer.parseInt(s[i].trim()) : 0;
			int b = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
			if (a != b) {
				return a > b;
			}
		}
		// Equal versions are not newer.
		return false;
	}
}
