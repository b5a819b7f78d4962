/*
 * Static helper that finds a remote EJB through JNDI, using the interface's canonical class name
 * as the lookup name and turning naming errors into ServicesException.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServicesFactory {
    
	@SuppressWarnings("unchecked")
	public static <T> T createServices(@SuppressWarnings("rawtypes") Class clazz) throws ServicesException{
		Context ctx = null;
		T ejb = null;
		Properties props = null;
		try {
			ctx = new InitialContext();
			// The cast is unchecked because of erasure, so a wrong type fails only where the
			// caller assigns the result.
			ejb = (T) ctx.lookup(clazz.getCanonicalName());
			return ejb;
		} catch (NamingException ex) {
			throw new ServicesException("Erro ao fazer o lookup do EJB " + clazz);
		} finally {
			if (ctx != null) {
				try {
					// Close failures are swallowed so they cannot replace the returned bean or the
					// ServicesException.
					ctx.close();
				} catch (NamingException ignored) {
				}
			}
		}
	}
}
