package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import br.jalrivo.hc.telessaude.sigtel.utils.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Zip handling of 002's FileUtil under the names this part calls.
 */
public class ZipUtil {

    public boolean unZip(File file, String pathDest) throws IOException {
        return FileUtil.unZip(file, pathDest);
    }

    public File createZipFile(String zipName, File... files) throws IOException {
        return FileUtil.criarArquivoZip(zipName, files);
    }
}
