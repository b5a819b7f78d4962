package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JComponent;

/**
 * Ruler drawn beside the exam image (LaudoRetinografiaForm.addRuler): orientation 0 is horizontal
 * and 1 vertical; marks every centimetre (metric) or inch, with a short mark at each half,
 * numbered from 0 at the start of the view.
 */
public class Rule extends JComponent {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final int SIZE = 35;

    private final int orientation;
    private final int unidade;

    public Rule(int orientation, boolean metric) {
        this.orientation = orientation;
        int dpi = Toolkit.getDefaultToolkit().getScreenResolution();
        this.unidade = metric ? (int) Math.round(dpi / 2.54) : dpi;
    }

    public void setPreferredHeight(int ph) {
        setPreferredSize(new Dimension(SIZE, ph));
    }

    public void setPreferredWidth(int pw) {
        setPreferredSize(new Dimension(pw, SIZE));
    }

    @Override
    protected void paintComponent(Graphics g) {
        Rectangle area = g.getClipBounds();
        g.setColor(new Color(230, 163, 4));
        g.fillRect(area.x, area.y, area.width, area.height);
        g.setColor(Color.BLACK);
        g.setFont(new Font("SansSerif", Font.PLAIN, 10));

        int inicio = orientation == HORIZONTAL ? area.x : area.y;
        int fim = orientation == HORIZONTAL ? area.x + area.width : area.y + area.height;
        // n counts half units: even n is a whole unit, numbered n / 2
        for (int n = inicio * 2 / unidade; n * unidade / 2 <= fim; n++) {
            int i = n * unidade / 2;
            boolean inteira = n % 2 == 0;
            int tamanho = inteira ? 10 : 5;
            if (orientation == HORIZONTAL) {
                g.drawLine(i, SIZE - 1, i, SIZE - tamanho - 1);
                if (inteira) {
                    g.drawString(Integer.toString(n / 2), i + 2, 21);
                }
            } else {
                g.drawLine(SIZE - 1, i, SIZE - tamanho - 1, i);
                if (inteira) {
                    g.drawString(Integer.toString(n / 2), 9, i + 12);
                }
            }
        }
    }
}
