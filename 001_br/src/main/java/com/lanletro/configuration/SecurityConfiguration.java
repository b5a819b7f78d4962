package com.lanletro.configuration;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

/**
 * Form login on /login.xhtml (posting to /login) through CustomAuthenticationProvider; a refused
 * login returns to /login.xhtml?error, where the page shows the provider's message.
 */
@Configuration
@EnableWebSecurity
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    // The sync API this instance serves when it is the central server; the other instances call it
    // without credentials.
    private static final String[] SINCRONISMO = {"/dadosBasicos/**", "/historicoClinico/**",
        "/pacienteConsulta/**", "/paciente/**", "/usuario/**"};

    @Autowired
    private CustomAuthenticationProvider customAuthenticationProvider;

    @Autowired
    private CustomAuthenticationSuccessHandler customAuthenticationSuccessHandler;

    @Override
    protected void configure(AuthenticationManagerBuilder auth) {
        auth.authenticationProvider(customAuthenticationProvider);
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        http.authorizeRequests()
                .antMatchers("/login.xhtml", "/javax.faces.resource/**").permitAll()
                .antMatchers(SINCRONISMO).permitAll()
                .anyRequest().authenticated()
            .and().formLogin()
                .loginPage("/login.xhtml").loginProcessingUrl("/login")
                .successHandler(customAuthenticationSuccessHandler)
                .failureUrl("/login.xhtml?error")
            .and().logout()
                .logoutSuccessUrl("/login.xhtml?logout")
            // JSF posts carry their own view state; the sync API is called from other instances.
            .and().csrf()
                .ignoringAntMatchers("/**/*.xhtml")
                .ignoringAntMatchers(SINCRONISMO);
    }
}
