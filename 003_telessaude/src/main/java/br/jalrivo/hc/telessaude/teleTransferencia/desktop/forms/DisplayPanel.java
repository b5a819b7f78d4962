package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import com.logs.CustomLogger;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * One exam image drawn at a zoom scale (1 = actual size). It lies in a JDesktopPane, which does
 * not size it, so its size follows the scaled image.
 */
public class DisplayPanel extends JPanel {

    private BufferedImage imagem;
    private double scale = 1;

    public DisplayPanel(File arquivo) {
        changeImage(arquivo);
    }

    /**
     * An unreadable file leaves the panel empty.
     */
    public void changeImage(File arquivo) {
        try {
            imagem = ImageIO.read(arquivo);
        } catch (IOException ex) {
            CustomLogger.getLogger(DisplayPanel.class).error(ex.getMessage(), ex);
            imagem = null;
        }
        setSize(getImageWidth(), getImageHeight());
        repaint();
    }

    /** Width of the image as drawn, at the current scale. */
    public int getImageWidth() {
        return imagem == null ? 0 : (int) (imagem.getWidth() * scale);
    }

    /** Height of the image as drawn, at the current scale. */
    public int getImageHeight() {
        return imagem == null ? 0 : (int) (imagem.getHeight() * scale);
    }

    public double getScale() {
        return scale;
    }

    /**
     * A scale of 0 or less is ignored.
     */
    public void setScale(double scale) {
        if (scale <= 0) {
            return;
        }
        this.scale = scale;
        setSize(getImageWidth(), getImageHeight());
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (imagem != null) {
            g.drawImage(imagem, 0, 0, getImageWidth(), getImageHeight(), this);
        }
    }
}
