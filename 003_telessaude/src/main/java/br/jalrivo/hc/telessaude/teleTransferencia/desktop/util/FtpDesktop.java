/*
 * Wraps the FTP base class with one method per desktop transfer. Each method calls a base send or
 * receive method and then disconnects. All but receberExame set the static executando flag around
 * the call, so isExecutando shows that a transfer is running. Uploaded exam and report names get a
 * yyyyMMddHHmmss prefix, reports use the laudos folder, and download paths lose a leading
 * WORK_FOLDER. createZipFile overrides the base to build a zip under a name that does not clash
 * with an existing file.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.teletransferencia.ftp.FTP;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FtpDesktop extends FTP {

    private String DIR_LAUDOS = "laudos";
    /**
     * The flag is static, so one value covers all instances.
     */
    private static boolean executando = false;//utilizado para sinalizar que o FTP está sendo utilizado por algum procedimento.

    public FtpDesktop() {
    }

    public FtpDesktop(String HOST, int PORT, String USERNAME, String PASSWORD, String ROOT_FOLDER, String WORK_FOLDER) {
        super(HOST, PORT, USERNAME, PASSWORD, ROOT_FOLDER, WORK_FOLDER);
    }

    public static String getTimeValue() {
        // The timestamp has second precision, so two uploads of the same name within one second
        // get the same prefix.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
    }


    public boolean enviarExame(File file, boolean urgencia, boolean zipar, String subFolders) {
        executando = true;
        // With subFolders given, the target is WORK_FOLDER/subFolders; with null, the base method
        // receives null for that argument.
        boolean saida = sendFile(file, getTimeValue().concat("_" + file.getName()), subFolders == null ? null : WORK_FOLDER + "/" + subFolders, urgencia, zipar);
        fecharFtp();
        executando = false;
        return saida;
    }

    public boolean enviarExame(File file, boolean urgencia, boolean zipar) {
        return enviarExame(file, urgencia, zipar, null);
    }

    public boolean enviarEcg(File file, boolean urgencia, boolean zipar) {
        String tempWork = WORK_FOLDER;
        // WORK_FOLDER is set to ROOT_FOLDER only for this call and restored afterwards, so the
        // base sendFile sees the root as the work folder. No timestamp prefix is added here.
        WORK_FOLDER = ROOT_FOLDER;
        executando = true;
        boolean saida = sendFile(file, urgencia, zipar);
        fecharFtp();
        executando = false;
        WORK_FOLDER = tempWork;
        return saida;
    }

    public boolean enviarExame(File file, String tipoExame) {
        executando = true;
        boolean saida = sendFile(file, getTimeValue().concat("_" + file.getName()), tipoExame);
        fecharFtp();
        executando = false;
        return saida;
    }

    public boolean reenviarExame(File file) {
        //Substitui o arquivo remoto com o mesmo nome
        executando = true;
        // No timestamp prefix is added here.
        boolean saida = sendOverrideFile(file);
        fecharFtp();
        executando = false;
        return saida;
    }

    public boolean receberLaudo(String fileFtp, String localFile) {
        executando = true;
        // WORK_FOLDER is stripped from the remote path before the base call, which also receives
        // the laudos folder.
        boolean saida = receiveFile(normalizePath(fileFtp), localFile, DIR_LAUDOS);
        fecharFtp();
        executando = false;
        return saida;
    }

    public boolean receberExame(String fileFtp, String localFile) {
        // This method leaves executando unchanged. The cast picks the overload that takes a String
        // array and passes it null.
        boolean saida = receiveFile(normalizePath(fileFtp), localFile, (String[]) null);
        fecharFtp();
        return saida;
    }

    public boolean enviarLaudo(File file, String newName) {
        //Adiciona timestamp no prefixo do arquivo
        executando = true;
        // The timestamp prefix goes on newName, not on the local file's name.
        boolean saida = sendFile(file, getTimeValue().concat("_" + newName), DIR_LAUDOS);
        fecharFtp();
        executando = false;
        return saida;
    }

    public static boolean isExecutando() {
        return executando;
    }

    /**
     * Remove a pasta pai do path de acordo com a variavel WORK_FOLDER
     *
     * @param path
     * @return
     */
    private String normalizePath(String path) {
        // Only a leading WORK_FOLDER is removed. Then one leading
        // separator is dropped. For example, with WORK_FOLDER "exames", "exames/x.pdf" becomes
        // "x.pdf".
        if (path.startsWith(WORK_FOLDER)) {
            path = path.substring(WORK_FOLDER.length());
        }
        if (path.startsWith("/") || path.startsWith("\\")) {
            path = path.substring(1);
        }
        return path;
    }

    /**
     * Cria um arquivo zip contendo os arquivos informados
     *
     * @param zipName
     * @param files
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    @Override
    public File createZipFile(String zipName, File... files) throws FileNotFoundException, IOException {
        // The result is null when there are no files or no name.
        if (files == null || files.length == 0 || zipName == null) {
            return null;
        }

        // The test is contains, so a name with ".zip" anywhere in it is left as it is.
        if (!zipName.contains(".zip")) {
            zipName = zipName.concat(".zip");
        }

        //verifica se o arquivo já existe, 
        int i = 0;
        // A numeric prefix is added per clash, and the prefixes stack: if "a.zip" is taken the
        // name becomes "0_a.zip", and if that is taken too, "1_0_a.zip".
        while (new File(zipName).exists()) {
            File atual = new File(zipName);
            zipName = new File(atual.getParentFile(), i + "_".concat(atual.getName())).getPath();
            i++;
        }

        InputStream stream = null;
        FileOutputStream output = new FileOutputStream(zipName);
        ZipOutputStream outStream = new ZipOutputStream(output);
        try {
        for (File file : files) {
            // Files that do not exist are skipped silently.
            if (file.exists()) {
                int len = 0;
                stream = new FileInputStream(file);
                // Entry names are the timestamp plus normalizar of the file name, so folder
                // structure is dropped. Two entries with the same name make ZipOutputStream throw
                // ZipException.
                outStream.putNextEntry(new ZipEntry(getTimeValue().concat('_' + FormUtil.normalizar(file.getName()))));
                byte[] buffer = new byte[1024];
                while ((len = stream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                outStream.closeEntry();
                outStream.flush();
                stream.close();
                // The reference is cleared so the finally closes only a stream left open by an
                // exception.
                stream = null;
            }
        }
        outStream.finish();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    //falha ao fechar o stream é ignorada
                }
            }
            try {
                // Closing the ZipOutputStream also closes the FileOutputStream beneath it.
                outStream.close();
            } catch (Exception ex) {
                //falha ao fechar o outStream é ignorada
            }
        }
        output = null;
        outStream = null;
        return new File(zipName);
    }

    private void fecharFtp() {
        try {
            // A disconnect error is logged and not rethrown, so the caller still gets the
            // transfer's result.
            this.disconnect();
        } catch (IOException ex) {
            CustomLogger.getLogger(FtpDesktop.class.getName()).error(ex.getMessage(), ex);
        }
    }
}
