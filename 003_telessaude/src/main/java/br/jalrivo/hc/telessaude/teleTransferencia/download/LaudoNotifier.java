package br.jalrivo.hc.telessaude.teleTransferencia.download;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;
import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Laudo;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.download.dao.LaudoDAO;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Classe responsável pela inserção do laudos.
 *
 */
public class LaudoNotifier extends FileChangeNotifier<Laudo> {

	/**
	 * Prefix stored in the entity: a laudo file "x.pdf" becomes "<pathLaudo>/x.pdf".
	 */
	private String pathLaudo;
	
	/**
	 * 
	 * @param dir
	 * @param tempDir
	 * @param pathLaudo
	 */
	public LaudoNotifier(String dir, String tempDir, String pathLaudo) {
		super(dir, tempDir, new LaudoDAO());
		this.pathLaudo = pathLaudo;		
	}
	
	/**
	 * 
	 * @see br.jalrivo.hc.telessaude.teleTransferencia.download.FileChangeNotifier#inserirXml(java.io.File)
	 */
	@Override
	protected void inserirXml(File file) throws IOException, Exception {
		System.out.println("Recebendo e processando laudo... " + file.getName());
		
		//Classe utilizada para o unzip no arquivo.
		ZipUtil zipUtil = new ZipUtil();
		XmlUtils xmlUtil = new XmlUtils();
		
		// When unZip fails, the zip goes to the error directory; nothing is thrown.
		if(zipUtil.unZip(file, tempDir)){
			//Lê o XML caso contenha algum 
			HashMap<String, Laudo> map = lerXml(tempDir, Laudo.class);
			// Here the zip is left in place, not sent to the error directory.
			if (map.isEmpty()) {
				limparDiretorioTemp();
				return;
			}
			
			String arquivoLeitura = null;
			for (String nome : map.keySet()) {
				arquivoLeitura = nome;
				break;
			}
			
			final Laudo obj = map.get(arquivoLeitura);
			if (obj != null) {
				File[] filesInZip = new File(tempDir).listFiles();
				File fileLaudo = null;
				// The first non-XML entry of the temp directory is taken as the laudo file.
				// Listing order is unspecified.
				for (File arquivo : filesInZip) {
					if(!arquivo.getName().toLowerCase().endsWith(".xml")){
						fileLaudo = arquivo;
						break;
					}
				}

				// With no such file the zip is kept, but the temp directory is still cleared
				// below.
				if(fileLaudo != null){
					//Seta o diretorio onde o laudo será salvo
					obj.setDiretorioLaudo(pathLaudo + File.separator + fileLaudo.getName());
					//Persiste as informações do laudo lidas do .zip (arquivo .xml)
					dao.insert(obj);
					//Move o arquivo do laudo para o diretorio do zip.
					if (!fileLaudo.renameTo(new File(file.getParent() + File.separator + fileLaudo.getName())))
						throw new IOException("Erro ao mover o laudo: " + file.getName());
					// The zip is deleted only after the laudo file was moved next to it.
					file.delete();
				}else
					log.error("Erro ao processar arquivo, pdf nao encontrado : " + file.getName());
				//Depois de todo o processo é limpo o diretorio temp
				limparDiretorioTemp();
				
				System.out.println("Laudo processado com sucesso..");
			} else{
				System.out.println("Erro no unzip do arquivo laudo");
				log.error("Erro ao processar arquivo: " + file.getName());
				moverArquivoComErro(file);
			}
		} else {
			log.error("Erro no unzip do arquivo laudo: " + file.getName());
			moverArquivoComErro(file);
		}
	}

}
