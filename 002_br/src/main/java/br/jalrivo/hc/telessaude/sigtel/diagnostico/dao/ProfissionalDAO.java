/*
 * Extends GenericDao for Profissional with name and CPF lookups, a check by login and password, a
 * save, a projection listing, and a paged, sortable search paired with counts; the finders declare
 * plain Exception while the counts throw DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface ProfissionalDAO extends GenericDao<Profissional> {

    List<Profissional> consultarPorNome(final String nome) throws Exception;

    Profissional salvarProfissional(Profissional profissional) throws Exception;

    Profissional login(final String login, final String senha) throws Exception;

    /**
     * Overload taking a CPF plus a char tp, next to consultarPorCpf, which takes the CPF alone.
     */
    Profissional consultar(final String cpf, final char tp) throws Exception;

    Profissional consultarPorCpf(final String cpf) throws Exception;

    /**
     * first, pageSize, orderField and orderAscending page and sort; profissional and idLocal are
     * the same filter consultarQuant takes, so that count matches this search.
     */
    List<Profissional> consultar(Profissional profissional, Long idLocal, final Integer first, final Integer pageSize, final String orderField, final Boolean orderAscending) throws Exception;

    Long consultarQuant(Profissional profissional, Long idLocal) throws DAOException;

    /**
     * Counts the professionals with this one's class registration (docClasse); it has no idLocal
     * argument, unlike consultarQuant.
     */
    Long consultarQuantValidar(Profissional profissional) throws DAOException;

    List<Profissional> consultarTodorPorProjecao() throws Exception;

}
