/*
 * A window that lists local exams from the parent EcgForm's ExamesDAO. The list is filtered by
 * patient text, a date range and the "Com erro" checkbox. The user ticks rows in a last Boolean
 * column and acts on them in bulk. Every search builds a fresh table model, fills it through
 * mountGrid and hides column 0, which carries the Exames object that the bulk actions read back.
 * Ticked rows are either saved one by one as VisualizadoWC records or removed together from the
 * VisualizadoDAO by id, and each path then reruns the search.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.VisualizadoDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.Exames;
import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class EcgEnviadoForm extends JFrame {
	/**
	 * Source of both DAOs. It is set in initForm and must be non-null before the first search,
	 * because getDao and getDaoVisualizado dereference it.
	 */
	private EcgForm ecgForm;

	/**
	 * Same as the two-argument constructor with filters off, so the "Com erro" checkbox and the
	 * "não enviados" button are hidden.
	 */
	public EcgEnviadoForm(EcgForm form) {
		// Components must exist before initForm, which reads the table, buttons and checkbox built
		// here.
		initComponents();
		initForm(form, false);
	}
	
	public EcgEnviadoForm(EcgForm form, boolean habilitarFiltros) {
		initComponents();
		initForm(form, habilitarFiltros);
	}
	
	/**
	 * The order matters: ecgForm is stored first because the search at the end reaches the DAOs
	 * through it, and initTable gives the table its real model before any query runs.
	 */
	private void initForm(EcgForm form, boolean habilitarFiltros) {
		this.ecgForm = form; 
		br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil.setIcon(this);		
		this.setLocationRelativeTo(form);
		initTable();
		// When the filters are hidden, the checkbox stays unselected, so every search passes false
		// to consultar and only the "enviados" bulk button is usable.
		btnNaoEnviados.setVisible(habilitarFiltros);
		chkEnviados.setVisible(habilitarFiltros);
		// Called directly with a null event to apply the initial button enabling and run the first
		// search. The method ignores its argument.
		chkEnviadosStateChanged(null);
	}

	private void initComponents() {

		pnlPrincipal = new JPanel();
		jScrollPane1 = new JScrollPane();
		tblExames = new JTable();
		jLabel4 = new JLabel();
		txtQuantidade = new JTextField();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		txtPaciente = new JTextField();
		dateDe = new JDateChooser();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		dateAte = new JDateChooser();
		btnPesquisar = new JButton();
		btnLimpar = new JButton();
		chkEnviados = new JCheckBox();
		btnEnviados = new JButton();
		btnMarcar = new JButton();
		btnNaoEnviados = new JButton();

		setTitle("Exames locais");
		setAlwaysOnTop(true);
		setResizable(false);

		// Each icon resource below must be on the classpath. getResource returns null for a
		// missing path, and building the ImageIcon from that fails while this method is still
		// running.
		pnlPrincipal.setBorder(BorderFactory.createTitledBorder(null, "Exames locais não enviados / com erros", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 10), new Color(0, 0, 255))); // NOI18N
		// Fixes a minimum panel width of 774 pixels; the outer layout below reserves a 794-pixel
		// horizontal gap around it.
		pnlPrincipal.setMinimumSize(new Dimension(774, 0));

		// Placeholder model only. initForm replaces it through initTable before the window is
		// used.
		tblExames.setModel(new DefaultTableModel(
				new Object[][] {
						{null, null, null, null},
						{null, null, null, null},
						{null, null, null, null},
						{null, null, null, null}
				},
				new String[] {
						"Title 1", "Title 2", "Title 3", "Title 4"
				}
				));
		tblExames.setToolTipText("Listagem de exames, para enviar o exame, basta dar dois cliques no exames especifico.");		
		tblExames.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				tblExamesMouseClicked(evt);
			}
		});
		jScrollPane1.setViewportView(tblExames);

		jLabel4.setFont(new Font("Arial", 0, 11));
		jLabel4.setText("Quantidade exames:");

		txtQuantidade.setEditable(false);
		txtQuantidade.setFont(new Font("Arial", 0, 11)); // NOI18N

		jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Filtros", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 10), new Color(0, 0, 255))); // NOI18N

		jLabel1.setFont(new Font("Arial", 0, 11));
		jLabel1.setText("Paciente:");

		txtPaciente.setFont(new Font("Arial", 0, 11));

		dateDe.setFont(new Font("Arial", 0, 11));

		jLabel2.setFont(new Font("Arial", 0, 11));
		jLabel2.setText("Data de:");

		jLabel3.setFont(new Font("Arial", 0, 11));
		jLabel3.setText("ate:");

		dateAte.setFont(new Font("Arial", 0, 11)); 

		btnPesquisar.setFont(new Font("Arial", 0, 11));
		btnPesquisar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-search.png"))); // NOI18N
		btnPesquisar.setText("Pesquisar");
		btnPesquisar.setToolTipText("Pesquisa os exames do wincardio");
		btnPesquisar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnPesquisarActionPerformed(evt);
			}
		});

		btnLimpar.setFont(new Font("Arial", 0, 11));
		btnLimpar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-trash.png"))); // NOI18N
		btnLimpar.setText("Limpar");
		btnLimpar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnLimparActionPerformed(evt);
			}
		});

		chkEnviados.setFont(new Font("Arial", 0, 11)); // NOI18N
		chkEnviados.setText("Com erro");
		// an action, once per click: a change listener fires on press, and its loading window took
		// the focus and cancelled the click
		chkEnviados.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				chkEnviadosStateChanged(evt);
			}
		});
		
		// The filter panel puts the patient field on its own row. The dates, checkbox and buttons
		// share the second row, with a stretchable gap pushing Limpar and Pesquisar to the right.
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
								.addComponent(jLabel1)
								.addComponent(jLabel2))
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
										.addGroup(jPanel2Layout.createSequentialGroup()
												.addComponent(dateDe, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
												.addGap(18, 18, 18)
												.addComponent(jLabel3)
												.addGap(38, 38, 38)
												.addComponent(dateAte, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
												.addGap(18, 18, 18)
												.addComponent(chkEnviados)
												.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(btnLimpar)
												.addPreferredGap(ComponentPlacement.RELATED)
												.addComponent(btnPesquisar))
												.addComponent(txtPaciente))
												.addContainerGap())
				);
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(jLabel1)
								.addComponent(txtPaciente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGap(22, 22, 22)
								.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
										.addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING)
												.addComponent(dateDe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel2)
												.addComponent(jLabel3)
												.addComponent(dateAte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
														.addComponent(chkEnviados)
														.addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
																.addComponent(btnPesquisar)
																.addComponent(btnLimpar))))
																.addGap(30, 30, 30))
				);

		btnEnviados.setFont(new Font("Arial", 0, 11));
		btnEnviados.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png"))); // NOI18N
		btnEnviados.setText("Marcar exames como enviados");
		btnEnviados.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnEnviadosActionPerformed(evt);
			}
		});

		btnMarcar.setFont(new Font("Arial", 0, 11));
		btnMarcar.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-select-list.png"))); // NOI18N
		btnMarcar.setText("Marcar/Desmarcar todos");
		btnMarcar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnMarcarActionPerformed(evt);
			}
		});
		
		btnNaoEnviados.setFont(new Font("Arial", 0, 11));
		btnNaoEnviados.setIcon(new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-edit.png"))); // NOI18N
		btnNaoEnviados.setText("Marcar como não enviados");
		btnNaoEnviados.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNaoEnviadosActionPerformed(evt);
			}
		});
		
		// The bulk buttons and the exam count sit right-aligned under the table, because a leading
		// gap of up to Short.MAX_VALUE absorbs the spare width.
		GroupLayout pnlPrincipalLayout = new GroupLayout(pnlPrincipal);
		pnlPrincipal.setLayout(pnlPrincipalLayout);
		pnlPrincipalLayout.setHorizontalGroup(
				pnlPrincipalLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(pnlPrincipalLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(pnlPrincipalLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(pnlPrincipalLayout.createSequentialGroup()
										.addGap(0, 0, Short.MAX_VALUE)
										.addComponent(btnNaoEnviados)
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addComponent(btnMarcar)
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addComponent(btnEnviados)
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addComponent(jLabel4)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(txtQuantidade, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
										.addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jScrollPane1))
										.addContainerGap())
				);
		pnlPrincipalLayout.setVerticalGroup(
				pnlPrincipalLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, pnlPrincipalLayout.createSequentialGroup()
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addGroup(pnlPrincipalLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(jLabel4)
								.addComponent(txtQuantidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(btnEnviados)
								.addComponent(btnMarcar)
								.addComponent(btnNaoEnviados))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGap(0, 794, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(pnlPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap()))
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGap(0, 381, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(pnlPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(12, Short.MAX_VALUE)))
				);

		// pack sizes the frame from the layouts. setResizable(false) above then keeps that size.
		pack();
	}
	
	private void tblExamesMouseClicked(MouseEvent evt) {
	} 

	private void btnPesquisarActionPerformed(ActionEvent evt) {
		// The search is wrapped in FormUtil.DoIt with a loading message, the same way the checkbox
		// handler runs it.
		new FormUtil.DoIt(this) { @Override public void toDo() {
			startLoading("Carregando", "Pesquisando exames ...");
			pesquisar();
		}}.doNow();
	}

	/**
	 * Only resets the filter fields. The table keeps its rows until the next search, and the
	 * checkbox is left as it was.
	 */
	private void btnLimparActionPerformed(ActionEvent evt) {
		txtPaciente.setText("");
		dateDe.setDate(null);
		dateAte.setDate(null);
	}

	/**
	 * Marking, saving and unmarking all work on the last column of whatever model the table
	 * currently holds.
	 */
	private void btnMarcarActionPerformed(ActionEvent evt) {
		marcarExames();
	} 
	
	private void btnEnviadosActionPerformed(ActionEvent evt) {
		salvarExames();
	}
	
	private void btnNaoEnviadosActionPerformed(ActionEvent evt) {
		marcarExamesComoNaoEnviados();
	} 
	
	/**
	 * The checkbox chooses which exams are listed, because pesquisar passes isSelected() to
	 * consultar. The two bulk buttons are enabled in turn, so only one of them is active at a
	 * time.
	 */
	private void chkEnviadosStateChanged(ActionEvent evt) {
		btnEnviados.setEnabled(!chkEnviados.isSelected());
		btnNaoEnviados.setEnabled(chkEnviados.isSelected());
		// Every toggle reruns the search, so switching the checkbox refreshes the list without
		// pressing Pesquisar.
		new FormUtil.DoIt(this) { @Override public void toDo() {
			startLoading("Carregando", "Pesquisando exames ...");
			pesquisar();
		}}.doNow();
	}
	
	/**
	 * Toggles all rows from the state of the first row. For example, with ticks [true, false,
	 * true], the first value true gives false, and every row becomes false. With [false, true],
	 * every row becomes true.
	 */
	private void marcarExames() {
		 // The cast holds because mountGrid always installs a DefaultTableModel from
		 // createTableModel.
		 DefaultTableModel model = (DefaultTableModel)tblExames.getModel();
		 if(model != null && model.getRowCount() > 0) {
			 // The last column is the Boolean "SELECIONAR" column added by mountGrid.
			 int coluna = model.getColumnCount() - 1;
			 Boolean value = !(Boolean)model.getValueAt(0, coluna);
			 for (int i = 0; i < model.getRowCount(); i++) {
				 model.setValueAt(value, i, coluna);
			}
			 tblExames.setModel(model);
		 }
	}
	
	/**
	 * Gathers the ids of all ticked rows and removes them in a single excluir call. With nothing
	 * ticked, it shows no message and does not refresh.
	 */
	private void marcarExamesComoNaoEnviados() {
		DefaultTableModel model = (DefaultTableModel)tblExames.getModel();
		if(model != null && model.getRowCount() > 0) {
			int coluna = model.getColumnCount() - 1;
			Exames exame = null;
			int cont = 0;
			List<Integer> idsExames = new ArrayList<Integer>();
			for (int i = 0; i < model.getRowCount(); i++) {
				if((Boolean)model.getValueAt(i, coluna)) {
					// Column 0 holds the Exames instance placed there by mountGrid, not a display
					// value.
					exame = (Exames)model.getValueAt(i, 0);
					idsExames.add(exame.getId());
					cont++;
				}
			}
			
			// cont equals idsExames.size(). The success dialog and the refresh happen only when at
			// least one row was ticked.
			if (cont > 0) {
				getDaoVisualizado().excluir(idsExames.toArray(new Integer[]{}));
				JOptionPane.showMessageDialog(this, "Exames atualizados com sucesso", "Sucesso", JOptionPane.INFORMATION_MESSAGE);
				// Calls pesquisar directly, without the loading wrapper that the button and
				// checkbox use. The refreshed list follows the current filters and checkbox state.
				pesquisar();
			}
		}
	}
	
	/**
	 * Saves one VisualizadoWC per ticked row, built from the exam id and a fixed 0. If a salvar
	 * call throws, the rows before it have already been passed to salvar, and no message or
	 * refresh follows.
	 */
	private void salvarExames() {
		DefaultTableModel model = (DefaultTableModel)tblExames.getModel();
		if(model != null && model.getRowCount() > 0) {
			int coluna = model.getColumnCount() - 1;
			Exames exame = null;
			int cont = 0;
			for (int i = 0; i < model.getRowCount(); i++) {
				if((Boolean)model.getValueAt(i, coluna)) {
					exame = (Exames)model.getValueAt(i, 0);
					getDaoVisualizado().salvar(new VisualizadoWC(exame.getId(), 0));
					cont++;
				}
			}
			// As with unmarking, an empty selection ends silently with no dialog and no new query.
			if (cont > 0) {
				JOptionPane.showMessageDialog(this, "Exames atualizados com sucesso", "Sucesso", JOptionPane.INFORMATION_MESSAGE);
				pesquisar();
			}
		}
	}
	
	/**
	 * A new model is built on each call, so earlier rows and ticks are dropped. The patient text
	 * goes to consultar even when empty, and the dates may be null after Limpar. The fixed 0 and
	 * 50 are passed unchanged on every call.
	 */
	private void pesquisar() {
		mountGrid(tblExames, createTableModel(), getDao().consultar(0, 50, txtPaciente.getText(), dateDe.getDate(), dateAte.getDate(), chkEnviados.isSelected()));
	}
	
	@SuppressWarnings("serial")
	private DefaultTableModel createTableModel() {
		DefaultTableModel model = new DefaultTableModel(
				new Object [][] {},
				new String [] {
						"","N. EXAME", "PACIENTE", "DATA DE NASCIMENTO", "DATA REALIZACAO", "SELECIONAR"
				}
				) { 
			
			Class[] types = new Class [] {
					Object.class, String.class, String.class, String.class, String.class, Boolean.class
			};
			boolean[] canEdit = new boolean [] {
					false, false, false, false, false, true
			};

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				// Only the tick column can be edited. It is found as the last column, so adding a
				// column at the end would move the editable one.
				return columnIndex == this.getColumnCount()-1;
			}

			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// Reporting Boolean for the last column makes JTable render and edit it as a
				// checkbox. Every other column uses the superclass type.
				if(columnIndex == this.getColumnCount()-1){
					return Boolean.class;
				}
				return super.getColumnClass(columnIndex);
			}			

		};
		return model;
	}
	
	// Column 0 holds the Exames object itself and is kept out of sight
	private void hideObjectColumn(JTable table) {
		table.getColumnModel().getColumn(0).setMaxWidth(0);
		table.getColumnModel().getColumn(0).setMinWidth(0);
		table.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		table.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
	}

	/**
	 * Fills the given model with one row per exam, installs it on the table, hides column 0 and
	 * shows the count. A null list is treated as empty. Each exam needs a patient and both dates,
	 * because they are read and formatted without checks.
	 */
	public void mountGrid(JTable table, DefaultTableModel model, List<Exames> exames) {
		if (exames == null) {
			exames = new ArrayList<Exames>();
		}
		// Single row selection only. Choosing several exams is done through the tick column, not
		// through the selection.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Dates are shown as day/month/year. For example, 5 March 1980 is shown as "05/03/1980".
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		for (Exames exame : exames) {
			model.addRow(new Object[]{ 
					exame,
					exame.getNumeroexame(),
					exame.getPaciente().getNome(),
					sdf.format(exame.getPaciente().getDatanascimento()),
					sdf.format(exame.getData()),
					false });
		}
		table.clearSelection();
		// Installing a new model makes JTable rebuild its columns. That is why hideObjectColumn
		// runs after this call and not before.
		table.setModel(model);
		hideObjectColumn(table);
		// %02d pads to at least two digits, after two spaces. A count of 7 gives "  07", 0 gives "
		// 00", and 123 gives "  123".
		txtQuantidade.setText(String.format("  %02d", exames != null ? exames.size() : 0));
	}
	
	/**
	 * Shows the headers with no rows and a count of "  00" until the first search fills them.
	 */
	private void initTable() {
		mountGrid(tblExames, createTableModel(), null);
	}
	
	/**
	 * Delegates to the EcgForm given at construction. It is protected, so subclasses can supply a
	 * different DAO.
	 */
	protected VisualizadoDAO getDaoVisualizado() {
		return ecgForm.getDaoVisualizado();
	}
	
	/**
	 * Delegates to the EcgForm in the same way. pesquisar reaches consultar through this method.
	 */
	protected ExamesDAO getDao() {
		return ecgForm.getDao();
	}

	/**
	 * Components are created in initComponents. initForm and the event handlers assume they are
	 * already set.
	 */
	private JButton btnEnviados;
	private JButton btnLimpar;
	private JButton btnMarcar;
	private JButton btnNaoEnviados;
	private JButton btnPesquisar;
	private JCheckBox chkEnviados;
	private JDateChooser dateAte;
	private JDateChooser dateDe;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JPanel pnlPrincipal;
	private JTable tblExames;
	private JTextField txtPaciente;
	private JTextField txtQuantidade;	
}
