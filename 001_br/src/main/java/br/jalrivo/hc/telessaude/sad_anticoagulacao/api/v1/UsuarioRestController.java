/*
 * Serves user lookup and login for professionals. Lookup by id finds the Profissional tied to a
 * Usuario with that id and returns that Profissional's Usuario, or 404 when there is none. Login
 * reads a user as JSON from a "filtro" header and passes its email and password to
 * profissionalDAO.login. It then finds the professional for the returned Usuario and attaches that
 * professional's profiles and establishment links. The first link becomes the current
 * establishment, and the professional is returned as JSON.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1;

import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import java.io.IOException;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuario")
public class UsuarioRestController {

    @Autowired
    private ProfissionalDAO profissionalDAO;

    @Autowired
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

    @Autowired
    private EstabelecimentoPessoaPerfilDAO estabelecimentoPessoaPerfilDAO;

    //produces define o tipo de formato de retorno
    @RequestMapping(value = "/retornarUsuarioPorId/{id}", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity retornarUsuarioCompleto(@PathVariable Long id) throws DAOException {
        // A Usuario built from the path id alone serves as the lookup key.
        Profissional objeto = profissionalDAO.consultarPorUsuario(new Usuario(id));
        if (objeto == null) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        HttpHeaders headers = new HttpHeaders();
        // Unlike the other handlers, this passes the Usuario object itself to ResponseEntity, so
        // Spring's configured message converter serialises it instead of GsonUtils.
        return new ResponseEntity(objeto.getUsuario(), headers, HttpStatus.OK);
    }

    @RequestMapping(value = "/salvar", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity saveProduct(@RequestBody String json) {
        Usuario product = GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, Usuario.class);
        HttpHeaders headers = new HttpHeaders();
        headers.add("mensagem", "Salvo com sucesso!");
        return new ResponseEntity(product, headers, HttpStatus.OK);
    }

    @Transactional
    @RequestMapping(value = "/login", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity login(@RequestHeader(value="filtro") String json) throws IOException, DAOException{
        Usuario user = GsonUtils.getInstanceWithStringDateAdapter().fromJson(json, Usuario.class);
        // The email comes from the nested profissional of the parsed user, while the password
        // comes from the user itself.
        Usuario objeto = profissionalDAO.login(user.getProfissional().getEmail(), user.getSenha());
        HttpHeaders headers = new HttpHeaders();
        // When no professional matches, pro stays null, the branch below is skipped, and the body
        // is Gson's serialisation of null, the text "null".
        Profissional pro = profissionalDAO.consultarPorUsuario(objeto);
        if (pro != null) {
            // Both lookups in this branch are keyed on pro.getId(), and the two remaining
            // arguments here are null.
            List<EstabelecimentoPessoaPerfil> listaEpp = estabelecimentoPessoaPerfilDAO.buscarPorEstabelecimentoPessoa(pro.getId(), null, null);
            pro.setListaEstabelecimentoPessoaPerfils(listaEpp);
            List<EstabelecimentoPessoa> lista = estabelecimentoPessoaDAO.consultarPorPessoa(pro.getId());
            for (EstabelecimentoPessoa estabelecimentoPessoa : lista) {
                // Each link's pessoa is replaced by an id-only Pessoa, so the reply does not
                // repeat the professional's data inside every link.
                estabelecimentoPessoa.setPessoa(new Pessoa(pro.getId()));
            }
            // With no links, neither the EstabelecimentoPessoa nor the user's establishment is
            // set. Otherwise the first link in DAO order wins: if links for establishments A and B
            // come back in that order, A becomes the current establishment.
            if (!lista.isEmpty()) {
                pro.setEstabelecimentoPessoa(lista.get(0));
                pro.getUsuario().setEstabelecimento(lista.get(0).getEstabelecimento());
            }
        }
        // The professional is serialised with the string-date Gson, so the attached user, profiles
        // and links are all included in the JSON.
        return new ResponseEntity(GsonUtils.getInstanceWithStringDateAdapter().toJson(pro, Profissional.class), headers, HttpStatus.OK);
    }
}
