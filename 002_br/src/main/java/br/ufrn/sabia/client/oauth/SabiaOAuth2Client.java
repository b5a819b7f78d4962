package br.ufrn.sabia.client.oauth;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.store.DataStoreFactory;
import com.google.api.client.util.store.MemoryDataStoreFactory;

/**
 * Base class for OAuth2 clients for accessing Sabia data
 * 
 */
abstract class SabiaOAuth2Client {

	/**
	 * Each client builds its own transport and JSON factory, and every request it creates uses
	 * them.
	 */
	final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();
	final JsonFactory JSON_FACTORY = new JacksonFactory();

	/**
	 * Addresses of the Sabiá sign-in service and of its API, each ending in "/". Settings
	 * sabia.login and sabia.api, applied through SabiaClient.setEnderecos.
	 */
	static String LOGIN_URL = "https://login.sabia.ufrn.br/";
	static String API_URL = "https://api.sabia.ufrn.br/";

	AppCredentials appCredentials;
	DataStoreFactory dataStoreFactory;

	/**
	 * url becomes the AppCredentials host. The memory store keeps nothing after exit, and the
	 * credentialsDir constructor of SabiaClient replaces it with a file store.
	 */
	SabiaOAuth2Client(String key, String secret, String url, int port) {
		this.appCredentials = new AppCredentials(key, secret, url, port);
		this.dataStoreFactory = new MemoryDataStoreFactory();
	}
}
