/*
 * Serializable entity contract requiring an Integer id getter and setter.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.io.Serializable;

public interface PojoWC extends Serializable {

    public Integer getId();

    public void setId(Integer id);

}
