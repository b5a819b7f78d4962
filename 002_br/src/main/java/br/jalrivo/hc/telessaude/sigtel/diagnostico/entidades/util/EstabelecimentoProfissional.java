package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;

/**
 * Classe que encapsula o Estabelecimento e o Profissional para servir numa lista simples
 */
public class EstabelecimentoProfissional {

    /**
     * Both fields are public and mutable, and the constructor stores its arguments as given
     * without null checks.
     */
    public Estabelecimento estabelecimento;
    public Profissional profissional;

    /**
     * Pairs one establishment with one professional so a single list can carry both.
     */
    public EstabelecimentoProfissional(Estabelecimento estabelecimento, Profissional profissional) {
        this.estabelecimento = estabelecimento;
        this.profissional = profissional;
    }

}
