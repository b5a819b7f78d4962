/*
 * Declares queries over the link between a person or professional and an establishment. Results
 * come back as the linked Estabelecimento, as the EstabelecimentoPessoa link itself, as bare
 * professional ids or as municipalities. It does not extend GenericDao, so excluir(Long) is
 * declared here rather than inherited.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto EstabelecimentoPessoa.
 */
public interface EstabelecimentoPessoaDAO {

	List<Estabelecimento> consultarPorPessoa(Long idPessoa) throws DAOException;

        Estabelecimento consultarPorNome(String nome) throws DAOException;
        
        Long consultarQuant(Long idPessoa, Long idEstabelecimento) throws DAOException;
	
        /**
         * Unlike the other methods it throws plain Exception, so callers must catch Exception and
         * not only DAOException.
         */
        EstabelecimentoPessoa salvarEstabelecimentoPessoa(Profissional profissional, Estabelecimento estabelecimento) throws Exception;
        
        boolean excluir(Long id) throws DAOException;
        
        List<EstabelecimentoPessoa> consultarTodosPorProf(Long idProfissional) throws DAOException;

        /**
         * Returns a single link for the pair of ids, whereas consultarTodosPorProf returns every
         * link of the professional.
         */
        EstabelecimentoPessoa consultarTodosPor(Long idProfissional, Long idEstabelecimento) throws DAOException;

        /**
         * Yields only ids, not Profissional entities, so a caller needing the entities must load
         * them separately.
         */
        List<Long> consultarTodosIdProfissionalPorIdEstab(Long idEstabelecimento) throws DAOException;

        List<Estabelecimento> listarEstabelecimentosIdPessoaIdMunic(Long idPessoa, Long idMunicipio) throws DAOException;

        List<Municipio> listarMunicipiosIdPessoa(Long idPessoa) throws DAOException;
}
