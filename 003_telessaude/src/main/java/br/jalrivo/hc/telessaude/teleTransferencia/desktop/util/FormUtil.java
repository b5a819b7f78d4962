package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.LoadingForm;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.MensagemForm;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.GrupoMensagemTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import com.logs.CustomLogger;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.SwingWorker;

public class FormUtil {

    /**
     * The name is relative, so it resolves against the process working directory;
     * carregarMensagens, lerMensagem, salvarMensagem and apagarMensagem all share it.
     */
    public static final String msgFile = "msg.temp";
    /**
     * This field is not final, and the one-argument getParams and setParams read it at call time,
     * so reassigning it redirects them.
     */
    public static String configFile = "configuracao.ini";


    /**
     * Appends a date path (yyyy/MM/dd/) to the given base directory, adding a separator first if
     * needed.
     */
    public static String getDiretorioBackup(String diretorioBackup) {
        String _dir = diretorioBackup;
        // A separator is added only when missing, so "bak" and "bak" plus a separator give the
        // same result.
        if (!_dir.endsWith(File.separator)) {
            _dir = _dir.concat(File.separator);
        }

        // The date segments are joined by '/' from the pattern whatever File.separator is, and the
        // current day comes from the default calendar.
        return _dir.concat(new SimpleDateFormat("yyyy/MM/dd/").format(Calendar.getInstance().getTime()));
    }

    /**
     * Remove espaço de uma string
     *
     * @param nome
     * @return
     */
    public static String removerEspacoNome(String nome) {
        if (nome == null) {
            return null;
        }
        String resultado = "";
        // Each backslash, forward slash or space becomes a hyphen, so "a b/c" gives "a-b-c".
        // removeAcentos then strips accents and other symbols.
        resultado = nome.replaceAll("[\\\\\\/\\ ]", "-");
        return removeAcentos(resultado);
    }


    public static String removeAcentos(String texto) {
        // NFD splits an accented letter into a base letter and a combining mark, so dropping
        // non-ASCII next keeps the base letter: "ção" becomes "cao".
        texto = Normalizer.normalize(texto, Normalizer.Form.NFD);
        texto = texto.replaceAll("[^\\p{ASCII}]", "");
        // Any character left outside letters, digits, dot, underscore, hyphen and space is
        // removed, not replaced.
        texto = texto.replaceAll("[^a-zA-Z0-9\\.\\_\\-\\ ]", "");
        return texto;
    }


