/*
 * Maps the Observation element by alias; it declares no fields, so nothing inside is kept.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Observation")
public class Observation {
}
