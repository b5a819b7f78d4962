/*
 * Extends GenericDao for VersaoAplicativo with one lookup returning a single version for an
 * application name; it throws DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.VersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface VersaoAplicativoDAO extends GenericDao<VersaoAplicativo> {

    VersaoAplicativo consultarUltimaVersaoPorAplicativo(String aplicativo) throws DAOException;

}
