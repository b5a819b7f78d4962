/*
 * Logs in against the remote server and reconciles its answer with the local user.
 * realizarLoginNoServidor sends the local user as JSON in a "filtro" header to urlbase plus
 * /usuario/login and parses the reply as a Profissional. It returns null on any failure.
 * sincronizarDadosLogin takes such a professional together with the local user and compares their
 * active flag and establishment, writing through the user and establishment-link repositories
 * inside one transaction. The two methods share only the injected Environment and Gson settings;
 * the caller passes the server result from one to the other.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request;

import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.EstabelecimentoPessoaRepository;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.UsuarioRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class UsuarioService implements Serializable {

    @Autowired
    private UsuarioRepository repository;

    @Autowired
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

    @Autowired
    private EstabelecimentoPessoaRepository estabelecimentoPessoaRepository;

    @Autowired
    private Environment env;

    /**
     * Reconciles the local user with the professional returned by the server. Only a deactivation
     * on the server is applied locally; any establishment difference ends in
     * BadCredentialsException, which rolls back what the call has written.
     */
    @Transactional
    public Usuario sincronizarDadosLogin(Usuario usuarioLocal, Profissional profissionalServidor) throws DAOException {
        // A null local user cannot be compared, so the call stops with BadCredentialsException
        // before touching the database.
        if (usuarioLocal == null) {
            throw new BadCredentialsException("Implementar metodo para salvar usuario completo, com estabelecimento");
        }

        // The branches are checked in order: active flags differ; flags equal but no local
        // establishment; flags equal and establishment ids differ. When the flags differ,
        // establishments are never compared.
        if (!usuarioLocal.getAtivo().equals(profissionalServidor.getUsuario().getAtivo())) {
            // Usuario desativado no servidor: desativa tambem o local
            if (profissionalServidor.getUsuario() != null && !profissionalServidor.getUsuario().getAtivo()) {
                // When the server says inactive, the flag is persisted by id and copied onto the
                // returned object. When the server says active and the local user is inactive,
                // this test fails and the method falls through to the final return with the local
                // user unchanged.
                repository.executarUpdateAtivo(usuarioLocal.getId(), profissionalServidor.getUsuario().getAtivo());
                usuarioLocal.setAtivo(profissionalServidor.getUsuario().getAtivo());
                return usuarioLocal;
            }
        } else if (usuarioLocal.getEstabelecimento() == null) {
            // The id comparison in the next branch needs a local establishment, so this case is
            // cut off here with BadCredentialsException.
            profissionalServidor.getEstabelecimentoPessoa();
            // Falta implementar metodo para salvar estabelecimento local
            throw new BadCredentialsException("Implementar metodo para salvar estabelecimento pessoa com a troca de chaves");
        } else if (!profissionalServidor.getEstabelecimentoPessoa().getEstabelecimento().getId().equals(usuarioLocal.getEstabelecimento().getId())) {
            // Example: server establishment id 7 and local id 3. The in-memory user takes the
            // server's establishment and keeps it even though the database updates below roll back
            // when the exception is thrown.
            usuarioLocal.setEstabelecimento(profissionalServidor.getEstabelecimentoPessoa().getEstabelecimento());
            // Every establishment link of the local professional is marked inactive; the exception
            // below rolls these updates back.
            List<EstabelecimentoPessoa> lista = estabelecimentoPessoaDAO.consultarPorPessoa(usuarioLocal.getProfissional().getId());
            for (EstabelecimentoPessoa estabelecimentoPessoa : lista) {
                estabelecimentoPessoaRepository.executarUpdateAtivo(estabelecimentoPessoa.getId(), false);
            }
            //Falta implementar metodo para salvar estabelecimento local, salvando apenas o ultimo como ativo
            throw new BadCredentialsException("Implementar metodo para salvar estabelecimento pessoa com a troca de chaves");
        }
        // Reached when both the flags and the establishment ids match, or when the server is
        // active and the local user is not; in both cases the user is returned as received.
        return usuarioLocal;
    }


    /**
     * Returns the server's Profissional for this user, or null when the status is not 200, the
     * body is empty, or anything throws, including 4xx and 5xx replies raised by RestTemplate.
     * Callers cannot tell these cases apart.
     */
    public Profissional realizarLoginNoServidor(Usuario usuario ) {
        try {

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("filtro", GsonUtils.getInstanceWithStringDateAdapter().toJson(usuario));
            HttpEntity<String> entity = new HttpEntity<>("parameters", headers);

            RestTemplate restTemplate = new RestTemplate();

            ResponseEntity<String> response = restTemplate.exchange(env.getProperty("urlbase") + "/usuario/login", HttpMethod.GET,
                    entity, String.class);

            if (!response.hasBody() || response.getStatusCodeValue() != 200) {
                return null;
            }

            // Parsed with the same Gson date adapter used to serialize the user into the request
            // header.
            Profissional retorno =
                    GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), Profissional.class);

            return retorno;
        } catch (Exception e) {
            System.err.println("Não foi possivel logar no servidor");
        }

        return null;
    }

}
