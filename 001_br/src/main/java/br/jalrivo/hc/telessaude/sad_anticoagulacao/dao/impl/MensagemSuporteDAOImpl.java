package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class MensagemSuporteDAOImpl extends DaoBase<MensagemSuporte> implements MensagemSuporteDAO {

    public MensagemSuporteDAOImpl() {
        super(MensagemSuporte.class);
    }

    /**
     * obj is dereferenced directly, so it must not be null. Each absent field yields null in place
     * of its filter. Without ativo, both active and inactive messages are returned.
     */
    @Override
    @Transactional
    public List<MensagemSuporte> consultar(int start, int maxResults, MensagemSuporte obj) throws DAOException {
        return this.consultarPorRestricoes(start, maxResults, Order.asc("indice"),
                ((obj.getIndice() != null) ? Restrictions.eq("indice", obj.getIndice()) : null),
                (validarObjeto(obj.getAlerta()) ? Restrictions.ilike("alerta",
                                obj.getAlerta(), MatchMode.ANYWHERE) : null),
                ((obj.getAtivo() != null) ? Restrictions.eq("ativo", obj.getAtivo()) : null));
    }

    /**
     * Uses the same filters as consultar, so the total matches the listed pages.
     */
    @Override
    @Transactional
    public Long consultarQuant(MensagemSuporte obj) throws DAOException {
        return this.consultarQuantPorRestricoes(
                ((obj.getIndice() != null) ? Restrictions.eq("indice", obj.getIndice()) : null),
                (validarObjeto(obj.getAlerta()) ? Restrictions.ilike("alerta",
                                obj.getAlerta(), MatchMode.ANYWHERE) : null),
                ((obj.getAtivo() != null) ? Restrictions.eq("ativo", obj.getAtivo()) : null)).longValue();
    }
    
    /**
     * Método para consultar as mensagens de suporte exceto a de exames.
     * @param campo Objeto para o campo na ordenação
     * @return Retorna Lista com as mensagens de suportes
     * @throws DAOException 
     */
    @Override
    @Transactional
    public List<MensagemSuporte> consultarTodosExcetoExames(String campo) throws DAOException {
        // campo must name a MensagemSuporte property. Any exception, including a DAOException from
        // the query, is rewrapped with its message. The session is closed on both paths.
        try {
             return this.consultarPorRestricoes(0, 0, Order.asc(campo),
                    Restrictions.eq("ativo", Boolean.TRUE),
                    Restrictions.ne("grupo", "Exames de rotina"));
        }catch(Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        }finally {
            closeSession();
        }
    }

    /**
     * Método para consultar apenas as mensagens de suporte da categoria 
     * 'Exames de rotina'
     * @param campo Objeto para a ordenação do campo
     * @return Retorna Lista com as mensagens de suportes
     * @throws DAOException 
     */
    @Override
    @Transactional
    public List<MensagemSuporte> consultarSomenteExames(String campo) throws DAOException {
        // The group is compared exactly with the stored text "Exames de rotina".
        // consultarTodosExcetoExames uses the same literal with ne. A message whose grupo is null
        // matches neither list, since an SQL comparison with null is never true.
        try {
             return this.consultarPorRestricoes(0, 0, Order.asc(campo),
                    Restrictions.eq("ativo", Boolean.TRUE),
                    Restrictions.eq("grupo", "Exames de rotina"));
        }catch(Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        }finally {
            closeSession();
        }
    }
}
