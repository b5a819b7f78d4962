/*
 * Binds GenericDao to SituacaoUsoMedicamento; all of its operations come from GenericDao.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.SituacaoUsoMedicamento;

public interface SituacaoUsoMedicamentoDAO extends GenericDao<SituacaoUsoMedicamento>{
}
