/*
 * Keeps a list of page panels and shows only the one at index atual in the central area, between a
 * back button and a forward button. Every change of page goes through mostrar, which clamps the
 * index at 0, swaps the page shown and sets which buttons are enabled. Adding or removing pages
 * only edits the list.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.components;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Strip of pages (panels of thumbnails) shown one at a time, with buttons to the previous and
 * next page. Pages added or removed show after refresh().
 */
public class CustomPanel extends JPanel {

    private final List<JPanel> paginas = new ArrayList<>();
    private final JPanel area = new JPanel(new BorderLayout());
    private final JButton btnAnterior = new JButton("<");
    private final JButton btnProximo = new JButton(">");
    private int atual;

    public CustomPanel() {
        super(new BorderLayout());
        btnAnterior.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mostrar(atual - 1);
            }
        });
        btnProximo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mostrar(atual + 1);
            }
        });
        add(btnAnterior, BorderLayout.WEST);
        add(area, BorderLayout.CENTER);
        add(btnProximo, BorderLayout.EAST);
        // With no pages yet, this leaves the area empty and both buttons disabled, since 0 > 0 and
        // 0 < -1 are both false.
        mostrar(0);
    }

    public void addSliderComponent(JPanel pagina) {
        paginas.add(pagina);
    }

    public void removeSliderComponent(JPanel pagina) {
        paginas.remove(pagina);
    }

    public void refresh() {
        // Keeps the index within the list after removals. With 3 pages at index 2 and one removed,
        // min(2, 1) shows page 1. With none left, min(2, -1) is -1, and mostrar raises it to 0.
        mostrar(Math.min(atual, paginas.size() - 1));
    }

    private void mostrar(int pagina) {
        area.removeAll();
        atual = Math.max(0, pagina);
        if (atual < paginas.size()) {
            area.add(paginas.get(atual), BorderLayout.CENTER);
        }
        btnAnterior.setEnabled(atual > 0);
        btnProximo.setEnabled(atual < paginas.size() - 1);
        revalidate();
        repaint();
    }
}
