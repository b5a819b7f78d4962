/*
 * Maps a controlVariable element by alias; it declares no fields, so nothing inside is kept.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("controlVariable")
public class ControlVariableControlVariable {
}
