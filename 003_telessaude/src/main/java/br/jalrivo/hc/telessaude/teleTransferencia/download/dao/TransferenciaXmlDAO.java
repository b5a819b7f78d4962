/*
 * Contract for persisting one parsed transfer XML object of type T.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.download.dao;

public interface TransferenciaXmlDAO<T> {

	public void insert(T xml) throws Exception;
	
}
