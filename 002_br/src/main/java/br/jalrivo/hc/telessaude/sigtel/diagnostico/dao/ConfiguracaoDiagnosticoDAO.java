package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto ConfiguracaoDiagnostico.
 */
public interface ConfiguracaoDiagnosticoDAO extends GenericDao<ConfiguracaoDiagnostico> {
    
}
