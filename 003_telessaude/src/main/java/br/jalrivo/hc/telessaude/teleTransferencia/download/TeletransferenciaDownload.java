package br.jalrivo.hc.telessaude.teleTransferencia.download;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.Files;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.PropertyUtils;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Classe 'main' (ou a principal / inicial).
 *
 */
public class TeletransferenciaDownload {

	final private Logger log  = Logger.getLogger(TeletransferenciaDownload.class);
	private Properties props;

	public static void main(String[] args) {
		new TeletransferenciaDownload().main();
	}

	/**
	 * Método principal da aplicação.
	 */
	public void main() {
		System.out.println("Iniciando a app...");

		// May be null. Each thread checks and stops on its own.
		props = PropertyUtils.getProperties(Files.CONFIGURATION);
		log.info("Iniciando a aplicação...");
		log.info("Executando as threads...");
		Thread exameThread = new Thread() {
			@Override
			public void run() {
				try {
					if (props == null) {
						log.error("Arquivo de configuracao nao encontrado : " + Files.CONFIGURATION.getFileName());
						return;
					}

					log.info("Lendo o diretorio " + props.getProperty("dir-path") + File.separator + props.getProperty("dir-exame") + "...");
					// Plain concatenation, so dir-path must end with a separator: "/dados/" +
					// "exames" gives "/dados/exames". The log line above inserts its own
					// separator.
					String dir = props.getProperty("dir-path") + props.getProperty("dir-exame");
					String temp = props.getProperty("dir-path") + props.getProperty("dir-unzip-exame");

					// Passa os seguintes dados: 
					// diretório principal, 
					// onde eh usado quando ocorre um unzip no arquivo 'zip', 
					// diretório para o armazenamento do exame.
					ExameNotifier notifier = new ExameNotifier(dir, temp, props.getProperty("dir-exame"));
					
					//Caminho do diretório de erro
					notifier.setDirError(props.getProperty("dir-path") + props.getProperty("dir-error") + File.separator + props.getProperty("dir-exame"));
					// Blocks: it handles the existing zips, then watches until the loop ends.
					notifier.init();
				} catch (Exception ex) {
					log.error(ex.getMessage(), ex);
					// Any failure ends the whole JVM with status 1, which also stops the other
					// thread.
					System.exit(1);
				} 
			}
		};

		// Uses its own unzip directory, since limparDiretorioTemp deletes everything in the temp
		// directory.
		Thread laudoThread = new Thread() {
			@Override
			public void run() {
				try {
					if (props == null) {
						log.error("Arquivo de configuracao nao encontrado: "  + Files.CONFIGURATION.getFileName());
						return;
					}
					
					log.info("Lendo o diretorio " + props.getProperty("dir-path") + File.separator + props.getProperty("dir-laudo") + "...");
					String dir = props.getProperty("dir-path") + props.getProperty("dir-laudo");
					String temp = props.getProperty("dir-path") + props.getProperty("dir-unzip-laudo");

					// Passa os seguintes dados: 
					// diretório principal, 
					// onde eh usado quando ocorre um unzip no arquivo 'zip', 
					// diretório para o armazenamento do laudo.
					LaudoNotifier notifier = new LaudoNotifier(dir, temp, props.getProperty("dir-laudo"));
					
					//Caminho do diretório de erro
					notifier.setDirError(props.getProperty("dir-path") + props.getProperty("dir-error") + File.separator + props.getProperty("dir-laudo"));
					notifier.init();
				} catch (Exception ex) {
					log.error(ex.getMessage(), ex);
					System.exit(1);
				} 
			}
		};
		
		//Inicia a execução das threads
		exameThread.start();
		// Both threads run independently, and main returns at once.
		laudoThread.start();
	}
}
