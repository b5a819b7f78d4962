/*
 * Reads and writes Estabelecimento records through the Hibernate helpers inherited from DaoBase.
 * Searches build Criteria restrictions and a projection of chosen columns, then copy each returned
 * Object[] row into a new, partly filled Estabelecimento. The column order in each getProjectList
 * call fixes the array indexes read afterwards, so the two must change together. The two methods
 * that use the session directly end in closeSession, even on failure, and rethrow errors as
 * DAOException carrying the original message.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class EstabelecimentoDAOImpl extends DaoBase<Estabelecimento> implements EstabelecimentoDAO {

    public EstabelecimentoDAOImpl() {
        super(Estabelecimento.class);
    }

    @Override
    public Estabelecimento consultarPorIdServidor(Long id) throws DAOException {
        try {
            this.session = getSession();
            // The HQL matches on the local id property, not idSync. uniqueResult gives null when
            // nothing matches and throws when several rows do, which reaches the caller as
            // DAOException.
            Query query = session.createQuery("select obj from Estabelecimento obj where id =:id");
            query.setLong("id", id);
            return (Estabelecimento) query.uniqueResult();
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public boolean excluir(Long id) throws DAOException {
        return super.excluir(id);
    }

    @Override
    public Estabelecimento salvar(Estabelecimento object) throws DAOException {
        try {
        this.session = this.getSession();
        transaction = session.beginTransaction();
        // The municipality is saved before the address, and the address before the establishment,
        // so each referenced row is handled ahead of the row that points to it. All three are
        // committed or rolled back together.
        if (object.getEndereco() != null) {
            session.saveOrUpdate(object.getEndereco().getMunicipio());
            session.saveOrUpdate(object.getEndereco());
        }
        session.saveOrUpdate(object);
        transaction.commit();
        return object;
        } catch (Exception ex) {
            // Only an active transaction is rolled back, and the original exception is then
            // wrapped and rethrown.
            if (transaction != null && transaction.isActive()) {
                transaction.rollback();
            }
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public List<Estabelecimento> consultar(int min, int max, Estabelecimento obj) throws DAOException {
        // Returns null, not an empty list, when no rows match, so callers must check for null.
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        // Each ilike filter is built only when the matching field of obj is set, and null is
        // passed in its place otherwise. MatchMode.ANYWHERE makes sigla "hc" match any sigla
        // containing "HC" in any case. Rows are sorted by descricao, and the alias map stays empty
        // because no association is joined.
        List<Object[]> result = this.consultarPorRestricoes(min, max, map, getProjectList("idSync", "descricao", "cnpj", "cns", "sigla"), Order.asc("descricao"),
                obj.getDescricao() != null ? Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE) : null,
                obj.getSigla() != null ? Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE) : null,
                obj.getCnpj() != null ? Restrictions.ilike("cnpj", obj.getCnpj(), MatchMode.ANYWHERE) : null,
                obj.getCns() != null ? Restrictions.ilike("cns", obj.getCns(), MatchMode.ANYWHERE) : null);
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            Estabelecimento estabelecimento;
            for (Object[] objects : result) {
                // Index 0 is idSync and is passed to the constructor. Only the five projected
                // columns are copied, so the local id is not filled here.
                estabelecimento = new Estabelecimento(ConversorUtil.Object2Long(objects[0]));
                estabelecimento.setDescricao(ConversorUtil.Object2String(objects[1]));
                estabelecimento.setCnpj(ConversorUtil.Object2String(objects[2]));
                estabelecimento.setCns(ConversorUtil.Object2String(objects[3]));
                estabelecimento.setSigla(ConversorUtil.Object2String(objects[4]));
                saida.add(estabelecimento);
            }
        }
        return saida;
    }

    @Override
    public List<Estabelecimento> consultarPorMunicipio(int min, int max, Municipio obj) throws DAOException {
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        // These aliases let the restriction reach from the establishment through endereco to its
        // municipio, so "muni.idSync" filters on the city of the establishment's address.
        map.put("endereco", "ende");
        map.put("ende.municipio", "muni");
        // Keeps establishments whose ativo is true or null, so rows never marked either way count
        // as active. Rows with ativo false are left out.
        List<Object[]> result = this.consultarPorRestricoes(min, max, map, getProjectList("idSync", "descricao", "cnpj", "cns", "sigla", "id", "ativo"), Order.asc("descricao"),
                Restrictions.or(Restrictions.eq("ativo", true), Restrictions.isNull("ativo")), Restrictions.eq("muni.idSync", obj.getIdSync()));
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            Estabelecimento estabelecimento;
            for (Object[] objects : result) {
                estabelecimento = new Estabelecimento(ConversorUtil.Object2Long(objects[0]));
                // idSync (index 0) goes both to the constructor and to setIdSync, while the local
                // id comes from index 5.
                estabelecimento.setIdSync(ConversorUtil.Object2Long(objects[0]));
                estabelecimento.setDescricao(ConversorUtil.Object2String(objects[1]));
                estabelecimento.setCnpj(ConversorUtil.Object2String(objects[2]));
                estabelecimento.setCns(ConversorUtil.Object2String(objects[3]));
                estabelecimento.setSigla(ConversorUtil.Object2String(objects[4]));
                estabelecimento.setId(ConversorUtil.Object2Long(objects[5]));
                estabelecimento.setAtivo(ConversorUtil.Object2Bool(objects[6]));
                saida.add(estabelecimento);
            }
        }
        return saida;

    }

    @Override
    public Estabelecimento consultarPorNome(String obj) throws DAOException {
        // ilike without a MatchMode uses the text as the whole pattern. The name is therefore
        // matched case-insensitively in full unless the caller adds % wildcards.
        List<Object[]> result = this.consultarPorRestricoes(0, 0, null,
                getProjectList("idSync", "descricao"), Order.asc("descricao"), Restrictions.ilike("descricao", obj));
        if (result != null && !result.isEmpty()) {
            // The loop returns on its first row, so with several matches the first by descricao
            // order wins. Only idSync and descricao are filled.
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Object[] objects = (Object[]) iterator.next();
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(ConversorUtil.Object2String(objects[1]));
                return estab;
            }
        }
        return null;
    }

    @Override
    public Estabelecimento consultarPorCnes(String cnes) throws DAOException {
        // Exact, case-sensitive match on the cns column.
        return consultarUnicoPorRestricoes(Restrictions.eq("cns", cnes));
    }

    @Override
    public Long consultarQuant(Long estab, Long prof) throws DAOException {
        return consultarQuantPorRestricoes(Restrictions.eq("pessoa.idSync", estab), Restrictions.eq("pessoa.idSync", prof)).longValue();
    }

    @Override
    public Long consultarQuant(Long estab) throws DAOException {
        // Counts by the local id, not by idSync.
        return consultarQuantPorRestricoes(Restrictions.eq("id", estab)).longValue();
    }

    public Estabelecimento consultarPorCNS(String cns) throws DAOException {
        // Same lookup as consultarPorNome, but on cns: the first row by descricao, with only
        // idSync and descricao set.
        List<Object[]> result = this.consultarPorRestricoes(0, 0, null, getProjectList("idSync", "descricao"), Order.asc("descricao"), Restrictions.ilike("cns", cns));
        if (result != null && !result.isEmpty()) {
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Object[] objects = (Object[]) iterator.next();
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(ConversorUtil.Object2String(objects[1]));
                return estab;
            }
        }
        return null;
    }

    @Override
    public Long consultarQuant(Estabelecimento obj) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        // Count counterpart of consultar, using the same four optional ANYWHERE filters, so it can
        // give the total behind paged consultar calls. Counting idSync leaves out rows whose
        // idSync is null.
        Number nun = (Number) getCriteria(0, 0, null, getProjectList(Projections.count("idSync")), map, obj.getDescricao() != null ? Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE) : null,
                obj.getCnpj() != null ? Restrictions.ilike("cnpj", obj.getCnpj(), MatchMode.ANYWHERE) : null,
                obj.getCns() != null ? Restrictions.ilike("cns", obj.getCns(), MatchMode.ANYWHERE) : null,
                obj.getSigla() != null ? Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE) : null).uniqueResult();
        return nun.longValue();
    }

}
