package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>EstabelecimentoPessoa</code>.
 */
public interface EstabelecimentoPessoaDAO extends GenericDao<EstabelecimentoPessoa> {
	
	/**
	 * Consulta estabelecimentos por pessoa
	 * 
	 * @param idprofissional
	 * @return
	 * @throws DAOException
	 */
	public List<EstabelecimentoPessoa> consultarPorPessoa(Long idprofissional) throws DAOException;
	
	/**
	 * Consulta pessoa por estabelecimento
	 * 
	 * @param idestabelecimento
	 * @return
	 * @throws DAOException
	 */
	public List<EstabelecimentoPessoa> consultarPorEstabelecimento(Long idestabelecimento) throws DAOException;
	
	/**
	 * Consulta os estabelecimentos a qual uma pessoa esta vinculada.
	 * 
	 * @param idPessoa
	 * @return
	 * @throws DAOException
	 */
	public List<Estabelecimento> listarEstabelecimentoIdPessoa(Long idPessoa) throws DAOException;
	
	public List<EstabelecimentoPessoa> consultarPorEquipe(Long idequipe) throws DAOException;
	
	/**
	 * The establishment id comes first and the person id second. The one-argument overload below
	 * takes only the person id. Swapping two Long arguments still compiles.
	 */
	public List<EstabelecimentoPessoa> listarEstabelecimentoPorPessoa(Long idEstabelecimento, Long idPessoa) throws DAOException;
	
	/**
	 * This overload filters by id alone. The paged overload below filters by Estabelecimento and
	 * Profissional objects instead.
	 */
	public List<Profissional> consultarPorEstabelecimentoProfissional(Long idEstabelecimento) throws DAOException;
	
	/**
	 * The order is municipality id, then establishment id, then nome.
	 */
	public List<Pessoa> consultarPorNomeEstabelecimentoMunicipio(Long idmunicipio, Long idestabelecimento, String nome) throws DAOException;
	
	public List<Profissional> consultarMedicoPorEstabelecimento(Long estabelecimentoId) throws DAOException;
	
	public List<Profissional> consultarMedicoPorMunicipio(Long municipioId) throws DAOException;
	
	public List<EstabelecimentoPessoa> consultarPorEstabelecimentoPessoaSemEquipe(Long pessoaId) throws DAOException;
	
	/**
	 * The person id comes first here, unlike listarEstabelecimentoPorPessoa, which takes the
	 * establishment id first.
	 */
	public EstabelecimentoPessoa consultarPorEstabelecimentoPessoaEquipe(Long idPessoa, Long idEstabelecimento, Long idEquipe) throws DAOException;
	
	/**
	 * Returns a boolean. EstabelecimentoPessoaPerfilDAO.excluirPorEstabelecimentoPessoa instead
	 * takes the entity and returns nothing.
	 */
	public boolean excluirPorEstabelecimentoPessoa(Long idPessoa, Long idEstabelecimento) throws DAOException;
	
	public List<EstabelecimentoPessoa> listarEstabelecimentoPorPessoa(Long idPessoa) throws DAOException;
	
	/**
	 * Pairs with consultarQuantPorEstabelecimentoProfissional, which takes the same two filters
	 * without paging.
	 */
	public List<Profissional> consultarPorEstabelecimentoProfissional(final int inicio, final int quantidade, String ordenacao, Estabelecimento estabelecimento, Profissional profissional) throws DAOException;
	
	/**
	 * Returns Number rather than Long, so callers convert the value themselves.
	 */
	public Number consultarQuantPorEstabelecimentoProfissional(Estabelecimento estabelecimento, Profissional profissional) throws DAOException;
	
	/**
	 * Retorna apenas um EstabelecimentoPessoa, mesmo se vier mais do que um
	 * 
	 * @param estabelecimentoPessoa
	 * @return
	 * @throws DAOException
	 */
	public EstabelecimentoPessoa consultarUnico(EstabelecimentoPessoa estabelecimentoPessoa) throws DAOException;
}
