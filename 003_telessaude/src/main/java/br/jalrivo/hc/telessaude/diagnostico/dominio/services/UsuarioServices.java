/*
 * Remote EJB contract for Usuario records: save one, query by parameter map together with a long
 * p, by remote point id, by id or by login name, and log on with login and senha.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Usuario;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.LogonException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.RegistroExistenteException;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface UsuarioServices {

    /**
     * Saving can also raise RegistroExistenteException, separate from ServicesException.
     */
    void salvar(Usuario usuario) throws ServicesException, RegistroExistenteException;

    List<Usuario> consultar(Map<String, Object> params, long p) throws ServicesException;

    List<Usuario> consultarPorPontoRemoto(long idPontoRemoto) throws ServicesException;

    Usuario consultarPorId(long id) throws ServicesException;

    Usuario consultarPorLogin(String username) throws ServicesException;

    /**
     * Logon failures come as LogonException, distinct from ServicesException.
     */
    Usuario logon(String login, String senha) throws ServicesException, LogonException;

 
}
