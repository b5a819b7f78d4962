package br.ufrn.sabia.client.oauth;

import com.google.api.client.http.GenericUrl;

class APIEndpoint extends GenericUrl{

    private static final String BASE_URL = "https://api.sabia.ufrn.br/";

    /**
     * ?format=json is appended after the path, so encodedPath must not carry its own query string.
     */
    APIEndpoint(String encodedPath) {
        super(APIEndpoint.BASE_URL + encodedPath + "?format=json");
    }
}
