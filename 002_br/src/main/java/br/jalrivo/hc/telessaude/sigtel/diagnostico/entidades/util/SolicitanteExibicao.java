/*
 * Plain holder of a requester's display values: an id, a name, a document, a function and the
 * establishments linked to the requester. The establishments are full Estabelecimento entities,
 * not display copies.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;

import java.util.List;

/**
 * A requester as the pages show it (JSON).
 */
public class SolicitanteExibicao {

    private Long codigo;
    private String nome;
    private String doc;
    private String funcao;
    /**
     * Holds entity objects directly, so serializing this object serializes those entities too.
     */
    private List<Estabelecimento> estabelecimentos;

    public SolicitanteExibicao() {
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public List<Estabelecimento> getEstabelecimentos() {
        return estabelecimentos;
    }

    /**
     * Stores the list reference as given. Changes to that list made later, or made through the
     * getter, are seen by this object.
     */
    public void setEstabelecimentos(List<Estabelecimento> estabelecimentos) {
        this.estabelecimentos = estabelecimentos;
    }
}
