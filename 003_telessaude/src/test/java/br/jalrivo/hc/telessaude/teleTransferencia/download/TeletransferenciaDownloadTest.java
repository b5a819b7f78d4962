/*
 * Runs the download program end to end. Setup creates the teletransferencia_test database if it is
 * missing and rebuilds the TELETRANSFERENCIA schema from teletransferencia.sql. It then fills a
 * fresh working folder with the configuration and PostgreSQL property files and starts the program
 * in its own JVM, with that folder as its working folder. Each test builds a zip in the working
 * folder and moves it into the exames or laudos folder. It then polls until the program has
 * renamed, removed or moved the zip, and checks the files and the rows through the shared
 * connection. All tests share one process and one database, so each uses its own zip names and
 * hashes.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.download;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the download program as its README starts it (own JVM, the shipped property files in its working
 * folder, database "teletransferencia_test") and drops zips made here into its folders.
 */
class TeletransferenciaDownloadTest {

    /**
     * Used both to create the database and to override "database" in the copied
     * postgresql.properties, so the program writes where the test reads.
     */
    static final String DB = "teletransferencia_test";
    /**
     * Absolute because it is also the program's working folder; EXAMES and LAUDOS are the folders
     * the program creates under it.
     */
    static final File WORK = new File("target/teletransferencia-download").getAbsoluteFile();
    static final File EXAMES = new File(WORK, "teletransferencia/exames");
    static final File LAUDOS = new File(WORK, "teletransferencia/laudos");
    static Connection conn;
    static Process program;

    @BeforeAll
    static void start() throws Exception {
        try (Connection pg = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                PreparedStatement ps = pg.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?")) {
            ps.setString(1, DB);
            // CREATE DATABASE fails when the database already exists, so it only runs when
            // pg_database has no row of that name.
            if (!ps.executeQuery().next())
                pg.createStatement().execute("CREATE DATABASE " + DB);
        }
        conn = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + DB, "postgres", "");
        // CASCADE drops every table of the schema, so each run starts with empty tables before the
        // script recreates them.
        conn.createStatement().execute("DROP SCHEMA IF EXISTS TELETRANSFERENCIA CASCADE");
        conn.createStatement().execute(resource("/teletransferencia.sql"));

