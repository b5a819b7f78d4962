package br.jalrivo.hc.telessaude.sigtel.utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Every zip helper picks files by name extension only. Entry names are bare file names with no
 * folders.
 */
public class FileUtil {

  public static final String BACKUP_DIR = "backup";

  public static final String MINDRAY_DIR = "mindray";

  public static final String BIONET_DIR = "bionet";

  private static HashUtils hash;

  /**
   * Created on first use, then the same instance is reused.
   */
  public static HashUtils getDigest() {

    if (hash == null) {
      hash = new HashUtils();
    }

    return hash;
  }

  public static String criarHashDoArquivo(File file) throws Exception {

    return getDigest().createHashCode(file);
  }

  /**
   * 14 digits from year down to second, so the values sort chronologically as text.
   */
  public static String getTimeValue() {
    return new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
  }

  /**
   * verifica se o arquivo existe e carrega seu conteudo
   *
   * @param file
   * @return string contendo o conteudo do arquivo
   * @throws IOException
   */
  public static String carregarConteudoArquivo(File file) throws IOException {

    StringBuilder build = new StringBuilder();

    if (file != null && file.exists()) { // verifica a existencia do arquivo

      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8")));

      while (reader.ready()) {
        /**
         * Objetivo = ignorar caracteres de comeco ou fim que venham com o padrao {(0),_(??)} ou {(??),_(0)} ou {(??)}
         */
        String lineF = new String(reader.readLine().getBytes("ISO-8859-1"), "ISO-8859-1").trim();
        // One NUL becomes '_' and is then removed, so "A\0B" gives "AB". Two NULs become a space,
        // so "A\0\0B" gives "A B". Underscores already in the text are affected the same way.
        // Blank lines are dropped, and each kept line ends with "\n". A null or missing file gives
        // "".
        String aux = lineF.replace((char) 0, '_');

        aux = aux.replace("__", " ");
        aux = aux.replace("_", "");

        if (!aux.trim().isEmpty()) {
          if (!aux.startsWith("??")) {
            build.append(aux).append("\n");
          }
        }
      }

      reader.close();
    }

    return build.toString();
  }

  /**
   * Metodo para retornar o caminho do diretorio de backups com base nas datas do sistema
   *
   * @return
   */
  public static String pathBackupComDataAtual() {

    Calendar cal = Calendar.getInstance();

    // Calendar.MONTH starts at zero, so January gives the folder "0" under the year. The separator
    // is the platform's.
    return new File(BACKUP_DIR, new File(cal.get(Calendar.YEAR) + "", cal.get(Calendar.MONTH) + "").getPath()).getPath();
  }

  /**
   * Metodo para escrever uma string em determinado arquivo
   *
   * @param conteudo
   * @param arquivo
   * @throws IOException
   */
  public static boolean escreverNoArquivo(String conteudo, File arquivo) throws IOException {

    boolean result = false;

    if (arquivo != null) {

      if (arquivo.exists()) {
        arquivo.delete();
      }

      BufferedWriter writer = new BufferedWriter(new FileWriter(arquivo));

      writer.write(conteudo);
      writer.close();

      result = true;
    }
    return result;
  }

