package br.jalrivo.hc.telessaude.sigtel.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.IOException;

public final class QRCodeFactory {

    private static final int TAMANHO = 200;

    private QRCodeFactory() {
    }

    /**
     * Writes the QR code of a text as a PNG in the given folder (or in the folder of the given file).
     */
    public static File gerarQRCode(File dir, String texto) throws WriterException, IOException {
        File pasta = dir.isDirectory() ? dir : dir.getParentFile();
        pasta.mkdirs();
        File png = File.createTempFile("qrcode", ".png", pasta);
        MatrixToImageWriter.writeToPath(new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, TAMANHO, TAMANHO),
                "PNG", png.toPath());
        return png;
    }
}
