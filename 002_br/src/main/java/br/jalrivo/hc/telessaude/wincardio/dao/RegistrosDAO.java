/*
 * Data access for RegistrosWC: consultarPorExame fetches one exam's records, while consultar and
 * consultarQuant ignore their arguments and work on every row.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.RegistrosWC;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class RegistrosDAO extends DaoBaseWC<RegistrosWC> {

    public RegistrosDAO() {
        super(RegistrosWC.class);
    }

    /**
     * Returns every record with this idexame, unordered and unpaged because start and maxResults
     * are 0; null on a Hibernate error.
     */
    public List<RegistrosWC> consultarPorExame(Integer idExame) {

        return this.consultarPorRestricoes(0, 0, null,
                Restrictions.eq("idexame", idExame)
        );
    }

    @Override
    public List<RegistrosWC> consultar(int start, int maxResults, RegistrosWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(RegistrosWC obj) {

        return consultarTodos().size() + 0L;
    }
}
