package com.lanletro.configuration;

import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;

import java.io.Serializable;
import java.security.Principal;

/**
 * The principal of a logged-in session: the Usuario, the id of the session it logged in from and
 * the login (email, or user name) it is known by.
 */
public class AuthenticateUser implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final Usuario user;
    private final String sessionId;
    private final String login;

    public AuthenticateUser(Usuario user, String sessionId, String login) {
        this.user = user;
        this.sessionId = sessionId;
        this.login = login;
    }

    public Usuario getUser() {
        return user;
    }

    @Override
    public String getName() {
        return login;
    }
}
