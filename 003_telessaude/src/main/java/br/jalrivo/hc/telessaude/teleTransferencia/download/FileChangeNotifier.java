package br.jalrivo.hc.telessaude.teleTransferencia.download;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.download.dao.TransferenciaXmlDAO;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Base watcher for a directory of zips. Subclasses override inserirXml to handle one zip, and T is
 * the entity read from its XML.
 */
public class FileChangeNotifier<T> {
	protected final Logger log  = CustomLogger.getLogger(FileChangeNotifier.class);
	
	protected String dir;			// Caminho onde esta localizado os dados inseridos
	protected String tempDir;		// Caminho onde sera criado um dir temporario
	protected TransferenciaXmlDAO dao;
	/**
	 * Checked once per loop pass, so parar takes effect only after take() returns with the next
	 * event.
	 */
	protected volatile Boolean continua;
	protected String dirError;
	private WatchService service;

	
	/**
	 * 
	 * @param dir Caminho onde esta localizado os dados inseridos
	 * @param tempDir Caminho onde sera criado um dir temporario
	 * @param dao Objeto persistente
	 */
	public FileChangeNotifier(String dir, String tempDir, TransferenciaXmlDAO dao) {
		this.dir = dir;
		this.tempDir = tempDir;
		this.dao = dao;
	}


	/**
	 * Carrega os arquivos contidos no diretorio marcado para a leitura.
	 * @throws IOException
	 * @throws Exception
	 */
	public void init() throws IOException, Exception {
		File fileDir = new File(dir);
		if (!fileDir.exists())
			fileDir.mkdirs();

		if (dirError != null){
			File dirErr = new File(dirError);
			if (!dirErr.exists())
				dirErr.mkdirs();
		}
		
		File[] arquivos = fileDir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname != null && pathname.getName().toLowerCase().endsWith(".zip");
			}
		});
		
		for (File file : arquivos) {
			// Names ending in "_.zip" (any case) are outputs of earlier processing and must not be
			// read again.
			if (file != null && !file.getName().toLowerCase().endsWith("_.zip")) {
				try {
					inserirXml(file);
				} catch (Exception ex) {					
					// The subclass may already have moved the file to the error directory;
					// exists() avoids a second move.
					if(file != null && file.exists())
						moverArquivoComErro(file);
					log.error("Erro na leitura inicial do arquivo: " + file.getName() 
							+ "\nErro: " + ex.getMessage(), ex);
				}
			}
		}
		// Blocks this thread in the watch loop after the existing backlog is handled.
		analyze();
	}

	/**
	 * Monitora a inserção de novos arquivos no diretorio de dir.
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public void analyze() {
		Path path = Paths.get(dir);
		try {
			service = FileSystems.getDefault().newWatchService();
			// Only ENTRY_CREATE is acted on below. Modify and delete events are drained and
			// ignored.
			path.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);
		} catch (IOException ex) {
			log.error("Erro na execucao do metodo analyze(). Execução do service nao foi realizado." , ex);
		}

		continua = true;
		while (continua) {
			try {
				String context = "";
				WatchKey key = service.take();
				for (WatchEvent event : key.pollEvents()) {
					context = event.context().toString();
					// Case-insensitive: "A.ZIP" is accepted and "a_.zip" is skipped.
					if (event.kind().name().equals("ENTRY_CREATE") && context.trim().toUpperCase().endsWith(".ZIP") && !context.trim().toUpperCase().endsWith("_.ZIP")) {
						//Espera o 'zip' ser escrito no caminho.
						Thread.sleep(3000);
						// The event context is relative to the watched directory, so the full path
						// is rebuilt from dir.
						File source = new File(dir + File.separator + event.context());
						if(source != null && source.exists()){
							try {
								inserirXml(source);
							} catch (Exception ex) {
								if(source != null && source.exists())
									moverArquivoComErro(source);
								log.error("Erro na execucao do metodo analyze(). Nome do arquivo : " + context , ex);
							}
						}
					} 
				}
				// Without reset the key gets no further events. False means the directory is no
				// longer watchable, so the loop ends.
				boolean valid = key.reset();
				if (!valid)
					break;
			} catch (InterruptedException ex) {
				// An interrupt is only logged; the loop keeps running.
				log.error("Erro na execucao do metodo analyze(). " + "Interrupcao do FileWatcher: " , ex);
			}
		}
		if (service != null) {
			try {
				service.close();
			} catch (IOException ex) {
				log.error("Erro ao fechar o WatchService.", ex);
			}
		}
	}

	/**
	 * Lê o primeiro arquivo xml contido no diretorio temporario.
	 * 
	 * @param tempDir
	 * @param classe
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap<String, T> lerXml(String tempDir, Class classe) throws FileNotFoundException, IOException {
		File dir = new File(tempDir);
		// Returns null when the directory is missing, and an empty map when it holds no XML.
		if(!dir.exists())
			return null;
		String[] arquivos = dir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Suffix "xml" without the dot, case-insensitive.
				return name != null && name.toLowerCase().endsWith("xml");
			}
		});

		HashMap<String, T> map = new HashMap<>();
		// Only the first name from dir.list is parsed, and that order is unspecified, so the map
		// holds zero or one entry.
		for (String nome : arquivos) {
			map.put(nome, (T) new XmlUtils().lerXml(new File(tempDir + File.separator + nome), classe));
			break;
		}
		return map;
	}

	/**
	 * Insere zip no dir.
	 * 
	 * @param file
	 * @throws IOException
	 * @throws Exception
	 */
	protected void inserirXml(File file) throws IOException, Exception {
	}

	public void parar() {
		continua = false;
	}
	
	/**
	 * Deleta todos os arquivos contidos no diretorio do local (geralmente ficam .zip e .xml contidos).
	 */
	public void limparDiretorioTemp() {
		File temp = new File(tempDir);
		// Only direct entries are deleted; File.delete leaves non-empty subdirectories.
		for (File file : temp.listFiles()) {
			file.delete();
		}
	}

	public String getDirError(){
		return dirError;
	}
	
	public void setDirError(String dirError){
		this.dirError = dirError;
	}
	
	/**
	 * Move o arquivo para o diretorio de erro, exclui o original e limpa o diretorio temp.
	 * 
	 * @param file
	 */
	protected void moverArquivoComErro(File file){
		// dirError must be set beforehand, or the target becomes "null/<name>". If the rename
		// fails, the original is kept in place.
		if (file.renameTo(new File(dirError + File.separator + file.getName())))
			file.delete();
		limparDiretorioTemp();
	}
}
