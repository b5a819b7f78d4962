package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Properties;

/**
 * Classe responsável por manipular arquivos com a extensão.properties.
 */
public class PropertyController {

    /**
     * Cache para sessão atual.
     */
    private static HashMap<String, HashMap<String, String>> cache;

    /**
     * Método para adicionar novos parâmetros em um arquivo.properties ou
     * criar um novo.
     *
     * @param arquivo arquivo que será sobrescrito
     * @param params array de String com X linhas de parâmetro e duas colunas
     * @return <code>Boolean</code>
     */
    public static boolean setParams(String arquivo, String[][] params){
        // A null or empty params returns false and never opens or creates any file.
        if (params == null || params.length == 0) {
            return false;
        }

        try {
            File file = new File(arquivo);
            // Arquivo inexistente: passa a usar o arquivo de configuração padrão, criando-o se preciso
            if (!file.exists()) {
                // The file handle switches to application_config.properties; that file is
                // created empty when it is also absent.
                arquivo = "application_config.properties";
                file = new File(arquivo);
                if(!file.exists()) {
                    file.createNewFile();
                }
            }

            Properties prop;
            // Existing entries are loaded first, so the put below adds or overwrites only the
            // given keys and keeps all others.
            try (Reader reader = new FileReader(file)) {
                prop = new Properties();
                prop.load(reader);
            }

            for (String[] strings : params) {
                // Null rows and rows with fewer than two columns are skipped, and extra columns
                // are ignored. A later row with the same key overwrites an earlier one.
                if (strings != null && strings.length>1) {
                    prop.put(strings[0], strings[1]);
                }
            }

            try (FileWriter writer = new FileWriter(file)) {
                // The path is written as the header comment of the file. Clearing the whole cache
                // makes the next getParams of any file read it again.
                prop.store(writer, arquivo);
                cache = null;
            }
            
            return true;
        } catch (FileNotFoundException ex) {
            CustomLogger.getLogger(PropertyController.class).error("Error : " + ex, ex);
        } catch (IOException ex) {
            CustomLogger.getLogger(PropertyController.class).error("Error : " + ex, ex);
        }
        return false;
    }
    
    /**
     * Método para requisitar parâmetros em um arquivo.properties.
     *
     * @param arquivo arquivo que será lido
     * @param propriedades array de String com as propriedades procuradas
     * @return <code>HashMap</code> (String, String)
     */
    public static HashMap<String, String> getParams(String arquivo, String[] propriedades) {
        // Verifica primeiro se a leitura já foi feita pela aplicação
        if(cache != null && cache.containsKey(arquivo)) {
            // The cached map is shared by every caller. propriedades does not filter it, so all
            // keys of the file are returned.
            return cache.get(arquivo);
        }
        
        Reader reader = null;
        Properties prop = null;
	HashMap<String, String> map = null;
        try {
            File arq = new File(arquivo);

		prop = new Properties();
		// A name containing application_config is read from the file system and is first created
		// with configuracoesPadrao when absent. Any other name is read from the classpath.
		if (arquivo.contains("application_config")) {
                    if (!arq.exists()) {
			setParams(arquivo, configuracoesPadrao());
                    }
                    reader = new FileReader(new File(arquivo));
                    prop.load(reader);
		} else {
                    // A missing resource makes getResourceAsStream return null, so load throws.
                    // The broad catch below logs the error and map stays null.
                    try (InputStream in = new PropertyController().getClass().getClassLoader().getResourceAsStream(arquivo)) {
                        prop.load(in);
                    }
		}

            map = new HashMap<>();
            for (String string : prop.stringPropertyNames()) {
                String param = prop.getProperty(string);
                map.put(string, param);
            }
        
            if(cache == null) {
                cache = new HashMap<>();
            }
            
            // Only the first map stored for a name is kept until setParams clears the cache.
            if(!cache.containsKey(arquivo)) {
                cache.put(arquivo, map);
            }
        } catch (FileNotFoundException ex) {
            prop = null;
            reader = null;
            CustomLogger.getLogger(PropertyController.class).error("Error : " + ex, ex);
        } catch (Exception ex) {
            prop = null;
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                CustomLogger.getLogger(PropertyController.class).error("Error : " + e, e);
            }
            reader = null;
            CustomLogger.getLogger(PropertyController.class).error("Error : " + ex, ex);
        } finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {
				prop = null;
				reader = null;
				CustomLogger.getLogger(PropertyController.class).error("Error : " + ex, ex);
			}
		}
		// Returns null after any read failure.
		return map;
    }
    
    /**
     * Método para requisitar apenas uma propriedade de um arquivo.properties.
     * 
	 * @param arquivo arquivo que será lido.
     * @param key chave da propriedade que será requisitada.
     * @return <code>String</code>
     */
    public static String getConfig(String arquivo, String key) {
        String[] arrayProp = new String[]{key};
        HashMap<String, String> result = PropertyController.getParams(arquivo, arrayProp);
        if (result != null) {
            // A missing key and a failed read both give "", never null.
            return result.get(key) != null ? result.get(key) : "";
        } else {
            return "";
        }
    }
    
    /**
     * Configurações padrão do arquivo application_config.properties.
     */
    protected static String[][] configuracoesPadrao() {
        // These rows are written when getParams finds no application_config file.
        String[][] configuracoesPadrao = new String[][]{
            {"modo.recebimento.tracado", 	"1"},
            {"modo.pntd", 			"false"},
            {"modo.layout", 			"1"},
            {"servidor.ip",			"www.servidor-laudos.example:80"},
            {"aplicacao.idioma",		"portugues"}
        };

        return configuracoesPadrao;
    }
}
