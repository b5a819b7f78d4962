/*
 * Reads no data: carregarDoArquivo returns null for every file, and the shown getInstance never
 * returns this reader.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.files;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;

import java.io.File;

public class LeitorArquivoMAPA extends LeitorArquivo{
    
    @Override
    public Exame carregarDoArquivo(File file) {
        Exame exame = null;
        
        return exame;
    }
    
}
