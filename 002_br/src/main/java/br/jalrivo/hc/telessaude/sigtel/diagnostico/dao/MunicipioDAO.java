package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Municipio.
 */
public interface MunicipioDAO extends GenericDao<Municipio> {
    
}
