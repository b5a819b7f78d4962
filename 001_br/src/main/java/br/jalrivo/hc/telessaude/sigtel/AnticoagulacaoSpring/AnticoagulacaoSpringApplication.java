/*
 * Starts the application and configures its embedded servlet container for a JSF front end.
 * Requests ending in .xhtml go to the FacesServlet, the rewrite filter sees every URL, and
 * /arquivos/ paths go to the ImageServlet. The Mojarra configure listener and a Tomcat customizer
 * make the faces configuration and the views inside the executable jar available before the
 * context starts. It also supplies the thread pool named executor for the asynchronous scheduled
 * job. Extending SpringBootServletInitializer lets an external servlet container start it too.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.servlet.ImageServlet;

import java.io.File;
import java.net.MalformedURLException;
import java.util.EnumSet;

import javax.faces.webapp.FacesServlet;
import javax.servlet.DispatcherType;

import com.sun.faces.config.ConfigureListener;

import org.apache.catalina.Lifecycle;
import org.apache.catalina.WebResourceRoot;
import org.ocpsoft.rewrite.servlet.RewriteFilter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.system.ApplicationHome;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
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

    @Bean
    public ServletRegistrationBean servletRegistrationBean() {
        FacesServlet servlet = new FacesServlet();
        return new ServletRegistrationBean(servlet, "*.xhtml");
    }

    @Bean
    public FilterRegistrationBean rewriteFilter() {
        FilterRegistrationBean rwFilter = new FilterRegistrationBean(new RewriteFilter(), new ServletRegistrationBean[]{});
        // The filter also runs on forwards, async dispatches and error-page dispatches, not only
        // on incoming requests.
        rwFilter.setDispatcherTypes(EnumSet.of(DispatcherType.FORWARD, DispatcherType.REQUEST,
                DispatcherType.ASYNC, DispatcherType.ERROR));
        rwFilter.addUrlPatterns("/*");
        return rwFilter;
    }

    @Bean
    public ServletRegistrationBean imageServletRegistrationBean() {
        // Every path under /arquivos/ (the generated files) goes to the ImageServlet.
        return new ServletRegistrationBean(new ImageServlet(), "/arquivos/*");
    }

    // Starts Mojarra (faces-config.xml) for the FacesServlet registered above.
    @Bean
    public ServletListenerRegistrationBean<ConfigureListener> jsfConfigureListener() {
        return new ServletListenerRegistrationBean<>(new ConfigureListener());
    }

    // Facelets reads the views through the servlet context. Spring Boot serves META-INF/resources of
    // the dependency jars and of a classes folder, not of its own executable jar, where they stay
    // at the root: that jar is added here.
    @Bean
    public WebServerFactoryCustomizer<TomcatServletWebServerFactory> jsfViews() {
        // getSource gives the jar when started from one, and otherwise a directory or null. The
        // isFile check below limits the extra resource set to the jar case.
        File jar = new ApplicationHome(AnticoagulacaoSpringApplication.class).getSource();
        return factory -> factory.addContextCustomizers(context -> context.addLifecycleListener(event -> {
            // CONFIGURE_START_EVENT fires once the context's resources exist and before the web
            // application starts, so the views are mounted before Facelets looks for them.
            if (jar != null && jar.isFile() && Lifecycle.CONFIGURE_START_EVENT.equals(event.getType())) {
                try {
                    // Mounts the jar's /META-INF/resources at the context root, so for example
                    // META-INF/resources/index.xhtml is served as /index.xhtml.
                    context.getResources().createWebResourceSet(WebResourceRoot.ResourceSetType.RESOURCE_JAR,
                            "/", jar.toURI().toURL(), "/META-INF/resources");
                } catch (MalformedURLException ex) {
                    // The lifecycle listener cannot throw a checked exception, so the URL error is
                    // rethrown unchecked.
                    throw new IllegalStateException(ex);
                }
            }
        }));
    }

    // Runs the @Async("executor") scheduled jobs of AgendamentosDeTarefas.
    @Bean(name = "executor")
    public TaskExecutor executor() {
        // Left at the pool defaults of one core thread and an unbounded queue, so queued
        // asynchronous runs execute one at a time. As a bean, Spring initializes it and shuts it
        // down.
        return new ThreadPoolTaskExecutor();
    }

}
