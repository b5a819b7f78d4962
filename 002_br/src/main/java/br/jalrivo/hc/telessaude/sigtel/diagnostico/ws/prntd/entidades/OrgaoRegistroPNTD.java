package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import java.io.Serializable;

/**
 * The órgão (council) of a professional registration. No field of it is read.
 */
@SuppressWarnings("serial")
public class OrgaoRegistroPNTD implements Serializable {

}
