package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto CategoriaStatus.
 */
public interface CategoriaStatusDAO extends GenericDao<CategoriaStatus> {

    /**
     * Lista categorias de acordo com o nome.
     * 
     * @param nome
     * @return Retorna uma lista de CategoriaStatus a partir do nome da categoria.
     * @throws Exception
     */
    List<CategoriaStatus> consultarPorNome(String nome) throws Exception;
    
}
