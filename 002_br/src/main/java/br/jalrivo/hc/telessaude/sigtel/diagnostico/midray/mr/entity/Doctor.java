/*
 * Maps the Doctor XML element by alias; it declares no fields, so nothing inside is kept.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Doctor")
public class Doctor {
}
