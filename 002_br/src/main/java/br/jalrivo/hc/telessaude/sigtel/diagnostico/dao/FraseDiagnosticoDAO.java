package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FraseDiagnostico;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto FraseDiagnostico.
 */
public interface FraseDiagnosticoDAO extends GenericDao<FraseDiagnostico> {
    
}