        // Clears zips and files left by an earlier run so the new program does not pick them up.
        deleteTree(WORK);
        WORK.mkdirs();
        Files.writeString(new File(WORK, "configuration.properties").toPath(), resource("/configuration.properties"));
        Properties pg = new Properties();
        pg.load(TeletransferenciaDownloadTest.class.getResourceAsStream("/postgresql.properties"));
        // Only the database name is changed; the other connection settings stay as shipped.
        pg.setProperty("database", DB);
        try (FileOutputStream out = new FileOutputStream(new File(WORK, "postgresql.properties"))) {
            pg.store(out, null);
        }
        // Uses the same java executable and class path as the test JVM. Output and errors both go
        // to download.log in the working folder.
        program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), TeletransferenciaDownload.class.getName())
                .directory(WORK).redirectErrorStream(true).redirectOutput(new File(WORK, "download.log")).start();
        // The program creates both folders. await does not fail on timeout, so a program that
        // never starts shows up as failed assertions later.
        await(() -> EXAMES.isDirectory() && LAUDOS.isDirectory());
        Thread.sleep(2000); // the watchers register once the folders are made
    }

    @AfterAll
    static void stop() throws Exception {
        // Waits for the process to exit before closing the connection the tests used.
        program.destroy();
        program.waitFor();
        conn.close();
    }

    @Test
    void examZipIsStoredOnceAndRenamed() throws Exception {
        File zip = drop(EXAMES, "exame1.zip", "exame1.xml", exameXml("ECG", "hash-1"));
        File renamed = new File(EXAMES, "exame1_.zip");
        // await only stops polling after about 20 s without failing, so the assertions below are
        // what detect a timeout.
        await(renamed::exists);
        assertFalse(zip.exists());
        try (ZipFile stored = new ZipFile(renamed)) {
            String xml = new String(stored.getInputStream(stored.getEntry("exame1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains("<diretorioZip>exames/exame1_.zip</diretorioZip>"), xml);
            assertTrue(stored.getEntry("exame1.pdf") != null);
        }
        // The XML gives the patient's name in mixed case, but the row is expected in upper case.
        // The link is expected relative to the teletransferencia folder.
        assertEquals("MARIA SILVA|exames/exame1_.zip|ECG|EM_PROCESSAMENTO", exame("hash-1"));

        // The renamed zip is deleted so the second drop can be detected when it reappears. The
        // counts of 1 then show that the same hash added no second exam or patient.
        renamed.delete();
        drop(EXAMES, "exame1.zip", "exame1.xml", exameXml("ECG", "hash-1"));
        await(renamed::exists);
        assertEquals(1, count("SELECT count(*) FROM TELETRANSFERENCIA.EXAMES WHERE hash_arquivo = ?", "hash-1"));
        assertEquals(1, count("SELECT count(*) FROM TELETRANSFERENCIA.PACIENTES WHERE nome = ?", "MARIA SILVA"));
    }

    @Test
    void aFileOfTheZipsNameInTheWorkingFolderIsLeftAlone() throws Exception {
        // A file in the working folder with the zip's own name must keep its text, so the
        // program's handling does not overwrite it.
        File outro = new File(WORK, "exame5.zip");
        Files.writeString(outro.toPath(), "outro arquivo");
        drop(EXAMES, "exame5.zip", "exame5.xml", exameXml("ECG", "hash-5"));
        File renamed = new File(EXAMES, "exame5_.zip");
        await(renamed::exists);
        assertTrue(renamed.exists());
        assertEquals("outro arquivo", Files.readString(outro.toPath()));
    }

    @Test
    void anExamFileWithoutExtensionIsKeptInTheStoredZip() throws Exception {
        // The exam file here has no extension; drop writes "dados" into it, and that text is
        // expected back.
        drop(EXAMES, "exame6.zip", "exame6.xml", exameXml("ECG", "hash-6"), "exame6");
        File renamed = new File(EXAMES, "exame6_.zip");
        await(renamed::exists);
        try (ZipFile stored = new ZipFile(renamed)) {
            assertEquals("dados", new String(stored.getInputStream(stored.getEntry("exame6")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    void reportZipIsStoredAndConcludesItsExam() throws Exception {
        drop(EXAMES, "exame2.zip", "exame2.xml", exameXml("RETINOGRAFIA", "hash-2"));
        await(new File(EXAMES, "exame2_.zip")::exists);
        // count returns the first column as an int, so it also reads the exam's id here.
        int idExame = count("SELECT id FROM TELETRANSFERENCIA.EXAMES WHERE hash_arquivo = ?", "hash-2");

        File zip = drop(LAUDOS, "laudo2.zip", "laudo2.xml", "<Laudo><idExame>" + idExame
                + "</idExame><idUsuario>1</idUsuario><dataRealizacao>11/03/2024 - 09:00:00</dataRealizacao></Laudo>");
        // The report zip is expected to be removed and its PDF left in the laudos folder under the
        // zip's base name.
        await(() -> !zip.exists());
        assertTrue(new File(LAUDOS, "laudo2.pdf").exists());
        assertEquals(1, count("SELECT count(*) FROM TELETRANSFERENCIA.LAUDOS l JOIN TELETRANSFERENCIA.ESPECIALISTAS e"
                + " ON e.id = l.id_especialista WHERE e.id_usuario = 1 AND l.link_arquivo = 'laudos/laudo2.pdf' AND l.id_exame = ?", idExame));
        assertTrue(exame("hash-2").endsWith("|CONCLUIDO"));
    }

    @Test
    void examWithoutTypeGoesToTheErrorFolder() throws Exception {
        // A null type leaves the tipoExame element out of the XML.
        File zip = drop(EXAMES, "exame3.zip", "exame3.xml", exameXml(null, "hash-3"));
        File erro = new File(WORK, "teletransferencia/erros/exames/exame3.zip");
        await(erro::exists);
        assertFalse(zip.exists());
        assertEquals(0, count("SELECT count(*) FROM TELETRANSFERENCIA.EXAMES WHERE hash_arquivo = ?", "hash-3"));
    }

    @Test
    void zipsThatCannotBeReadGoToTheErrorFolder() throws Exception {
        // "<null/>" is what the client's XmlUtils writes for no object
        File exame = drop(EXAMES, "exame4.zip", "exame4.xml", "<null/>");
        File laudo = drop(LAUDOS, "laudo4.zip", "laudo4.xml", "<null/>");
        // Made outside LAUDOS and then moved in, so the program meets it only as a complete file.
        File made = new File(WORK, "made-laudo5.zip");
        Files.writeString(made.toPath(), "not a zip");
        File naoZip = Files.move(made.toPath(), new File(LAUDOS, "laudo5.zip").toPath()).toFile();
        File erros = new File(WORK, "teletransferencia/erros");
        // Each await has its own 20 s limit, so the three can take up to a minute together.
        for (String erro : new String[] { "exames/exame4.zip", "laudos/laudo4.zip", "laudos/laudo5.zip" })
            await(new File(erros, erro)::exists);
        assertTrue(new File(erros, "exames/exame4.zip").exists() && new File(erros, "laudos/laudo4.zip").exists()
                && new File(erros, "laudos/laudo5.zip").exists());
        assertFalse(exame.exists() || laudo.exists() || naoZip.exists());
    }

    /**
     * The type is optional so a test can build an exam without one; the dates are written as
     * "dd/MM/yyyy HH:mm:ss" and "dd/MM/yyyy - HH:mm:ss".
     */
    static String exameXml(String tipo, String hash) {
        return "<Exame><nomePaciente>Maria Silva</nomePaciente><dataNascimento>15/01/1980 00:00:00</dataNascimento>"
                + "<sexo>F</sexo><nomeMaePaciente>Ana Silva</nomeMaePaciente><prontuarioPaciente>123</prontuarioPaciente>"
                + "<municipioPaciente>Belo Horizonte</municipioPaciente>" + (tipo == null ? "" : "<tipoExame>" + tipo + "</tipoExame>")
                + "<dataRealizacao>10/03/2024 - 14:30:00</dataRealizacao><hashArquivo>" + hash + "</hashArquivo>"
                + "<idUsuario>7</idUsuario><idPontoRemoto>3</idPontoRemoto></Exame>";
    }

    /** Writes a zip holding the XML and a file "<zip name>.pdf", then moves it into the folder at once. */
    static File drop(File folder, String zipName, String xmlName, String xml) throws Exception {
        // The file name comes from the zip's name; for example, "laudo2.zip" gives "laudo2.pdf".
        // replace changes every ".zip" in the name.
        return drop(folder, zipName, xmlName, xml, zipName.replace(".zip", ".pdf"));
    }

    /** Writes a zip holding the XML and the file fileName, then moves it into the folder at once. */
    static File drop(File folder, String zipName, String xmlName, String xml, String fileName) throws Exception {
        // Written in WORK under a "made-" prefix, so the watched folder sees the zip only after
        // the move and never half-written.
        File made = new File(WORK, "made-" + zipName);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(made))) {
            zip.putNextEntry(new ZipEntry(xmlName));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(fileName));
            zip.write("dados".getBytes(StandardCharsets.UTF_8));
        }
        File zip = new File(folder, zipName);
        // Without REPLACE_EXISTING, Files.move throws if the target exists, so a second drop of
        // the same name needs the first zip gone.
        Files.move(made.toPath(), zip.toPath());
        return zip;
    }

    /** Patient name, zip link, type and status of the exam with this hash. */
    static String exame(String hash) throws Exception {
        // The joins are inner joins, so an exam missing its patient, type or status gives no row,
        // and the method returns null.
        try (PreparedStatement ps = conn.prepareStatement("SELECT p.nome || '|' || e.link_arquivo || '|' || t.nome || '|' || s.nome"
                + " FROM TELETRANSFERENCIA.EXAMES e JOIN TELETRANSFERENCIA.PACIENTES p ON p.id = e.id_paciente"
                + " JOIN TELETRANSFERENCIA.TIPOS_EXAME t ON t.id = e.id_tipo_exame"
                + " JOIN TELETRANSFERENCIA.STATUS_EXAME s ON s.id = e.id_status_exame WHERE e.hash_arquivo = ?")) {
            ps.setString(1, hash);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static int count(String sql, Object value) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setObject(1, value);
            ResultSet rs = ps.executeQuery();
            // next is not checked. count(*) always yields a row, but the id query with no matching
            // exam makes getInt fail.
            rs.next();
            return rs.getInt(1);
        }
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Checks up to 100 times, 200 ms apart (about 20 s), and returns quietly whether or not
        // the condition came true.
        for (int i = 0; i < 100 && !done.call(); i++)
            Thread.sleep(200);
    }

    static String resource(String name) throws Exception {
        try (InputStream in = TeletransferenciaDownloadTest.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Deletes children before their folder, since File.delete removes only empty folders.
     * listFiles is null for plain files and for missing paths, which ends the recursion.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteTree(child);
        file.delete();
    }
}
