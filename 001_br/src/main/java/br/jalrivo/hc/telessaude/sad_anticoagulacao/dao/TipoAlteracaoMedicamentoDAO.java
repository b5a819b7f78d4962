/*
 * Binds GenericDao to TipoAlteracaoMedicamento; all of its operations come from GenericDao.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;

public interface TipoAlteracaoMedicamentoDAO extends GenericDao<TipoAlteracaoMedicamento>{
}
