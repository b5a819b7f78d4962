/*
 * Pairs an Exame with a file's content held as a String, so both can be passed around as one
 * object; either part can be replaced later through its setter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;

public class ExameTransf {

    private Exame exame;
    private String conteudoArquivo;

    /**
     * Leaves conteudoArquivo null; use the two-argument constructor or setConteudoArquivo when the
     * content is needed.
     */
    public ExameTransf(Exame exame) {
        this.exame = exame;
    }

    public ExameTransf(Exame exame, String conteudoArquivo) {
        this.exame = exame;
        this.conteudoArquivo = conteudoArquivo;
    }

    public Exame getExame() {
        return exame;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }

    public String getConteudoArquivo() {
        return conteudoArquivo;
    }

    public void setConteudoArquivo(String conteudoArquivo) {
        this.conteudoArquivo = conteudoArquivo;
    }
}
