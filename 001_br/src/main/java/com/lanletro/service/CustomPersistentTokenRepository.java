/*
 * Plugs a persistent remember-me token store into Spring Security: createNewToken accepts a token
 * and keeps nothing, while updateToken, getTokenForSeries and removeUserTokens each throw
 * UnsupportedOperationException, so any flow reaching those three fails at that call.
 */
package com.lanletro.service;

import java.util.Date;

import org.springframework.security.web.authentication.rememberme.PersistentRememberMeToken;
import org.springframework.security.web.authentication.rememberme.PersistentTokenRepository;
import org.springframework.stereotype.Repository;

@Repository
public class CustomPersistentTokenRepository implements PersistentTokenRepository {

    @Override
    public void createNewToken(PersistentRememberMeToken token) {

    }

    @Override
    public void updateToken(String series, String tokenValue, Date lastUsed) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public PersistentRememberMeToken getTokenForSeries(String seriesId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeUserTokens(String username) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
