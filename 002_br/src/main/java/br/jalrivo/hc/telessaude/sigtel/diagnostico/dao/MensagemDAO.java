package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Mensagem;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Mensagem.
 */
public interface MensagemDAO  extends GenericDao<Mensagem>{
    
    
    
}
