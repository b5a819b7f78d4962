/*
 * Contract for any type exposing a readable and writable description string.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

public interface ObjetoDescricao {

    public String getDescricao();

    public void setDescricao(String descricao);
}
