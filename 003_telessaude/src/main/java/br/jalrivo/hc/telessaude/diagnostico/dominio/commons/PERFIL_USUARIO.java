/*
 * Lists the user profiles; toString returns text equal to each constant's name.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

public enum PERFIL_USUARIO {

    ADMINISTRADOR("ADMINISTRADOR"),
    SOLICITANTE("SOLICITANTE"),
    SUPORTE("SUPORTE"),
    TECNICO("TECNICO"),
    ESPECIALISTA("ESPECIALISTA");

    private String text;

    PERFIL_USUARIO(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