    /**
     * Move os arquivos para o local desejado
     *
     * @param source
     * @param destination
     * @throws IOException
     */
    public static boolean trocaDePasta(File source, File destination) throws IOException {

        // The move is a copy followed by deleting the source. The method returns false only when
        // the source is null or does not exist.
        if (source == null || !source.exists()) {
            return false;
        }
        // An existing destination is deleted first, and the result of delete is ignored.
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
            // Both channels are closed in finally, so the file handles are released even when the
            // copy throws.
            if (sourceChannel != null && sourceChannel.isOpen()) {
                sourceChannel.close();
            }

            if (destinationChannel != null && destinationChannel.isOpen()) {
                destinationChannel.close();
            }
        }
        // The source is deleted only after both channels are closed. An exception from the copy
        // skips this line and leaves the source in place.
        source.delete();
        return true;
    }

    public static String getExtensao(String arquivo) {
        // The extension is returned with its dot, taken from the last dot: "exam.tar.gz" gives
        // ".gz". With no dot the result is null.
        if (arquivo != null && arquivo.contains(".")) {
            return arquivo.substring(arquivo.lastIndexOf("."));
        }
        return null;
    }

    /** Whether the file's extension is one of the exam type's (given as ".a;.b"). */
    public static boolean temExtensaoDoTipo(File arquivo, TipoExameTransferencia tipo) {
        String extensao = getExtensao(arquivo.getName().toLowerCase());
        // Both sides are lowercased and wrapped in semicolons so only whole entries match. The
        // list ".jpg;.png" becomes ";.jpg;.png;", and ".jp" does not match even though it is a
        // substring.
        return extensao != null && (";" + tipo.getExtensao().toLowerCase() + ";").contains(";" + extensao + ";");
    }

    /**
     * Abre um explorador de arquivos na pasta passada como parâmetro.
     *
     * @param pasta (String)
     * @return true, caso seja executado com sucesso, e false caso contrário.
     */
    public static boolean abrirPasta(String pasta) {
        try {
            //Proteção contra mal uso do programa.
            if (pasta == null || pasta.isEmpty()) {
                return false;
            }
            // A triple slash is turned into a single backslash before the path is passed to
            // explorer.
            if (pasta.contains("///")) {
                pasta = pasta.replace("///", "\\");
            }

            // Success here means only that the explorer process was started.
            Runtime.getRuntime().exec("explorer " + pasta);

        } catch (IOException ex) {
            CustomLogger.getLogger(FormUtil.class.getName()).error(ex.getMessage(), ex);
            return false;
        }
        return true;
    }

    public static boolean abrirArquivo(File file) throws IOException {
        if (file == null || !file.exists()) {
            return false;
        }
        // The file opens with the system's default application for its type.
        Desktop.getDesktop().open(file);
        return true;
    }

    public static void carregarMensagens(WebServiceController ws, Frame parent, Integer idUsuario) {
        // The list may be null. Each group's text is followed by a separator made of <br /> tags.
        List<GrupoMensagemTransferencia> mensagens = ws.mensagens(idUsuario);
        StringBuilder mensag = new StringBuilder();

        if (mensagens != null && mensagens.size() > 0) {

            for (GrupoMensagemTransferencia msg : mensagens) {
                mensag.append(msg.getMensagem().getTexto());
                mensag.append("<br />------------------------------------------<br />");
            }


        }
        // Text saved from earlier calls is appended after the new messages, so earlier messages
        // show again until apagarMensagem deletes the file.
        if (new File(msgFile).exists()) {
            try {
                String msg = lerMensagem();
                if (msg != null && !msg.isEmpty()) {
                    mensag.append(msg);
                }
            } catch (IOException ex) {
                CustomLogger.getLogger(FormUtil.class.getName()).error(ex.getMessage(), ex);
            }
        }

        // The combined text replaces msg.temp before the dialog opens. Both calls share one try,
        // so a write failure also skips the dialog.
        if (mensag.length() > 0) {
            try {

                salvarMensagem(mensag.toString());
                exibirTelaMensagem(parent, mensag.toString(), true);
            } catch (IOException ex) {
                CustomLogger.getLogger(FormUtil.class).error(ex.getMessage(), ex);
            }
        }
    }

    public static void exibirTelaMensagem(Frame parent, String msg, boolean mostrarCheckbox) {
        MensagemForm formMsg = new MensagemForm(parent);
        // msg must not be null; toString on a String returns the same string.
        formMsg.setMensagem(msg.toString());
        formMsg.mostrarCheckbox(mostrarCheckbox);
        formMsg.setVisible(true);
    }

    /*
     * retorna o nome do arquivo de uma string
     *
     * @param file
     * @return
     */
    public static String getFileName(String file) {
        // Only the platform separator is checked, so on Windows "a/b.txt" comes back unchanged.
        // getNomeArquivo handles both slash kinds.
        if ((file != null) && (!file.isEmpty() && file.contains(File.separator))) {
            return file.substring(file.lastIndexOf(File.separator)+1);
        }
        return file;
    }

    private static String lerMensagem() throws FileNotFoundException, IOException {
        File file = new File(msgFile);
        if (file.exists()) {
            FileReader reader = new FileReader(file);
            BufferedReader buf = new BufferedReader(reader);
            StringBuilder conteudo = new StringBuilder();

            try {
                // readLine drops line ends, so the file's lines are joined with no newline between
                // them.
                while (buf.ready()) {
                    conteudo.append(buf.readLine());
                }
            } finally {
                // Closing the BufferedReader also closes the FileReader beneath it.
                buf.close();
            }
            return conteudo.toString();
        }
        return null;
    }

    private static void salvarMensagem(String msg) throws IOException {
        // A null or empty message leaves the existing file untouched.
        if ((msg != null) && (!msg.isEmpty())) {
            File file = new File(msgFile);
            // FileWriter truncates the file, so it holds only the latest combined text, written in
            // the platform default charset.
            FileWriter writer = new FileWriter(file);
            try {
                writer.write(msg);
            } finally {
                writer.close();
            }
        }
    }

    public static void apagarMensagem() {
        File file = new File(msgFile);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String normalizar(String texto) {
        // Each pair maps one accented letter to its plain form. The pairs are applied in order
        // through replaceAll, with the first element used as the pattern.
        String[][] caracteresAcento = {{"Á", "A"}, {"á", "a"}, {"É", "E"}, {"é", "e"}, {"Í", "I"}, {"í", "i"}, {"Ó", "O"}, {"ó", "o"}, {"Ú", "U"}, {"ú", "u"}
        , {"À", "A"}, {"à", "a"}, {"È", "E"}, {"è", "e"}, {"Ì", "I"}, {"ì", "i"}, {"Ò", "O"}, {"ò", "o"}, {"Ù", "U"}, {"ù", "u"}
        , {"Â", "A"}, {"â", "a"}, {"Ê", "E"}, {"ê", "e"}, {"Î", "I"}, {"î", "i"}, {"Ô", "O"}, {"ô", "o"}, {"Û", "U"}, {"û", "u"}
        , {"Ä", "A"}, {"ä", "a"}, {"Ë", "E"}, {"ë", "e"}, {"Ï", "I"}, {"ï", "i"}, {"Ö", "O"}, {"ö", "o"}, {"Ü", "U"}, {"ü", "u"}
        , {"Ã", "A"}, {"ã", "a"}, {"Õ", "O"}, {"õ", "o"}, {"Ç", "C"}, {"ç", "c"}
        };

        for (int i = 0; i < caracteresAcento.length; i++) {
            texto = texto.replaceAll(caracteresAcento[i][0], caracteresAcento[i][1]);
        }

        // Carets count as literals in this class and survive. Every other character outside
        // letters, digits, dot, hyphen and underscore becomes a hyphen, spaces included: "Exame
        // Final.pdf" gives "Exame-Final.pdf".
        texto = texto.replaceAll("[^a-zA-Z^0-9^\\.^\\-^\\_]", "-");


        return texto;
    }

    public static final void fullSize(Frame frame) {
        // The frame is maximized both horizontally and vertically.
        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
    }

    public static void setIcon(Window frame) {
        // The absolute resource path means the package of the window's class does not affect the
        // lookup.
        ImageIcon icon = new ImageIcon(frame.getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon_logo64x64.png"));
        frame.setIconImage(icon.getImage());
    }

    public static boolean acessoAInternet() {
        try {
            // Reachability is tested with an HTTP request to WebServiceController.SERVER. A
            // response that getContent reads counts as online, and an error status raises an
            // IOException that is reported as offline.
            URL url = new URL("http://" + WebServiceController.SERVER);
            HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();
            try {
                Object conteudo = urlConnect.getContent();
                // When the content is a stream it is closed to release the connection's resources,
                // and disconnect follows in finally.
                if (conteudo instanceof Closeable) {
                    ((Closeable) conteudo).close();
                }
            } finally {
                urlConnect.disconnect();
            }
            return true;
        } catch (UnknownHostException e) {
            CustomLogger.getLogger(FormUtil.class).error("Falha de conexao com internet: " + e.getMessage(), e);
            return false;
        } catch (IOException e) {
            CustomLogger.getLogger(FormUtil.class).error("Falha de conexao com internet: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Deleta o arquivo referenciado pela string recebida
     * @param nomeArquivo
     */
    public static void deletarArquivo(String nomeArquivo) {
        // Null, empty or missing names are ignored, and a failed delete goes unreported.
        if ((nomeArquivo != null) && (!nomeArquivo.isEmpty())) {
            File file = new File(nomeArquivo);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Apaga todos os arquivos da pasta temporária
     */
    public static void limparDiretorioTemp() {
        limparDiretorio(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio());
    }

    /**
     * Apaga todos os arquivos do diretório passado como parâmetro
     * @param diretorio
     */
    public static void limparDiretorio(String diretorio) {
        if (diretorio != null) {
            File tempDir = new File(diretorio);
            if (!tempDir.exists()) {
                return;
            }
            // Only direct entries are deleted. A subfolder that still holds files stays, because
            // File.delete removes only empty directories.
            for (File file : tempDir.listFiles()) {
                file.delete();
            }
        }
    }

    /**
     * Apaga todos os xmls do diretório passado como parâmetro, exceto o
     * arquivo cujo caminho é nomePaciente
     * @param diretorio
     */
    public static void normalizarXmlsDiretorio(String diretorio, String nomePaciente) {
        if (diretorio != null) {
            File tempDir = new File(diretorio);
            if (!tempDir.exists()) {
                return;
            }
            for (File file : tempDir.listFiles()) {
                // The xml kept is the one whose absolute path equals nomePaciente, ignoring case,
                // so nomePaciente must be a full path for that file to be spared. Every other name
                // ending in .xml, in any case, is deleted.
                if ((file.getName().toLowerCase().endsWith(".xml")) && (!file.getAbsolutePath().equalsIgnoreCase(nomePaciente))) {
                    file.delete();
                }
            }
        }
    }

    public static class DoIt {

        /**
         * Each DoIt creates one dialog in its constructor and reuses it.
         */
        private final LoadingForm loadingForm;

        public DoIt(Frame parent) {
            loadingForm = new LoadingForm(parent);
        }

        /**
         * This runs on the worker thread, not the event dispatch thread.
         */
        public void toDo() {
        }

        /**
         * Configura o formulário de loading
         */
        public void startLoading(String titulo, String mensagem) {
            // Call this before doNow so the dialog shows the title and message when it opens.
            loadingForm.setMensagem(titulo, mensagem);
        }

        public void doNow() {
            SwingWorker<?, ?> worker = new SwingWorker<Void, Integer>() {
                @Override
                protected Void doInBackground() throws InterruptedException {
                    toDo();
                    return null;
                }

                @Override
                protected void process(List<Integer> chunks) {
                    int i = chunks.get(chunks.size() - 1);

                }

                @Override
                protected void done() {
                    loadingForm.dispose();
                }
            };

            // The worker is started before setVisible, so the background work is already queued
            // when the dialog opens. done() runs on the event dispatch thread.
            worker.execute(); //will kick off the execution of this worker
            loadingForm.setVisible(true); //will open our dialog
        }
    }

    public static void startAtualizador() {
        // The anonymous thread caches the session user and one WebServiceController on first use.
        // Every hour, if the server answers, it stores fresh configuration in Session. Only an
        // interrupt ends the loop.
        new Thread() {

            UsuarioTransferencia usuario;
            WebServiceController webControl;

            public UsuarioTransferencia getUsuario() {
                if (usuario == null) {
                    // The user is read from Session on first use and then cached, so later user
                    // changes in Session do not reach this thread.
                    usuario = Session.getInstance().getUsu();
                }
                return usuario;
            }

            public WebServiceController getWebControl() {
                if (webControl == null) {
                    webControl = new WebServiceController();
                }
                return webControl;
            }

            @Override
            public void run() {
                try {
                    while (true) {
                        if (FormUtil.acessoAInternet()) {
                            // The new configuration is stored in Session before reiniciarFtp is
                            // called.
                            Session.getInstance().setConfigTransf(getWebControl().getConfiguracoes(getUsuario().getUsuarioDiag().getNome(), getUsuario().getUsuarioDiag().getSenha()));

                            Session.getInstance().reiniciarFtp();
                        }
                        //aguarda 60 minutos para buscar informações novamente no web service
                        sleep(3600000L);
                    }
                } catch (InterruptedException ex) {
                    // An interrupt during sleep leaves the loop; the thread logs it and ends.
                    CustomLogger.getLogger(FormUtil.class).error(ex.getMessage(), ex);
                }
            }
        }.start();
    }

    /**
     * O parametro propriedades é opcional. caso queira trazer todos os valores do properties
     * é suficiente deixar null ou vazio.
     *
     * @param propriedades
     * @return
     */
    public static HashMap<String, String> getParams(String[] propriedades
    ) {
        // The file is the current value of configFile.
        return getParams(configFile, propriedades);
    }

    /**
     * Captura propriedades do arquivo configurações conforme lista de itens passada como parâmetro.
     *
     * @param propriedades (array de Strings contendo o nome de todas as
     * propriedades que serão buscadas no arquivo) O parametro propriedades é
     * opcional. caso queira trazer todos os valores do properties é suficiente
     * deixar null ou vazio.
     * @return um mapa com as propriedades e os valores correspondentes de cada
     * uma
     */
    public static HashMap<String, String> getParams(String arquivo, String[] propriedades) {
        Reader reader = null;
        Properties prop = null;
        HashMap<String, String> map = null;
        try {
            // A missing file returns null rather than an empty map, so callers must handle null.
            if (!new File(arquivo).exists()) {
                return null;
            }
            reader = new FileReader(new File(arquivo));
            prop = new Properties();
            // The FileReader decodes with the platform default charset.
            prop.load(reader);

            if ((propriedades == null) || (propriedades.length == 0)) {
                //se não receber nenhum parâmetro retorna todas as propriedades que existem no arquivo
                propriedades = prop.stringPropertyNames().toArray(new String[prop.size()]);
            }

            map = new HashMap<String, String>();
            String param;
            for (String string : propriedades) {
                // A requested key that is absent from the file is still put, mapped to null.
                param = prop.getProperty(string);
                map.put(string, param);
            }
            return map;
        } catch (FileNotFoundException ex) {
            reader = null;
            prop = null;
            CustomLogger.getRootLogger().error("Error : " + ex, ex);
        } catch (IOException ex) {
            reader = null;
            prop = null;
            CustomLogger.getRootLogger().error("Error : " + ex, ex);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                reader = null;
                prop = null;
                CustomLogger.getRootLogger().error("Error : " + ex, ex);
            }
        }
        // This line is reached only after a caught exception, when map is still null. The finally
        // has closed the reader on every path, the early return included.
        return map;
    }

    public static boolean setParams(String[][] params
    ) {
        return setParams(configFile, params);
    }

    /**
     * Grava propriedades no arquivo configurações.
     *
     * @param params
     */
    public static boolean setParams(String arquivo, String[][] params
    ) {
        HashMap<String, String> map = null;
        // Nothing is written for null or empty params, and the result is false.
        if ((params == null) || (params.length == 0)) {
            return false;
        }
        try {
            File file = new File(arquivo);
            if (!file.exists()) {
                // Creating the file first lets the load below read an empty file.
                file.createNewFile();
            }
            Reader reader = new FileReader(file);
            Properties prop = new Properties();
            try {
                prop.load(reader);
            } finally {
                reader.close();
            }

            for (String[] strings : params) {
                // Rows with fewer than two entries are skipped and entries after the second are
                // ignored. A repeated key keeps the last value.
                if ((strings != null) && (strings.length > 1)) {
                    prop.put(strings[0], strings[1]);
                }
            }
            FileWriter writer = new FileWriter(file);
            try {
                // The whole file is rewritten. Existing keys survive because they were loaded
                // first. Properties.store writes the file name as a header comment along with a
                // date comment.
                prop.store(writer, arquivo);
            } finally {
                writer.close();
            }
            return true;
        } catch (FileNotFoundException ex) {
            CustomLogger.getRootLogger().error("Error : " + ex, ex);
        } catch (IOException ex) {
            CustomLogger.getRootLogger().error("Error : " + ex, ex);
        }
        return false;
    }

    public static String getNomeArquivo(String caminho) {
        String resultado = null;
        // The forward slash is checked first, so "a/b\c.txt" gives "b\c.txt". A null caminho
        // throws NullPointerException.
        if (caminho.contains("/")) {
            resultado = caminho.substring(caminho.lastIndexOf("/") + 1);
        } else if (caminho.contains("\\")) {
            resultado = caminho.substring(caminho.lastIndexOf("\\") + 1);
        } else {
            resultado = caminho;
        }
        return resultado;
    }

    /**
     * Retorna o tipo de exame vinculado ao tipoEx passado como parâmetro
     * @param tipoEx
     * @return
     */
    public static TipoExameTransferencia getTipoExameEcg(String tipoEx) {
        TipoExameTransferencia tipoExame = null;
        String tipo = null;
        for (PermissaoTransferencia permissao : Session.getInstance().getUsu().getPermissoes()) {
            tipo = permissao.getTipoExame().getNome();
            // tipoEx is compared as given against the lowercased name, so it should be lowercase.
            // The loop does not stop early, so the last matching permission wins, and the result
            // is null when none matches.
            if (tipo.toLowerCase().contains(tipoEx)) {
                tipoExame = permissao.getTipoExame();
            }
        }
        return tipoExame;
    }
}
