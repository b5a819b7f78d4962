/*
 * Reads a device file into a new Exame. getInstance picks the reader from the exam type name:
 * "holter", in any case, gives a LeitorArquivoHOLTER. A null type or any other name gives null, so
 * callers must check the result.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.files;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;

import java.io.File;

public abstract class LeitorArquivo {

    public static LeitorArquivo getInstance(TipoExameTransferencia tipo){
        LeitorArquivo leitor = null;
        
        if(tipo != null){
            if(tipo.getNome().equalsIgnoreCase("holter")){
                leitor = new LeitorArquivoHOLTER();
            }
        }
        
        return leitor;
    }
    
    public abstract Exame carregarDoArquivo(File file);
    
}
