/*
 * Prefixes a path with the current API address and asks for JSON.
 */
package br.ufrn.sabia.client.oauth;

import com.google.api.client.http.GenericUrl;

class APIEndpoint extends GenericUrl{

    APIEndpoint(String encodedPath) {
        super(SabiaOAuth2Client.API_URL + encodedPath + "?format=json");
    }
}
