package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.servlet.ImageServlet;

import java.util.EnumSet;

import javax.faces.webapp.FacesServlet;
import javax.servlet.DispatcherType;

import org.ocpsoft.rewrite.servlet.RewriteFilter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

@SpringBootApplication
@EnableWebMvc
@EnableAsync
@ServletComponentScan(basePackages = "br.jalrivo.hc.telessaude.sad_anticoagulacao.servlet")//vai buscar anotacao @webServlet
@ComponentScan(basePackages = {
    "br.jalrivo.hc.telessaude",
    "com.auth0.samples.bootfaces",
    "com.lanletro.model",
    "com.lanletro",
    "br.jalrivo.hc.telessaude.sad_anticoagulacao.controller"
})
public class AnticoagulacaoSpringApplication extends SpringBootServletInitializer {

    public static void main(String[] args) {
        SpringApplication.run(AnticoagulacaoSpringApplication.class, args);
    }

    // Every path ending in .xhtml goes to the JSF FacesServlet.
    @Bean
    public ServletRegistrationBean servletRegistrationBean() {
        FacesServlet servlet = new FacesServlet();
        return new ServletRegistrationBean(servlet, "*.xhtml");
    }

    @Bean
    public FilterRegistrationBean rewriteFilter() {
        FilterRegistrationBean rwFilter = new FilterRegistrationBean(new RewriteFilter(), new ServletRegistrationBean[]{});
        rwFilter.setDispatcherTypes(EnumSet.of(DispatcherType.FORWARD, DispatcherType.REQUEST,
                DispatcherType.ASYNC, DispatcherType.ERROR));
        rwFilter.addUrlPatterns("/*");
        return rwFilter;
    }

    @Bean
    public ServletRegistrationBean imageServletRegistrationBean() {
        // Maps only the exact path /arquivos, not subpaths.
        ServletRegistrationBean bean = new ServletRegistrationBean(new ImageServlet(), "/arquivos");
        return bean;
    }

}
