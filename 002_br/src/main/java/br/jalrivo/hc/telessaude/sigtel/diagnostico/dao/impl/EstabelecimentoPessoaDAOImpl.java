/*
 * Reads and writes the EstabelecimentoPessoa links between a person and an establishment, mostly
 * returning the linked Estabelecimento or Municipio rather than the link itself. Searches join
 * from the link through estabelecimento, its endereco and municipio via the alias map, project
 * selected columns, and rebuild lightweight entities from each Object[] row by index. Two methods
 * build a Criteria with getCriteria, list it, then call closeSession themselves; the others rely
 * on the inherited helpers. Some list methods return null when nothing matches, while
 * consultarPorPessoa returns an empty list.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class EstabelecimentoPessoaDAOImpl extends DaoBase<EstabelecimentoPessoa> implements EstabelecimentoPessoaDAO {

    public EstabelecimentoPessoaDAOImpl() {
        super(EstabelecimentoPessoa.class);
    }

    @Override
    public List<EstabelecimentoPessoa> consultar(int start, int maxResults, EstabelecimentoPessoa obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Estabelecimento> consultarPorPessoa(Long idPessoaLocal) throws DAOException {
        // Starts with an empty list, so unlike the other list methods here it never returns null.
        List<Estabelecimento> saida = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "estab");
        // Filters links on the person's idSync and projects the linked establishment's columns,
        // sorted by its descricao.
        List<Object[]> result = consultarPorRestricoes(0, 0, map, getProjectList("estab.idSync", "estab.descricao", "estab.cns", "estab.id"), Order.asc("estab.descricao"), Restrictions.eq("pessoa.idSync", idPessoaLocal));
        if (result != null && !result.isEmpty()) {
            for (Object[] objects : result) {
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(ConversorUtil.Object2String(objects[1]));
                // cns and id are cast directly, so their mapped types must stay String and Long.
                estab.setCns((String) objects[2]);
                estab.setId((Long) objects[3]);
                saida.add(estab);
            }
        }
        return saida;
    }

    @Override
    public Estabelecimento consultarPorNome(String obj) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "estab");
        // Matches a descricao containing obj in any case. The loop returns on the first row by
        // descricao, with idSync, descricao and id filled.
        List<Object[]> result = this.consultarPorRestricoes(0, 1, map, getProjectList("estab.idSync", "estab.descricao", "estab.id"), Order.asc("estab.descricao"), Restrictions.ilike("estab.descricao", obj, MatchMode.ANYWHERE));
        if (result != null && !result.isEmpty()) {
            for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                Object[] objects = (Object[]) iterator.next();
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(ConversorUtil.Object2String(objects[1]));
                estab.setId(Long.parseLong(objects[2].toString()));
                return estab;
            }
        }
        return null;
    }

    @Override
    public List<Estabelecimento> listarEstabelecimentosIdPessoaIdMunic(Long id_pessoa, Long id_municipio) throws DAOException {
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        // The alias chain est, end, mun lets both the projection and the municipality filter reach
        // the address and city of each linked establishment.
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // The column order here sets the indexes read below: 0 to 4 are establishment fields, 5 to
        // 7 address, 8 to 10 municipality, and 11 to 13 the three idSync values. est.idSync
        // appears at both 0 and 11.
        Criteria crit = this.getCriteria(0, 0, Order.asc("idSync"),
                getProjectList("est.idSync", "est.descricao", "est.cnpj", "est.sigla",
                        "est.cns",
                        "end.id", "end.bairro", "end.numero",
                        "mun.id", "mun.descricao", "mun.ibge",
                        "est.idSync", "end.idSync", "mun.idSync"),
                map, Restrictions.eq("pessoa.idSync", id_pessoa), Restrictions.eq("mun.idSync", id_municipio));
        List<Object[]> result = crit.list();
        map.clear();
        // The rows are already in memory from crit.list, so the session is closed before the
        // objects are built.
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            Estabelecimento estab;
            for (Object[] objects : result) {
                estab = new Estabelecimento();
                estab.setIdSync(Long.parseLong(objects[0].toString()));
                // The establishment and municipality descricao values need to be non-null because
                // toString is called on them directly. Optional text columns are either skipped
                // when null or default to an empty string.
                estab.setDescricao(objects[1].toString());
                if (objects[2] != null) {
                    estab.setCnpj(objects[2].toString());
                }
                if (objects[3] != null) {
                    estab.setSigla(objects[3].toString());
                }
                if (objects[4] != null) {
                    estab.setCns(objects[4].toString());
                }
                estab.setEndereco(new Endereco());
                estab.getEndereco().setId((Long) objects[5]);
                estab.getEndereco().setBairro(objects[6] != null ? objects[6].toString() : "");
                estab.getEndereco().setNumero(objects[7] != null ? objects[7].toString() : "");
                estab.getEndereco().setMunicipio(new Municipio());
                estab.getEndereco().getMunicipio().setId((Long) objects[8]);
                estab.getEndereco().getMunicipio().setDescricao(objects[9].toString());
                estab.getEndereco().getMunicipio().setIbge(objects[10] != null ? objects[10].toString() : "");
                // Index 11 is the same est.idSync column as index 0, so this write sets the same
                // value again.
                estab.setIdSync((Long) objects[11]);
                estab.getEndereco().setIdSync((Long) objects[12]);
                estab.getEndereco().getMunicipio().setIdSync((Long) objects[13]);
                saida.add(estab);
            }
            // Only the raw row list is cleared; saida keeps the built objects.
            result.clear();
        }
        return saida;
    }

    @Override
    public List<Municipio> listarMunicipiosIdPessoa(Long id_pessoa) throws DAOException {
        List<Municipio> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");

        ProjectionList listProj = Projections.projectionList();
        listProj.add(Projections.distinct(Projections.property("mun.id")));
        listProj.add(Projections.property("mun.idSync"));
        listProj.add(Projections.property("mun.descricao"));
        listProj.add(Projections.property("mun.ibge"));

        // Links are filtered by the person's idSync and ordered by mun.idSync, so the
        // municipalities come out sorted by idSync.
        Criteria crit = this.getCriteria(0, 0, Order.asc("mun.idSync"),
                listProj, map, Restrictions.eq("pessoa.idSync", id_pessoa));
        List<Object[]> result = crit.list();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            Municipio muni;
            // idSync values already added, to skip repeated municipalities
            List<Long> lista = new ArrayList<>();
            for (Object[] objects : result) {
                muni = new Municipio();
                muni.setId((Long) objects[0]);
                muni.setIdSync((Long) objects[1]);
                muni.setDescricao(objects[2].toString());
                if (objects[3] != null) {
                    muni.setIbge(objects[3].toString());
                }
                // Keeps the first row for each idSync and drops later rows for the same
                // municipality.
                if (!lista.contains(muni.getIdSync())) {
                    lista.add(muni.getIdSync());
                    saida.add(muni);
                }
            }
        }
        return saida;
    }

    @Override
    public EstabelecimentoPessoa salvarEstabelecimentoPessoa(Profissional profissional, Estabelecimento estab) throws Exception {
        // Each call opens a transaction, creates a fresh link stamped with the current time in
        // inclusao, and commits. It does not look for an existing pair first; consultarQuant or
        // consultarTodosPor can check that beforehand.
        session = this.getSession();
        transaction = session.beginTransaction();
        EstabelecimentoPessoa estPes = new EstabelecimentoPessoa();
        estPes.setInclusao(Calendar.getInstance().getTime());
        estPes.setPessoa(profissional);
        estPes.setEstabelecimento(estab);
        session.saveOrUpdate(estPes);
        transaction.commit();
        return estPes;
    }

    @Override
    public Long consultarQuant(Long estab, Long prof) throws DAOException {
        // Counts the links for one establishment and person pair by idSync. For example, 0 means
        // the two are not linked yet.
        return consultarQuantPorRestricoes(Restrictions.eq("estabelecimento.idSync", estab), Restrictions.eq("pessoa.idSync", prof)).longValue();
    }

    @Override
    public List<EstabelecimentoPessoa> consultarTodosPorProf(Long prof) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("pessoa.idSync", prof));
    }

    @Override
    public EstabelecimentoPessoa consultarTodosPor(Long prof, Long estab) throws DAOException {
        // Looks up the link for a person and establishment pair by their idSync values.
        return consultarUnicoPorRestricoes(Restrictions.eq("pessoa.idSync", prof), Restrictions.eq("estabelecimento.idSync", estab));
    }

    @Override
    public Long consultarQuant(EstabelecimentoPessoa obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Long> consultarTodosIdProfissionalPorIdEstab(Long idEstab) throws DAOException {
        // Projects only pessoa.idSync, so each list element is a single value rather than an
        // Object[]. The raw list is returned as List<Long> without copying.
        List result = consultarPorRestricoes(0, 0, getProjectList("pessoa.idSync"), Order.asc("pessoa.idSync"), Restrictions.eq("estabelecimento.idSync", idEstab));
        return result;
    }

}
