package br.jalrivo.hc.telessaude.sigtel.ws.utils;

public class ClientConnectionUtils{

	// URL do servidor
	private static String URL = "http://servidor.example";

	/**
	 * Must start with "/" because it is joined straight onto URL.
	 */
	private static String HOST="/SigtelTDWs";


	public static String getURL(){
		return URL.concat(HOST).concat("/webresources");
	}

	public static String getServerHost(){
		return URL.concat(HOST);
	}

	public static String getServer(){
		return URL;
	}

	/**
	 * Alterar o caminho do host da aplicação.
	 * @param HOST novo host
	 */
	public static void setHOST(String HOST) {
		ClientConnectionUtils.HOST = HOST;
	}

	public static void setURL(String aURL){
		if(!aURL.startsWith("http://") && !aURL.startsWith("https://")){
			aURL = "http://".concat(aURL);
		}
		URL = aURL;
	}
}
