/*
 * Looks up a login name as a professional's email and turns the linked user into a Spring Security
 * UserDetails with the user's name, stored password, active flag as enabled, and a single fixed
 * ROLE_DBA authority. A missing professional or one with no user ends in
 * UsernameNotFoundException.
 */
package com.lanletro.service;

import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("customUserDetailsService")
public class CustomUserDetailsService implements UserDetailsService {

    @Autowired
    private ProfissionalDAO profissionalDAO;

    @Autowired
    private Seguranca seguranca;

    @Transactional(readOnly = true)
    public UserDetails loadUserByUsername(Usuario usuario) {
        return new User(usuario.getNome(),
                usuario.getSenha(),
                usuario.isAtivo(),
                true, true, true,
                getGrantedAuthorities(usuario));
    }

    @javax.transaction.Transactional
    @Override
    public UserDetails loadUserByUsername(String ssoId) throws UsernameNotFoundException {

        try {
            // The ssoId argument is treated as an email, not as the user's name that becomes the
            // UserDetails username.
            Profissional profissional = profissionalDAO.consultarProfissionalPorEmail(ssoId);
            if (profissional != null && profissional.getUsuario() != null) {
                return loadUserByUsername(profissional.getUsuario());
            }
            throw new UsernameNotFoundException("Usuário/Senha inválidos!");
        } catch (InternalAuthenticationServiceException ex) {
            // Rethrown as is; every other exception is logged at SEVERE and replaced by a
            // UsernameNotFoundException with a generic message.
            throw ex;
        } catch (Exception ex) {
            Logger.getLogger(CustomUserDetailsService.class.getName()).log(Level.SEVERE, null, ex);
            throw new UsernameNotFoundException("Erro interno!");
        }
    }

    private List<GrantedAuthority> getGrantedAuthorities(Usuario user) {
        List<GrantedAuthority> authorities = new ArrayList<>();
        // Every user gets exactly this one role, whatever its record holds.
        authorities.add(new SimpleGrantedAuthority("ROLE_DBA"));

        return authorities;
    }
}
