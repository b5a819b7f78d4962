package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.Flash;

import org.primefaces.context.DefaultRequestContext;
import org.primefaces.context.RequestContext;

/**
 * The current FacesContext of a bean called outside a JSF request: the view root's locale (BaseBean's bundle), the
 * flash and messages of exibirMensagem, and PrimeFaces' RequestContext for the scripts of executarJavascript.
 */
abstract class ContextoFacesTeste extends FacesContext {

    private static final List<FacesMessage> mensagens = new ArrayList<>();

    static void iniciar() {
        FacesContext faces = mock(FacesContext.class);
        UIViewRoot raiz = mock(UIViewRoot.class);
        when(raiz.getLocale()).thenReturn(new Locale("pt", "BR"));
        when(faces.getViewRoot()).thenReturn(raiz);
        ExternalContext externo = mock(ExternalContext.class);
        when(externo.getFlash()).thenReturn(mock(Flash.class));
        when(faces.getExternalContext()).thenReturn(externo);
        when(faces.getAttributes()).thenReturn(new HashMap<>());
        doAnswer(chamada -> mensagens.add(chamada.getArgument(1))).when(faces).addMessage(any(), any());
        mensagens.clear();
        usar(faces);
        RequestContext.setCurrentInstance(new DefaultRequestContext(faces), faces);
    }

    static void encerrar() {
        usar(null);
    }

    /** FacesContext.setCurrentInstance is protected: this subclass reaches it. */
    static void usar(FacesContext contexto) {
        setCurrentInstance(contexto);
    }

    /** The texts of the messages added and of the scripts run, in order. */
    static List<String> mensagens() {
        List<String> textos = mensagens.stream().map(FacesMessage::getSummary).collect(Collectors.toList());
        textos.addAll(RequestContext.getCurrentInstance().getScriptsToExecute());
        return textos;
    }
}
