/*
 * Holds an app's OAuth client key and secret plus the host and port of the local redirect
 * receiver. There are no setters, and the getters are package-private, so only the oauth package
 * reads these values.
 */
package br.ufrn.sabia.client.oauth;

public class AppCredentials {
	
    private String key;
    private String secret;
    private String host;
    private int port;
    
    public AppCredentials(String key, String secret, String host, int port) {
        this.key = key;
        this.secret = secret;
        this.host = host;
        this.port = port;
    }
    
    String getKey() {
        return this.key;
    }
    
    String getSecret() {
        return this.secret;
    }
    
    String getHost() {
    	return this.host;
    }
    
    int getPort() {
    	return this.port;
    }
}
