package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import java.util.ArrayList;
import java.util.List;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every operation but consultarComCondicao is inherited from GenericDao.
 */
public interface VariavelMensagemSuporteDAO extends GenericDao<VariavelMensagemSuporte> {

    /** The variables with a non-empty condition: only these take part in processing the messages. */
    @Transactional
    default List<VariavelMensagemSuporte> consultarComCondicao() throws DAOException {
        List<VariavelMensagemSuporte> listaVariaveis = new ArrayList<>();
        for(VariavelMensagemSuporte variavel : consultarTodos()) {
            if(variavel.getCondicao() != null && !variavel.getCondicao().isEmpty()) {
                listaVariaveis.add(variavel);
            }
        }
        return listaVariaveis;
    }
}
