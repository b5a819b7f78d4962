/*
 * Finishes a successful login by redirecting to /index.xhtml and removing the last stored
 * authentication exception from the session.
 */
package com.lanletro.configuration;

import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

@Component
public class CustomAuthenticationSuccessHandler implements AuthenticationSuccessHandler {

    private org.apache.log4j.Logger logger = CustomLogger.getLogger(CustomAuthenticationSuccessHandler.class);

    /**
     * DefaultRedirectStrategy resolves the relative target against the request's context path.
     */
    private RedirectStrategy redirectStrategy = new DefaultRedirectStrategy();

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        // An error while redirecting is logged and not rethrown, so the session cleanup below
        // still runs.
        try {
            handle(request, response, authentication);
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
        clearAuthenticationAttributes(request);
    }

    protected void handle(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, DAOException {

        // A response already committed can't be redirected, so the method only logs at debug level
        // and returns.
        if (response.isCommitted()) {
            logger.debug("Response has already been committed. Unable to redirect to " + request.getPathInfo());
            return;
        }

        redirectStrategy.sendRedirect(request, response, "/index.xhtml");
    }

    protected void clearAuthenticationAttributes(HttpServletRequest request) {
        // Passing false avoids creating a session only to clear it; with no session there is
        // nothing to remove.
        HttpSession session = request.getSession(false);
        if (session == null) {
            return;
        }
        // Drops the error left in the session by an earlier failed attempt.
        session.removeAttribute("SPRING_SECURITY_LAST_EXCEPTION");
    }
}
