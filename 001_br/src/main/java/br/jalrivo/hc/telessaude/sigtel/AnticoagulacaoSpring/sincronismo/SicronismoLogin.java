/*
 * Copies a professional received from the server into the local database, together with the user,
 * status, function, profiles and establishments it points to, and then logs that user in locally.
 * sicronizarLogin fixes the order: referenced rows first, then the professional, then its
 * establishment-person-profile links. Each row is first looked up locally. A row that is found
 * gets the server's non-null field values copied onto it by reflection. A missing row is saved,
 * then atualizarCampoId is called with the server id and the id the save produced.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sigtel.dao.EnderecoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.dao.PerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.PessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ServicoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.StatusDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SicronismoLogin {

    @Autowired
    private FuncaoDAO funcaoDAO;

    @Autowired
    private PerfilDAO perfilDAO;

    @Autowired
    private StatusDAO statusDAO;

    @Autowired
    private ProfissionalDAO profissionalDAO;

    @Autowired
    private EstabelecimentoDAO estabelecimentoDAO;
    @Autowired
    private ServicoDAO servicoDAO;
    @Autowired
    private EnderecoDAO enderecoDAO;
    @Autowired
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

    @Autowired
    private EstabelecimentoPessoaPerfilDAO estabelecimentoPessoaPerfilDAO;
    @Autowired
    private UsuarioDAO usuarioDAO;

    @Autowired
    private PessoaDAO pessoaDAO;

    @Transactional
    public Usuario sicronizarLogin(Profissional profissionalServidor, Usuario usuarioCliente) throws DAOException {
        // With no server professional, or one without an id, nothing is written and the client's
        // user is returned as given.
        if (profissionalServidor == null || profissionalServidor.getId() == null) {
            return usuarioCliente;
        } else {
            // These references are not synced. getUsuario() and its getStatus() must be non-null
            // here.
            profissionalServidor.setSuperior(null);
            profissionalServidor.getUsuario().getStatus().setCategoria(null);
            profissionalServidor.setIdentidade(null);
            // Function, status and user are written before the professional, which refers to them.
            salvarOuAtualizarPojoBase(profissionalServidor.getFuncao(), funcaoDAO);
            salvarOuAtualizarPojoBase(profissionalServidor.getUsuario().getStatus(), statusDAO);
            salvarOuAtualizarPojoBase(profissionalServidor.getUsuario(), usuarioDAO);
            salvarProfissional(profissionalServidor);
            salvarEstabelecimentoPessoaPerfil(profissionalServidor.getListaEstabelecimentoPessoaPerfils());
            // The result comes from a local logon with the server user's name and password, so it
            // reads the rows just written. Whatever logon returns is passed back.
            usuarioCliente = usuarioDAO.logon(profissionalServidor.getUsuario().getNome(), profissionalServidor.getUsuario().getSenha());
            System.out.println("br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoLogin.sicronizarLogin()");
            return usuarioCliente;
        }
    }

    private void salvarProfissional(Profissional profissionalServidor) throws DAOException {
        // The local match is found by user, not by id.
        Profissional profCliente = profissionalDAO.consultarPorUsuario(profissionalServidor.getUsuario());
        if (profCliente != null) {
            atualzarCamposReflexao(profissionalServidor, profCliente, profissionalDAO);
        } else {
            Long tempId = profissionalServidor.getId();
            profissionalDAO.salvar(profissionalServidor); //PROFISISONAL SALVO NO SERVIDOR LOCAL, AGORA PRECISAMOS OBTER SEU ID DE CLIENTE PARA PREENCHER A FK

            // The row is read again by user to learn the id it received locally, and that re-read
            // must find it or getId() throws. atualizarCampoId then gets the server id and the
            // local id.
            PojoBase tempObj = profissionalDAO.consultarPorUsuario(profissionalServidor.getUsuario());
            profissionalDAO.atualizarCampoId(tempId, tempObj.getId());
        }

    }

    private void salvarEstabelecimentoPessoaPerfil(List<EstabelecimentoPessoaPerfil> listaEpp) {
        if (listaEpp != null) {
            for (EstabelecimentoPessoaPerfil estabelecimentoPessoaPerfil : listaEpp) {
                try {
                    // Profile, establishment and establishment-person are written before the link
                    // row, so each referenced row exists before the row that points to it.
                    salvarOuAtualizarPojoBase(estabelecimentoPessoaPerfil.getPerfil(), perfilDAO);
                    salvarOuAtualizarPojoBase(estabelecimentoPessoaPerfil.getEstabelecimentoPessoa().getEstabelecimento(), estabelecimentoDAO);
                    salvarOuAtualizarPojoBase(estabelecimentoPessoaPerfil.getEstabelecimentoPessoa(), estabelecimentoPessoaDAO);
                    salvarOuAtualizarPojoBase(estabelecimentoPessoaPerfil, estabelecimentoPessoaPerfilDAO);
                } catch (DAOException ex) {
                    Logger.getLogger(SicronismoLogin.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    private void salvarOuAtualizarPojoBase(PojoBase pojoBaseServidor, GenericDao dao) throws DAOException {
        Object cliente = dao.consultarPorId(pojoBaseServidor.getId());
        if (cliente != null) {
            atualzarCamposReflexao(pojoBaseServidor, cliente, dao);
        } else {
            // salvar returns the saved object, whose id may differ from tempId. setId then puts
            // the server id back on the passed object, so callers that read it afterwards see the
            // server id.
            Long tempId = pojoBaseServidor.getId(); // ID DO SERVIDOR
            PojoBase tempObj = (PojoBase) dao.salvar(pojoBaseServidor);
            dao.atualizarCampoId(tempId, tempObj.getId());
            pojoBaseServidor.setId(tempId);
        }
    }

    private void atualzarCamposReflexao(Object objetoServidor, Object objetoCliente, GenericDao dao) {
        try {
            Field[] listaCampos = objetoServidor.getClass().getDeclaredFields();
            for (Field field : listaCampos) {
                // Skips id and serialVersionUID in any letter case. Fields come from the server
                // object's runtime class; they are read from it and written onto the local object.
                if (!field.getName().toLowerCase().equalsIgnoreCase("id") && !field.getName().toLowerCase().equalsIgnoreCase("serialversionuid")) {
                    field.setAccessible(true);
                    // A value the server does not send, such as the references cleared above, keeps
                    // the local one.
                    if (field.get(objetoServidor) != null) {
                        field.set(objetoCliente, field.get(objetoServidor));
                    }
                }
            }
            // The local object, not the server one, is saved.
            dao.salvar(objetoCliente);
        } catch (Exception ex) {
            // Failures are logged and swallowed, so the caller carries on with its next step.
            Logger.getLogger(SicronismoLogin.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