  /**
   * Metodo para criar um arquivo em outra pasta.
   *
   * @param source
   * @param destination
   * @return
   */
  public static boolean trocaDePasta(File source, File destination, boolean apagarFonte) throws IOException {

    if (source != null && source.exists()) {

      if (destination.exists()) {
        destination.delete();
      }

      FileChannel sourceChannel = null;

      FileChannel destinationChannel = null;

      try {
        sourceChannel = new FileInputStream(source).getChannel();

        destinationChannel = new FileOutputStream(destination).getChannel();

        sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);

      } finally {

        if (sourceChannel != null && sourceChannel.isOpen()) {
          sourceChannel.close();
        }

        if (destinationChannel != null && destinationChannel.isOpen()) {
          destinationChannel.close();
        }
      }

      if (apagarFonte) {
        source.delete();
      }

      return true;
    }
    return false;
  }

  /**
   * Metodo para formatar o nome do arquivo Zip.
   *
   * @param zipName
   * @return
   */
  protected static String formatZipName(String zipName) {

    if (!zipName.endsWith(".zip")) {

      if (zipName.lastIndexOf(".") > 0)
        zipName = zipName.substring(0, zipName.lastIndexOf("."));

      zipName = zipName.concat(".zip");

    }
    return zipName;
  }

  /**
   * Metodo para ZipFile
   *
   * @param zipName
   * @param files
   * @return File
   * @throws FileNotFoundException
   * @throws IOException
   */
  public static File criarArquivoZip(String zipName, File... files) throws FileNotFoundException, IOException {

    if (files == null || files.length == 0 || zipName == null) {
      return null;
    }

    zipName = formatZipName(zipName);

    String tempName = zipName;

    int i = 0;

    // A taken name gets a prefix on the file name, kept in the same folder: "a.zip" becomes
    // "0_a.zip", then "1_a.zip".
    while (new File(tempName).exists()) {
      tempName = new File(new File(zipName).getParentFile(), i + "_" + new File(zipName).getName()).getPath();
      i++;
    }

    FileOutputStream output = new FileOutputStream(tempName);

    ZipOutputStream outStream = new ZipOutputStream(output);

    for (File file : files) {

      if (file != null && file.exists() && file.isFile()) {
        addZipEntry(outStream, file);
      }
    }

    fecharStream(outStream, output);
    
    return new File(tempName);
  }

  /**
   * Metodo para retornar a lista de arquivos contidos no arquivo.zip
   *
   * @param fileZip
   * @return
   * @throws FileNotFoundException
   * @throws IOException
   */
  public static List<String> listarArquivos(File fileZip) throws FileNotFoundException, IOException {

    List<String> nomes = null;

    if (fileZip != null && fileZip.exists()) {

      if (isZip(fileZip.getName())) {

        nomes = new ArrayList<>();

        FileInputStream filIn = new FileInputStream(fileZip);

        ZipInputStream zipIn = new ZipInputStream(filIn);

        ZipEntry zip = zipIn.getNextEntry();

        while (zip != null) {

          nomes.add(zip.getName());

          zip = zipIn.getNextEntry();
        }

        fecharStream(filIn, zipIn);
      }
    }
    return nomes;
  }

  /**
   * manipular os paramentros e realizar o update do arquivo;
   *
   * verificar o arquivo existe.
   *
   * @param file_zip
   * @param newFile
   * @return
   * @throws java.io.FileNotFoundException
   */
  public static boolean sobrescreverArquivoNoZip(File file_zip, File newFile) throws IOException {

    boolean deletado = false;

    if ((file_zip != null && file_zip.exists()) && isZip(file_zip.getAbsolutePath())) {

      ZipFile zipFile = new ZipFile(file_zip);

      FileInputStream filIn = new FileInputStream(file_zip);

      ZipInputStream zipIn = new ZipInputStream(filIn);

      File tempFile = new File(file_zip.getAbsoluteFile() + ".temp");

      FileOutputStream filOut = new FileOutputStream(tempFile);

      ZipOutputStream zipOut = new ZipOutputStream(filOut);

      ZipEntry zip = zipIn.getNextEntry();

      while (zip != null) {

        if (!zip.getName().equalsIgnoreCase(newFile.getName())) {

          zipOut.putNextEntry(new ZipEntry(zip));

          copy(zipFile.getInputStream(zip), zipOut);

          zipOut.flush();

          zipOut.closeEntry();
        } else if (newFile != null && newFile.exists()) {
          addZipEntry(zipOut, newFile);
        }

        zip = zipIn.getNextEntry();
      }

      fecharStream(zipOut, filOut);

      fecharStream(filIn, zipIn, zipFile);

      file_zip.delete();

      deletado = tempFile.renameTo(file_zip);
    }

    return deletado;
  }

  /**
   * manipular os paramentros e realizar o update do arquivo;
   *
   * verificar o arquivo existe.
   *
   * @param file
   * @param nomeArquivo
   * @return
   * @throws java.io.FileNotFoundException
   */
  public static boolean apagarArquivoNoZip(File file, String nomeArquivo) throws IOException {

    // A name that never exists on disk makes the call below drop the entry instead of replacing
    // it; no file on disk is touched.
    File delFile = new File(nomeArquivo) {
      @Override
      public boolean exists() {
        return false;
      }
    };

    return sobrescreverArquivoNoZip(file, delFile);
  }

  /**
   * manipular os paramentros e inserir o arquivo;
   *
   * verificar o arquivo existe.
   *
   * @param file_zip
   * @param newFile
   * @return
   * @throws java.io.FileNotFoundException
   */
  public static boolean adicionarArquivoNoZip(File file_zip, File newFile) throws IOException {

    boolean inserido = false;

    if ((file_zip != null && file_zip.exists()) && isZip(file_zip.getAbsolutePath())) {

      File temp = new File(file_zip.getAbsolutePath().replaceAll("(?i)\\.zip$", "_temp.zip"));

      ZipFile zipF = new ZipFile(file_zip);

      FileOutputStream filOut = new FileOutputStream(temp);

      ZipOutputStream zipOut = new ZipOutputStream(filOut);

      FileInputStream filIn = new FileInputStream(file_zip);

      ZipInputStream zipIn = new ZipInputStream(filIn);

      ZipEntry zip = zipIn.getNextEntry();

      while (zip != null) {

        zipOut.putNextEntry(new ZipEntry(zip));

        copy(zipF.getInputStream(zip), zipOut);

        zipOut.flush();

        zipOut.closeEntry();

        zip = zipIn.getNextEntry();
      }

      addZipEntry(zipOut, newFile);

      fecharStream(zipOut, filOut);

      fecharStream(filIn, zipIn, zipF);

      file_zip.delete();

      inserido = temp.renameTo(file_zip);
    }

    return inserido;
  }

  /**
   * Returns true once at least one entry has been processed, so an empty zip gives false. An entry
   * that resolves outside pathDest aborts with IOException.
   */
  public static boolean unZip(File file, String pathDest) throws IOException {

    boolean retorno = false;

    if (file.exists() && isZip(file.getName())) {
      File destino = new File(pathDest);

      if (!destino.exists()) {
        destino.mkdirs();
      }

      FileInputStream fis = new FileInputStream(file);

      ZipInputStream zis = new ZipInputStream(fis);

      OutputStream outStream = null;

      String fileName = "";

      ZipEntry entry = zis.getNextEntry();

      File temp = null;

      while (entry != null) {

        fileName = entry.getName();

        temp = resolverEntrada(destino, fileName);

        // entradas de diretorio (nome terminado em "/") viram diretorios; as demais, arquivos
        if (entry.isDirectory()) {

          temp.mkdirs();

        } else {

          FileOutputStream fos = new FileOutputStream(temp);

          outStream = new BufferedOutputStream(fos);

          byte[] buffer = new byte[1024];

          int len;

          while ((len = zis.read(buffer)) >= 0) {
            outStream.write(buffer, 0, len);
          }

          outStream.close();

          fos.close();

        }

        entry = zis.getNextEntry();

        retorno = true;
      }

      if (outStream != null) {
        outStream.close();
      }

      zis.closeEntry();

      zis.close();

      fis.close();

    }

    return retorno;
  }

  private static boolean isZip(String filename) {
    return filename != null && filename.toLowerCase().endsWith(".zip");
  }

  private static File resolverEntrada(File destino, String nome) throws IOException {
    // Compares canonical paths, so "../x" is resolved before the check. The trailing separator
    // stops "/dest2" from passing as a prefix of "/dest". An entry that resolves to the
    // destination itself is allowed.
    File alvo = new File(destino, nome);
    String base = destino.getCanonicalPath();
    String caminho = alvo.getCanonicalPath();
    if (!caminho.equals(base) && !caminho.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
      throw new IOException("Entrada do zip fora do diretorio de destino: " + nome);
    }
    return alvo;
  }

  /**
   * Neither stream is closed here, because the caller owns both.
   */
  public static void copy(InputStream input, OutputStream output) throws IOException {

    int bytesRead = 0;

    byte[] buffer = new byte[1024];

    while ((bytesRead = input.read(buffer)) > 0) {
      output.write(buffer, 0, bytesRead);
    }

    buffer = null;
  }

  /**
   * Closes in the given order. The ZipOutputStream must come before its FileOutputStream so the
   * zip directory is written. If one close throws, the rest stay open.
   */
  private static void fecharStream(Closeable... stream) throws IOException {

    for (Closeable closeable : stream) {
      closeable.close();
    }

  }

  /**
   * Stores newFile under its bare name at the top level of the zip and closes only the file
   * stream.
   */
  private static void addZipEntry(ZipOutputStream zipOut, File newFile) throws FileNotFoundException, IOException {

    FileInputStream stream = new FileInputStream(newFile);

    zipOut.putNextEntry(new ZipEntry(newFile.getName()));

    copy(stream, zipOut);

    zipOut.flush();

    zipOut.closeEntry();

    stream.close();
  }

}
