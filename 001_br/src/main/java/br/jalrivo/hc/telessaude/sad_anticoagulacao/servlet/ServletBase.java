/*
 * Prepares JSF objects when the servlet starts: init looks up the FacesContext and lifecycle
 * factories through FactoryFinder and keeps the default lifecycle in protected fields for
 * subclasses.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.servlet;

import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Servlet implementation class ServletBase
 */
public class ServletBase extends HttpServlet implements Servlet {

    static final long serialVersionUID = 1L;

    protected FacesContextFactory facesContextFactory;
    FacesContext ctx;
    protected Lifecycle lifecycle;

    @Override
    public void init(ServletConfig config) throws ServletException {
        // Called first so the servlet config is stored before the factories are looked up.
        super.init(config);
        LifecycleFactory lifecycleFactory = (LifecycleFactory) FactoryFinder.getFactory("javax.faces.lifecycle.LifecycleFactory");
        facesContextFactory = (FacesContextFactory) FactoryFinder.getFactory("javax.faces.context.FacesContextFactory");
        // "DEFAULT" is the identifier of the standard JSF request lifecycle.
        lifecycle = lifecycleFactory.getLifecycle("DEFAULT");
    }
}
