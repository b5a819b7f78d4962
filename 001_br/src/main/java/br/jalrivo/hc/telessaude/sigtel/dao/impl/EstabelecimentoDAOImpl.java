/*
 * Queries Estabelecimento records through Hibernate Criteria and turns the result rows into partly
 * filled Estabelecimento objects. Most searches take an example object whose fields act as
 * filters. An id takes precedence, then a cnpj, and otherwise the description, cns, municipality
 * and state filters are combined. Some methods build criteria directly on the session from
 * GenericBase and close it in a finally block. Others delegate to the inherited
 * consultarPorRestricoes, consultarQuantPorRestricoes and getCriteria helpers, passing an alias
 * map that joins endereco as end, end.municipio as mun and mun.uf as uff. Rows come back as
 * Object[] projections and are read by position, so each mapping loop must match the order of its
 * projection list.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.EstabelecimentoRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EstabelecimentoDAOImpl extends GenericBase<Estabelecimento> implements EstabelecimentoDAO {

    @Autowired
    public EstabelecimentoDAOImpl(EstabelecimentoRepository estabelecimentoRepository) {
        super(Estabelecimento.class, estabelecimentoRepository);
    }

    @Override
    public Estabelecimento consultarUnicoPorDescricao(String obj) throws DAOException {
        // The array has exactly one slot. It stays null when the description is null or empty, so
        // no description restriction is added in that case.
        Criterion[] criterions = new Criterion[1];
        if (obj != null && !obj.isEmpty()) {
            // The match is exact but case-insensitive: "Posto Central" matches "POSTO CENTRAL" but
            // not "Posto Central Norte".
            criterions[0] = Restrictions.eq("descricao", obj).ignoreCase();
        }
        return consultarUnicoPorRestricoes(criterions);
    }

    @Override
    public Estabelecimento consultarUnicoPorCnes(String cns) throws DAOException {
        // The cns value is passed through as given, with no check for null or empty.
        return consultarUnicoPorRestricoes(Restrictions.eq("cns", cns));
    }

    @Override
    public List<Estabelecimento> consultarRestricaoProjecao(final int start, final int maxResults, String campoOrdem, Estabelecimento obj, String... properties) throws DAOException {
        try {

            // The order is fixed on the detached criteria before it is bound to the session, so
            // campoOrdem must name a property of Estabelecimento.
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            crit.addOrder(Order.asc(campoOrdem));
            Criteria criteria1 = crit.getExecutableCriteria(super.getSession());
            // There is one fixed slot for each filter, for id, descricao, cnpj and cns. Slots left
            // null are skipped when the restrictions are added below.
            Criterion[] criterions = new Criterion[4];
            if (obj != null) {
                if (obj.getId() != null) {
                    criterions[0] =Restrictions.eq("id", obj.getId());
                   
                }
                if (obj.getDescricao() != null && !obj.getDescricao().isEmpty()) {
                    criterions[1] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
                   
                }
                if (obj.getCnpj() != null && !obj.getCnpj().isEmpty()) {
                    criterions[2] = Restrictions.ilike("cnpj", obj.getCnpj(), MatchMode.ANYWHERE);
                  
                }

                if (obj.getCns() != null && !obj.getCns().isEmpty()) {
                   criterions[3] =Restrictions.eq("cns", obj.getCns());
                  
                }
                // The municipality filter adds its joins and restriction straight to the criteria,
                // not to the slot array, because it also needs the end and mun aliases.
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getId() != null) {
                   criteria1.createAlias("endereco", "end");
                    criteria1.createAlias("end.municipio", "mun");
                   criteria1.add(Restrictions.eq("mun.id", obj.getEndereco().getMunicipio().getId()));
                
                }
            }
            for (Criterion critertion : criterions) {
                if (critertion != null) {
                    criteria1.add(critertion);
                }
            }

            // A start of 0 or less leaves the offset unset. A maxResults of 0 leaves the page size
            // unlimited.
            if (start > 0) {
                criteria1.setFirstResult(start);
            }
            if (maxResults != 0) {
                criteria1.setMaxResults(maxResults);
            }
            // Without properties there is no projection, so list() would return entities rather
            // than Object[] rows.
            if (properties != null) {
                criteria1.setProjection(getProjectList(properties));
            }
           List<Object[]> lista=criteria1.list();
           List<Estabelecimento> listaEstabelecimento=new ArrayList<>();
           for(Object[] objeto:lista){
               // Only five-column rows are mapped, read as id, descricao, cnpj, cns and endereco
               // in that order. Rows of any other width are silently dropped, so callers must pass
               // exactly five properties in this order.
               if(objeto.length==5){
                   Estabelecimento estabelecimento=new Estabelecimento();
                   estabelecimento.setId(Long.parseLong(objeto[0].toString()));
                   estabelecimento.setDescricao(objeto[1]!=null? objeto[1].toString(): "" );
                    estabelecimento.setCnpj(objeto[2]!=null?objeto[2].toString():"");
                     estabelecimento.setCns(objeto[3]!=null?objeto[3].toString():"");
                     estabelecimento.setEndereco(objeto[4]!=null?(Endereco)objeto[4]:null);
                   listaEstabelecimento.add(estabelecimento);
               }
               
           }
           
           // Clearing the raw list after copying releases the projected rows. The returned list is
           // a separate ArrayList.
           lista.clear();
           return listaEstabelecimento;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            // The session is closed whether the query succeeds or fails.
            closeSession();
        }
    }

    @Override
    public List<Estabelecimento> consultar(int start, int maxResults, Estabelecimento obj) throws DAOException {
        // These aliases are passed to the inherited query helper so that mun.id, uff.id and
        // mun.descricao can be used in the restrictions and the projection.
        HashMap<String, String> alias = new HashMap<String, String>();
        List<Criterion> criterions;
        try {
            alias.put("endereco", "end");
            alias.put("end.municipio", "mun");
            alias.put("mun.uf", "uff");
            criterions = new ArrayList();
            // obj must be non-null. An id ignores every other filter, and a non-empty cnpj ignores
            // the remaining ones.
            if (obj.getId() != null) {
                criterions.add(Restrictions.eq("id", obj.getId()));
            } else if (obj.getCnpj() != null && !obj.getCnpj().isEmpty()) {
                // Without a MatchMode the cnpj value is used as the whole ilike pattern. It
                // matches case-insensitively and only finds partial values if the caller includes
                // wildcards.
                criterions.add(Restrictions.ilike("cnpj", obj.getCnpj()));

            } else {
                // An empty description still adds the restriction. With MatchMode.ANYWHERE it
                // becomes the pattern %%, which matches any non-null description.
                if (obj.getDescricao() != null) {
                    criterions.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }
                if (obj.getCns() != null && !obj.getCns().isEmpty()) {
                    criterions.add(Restrictions.ilike("cns", obj.getCns(), MatchMode.ANYWHERE));
                }
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getId() != null) {
                    criterions.add(Restrictions.eq("mun.id", obj.getEndereco().getMunicipio().getId()));
                }
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getUf() != null && obj.getEndereco().getMunicipio().getUf().getId() != null) {
                    criterions.add(Restrictions.eq("uff.id", obj.getEndereco().getMunicipio().getUf().getId()));
                }
            }

            // The projection order fixes the indices read below: 0 is id, 1 is descricao, 2 is
            // cns, 3 is mun.descricao and 4 is cnpj. Results are sorted by description.
            List<Object[]> listaProjecoes = consultarPorRestricoes(start, maxResults, alias, getProjectList("id", "descricao", "cns", "mun.descricao", "cnpj"),
                                                                   Order.asc("descricao"), criterions.toArray(new Criterion[]{}));
            alias.clear();
            List<Estabelecimento> listaEstabelecimentos = new ArrayList();
            for (Object[] projecao : listaProjecoes) {
                Estabelecimento estabelecimento = new Estabelecimento();

                // The id, description and municipality description are read with toString without
                // a null check, so those columns are expected to be present. cns and cnpj may be
                // null.
                estabelecimento.setId(Long.parseLong(projecao[0].toString()));
                estabelecimento.setDescricao(projecao[1].toString());
                estabelecimento.setCns(projecao[2] != null ? projecao[2].toString() : null);
                // Only the municipality description is filled in on the new Endereco and
                // Municipio; no ids are set on them.
                estabelecimento.setEndereco(new Endereco());
                estabelecimento.getEndereco().setMunicipio(new Municipio());
                estabelecimento.getEndereco().getMunicipio().setDescricao(projecao[3].toString());
                estabelecimento.setCnpj(projecao[4] != null ? projecao[4].toString() : null);
                listaEstabelecimentos.add(estabelecimento);

            }
            listaProjecoes.clear();
            return listaEstabelecimentos;
        } catch (final HibernateException ex) {
            throw new DAOException(ex.getMessage());
        }

    }

    @Override
    public Estabelecimento consultarEstabelecimento(Long id) throws DAOException {
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("endereco", "end");
        hash.put("end.municipio", "mun");
        // Fetches at most one row, with no ordering. The projection puts the municipality id at
        // index 2, which is needed to build the Municipio below.
        List<Object[]> vetor = consultarPorRestricoes(0, 1, hash, getProjectList("id", "descricao", "mun.id", "mun.descricao", "ativo"), null, Restrictions.eq("id", id));
        hash.clear();
        Estabelecimento objeto = null;
        Iterator<Object[]> iterator = vetor.iterator();
        // When no row matches, the method returns null rather than throwing.
        if (iterator.hasNext()) {
            Object[] o = iterator.next();
            objeto = new Estabelecimento();
            objeto.setEndereco(new Endereco());
            objeto.setId(Long.valueOf(o[0].toString()));
            objeto.setDescricao(o[1].toString());
            // o[2] and o[3] are read with toString, so the establishment is expected to have an
            // address with a municipality.
            objeto.getEndereco().setMunicipio(new Municipio(Long.valueOf(o[2].toString())));
            objeto.getEndereco().getMunicipio().setDescricao(o[3].toString());
            // ativo comes back as a Boolean from the projection, and a null value stays null.
            objeto.setAtivo(o[4] != null ? (Boolean) o[4] : null);
        }

        vetor.clear();
        return objeto;
    }

    @Override
    public List<Estabelecimento> consultarPorRestricoes(Estabelecimento obj) throws DAOException {

        try {
            Order orderCol = Order.asc("descricao");

            // This search uses no projection, so the returned list holds full Estabelecimento
            // entities.
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(super.getSession());

            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            } else if (obj.getCnpj() != null && !obj.getCnpj().isEmpty()) {
                // Unlike consultar and consultarQuant, the cnpj match here is exact and
                // case-sensitive.
                criteria.add(Restrictions.eq("cnpj", obj.getCnpj()));
            } else {
                if (obj.getDescricao() != null) {
                    criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }
                // The cns restriction is added whenever cns is non-null, so an empty string
                // matches any non-null cns.
                if (obj.getCns() != null) {
                    criteria.add(Restrictions.ilike("cns", obj.getCns(), MatchMode.ANYWHERE));
                }
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getId() != null) {
                    // The aliases are created only when filtering by municipality, so the query
                    // joins the address only in that case.
                    criteria.createAlias("endereco", "end");
                    criteria.createAlias("end.municipio", "mun");
                    criteria.add(Restrictions.eq("mun.id", obj.getEndereco().getMunicipio().getId()));
                }

            }

            return criteria.list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            // The session is closed after the list is read, so lazy associations on the returned
            // entities may not be loadable afterwards.
            closeSession();
        }

    }

    @Override
   
    public Long consultarQuant(Estabelecimento obj) throws DAOException {
        HashMap<String, String> alias = new HashMap<String, String>();
        List<Criterion> criterions;
        try {

            alias.put("endereco", "end");
            alias.put("end.municipio", "mun");
            alias.put("mun.uf", "uff");
            criterions = new ArrayList();
            if (obj.getId() != null) {
                criterions.add(Restrictions.eq("id", obj.getId()));
            } else if (obj.getCnpj() != null && !obj.getCnpj().isEmpty()) {
                criterions.add(Restrictions.ilike("cnpj", obj.getCnpj()));

            } else {
                if (obj.getDescricao() != null) {
                    criterions.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }
                if (obj.getCns() != null && !obj.getCns().isEmpty()) {
                    criterions.add(Restrictions.ilike("cns", obj.getCns(), MatchMode.ANYWHERE));
                }
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getId() != null) {
                    criterions.add(Restrictions.eq("mun.id", obj.getEndereco().getMunicipio().getId()));
                }
                if (obj.getEndereco() != null && obj.getEndereco().getMunicipio() != null && obj.getEndereco().getMunicipio().getUf() != null && obj.getEndereco().getMunicipio().getUf().getId() != null) {
                    criterions.add(Restrictions.eq("uff.id", obj.getEndereco().getMunicipio().getUf().getId()));
                }
            }

            // The alias map is cleared in the finally block even when the count fails.
            return consultarQuantPorRestricoes(alias, criterions.toArray(new Criterion[]{})).longValue();
        } catch (final HibernateException ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            alias.clear();
        }

    }

    @Override
    public Estabelecimento consultarApenasEstabelecimento(Long id) throws DAOException {

        // Only id and descricao are projected. uniqueResult returns null when nothing matches, and
        // it throws if more than one row matches.
        Object[] result = (Object[]) getCriteria(0, 0, null,
                                                 getProjectList("id", "descricao"), null, Restrictions.eq("id", id)).uniqueResult();
        // The session is closed right after the query, but not inside a finally block.
        closeSession();
        Estabelecimento estab = null;
        if (result != null) {
            // The third constructor argument is passed as null.
            estab = new Estabelecimento(Long.parseLong(result[0].toString()), result[1].toString(), null);
        }
        result = null;
        return estab;
    }

    @Override
    public Estabelecimento consultarCompleto(Long id) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Estabelecimento> consultarListagemPorMunicipio(Long idMunicipio) throws DAOException {

        // Delegates with no IBGE code, so a null idMunicipio leads to a null return.
        return consultarListagemPorMunicipio(idMunicipio, null);

    }

    public List<Estabelecimento> consultarListagemPorMunicipio(Long idMunicipio, String ibge) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);

            crit.addOrder(Order.asc("descricao"));
            Criteria criteria1 = crit.getExecutableCriteria(getSession());

             // The municipality id takes precedence over the IBGE code. When both are null, the
             // method returns null rather than an empty list, and the finally block still closes
             // the session.
             if (idMunicipio != null) {
               criteria1.createAlias("endereco", "end");
                criteria1.createAlias("end.municipio", "mun");
               criteria1.add(Restrictions.eq("mun.id", idMunicipio));
             } else if (ibge != null) {
             criteria1.createAlias("endereco", "end");
                criteria1.createAlias("end.municipio", "mun");
               criteria1.add(Restrictions.eq("mun.ibge",ibge));
             
             }
             else 
                 return null;
            
           // Only active establishments are listed, whichever filter was used.
           criteria1.add(Restrictions.eq("ativo", true));

           // The projection order fixes the indices read below: 0 is id, 1 is descricao, 2 is
           // mun.id, 3 is mun.descricao and 4 is cns.
           criteria1.setProjection(getProjectList("id", "descricao", "mun.id", "mun.descricao", "cns"));
           
           List<Object[]> lista=criteria1.list();
           List<Estabelecimento> listaEstabelecimento=new ArrayList<>();
           for(Object[] objeto:lista){
               Estabelecimento estabelecimento=new Estabelecimento();
               estabelecimento.setEndereco(new Endereco());
               estabelecimento.getEndereco().setMunicipio(new Municipio());
               estabelecimento.setId(Long.parseLong(objeto[0].toString()));
               estabelecimento.setDescricao(objeto[1]!=null? objeto[1].toString(): "");
               estabelecimento.setCns(objeto[4]!=null?objeto[4].toString(): "");
               // The municipality id comes from the parameter rather than from the row. When the
               // search is by IBGE code, this id is null.
               estabelecimento.getEndereco().getMunicipio().setId(idMunicipio);
               estabelecimento.getEndereco().getMunicipio().setDescricao(objeto[3]!=null?objeto[3].toString(): "");
                listaEstabelecimento.add(estabelecimento);
           }
           
           lista.clear();
           return listaEstabelecimento;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            closeSession();
        }
    }

}
