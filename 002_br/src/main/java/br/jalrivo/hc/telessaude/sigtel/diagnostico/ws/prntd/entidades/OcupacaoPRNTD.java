package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import java.io.Serializable;

/**
 * The ocupação (CBO) of a vínculo. No field of it is read.
 */
@SuppressWarnings("serial")
public class OcupacaoPRNTD implements Serializable {

}
