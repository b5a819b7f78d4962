/*
 * Declares access to the profile assignments of a person at an establishment on top of GenericDao.
 * It adds deletion by the person-establishment link, lookups by person or by establishment, a
 * count across professional, establishment, profile and function, and a paged person search with
 * its own count.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto EstabelecimentoPessoaPerfil.
 */
public interface EstabelecimentoPessoaPerfilDAO extends GenericDao<EstabelecimentoPessoaPerfil> {

    /**
     * Takes the link entity rather than an id and returns void, so success is not reported;
     * failure surfaces only as DAOException.
     */
    void excluirPorEstabelecimentoPessoa(EstabelecimentoPessoa estabelecimentoPessoa) throws DAOException;

        List<EstabelecimentoPessoaPerfil> consultarPorPessoa(Long idPessoa) throws DAOException;

        List<Perfil> consultarPerfilPorEstabelecimento(Long idEstabelecimento) throws DAOException;
	
        /**
         * Returns Number rather than Long, so callers convert it, for example with longValue().
         */
        Number consultarQuantPorPerfilEstabPessoa(Profissional profissional, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException;
        
        List<EstabelecimentoPessoaPerfil> consultar(Long idEstabelecimentoPessoa, Long idProfissional) throws DAOException;
        
        /**
         * Returns Pessoa entities rather than profile assignments; buscarQuantPorPessoa takes the
         * same Pessoa argument and returns a Long count for paged listings.
         */
        List<Pessoa> buscarPorPessoa(int offset, int maxResults, Pessoa pessoa) throws DAOException;
    
        Long buscarQuantPorPessoa(Pessoa pessoa) throws DAOException;
}
