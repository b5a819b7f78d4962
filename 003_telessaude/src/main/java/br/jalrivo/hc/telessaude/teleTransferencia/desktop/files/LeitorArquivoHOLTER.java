/*
 * Extracts the patient name and birth date from a HOLTER recorder file into a new Exame, which
 * also records the file's absolute path. The first three lines are joined, and fields are found by
 * fixed markers: the name sits just before character 222, and the birth date sits just before the
 * first "000000". Any parsing failure is logged and returns null.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.files;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;

import com.logs.CustomLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;

public class LeitorArquivoHOLTER extends LeitorArquivo{
    
    @Override
    public Exame carregarDoArquivo(File file){
        Exame exame = null;
        
        // Returns null for a null or missing file, after an IOException, or when the markers below
        // are missing.
        if(file != null && file.exists()){
            
            try {
                // the recorder writes Windows-1252, whatever the platform's charset
                BufferedReader reader = new BufferedReader(new FileReader(file, Charset.forName("windows-1252")));

                String linha;
                try {
                    // The lines are joined without separators. A missing line is appended as the
                    // text "null", so short files still reach the marker search.
                    linha = reader.readLine();
                    linha += reader.readLine();
                    linha += reader.readLine();
                } finally {
                    reader.close();
                }

                // If char 222 is absent, indexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException, caught below.
                String aux = linha.substring(0, linha.indexOf((char) 222));
                StringBuilder build = new StringBuilder();
                int i;
                // the name is read backwards up to the first control character between 10 and 20
                for (i = aux.length() - 1; i >= 0 && (aux.charAt(i) < 10 || aux.charAt(i) > 20); i--) {
                build.append(aux.charAt(i));
                }
                // The characters were collected from the end, so reversing restores reading order.
                String nome = build.reverse().toString();
                nome = nome.replace('\t', ' ');
                // Only one pass is made, so three spaces shrink to two and are not collapsed to
                // one.
                nome = nome.replace("  ", " ");

                // The 8 characters before "000000" are taken as yyyyMMdd and rearranged. For
                // example, "19800512000000" gives "12/05/1980 00:00:00". A missing marker, or
                // fewer than 8 preceding characters, throws StringIndexOutOfBoundsException, which
                // is caught below.
                String nascimento = linha.substring(linha.indexOf("000000") - 8, linha.indexOf("000000"));
                build = new StringBuilder();
                build.append(nascimento.substring(6)).append("/");
                build.append(nascimento.substring(4, 6)).append("/");
                build.append(nascimento.substring(0, 4)).append(" 00:00:00");

                exame = new Exame();
                exame.setNomePaciente(nome);
                exame.setDataNascimento(build.toString());
                exame.setDiretorioArquivo(file.getAbsolutePath());

            } catch (FileNotFoundException ex) {
                CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
            } catch (IOException ex) {
                CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
            } catch (StringIndexOutOfBoundsException ex) {
                CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
            }
        }
        
        return exame;
    }
    
}
