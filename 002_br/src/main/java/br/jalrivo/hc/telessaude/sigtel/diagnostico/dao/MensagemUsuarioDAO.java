package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Visa disponibilizar classes que promovam acesso a dados no banco relacionado ao objeto MensagemUsuario.
 */
public interface MensagemUsuarioDAO extends GenericDao<MensagemUsuario>{
    
    /**
     * Lists every message of the user with this id.
     */
    public List<MensagemUsuario> consultarPorUsuario(Long id) throws DAOException;
    
    /**
     * Lists only the user's messages not yet viewed.
     */
    public List<MensagemUsuario> consultarNaoVisializadasPorUsuario(Long id) throws DAOException;
  
}
