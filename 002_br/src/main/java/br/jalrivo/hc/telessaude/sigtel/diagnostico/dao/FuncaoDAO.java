package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto Funcao.
 */
    
public interface FuncaoDAO extends GenericDao<Funcao> {

	/**
	 * The argument is named codFuncao but is matched by name.
	 */
	List<Funcao> consultarPorNome(String codFuncao) throws Exception;
        
	/**
	 * Declares any Exception.
	 */
	Funcao salvarFuncao(Funcao funcao) throws Exception;
}
