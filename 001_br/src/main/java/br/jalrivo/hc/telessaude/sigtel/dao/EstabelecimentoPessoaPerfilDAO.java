/*
 * Declares data access for EstabelecimentoPessoaPerfil records and extends GenericDao, so the
 * generic save, query and delete methods also apply to this entity. The added methods handle links
 * between a person, an establishment and a profile: saving them as a list, deleting them through
 * an EstabelecimentoPessoa, and filtered, paged lookups of professionals or people. Each paged
 * lookup has a matching count method that takes the same filters.
 */
package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>EstabelecimentoPessoaPerfil</code>.
 */
public interface EstabelecimentoPessoaPerfilDAO extends GenericDao<EstabelecimentoPessoaPerfil> {
	
	/**
	 * Takes the whole list in one call, rather than one salvar call per entity.
	 */
	public void salvarListaPessoaPerfil(List<EstabelecimentoPessoaPerfil> listaPessoaPerfil) throws DAOException;
	
	public void excluirPorEstabelecimentoPessoa(EstabelecimentoPessoa estabelecimentoPessoa) throws DAOException;
	
	public List<EstabelecimentoPessoaPerfil> consultarPorPessoa(Long idPessoa) throws DAOException;
	
	public List<Perfil> consultarPerfilPorEstabelecimento(Long idEstabelecimento) throws DAOException;
	
	/**
	 * inicio and quantidade select the page. consultarQuantPorPerfilEstabPessoa takes the same
	 * four filters, so a caller can show one page and the total count.
	 */
	public List<Profissional> consultarPorPerfilEstabPessoa(int inicio, int quantidade, Profissional profissional, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException;
	
	public Number consultarQuantPorPerfilEstabPessoa(Profissional profissional, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException;
	
	public List<EstabelecimentoPessoaPerfil> consultar(Long pessoaId, Long estabelecimentoId) throws DAOException;
	
	/**
	 * Paged by inicio and quantidade. buscarQuantPorPessoa takes the same Pessoa filter to give
	 * the total.
	 */
	public List<Pessoa> buscarPorPessoa(int inicio, int quantidade, Pessoa pessoa) throws DAOException;
	
	/**
	 * Returns Long, while the profile-filter count returns Number.
	 */
	public Long buscarQuantPorPessoa(Pessoa pessoa) throws DAOException;
	
	public List<EstabelecimentoPessoaPerfil> buscarPorEstabelecimentoPessoa(Long pessoaId, Long estabelecimentoId, Long funcaoId) throws DAOException;

}
