/*
 * Data access for EstadosWC: consultar ignores its arguments and returns every row, consultarQuant
 * counts that full list, and consultarPor looks up one row by nome.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.EstadosWC;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class EstadosDAO extends DaoBaseWC<EstadosWC> {

    public EstadosDAO() {
        super(EstadosWC.class);
    }

    @Override
    public List<EstadosWC> consultar(int start, int maxResults, EstadosWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(EstadosWC obj) {

        return consultarTodos().size() + 0L;
    }

    /**
     * Exact match on nome; null when no row or more than one matches.
     */
    public EstadosWC consultarPor(EstadosWC obj) {
        return this.consultarUnicoPorRestricoes(
                Restrictions.eq("nome", obj.getNome())
        );
    }
}
