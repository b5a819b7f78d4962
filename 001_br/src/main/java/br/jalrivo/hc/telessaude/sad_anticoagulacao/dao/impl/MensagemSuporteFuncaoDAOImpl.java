/*
 * Reads MensagemSuporteFuncao records through DaoBase helpers: a duplicate-name check, a paged
 * search with its matching count, and a lookup by exact name. consultar and consultarQuant build
 * the same two optional case-insensitive substring filters on nome and descricao, so a count
 * always describes the set the pages come from; consultar adds only the ascending order by nome.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteFuncaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporteFuncao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class MensagemSuporteFuncaoDAOImpl extends DaoBase<MensagemSuporteFuncao> implements MensagemSuporteFuncaoDAO {

    public MensagemSuporteFuncaoDAOImpl() {
        super(MensagemSuporteFuncao.class);
    }

    @Override
    @Transactional
    public boolean consultarExisteDesc(MensagemSuporteFuncao obj) throws DAOException {
        // Counts records whose nome equals obj's nome exactly. When validarObjeto accepts obj,
        // records with obj's own id are excluded by ne, so a record being edited does not match
        // itself. Example: one other record with the same name gives a count of 1 and true. obj
        // must not be null, since getNome is called on it.
        Number rs = this.consultarQuantPorRestricoes(
                (validarObjeto(obj) ? Restrictions.ne("id", obj.getId()) : null),
                Restrictions.eq("nome", obj.getNome()));

        // A null count is read as no duplicate.
        return ((rs != null) ? rs.longValue() > 0 : false);
    }

    @Override
    @Transactional
    public List<MensagemSuporteFuncao> consultar(int start, int maxResults, MensagemSuporteFuncao obj) throws DAOException {
        // A null obj, or a field that validarObjeto rejects, adds no filter for that field and
        // leaves a null in its restriction slot.
        return this.consultarPorRestricoes(start, maxResults, Order.asc("nome"),
                ((obj != null) && validarObjeto(obj.getNome()) ? Restrictions.ilike("nome", obj.
                                getNome(), MatchMode.ANYWHERE) : null),
                ((obj != null) && validarObjeto(obj.getDescricao()) ? Restrictions.ilike("descricao", obj.
                                getDescricao(), MatchMode.ANYWHERE) : null));

    }

    @Override
    @Transactional
    public Long consultarQuant(MensagemSuporteFuncao obj) throws DAOException {
        // Same two filters as consultar, without the order, so the total matches its pages.
        return this.consultarQuantPorRestricoes(
                ((obj != null) && validarObjeto(obj.getNome()) ? Restrictions.ilike("nome", obj.
                                getNome(), MatchMode.ANYWHERE) : null),
                ((obj != null) && validarObjeto(obj.getDescricao()) ? Restrictions.ilike("descricao", obj.
                                getDescricao(), MatchMode.ANYWHERE) : null)).longValue();
    }

    /**
     * Metodo para consultar uma mensagem de suporte por nome
     *
     * @param nome para ser consultado
     * @return Objeto
     * @throws DAOException
     */
    @Override
    @Transactional
    public MensagemSuporteFuncao consultarPorNome(String nome) throws DAOException {
        // Exact equality on nome, unlike the ilike substring search in consultar; the single
        // result comes from consultarUnicoPorRestricoes.
        return this.consultarUnicoPorRestricoes(Restrictions.eq("nome", nome));

    }
}
