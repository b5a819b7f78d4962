/*
 * Extends GenericDao for Objetivo with project-scoped lookups, a paged query paired with a count
 * over the same objective and project filter, a save that also receives objectives to exclude, and
 * deletion by id; every method throws DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Projeto;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoObjetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface ObjetivoDAO extends GenericDao<Objetivo> {

    public Objetivo consultaSimplePorId(Long id) throws DAOException;

    public Objetivo salvarObjetivo(Objetivo Objetivo, List<Objetivo> ObjetivosExcluir, Projeto Projeto) throws DAOException;

    public List<Objetivo> consultarPorProjetoDescricao(Objetivo Objetivo) throws DAOException;

    public List<Objetivo> consultarPorProjeto(Projeto projeto) throws DAOException;

    /**
     * first and pageSize select the page, and the objetivo and projeto filter is the same one
     * consultarQuantidade takes, so that count can size these pages.
     */
    public List<Objetivo> consultarPorObjetivoProjeto(int first, int pageSize, Objetivo objetivo, Projeto projeto) throws DAOException;

    public void excluirObjetivo(Long id) throws DAOException;

    public Long consultarQuantidade(Objetivo objetivo, Projeto projeto) throws DAOException;

    /**
     * Overload that filters only by a TipoObjetivo, with no paging and no project argument.
     */
    public List<Objetivo> consultarPorObjetivoProjeto(TipoObjetivo objetivo) throws DAOException;
    
}
