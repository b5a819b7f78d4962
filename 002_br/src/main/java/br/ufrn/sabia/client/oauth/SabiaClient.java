/*
 * Signs users in to Sabiá either through the browser or offline. Browser login runs an OAuth2
 * authorization-code flow against the current sign-in address, receives the code on the app's
 * local host and port, and wraps the credential in a request factory for a new
 * SabiaAuthenticatedClient. Offline login looks the user up in the UserInfo properties file under
 * the home and credentials directories and checks the password against the stored hash.
 */
package br.ufrn.sabia.client.oauth;

import br.ufrn.sabia.client.hashers.PBKDF2Hasher;
import br.ufrn.sabia.client.models.User;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.auth.oauth2.AuthorizationCodeFlow;
import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.extensions.java6.auth.oauth2.AuthorizationCodeInstalledApp;
import com.google.api.client.extensions.jetty.auth.oauth2.LocalServerReceiver;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.client.util.store.FileDataStoreFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

/**
 * Represents an OAuth2 Sabia client.
 * 
 */
public class SabiaClient extends SabiaOAuth2Client {

	/**
	 * Rebuilt by each authorize call; login reads its credential store right afterwards.
	 */
	private AuthorizationCodeFlow flow;
	/**
	 * Only the five-argument constructor sets this directory under the user's home.
	 */
	private String credentialsDir;

	public SabiaClient(String key, String secret, String host, int port) {
		super(key, secret, host, port);
	}

	public SabiaClient(String key, String secret, String host) {
		// The redirect receiver uses port 8000 when no port is given.
		this(key, secret, host, 8000);
	}

	/*
	 * @param credentialsDir directory used to store user credentials
	 */
	public SabiaClient(String key, String secret, String host, int port, String credentialsDir) throws IOException {
		this(key, secret, host, port);
		File dir = new File(System.getProperty("user.home"), credentialsDir);
		// Replaces the in-memory store set by the base constructor.
		this.dataStoreFactory = new FileDataStoreFactory(dir);
		this.credentialsDir = credentialsDir;
	}

	/**
	 * Points every client at other addresses of the sign-in service and of the API; a null or
	 * blank one keeps the address in use.
	 */
	public static void setEnderecos(String login, String api) {
		// Trimmed and given a trailing slash if missing, since paths such as oauth/token are
		// appended directly.
		if (login != null && !login.trim().isEmpty()) {
			LOGIN_URL = login.trim().endsWith("/") ? login.trim() : login.trim() + "/";
		}
		if (api != null && !api.trim().isEmpty()) {
			API_URL = api.trim().endsWith("/") ? api.trim() : api.trim() + "/";
		}
	}

	/**
	 * Starts the login/authorization flux, opening a link in a browser window where
	 * the user will enter his Sabia credentials.
	 * 
	 * @return an instance of {@link SabiaAuthenticatedClient} with the users scope
	 *         response
	 */
	public SabiaAuthenticatedClient login() {
		try {
			// Blocks until the browser sign-in completes and the local receiver gets the code.
			final Credential USER_CREDENTIALS = this.authorize();

			HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
				@Override
				public void initialize(HttpRequest request) throws IOException {
					// Signs each request with the bearer token, and the parser lets responses be
					// read with parseAs.
					USER_CREDENTIALS.initialize(request);
					request.setParser(new JsonObjectParser(JSON_FACTORY));
				}
			});

			SabiaAuthenticatedClient client = new SabiaAuthenticatedClient(this.appCredentials,
					USER_CREDENTIALS, requestFactory, this.credentialsDir);
			// Lets the authenticated client's logout clear the flow's stored credentials.
			client.setStore(this.flow.getCredentialDataStore());
			return client;
		} catch (Throwable t) {
			// Any exception or error is printed and yields null.
			t.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Opens a browser at the Sabia logout page.
	 */
	public void logOut() throws IOException, IllegalStateException, URISyntaxException {
        final String TOKEN_SERVER_URL = LOGIN_URL + "oauth/token";
        final String AUTHORIZATION_SERVER_URL = LOGIN_URL + "sair/";
        Desktop desktop = null;

        if (!Desktop.isDesktopSupported())
        {
            throw new IllegalStateException( "Desktop resources not supported!" );
        }

        desktop = Desktop.getDesktop();

        if ( !desktop.isSupported( Desktop.Action.BROWSE ) )
        {
            throw new IllegalStateException( "No default browser set!" );
        }
        
		URI uri = new URI( AUTHORIZATION_SERVER_URL );
		desktop.browse( uri );
	}
	
	/**
	 * The username must be a key that storeUserInfo writes, either the email or the CPF. A null
	 * result means there is no record or the password is wrong.
	 */
	public SabiaAuthenticatedClient login(String username, String password) {
		User storedUser = this.loadUserInfo(username);
		PBKDF2Hasher hasher = new PBKDF2Hasher();

		if(storedUser == null) return null;

		if(hasher.verify(storedUser.getPassword(), password)) {
			// Bound to the stored record, this client answers user requests without network calls.
			return new SabiaAuthenticatedClient(this.credentialsDir, storedUser);
		} else {
			return null;
		}
	}

	/**
	 * Endpoints come from LOGIN_URL at call time, so setEnderecos must run before login for the
	 * new address to apply.
	 */
	private Credential authorize() throws Exception {
		final String TOKEN_SERVER_URL = LOGIN_URL + "oauth/token";
		final String AUTHORIZATION_SERVER_URL = LOGIN_URL + "oauth/authorize";

		this.flow = new AuthorizationCodeFlow.Builder(BearerToken.authorizationHeaderAccessMethod(), HTTP_TRANSPORT,
				JSON_FACTORY, new GenericUrl(TOKEN_SERVER_URL),
				new ClientParametersAuthentication(this.appCredentials.getKey(), this.appCredentials.getSecret()),
				this.appCredentials.getKey(), AUTHORIZATION_SERVER_URL).build();

		LocalServerReceiver receiver = new LocalServerReceiver.Builder()
        		.setHost(this.appCredentials.getHost())
        		.setPort(this.appCredentials.getPort())
        		.build();

		return new AuthorizationCodeInstalledApp(this.flow, receiver).authorize("user");
	}

	private User loadUserInfo(String username) {
    	Properties properties = new Properties();
    	InputStream input = null;
        User user = null;

        String key = "UserInfo";
        String path = String.format("%s/%s/%s", 
    			System.getProperty("user.home"), 
    			this.credentialsDir, 
    			key);

        try {
			// A missing file or a read or parse failure returns null instead of throwing.
			input = new FileInputStream(path);
			properties.load(input);

	        ObjectMapper mapper = new ObjectMapper();
	        String userString = properties.getProperty(username);

	        if(userString == null) return null;

	        // Jackson rebuilds the User from the JSON text kept as the property value.
	        user = mapper.readValue(userString, User.class);
        } catch(IOException e) {
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					// A failure to close discards the loaded user, so null is returned.
					user = null;
				}
			}
		}

        return user;
	}
}
