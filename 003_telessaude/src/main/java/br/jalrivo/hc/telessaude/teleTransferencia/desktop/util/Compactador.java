/*
 * Extracts, with ZipUtil, each file whose name ends in ".zip" (any case) directly inside one
 * folder into another folder. Subfolders are not searched, and a source path that listFiles cannot
 * read does nothing.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;

import java.io.File;
import java.io.IOException;

/**
 * Unzips every zip of a folder into another.
 */
public class Compactador {

    public void unzip(String deDiretorio, String paraDiretorio) throws IOException {
        File[] arquivos = new File(deDiretorio).listFiles();
        if (arquivos != null) {
            for (File arquivo : arquivos) {
                if (arquivo.isFile() && arquivo.getName().toLowerCase().endsWith(".zip")) {
                    new ZipUtil().unZip(arquivo, paraDiretorio);
                }
            }
        }
    }
}
