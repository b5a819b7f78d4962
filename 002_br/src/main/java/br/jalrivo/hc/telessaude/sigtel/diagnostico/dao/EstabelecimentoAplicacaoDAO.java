package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto EstabelecimentoAplicacao.
 */
public interface EstabelecimentoAplicacaoDAO {
    
}
