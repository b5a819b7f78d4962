package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto FilaExame.
 */
public interface FilaExameDAO extends GenericDao<FilaExame>{
    
}
