/*
 * Checks the Holter reader that LeitorArquivo.getInstance returns for an exam type. Files are
 * written in Windows-1252 so that char 222 and the accented letter give the same bytes on any
 * platform. The first test expects the name between the control character and char 222, with
 * whitespace runs collapsed to one space, and the birth date from the eight digits before
 * "000000". The second test expects null when any of these markers is missing.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LeitorArquivoTest {

    @TempDir
    Path dir;

    @Test
    void holterFileGivesPatientNameAndBirthDate() throws Exception {
        // control char, name (a tab, a double space), char 222, ..., birth date yyyyMMdd then "000000";
        // written by the recorder in Windows-1252, whatever this platform's charset
        Path file = dir.resolve("paciente.hol");
        Files.write(file, "HOLTER\u0011JOSÉ  DA\tSILVA\u00DE01\nREG 19800115000000 0042\nFIM\n".getBytes(Charset.forName("windows-1252")));

        // The type name is matched regardless of case: "Holter" here, "HOLTER" in the next test.
        Exame exame = LeitorArquivo.getInstance(tipo("Holter")).carregarDoArquivo(file.toFile());

        assertEquals("JOSÉ DA SILVA", exame.getNomePaciente());
        // The eight digits before "000000" are read as yyyyMMdd and returned as dd/MM/yyyy
        // HH:mm:ss with a zero time.
        assertEquals("15/01/1980 00:00:00", exame.getDataNascimento());
        // A type with no reader, such as MAPA, gives null rather than an exception.
        assertNull(LeitorArquivo.getInstance(tipo("MAPA")));
    }

    @Test
    void holterFileWithoutABirthDateOrNameMarkerGivesNull() throws Exception {
        // no "000000" run; the run within the first eight characters; no char 222
        LeitorArquivo leitor = LeitorArquivo.getInstance(tipo("HOLTER"));
        // Three cases, in order: digits too short for a date and no "000000" run; the run within
        // the first eight characters, so no date can come before it; a valid date but no char 222
        // to end the name.
        for (String conteudo : new String[] { "HOLTER\u0011JOSE\u00DE01\nREG 1980\nFIM\n", "000000\u0011JOSE\u00DE01\nREG\nFIM\n",
                "HOLTER\u0011JOSE\nREG 19800115000000\nFIM\n" }) {
            Path file = dir.resolve("paciente.hol");
            Files.write(file, conteudo.getBytes(Charset.forName("windows-1252")));
            assertNull(leitor.carregarDoArquivo(file.toFile()), conteudo);
        }
    }

    /**
     * Only the name decides the reader, so the other fields stay null.
     */
    private static TipoExameTransferencia tipo(String nome) {
        TipoExameTransferencia tipo = new TipoExameTransferencia();
        tipo.setNome(nome);
        return tipo;
    }
}
