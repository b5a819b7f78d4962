/*
 * Declares data access for Estabelecimento on top of GenericDao, adding lookups by name, by CNES
 * code and by municipality, plus counts. Every method added here reports failure through
 * DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Estabelecimento.
 */
public interface EstabelecimentoDAO extends GenericDao<Estabelecimento> {

    Estabelecimento consultarPorNome(String nome) throws DAOException;
    
    Estabelecimento consultarPorCnes(String codCnes) throws DAOException;
    
    /**
     * Overloaded with the single-argument consultarQuant below, which filters only by
     * municipality; this form also narrows by establishment type.
     */
    Long consultarQuant(Long idMunicipio, Long idTipoEstab) throws DAOException;
    
    @Override
    boolean excluir(Long id) throws DAOException;

    Long consultarQuant(Long idMunicipio) throws DAOException;

    /**
     * Pages through establishments of one municipality; offset and maxResults form the same paging
     * pair as GenericDao.consultar.
     */
    List<Estabelecimento> consultarPorMunicipio(int offset, int maxResults, Municipio municipio) throws DAOException;
}
