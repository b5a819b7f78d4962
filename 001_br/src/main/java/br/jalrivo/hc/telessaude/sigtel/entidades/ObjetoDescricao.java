/*
 * Lets code read and set the description of any entity that implements it.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

public interface ObjetoDescricao {

    public String getDescricao();

    public void setDescricao(String descricao);
}
