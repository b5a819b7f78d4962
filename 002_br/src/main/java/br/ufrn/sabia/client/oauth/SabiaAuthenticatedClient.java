package br.ufrn.sabia.client.oauth;

import br.ufrn.sabia.client.models.User;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.StoredCredential;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.util.store.DataStore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Represents an OAuth2 Sabia client with access to a logged in user API using
 * scopes query
 *
 */
public class SabiaAuthenticatedClient extends SabiaOAuth2Client {

    private HttpRequestFactory requestFactory;
    private Credential userCredentials;
    private String credentialsDir;
    private DataStore<StoredCredential> store = null;
    private User storedUser = null;

    public SabiaAuthenticatedClient() {
        super(null, null, null, 0);
    }

    /**
     * Used after a browser login. Requests go through requestFactory, which attaches
     * userCredentials.
     */
    SabiaAuthenticatedClient(AppCredentials appCredentials, Credential userCredentails,
    		HttpRequestFactory requestFactory, String credentialsDir) {
        super(appCredentials.getKey(), appCredentials.getSecret(), 
        	  appCredentials.getHost(), appCredentials.getPort());
        this.requestFactory = requestFactory;
        this.userCredentials = userCredentails;
        this.credentialsDir = credentialsDir;
    }
    
    /**
     * Offline session: with storedUser set, requestUser returns it without network access and
     * logout does nothing. requestFactory and userCredentials stay null.
     */
    SabiaAuthenticatedClient(String credentialsDir, User storedUser) {
    	super(null, null, null, 0);
    	this.credentialsDir = credentialsDir;
    	this.storedUser = storedUser;
    }
    
    /**
     * This is the credential store that logout clears after revoking the token.
     */
    void setStore(DataStore<StoredCredential> store) {
    	this.store = store;
    }
    
    /**
     * @return An instance of the {@link User} class representing the logged in user.
     */
    public User getUser() {
        // Any IOException, including a failed HTTP request, makes this return null instead of
        // throwing.
        try {
            return this.requestUser("cpf email");
        } catch(IOException e) {
            return null;
        }
    }

    /**
    * @return An instance of the {@link User} class representing the logged 
    * in user with academic formations.
    */
    public User getUserWithFormations() {
        try {
            return this.requestUser("cpf email");
        } catch(IOException e) {
            return null;
        }
    }

    /**
     * @param scopes space separated scopes containing the desired data of a user
     * @return An instance of the {@link User} class representing the logged in user.
     */
    public User getUserWithScopes(String scopes) {
        try {
            return this.requestUser(scopes);
        } catch(IOException e) {
            return null;
        }
    }

    /**
     * Persists an user in a file. The user is indexed both by it's email and 
     * cpf.
     * @param user {@link User} class instance 
     */
    public void storeUserInfo(User user) {
    	String key = "UserInfo";
        Properties properties = new Properties();
		OutputStream output = null;
		// The file <home>/<credentialsDir>/UserInfo is shared with clearUserInfo and
		// SabiaClient.loadUserInfo.
		String path = String.format("%s/%s/%s", 
    			System.getProperty("user.home"), 
    			this.credentialsDir, 
    			key);

        try {
        	// Existing entries are loaded first so the rewrite keeps every other stored user.
        	try {
        		try (InputStream input = new FileInputStream(path)) {
        			properties.load(input);
        		}
        	} catch(Exception e) {
        		/* It may happen that the properties aren't stored before, e.g. first time
        		 * calling this method, so don't crash in this case */
        	}

        	//Convert the object to a json string and store it
	        ObjectMapper mapper = new ObjectMapper();
	        // The same JSON is stored under both email and CPF, so loadUserInfo finds it by either
	        // one. Null keys are skipped because Properties rejects them.
	        if(user.getEmail() != null)
	        	properties.put(user.getEmail(), mapper.writeValueAsString(user));
	        if (user.getCPF() != null)
	        	properties.put(user.getCPF(), mapper.writeValueAsString(user));
	        
	        // Opening the file truncates it. That happens only after loading and serializing, so a
	        // JSON error leaves the file unchanged.
	        output = new FileOutputStream(path);
	        properties.store(output, null);
        } catch(IOException e) {
        	e.printStackTrace();
        } finally {
	        if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
        }
    }

    /**
     * Clear the corresponding {@link User} object info in the persistence layer.
     * @return success status of the operation.
     */
    public boolean clearUserInfo() {
    	// Without an offline user there is nothing to remove, and that counts as success.
    	if(this.storedUser == null) return true;
    	
    	boolean success = false;
        Properties properties = new Properties();
    	InputStream input = null;
    	OutputStream output = null;
        String key = "UserInfo";
        String path = String.format("%s/%s/%s", 
    			System.getProperty("user.home"), 
    			this.credentialsDir, 
    			key);

        try {
			input = new FileInputStream(path);
			properties.load(input);

			// Opened only after loading, since opening truncates the file
			output = new FileOutputStream(path);

	        // The getUsername key (the CPF, or the email when the CPF is null) and the email key are removed.
	        properties.remove(this.storedUser.getUsername());
	        if (this.storedUser.getEmail() != null)
	        	properties.remove(this.storedUser.getEmail());
	        properties.store(output, null);
	        success = true;
        } catch(IOException e) {
        	/* The file couldn't be read or written */
			return false;
		} finally {
			// A failure to close input turns the result false, even after the file was rewritten.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					success = false;
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					success = false;
				}
			}
		}

        return success;
    }

    /**
     * This methods logs out the system deleting the stored credentials.
     */
    public void logout() {
    	// Offline sessions hold no token, so there is nothing to revoke.
    	if(this.storedUser != null) return;
    	
        GenericUrl url = new GenericUrl(LOGIN_URL + "oauth/revoke_token/");

        Map<String, String> data = new HashMap<>();
        data.put("client_id", this.appCredentials.getKey());
        data.put("token", this.userCredentials.getAccessToken());
        data.put("token_type_hint", "access_token");
        
        try {
        	HttpRequest request = this.requestFactory.buildPostRequest(url, new UrlEncodedContent(data));
            request.execute();
            // Local credentials are cleared only when the revocation request completes without
            // IOException.
            this.store.clear();
        } catch(IOException e) {
        	e.printStackTrace();
        }
    }

    private User requestUser(String scopes) throws IOException {
    	// Offline sessions return the stored user whatever scopes are asked for.
    	if(this.storedUser != null) return this.storedUser;
    	
        APIEndpoint url = new APIEndpoint("perfil/dados/");

        Map<String, String> data = new HashMap<>();
        data.put("scope", scopes);

        HttpRequest request = this.requestFactory.buildPostRequest(url, new UrlEncodedContent(data));        
        HttpResponse response = request.execute();
        // The response is parsed through the @Key fields, using the JSON parser that
        // SabiaClient.login sets on every request.
        User u = response.parseAs(User.class);

        return u;
    }
}
