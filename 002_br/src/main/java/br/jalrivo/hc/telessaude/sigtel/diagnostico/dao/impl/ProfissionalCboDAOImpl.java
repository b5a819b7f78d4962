/*
 * Manages links between professionals and CBO entries. The lookups filter on profissional.idSync
 * and use an alias map that joins cbo as c. They project selected columns into Object[] rows, then
 * rebuild lightweight CBO or ProfissionalCbo objects that carry only those columns.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CBO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ProfissionalCbo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ProfissionalCboDAOImpl extends DaoBase<ProfissionalCbo> implements ProfissionalCboDAO {

    public ProfissionalCboDAOImpl() {
        super(ProfissionalCbo.class);
    }

    @Override
    public List<ProfissionalCbo> consultar(int start, int maxResults, ProfissionalCbo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(ProfissionalCbo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean excluirPorProfCbo(Long prof_id, Long esp_id) throws DAOException {
        // Finds the single link for the professional and CBO pair by their idSync values and
        // returns whatever excluir reports for it.
        ProfissionalCbo profEspecialidade = consultarUnicoPorRestricoes(Restrictions.eq("profissional.idSync", prof_id), Restrictions.eq("cbo.idSync", esp_id));
        return excluir(profEspecialidade);
    }

    public boolean existeProfissionalCBO(Long prof_id, Long esp_id) throws DAOException {
        // A count above zero means the pair is linked. For example, one matching row gives 1 > 0,
        // which is true.
        return consultarQuantPorRestricoes(Restrictions.eq("profissional.idSync", prof_id), Restrictions.eq("cbo.idSync", esp_id)).intValue() > 0;
    }

    @Override
    public List<CBO> consultarCboProfissional(Long idProf) throws DAOException {
        // The alias map names the cbo association c, so the projection and criteria can refer to
        // c.idSync, c.codigo and c.descricao.
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("cbo", "c");
        List<Object[]> lista = consultarPorRestricoes(0, 0, hash, getProjectList("c.idSync", "c.codigo", "c.descricao"), null, Restrictions.eq("profissional.idSync", idProf));
        // null from the query is passed on as null, while an empty result becomes an empty list.
        if (lista != null) {
            List<CBO> retorno = new ArrayList<CBO>();
            for (Object[] objects : lista) {
                // The indexes follow the projection: 0 is c.idSync, 1 is c.codigo and 2 is
                // c.descricao. Each is read through toString, so these columns must be non-null.
                CBO cbo = new CBO(Long.valueOf(objects[0].toString()));
                cbo.setCodigo(objects[1].toString());
                cbo.setDescricao(objects[2].toString());
                retorno.add(cbo);
            }
            return retorno;
        }
        return null;
    }

    public List<ProfissionalCbo> consultarProfissionalCbo(Long idProf) throws DAOException {
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("cbo", "c");
        // There are five columns: the link's idSync, then the CBO's idSync, codigo and descricao,
        // then cnes. The indexes 0 to 4 below depend on this order.
        List<Object[]> lista = consultarPorRestricoes(0, 0, hash, getProjectList("idSync", "c.idSync", "c.codigo", "c.descricao", "cnes"), null, Restrictions.eq("profissional.idSync", idProf));
        if (lista != null) {
            List<ProfissionalCbo> retorno = new ArrayList<ProfissionalCbo>();
            for (Object[] objects : lista) {
                ProfissionalCbo pcbo=new ProfissionalCbo(Long.valueOf(objects[0].toString()));
                CBO cbo = new CBO(Long.valueOf(objects[1].toString()));
                cbo.setCodigo(objects[2].toString());
                cbo.setDescricao(objects[3].toString());
                pcbo.setCbo(cbo);
                // profissional is filled with an object built only from the queried id, not a
                // loaded record.
                pcbo.setProfissional(new Profissional(idProf));
                // cnes is cast rather than converted with toString, so a null column gives a null
                // cnes instead of an exception.
                pcbo.setCnes((String)objects[4]);
                retorno.add(pcbo);
            }
            return retorno;
        }
        return null;
    }
}
