/*
 * Maps the functionCode element by alias; it declares no fields, so none of its content is kept.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("functionCode")
public class FunctionCode {
}
