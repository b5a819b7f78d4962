/*
 * Authenticates a trimmed login name and password against the local user store and, when the
 * "sincronizar" property is "true", also against a remote server whose answer is merged with the
 * local record by sicronismoLogin. A found user gets a fresh last-login time and access key saved
 * through the repository. That user must then be active and must not have getAcessoSigtel false
 * before a token is built. The token's principal wraps the user with the web session id, and the
 * user id is also put in the JSF session map.
 */
package com.lanletro.configuration;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request.UsuarioService;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoLogin;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.UsuarioRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.logs.CustomLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.authentication.AccountExpiredException;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.stereotype.Component;

@Component
public class CustomAuthenticationProvider implements AuthenticationProvider, Serializable {
    @Autowired
    private Environment env;

    @Autowired
    private Seguranca seguranca;
    @Autowired
    private UsuarioRepository repository;

    @Autowired
    private ProfissionalDAO profissionalDAO;

    @Autowired
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

    @Autowired
    private EstabelecimentoPessoaPerfilDAO estabelecimentoPessoaPerfilDAO;

    @Autowired
    private UsuarioService usuarioService;

    @Autowired
    private SicronismoLogin sicronismoLogin;

    @Transactional
    @Override
    public Authentication authenticate(Authentication auth) throws AuthenticationException {
        AbstractAuthenticationToken authAux = null;

        Usuario user = null;
        // Both values are trimmed, and a blank one fails here before any lookup.
        String name = auth.getName().trim();
        String passw = auth.getCredentials().toString().trim();

        if (name.isEmpty() || passw.isEmpty()) {
            throw new BadCredentialsException("Informe um usuário/Senha válido.");
        }

        try {
            Profissional retornoServidor = null;
            // The local lookup and the remote request both receive this packed form of the
            // password.
            String senha_emp = seguranca.empacotar(passw);

            Usuario usuarioLocal = profissionalDAO.login(name, senha_emp);
            String sincronizar = env.getProperty("sincronizar");
            // Only "true" in any letter case, such as "TRUE", enables the remote step; any other
            // value uses the local result alone.
            if (sincronizar.equalsIgnoreCase("true")) {
                Usuario usuario = new Usuario();
                usuario.setSenha(senha_emp);
                usuario.setProfissional(new Profissional());
                usuario.getProfissional().setEmail(name);
                retornoServidor = usuarioService.realizarLoginNoServidor(usuario);

                if (retornoServidor != null) {
                    // A failing synchronisation is logged and swallowed, leaving user null so the
                    // local result below takes over.
                    try {
                        user = sicronismoLogin.sicronizarLogin(retornoServidor, usuarioLocal);
                    } catch (Exception ex) {
                        CustomLogger.getLogger(CustomAuthenticationProvider.class).error(ex.getMessage(), ex);
                    }
                }
            } else {
                user = usuarioLocal;
            }

            // Also reached when the server answered null; the local user, possibly null, is then
            // used.
            if (user == null) {
                user = usuarioLocal;
            }

            if (user != null) {
                user.setUltimoLogin(Calendar.getInstance().getTime());
                user.setChaveAcesso(gerarChaveACesso(user));

                // The access key embeds getUltimoLogin, which is why the time is set first; the
                // update writes the login time and a key by user id.
                repository.executarUpdateLogin(user.getId(), new Date(), gerarChaveACesso(user));
            }

        } catch (DAOException ex) {
            CustomLogger.getLogger(CustomAuthenticationProvider.class).error(ex.getMessage(), ex);
            // Any lookup, synchronisation or update failure reaches Spring Security as a locked
            // account, not as bad credentials.
            throw new LockedException("Erro ao realizar login", ex);
        } catch (Exception ex) {
            CustomLogger.getLogger(CustomAuthenticationProvider.class).error(ex.getMessage(), ex);
            throw new LockedException("Erro ao realizar login", ex);
        }


        if (user != null) {
            if (user.getAtivo()) {

                // A null getAcessoSigtel counts as allowed; only false leaves authAux null and
                // ends in the bad-credentials error.
                if ((user.getAcessoSigtel() == null) || (user.getAcessoSigtel())) {
                    authAux = gerarAutenticacaoUsuario(user, auth);
                }

                if (authAux == null) {
                    throw new BadCredentialsException("Usuário/Senha inválido.");
                }
                return authAux;
            }

            throw new AccountExpiredException("Usuário desativado, entre em contato com suporte");
        }

        throw new BadCredentialsException("Usuário/Senha inválido.");
    }

    /**
     * Needs auth.getDetails() to be WebAuthenticationDetails for the session id; the display name
     * is the professional's email when one is linked, else the user's name. The incoming token
     * becomes the credentials and the user the details.
     */
    public AbstractAuthenticationToken gerarAutenticacaoUsuario(Usuario user, Authentication auth) {
        AbstractAuthenticationToken authAux;

        List<GrantedAuthority> grantedAuth = new ArrayList<GrantedAuthority>();

        loadAccess(grantedAuth, user);

        authAux = new UsernamePasswordAuthenticationToken(new AuthenticateUser(user,
                ((WebAuthenticationDetails) auth.getDetails()).getSessionId(),
                user.getProfissional() != null ? user.getProfissional().getEmail() : user.getNome()),
                auth,
                grantedAuth);

        authAux.setDetails(user);

        salvarObjSessao("id_usuario_logado", user.getId());

        return authAux;

    }

    /**
     * equals admits only this exact class, so subclasses of UsernamePasswordAuthenticationToken
     * are not handled here.
     */
    public boolean supports(Class<?> type) {
        return type.equals(UsernamePasswordAuthenticationToken.class);
    }

    private void loadAccess(List<GrantedAuthority> grantedAuth, Usuario user) {
        List<String> permissions = new ArrayList<String>();

        for (String permission : permissions) {
            grantedAuth.add(new SimpleGrantedAuthority(permission));
        }
    }

    /**
     * Cuts text from the first dot on, turns each non-word character into an underscore and
     * lower-cases: "admin/Pacientes.xhtml" gives "admin_pacientes". A dot at index 0 is not a cut,
     * so ".xhtml" gives "_xhtml".
     */
    public static String formatAccessRole(String page) {
        int ponto = page.indexOf(".");

        if (ponto > 0) {
            page = page.substring(0, ponto);
        }

        return (page.replaceAll("[^\\w]", "_")).toLowerCase();
    }

    //usar APENAS depois de logado
    public static void salvarObjSessao(String chave, Object obj) {
        try {
            // Outside a JSF request getCurrentInstance() returns null; that and any other error is
            // swallowed, so login still completes.
            FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(chave, obj);
        } catch (Exception e) {
        }
    }

    /**
     * Builds "#id:<id>#usuario:<name>#data:<last login>" and returns it passed through
     * seguranca.empacotar.
     */
    private String gerarChaveACesso(Usuario user) throws Exception {
        StringBuilder build = new StringBuilder();

        build.append("#id:").append(user.getId());
        build.append("#usuario:").append(user.getNome());
        build.append("#data:").append(user.getUltimoLogin());

        return seguranca.empacotar(build.toString());
    }
}
