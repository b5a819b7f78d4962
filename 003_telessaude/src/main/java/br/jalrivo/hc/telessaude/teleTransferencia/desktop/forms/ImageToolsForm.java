/*
 * Keeps a zoom spinner, a ruler switch and two measure labels in step with one DisplayPanel. A
 * spinner change sets the panel's scale to the percentage divided by 100 and refreshes the labels.
 * The checkbox forwards its state to the report form's addRuler. initImage pushes the panel's
 * scale back into the spinner.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tools over the exam image of the report form: zoom (in percent), the ruler, and the size and
 * position of the image as drawn.
 */
public class ImageToolsForm extends JInternalFrame {

    private final DisplayPanel displayPanel;
    /**
     * Starts at 100 percent, allows 1 to 1000, in steps of 5.
     */
    private final JSpinner spnZoom = new JSpinner(new SpinnerNumberModel(100, 1, 1000, 5));
    private final JCheckBox chkRegua = new JCheckBox("Régua");
    private final JLabel lblTamanho = new JLabel();
    private final JLabel lblPosicao = new JLabel();

    public ImageToolsForm(final LaudoRetinografiaForm form, final DisplayPanel displayPanel) {
        // Neither resizable, closable nor maximizable; only iconifiable.
        super("Ferramentas", false, false, false, true);
        this.displayPanel = displayPanel;
        spnZoom.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                // For example, 150 becomes a scale of 1.5. The panel ignores a scale of 0 or less.
                displayPanel.setScale(((Number) spnZoom.getValue()).doubleValue() / 100);
                atualizaMedidas();
            }
        });
        chkRegua.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                form.addRuler(chkRegua.isSelected());
            }
        });
        getContentPane().setLayout(new GridLayout(0, 2, 5, 5));
        getContentPane().add(new JLabel("Zoom (%):"));
        getContentPane().add(spnZoom);
        getContentPane().add(new JLabel("Tamanho:"));
        getContentPane().add(lblTamanho);
        getContentPane().add(new JLabel("Posição:"));
        getContentPane().add(lblPosicao);
        getContentPane().add(chkRegua);
        pack();
        setSize(getWidth() + 40, getHeight());
        setLocation(10, 10);
    }

    /**
     * Takes the scale and measures of the image just put in the panel.
     */
    public void initImage() {
        setScale(displayPanel.getScale());
        // Called even when the spinner value did not change, since setting an equal value fires no
        // change event.
        atualizaMedidas();
    }

    public void atualizaMedidas() {
        lblTamanho.setText(displayPanel.getImageWidth() + " x " + displayPanel.getImageHeight());
        // The panel's position within its parent.
        lblPosicao.setText(displayPanel.getX() + ", " + displayPanel.getY());
    }

    public void setScale(double scale) {
        // Rounds to a whole percent, so 0.333 becomes 33. A changed value fires the listener,
        // which rescales the panel to 0.33.
        spnZoom.setValue((int) Math.round(scale * 100));
    }
}
