package br.jalrivo.hc.telessaude.teleTransferencia.download;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.download.dao.ExameDAO;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 
 * Classe responsável por checar e processar a inserção dos exames.
 *
 */
public class ExameNotifier extends FileChangeNotifier<Exame> {

	/**
	 * Prefix of the stored zip path. A received "a.zip" is saved as "<pathExames>/a_.zip", with
	 * "_" added before the extension.
	 */
	private String pathExames;
	
	/**
	 * 
	 * @param dir
	 * @param tempDir
	 * @param pathExames
	 * 
	 * Construtor que instancia o objeto válido de exame. 
	 */
	public ExameNotifier(String dir, String tempDir, String pathExames) {
		super(dir, tempDir, new ExameDAO());
		this.pathExames = pathExames;		
	}
	
	/**
	 *  
	 * @see br.jalrivo.hc.telessaude.teleTransferencia.download.FileChangeNotifier#inserirXml(java.io.File)
	 */
	@Override
	protected void inserirXml(File file) throws IOException, Exception {
		log.info("Recebendo e processando exame... " + file.getName());
		
		ZipUtil zipUtil = new ZipUtil();
    	XmlUtils xmlUtil = new XmlUtils();
		
		// When unZip fails, the zip goes to the error directory and an exception is thrown for the
		// caller to log.
		if(zipUtil.unZip(file, tempDir)){
			//Lê o XML caso contenha algum 
			HashMap<String, Exame> map = lerXml(tempDir, Exame.class);
			// An empty map means no XML was extracted. The zip is moved to the error directory
			// instead of being left in place.
			if (map.isEmpty()) {
				moverArquivoComErro(file);
				log.error("Dados do xml nulos, arquivo: " + file.getName());
				return;
			}
			
			// lerXml keeps at most one entry, so this takes its only key.
			String arquivoLeitura = null;
			for (String nome : map.keySet()) {
				arquivoLeitura = nome;
				break;
			}
			
			Exame obj = map.get(arquivoLeitura);
			if (obj != null) {
				// Zero ids count as missing references. The file is moved to the error directory
				// before the throw, so the caller's exists() check then finds nothing left to
				// move.
				if (obj.getTipoExame() == null || obj.getIdUsuario() == 0 || obj.getIdPontoRemoto() == 0){
					moverArquivoComErro(file);
					throw new Exception("Referencias como tipo/usuario/ponto_remoto não podem ser nulos! \nArquivo: " + file.getName());
				}
					
				//Seta o diretorio que o .zip será salvo
				obj.setDiretorioZip(pathExames + File.separator + file.getName().replace(".zip", "_.zip").replace(".ZIP", "_.ZIP"));
				
				//Persiste as informações do exame lidas do .zip (arquivo .xml)
				dao.insert(obj);
				//Cria o o xml (para essa aplicação APENAS)
				xmlUtil.criar(arquivoLeitura, xmlUtil.criarObject(obj, Exame.class), tempDir);
				//Coloca o xml dentro do zip de '/temp/'
				File zipOut = zipUtil.createZipFile(file.getName(), new File(tempDir).listFiles());
				//E renomeado o zip temporário para o diretorio em uso.
				if (!zipOut.renameTo(new File(file.getAbsolutePath().replace(".zip", "_.zip").replace(".ZIP", "_.ZIP")))) {
					limparDiretorioTemp();
					throw new IOException("Erro ao renomear o zip do exame: " + file.getName());
				}
				//Depois de adicionado as informacoes dentro do xml o zip é excluido.
				file.delete();
				//Depois de todo o processo é limpo o diretorio temp
				limparDiretorioTemp();
				
				// The rewritten zip ends in "_.zip", so init and analyze skip it and it is never
				// processed twice.
				log.info("Exame processado com sucesso..");
			} else {
				limparDiretorioTemp();
				moverArquivoComErro(file);
				log.error("Erro ao processar arquivo: " + file.getName());
			}
		}else{
			moverArquivoComErro(file);
			throw new Exception("Erro no unzip do arquivo de exame: " + file.getName());
		}
		
	}

}
