package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Especialidade;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Especialidade.
 */
public interface EspecialidadeDAO extends GenericDao<Especialidade> {
    
    /**
     * Método para salvar uma especialidade pelo nome e retornar sua entidade.
     * 
     * @param especialidade
     * @return <code>Especialidade</code>
     * @throws Exception
     */
    Especialidade salvarEspecialidade(Especialidade especialidade) throws Exception;
    
    /**
     * Método para consultar especialidades pelo nome.
     *
     * @param especialidade
     * @return <code>List</code> de <code>Especialidade</code>
     * @throws java.lang.Exception
     */
    List<Especialidade> consultarPorNome(String especialidade) throws Exception; 
}
