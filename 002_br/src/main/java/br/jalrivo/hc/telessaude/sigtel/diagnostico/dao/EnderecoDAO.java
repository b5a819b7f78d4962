package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Endereco.
 */
public interface EnderecoDAO extends GenericDao<Endereco> {

    /**
     * Lista lista de endereço a partir da descrição passada.
     * @param descricao
     * @return Retorna uma lista de endereços a partir da descrição passada.
     * @throws Exception
     */
    List<Endereco> consultarPorDescricao(String descricao) throws Exception;
    
}
