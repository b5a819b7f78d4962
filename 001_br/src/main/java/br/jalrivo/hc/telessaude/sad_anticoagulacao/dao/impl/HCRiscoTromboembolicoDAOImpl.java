/*
 * Reads the RiscoTromboembolico items linked to a clinical history through HCRiscoTromboembolico
 * rows, always filtering on historicoClinico.id. consultarPorHistorico runs a projected query
 * joined to riscoTromboembolico and returns only the linked ids. consultarPorHistorico2 loads the
 * link rows and unwraps each one to its RiscoTromboembolico, and
 * consultarHCRiscoTromboembolicoPorHistorico returns the link rows themselves. consultar and
 * consultarQuant throw UnsupportedOperationException.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HCRiscoTromboembolicoDAOImpl extends DaoBase<HCRiscoTromboembolico> implements HCRiscoTromboembolicoDAO {
    
    public HCRiscoTromboembolicoDAOImpl () {
        super(HCRiscoTromboembolico.class);
    }

    @Transactional
    @Override
    public List<UUID> consultarPorHistorico(UUID idHistorico) throws DAOException {
        // Maps the association path riscoTromboembolico to the alias rt; the projected property
        // names below all use the rt prefix, so the alias and those names must change together.
        WeakHashMap<String, String> hash = new WeakHashMap<>();
        hash.put("riscoTromboembolico",  "rt");
        List<Object[]> lista = consultarPorRestricoes(0, 0, hash,
                getProjectList("rt.id", "rt.descricao", "rt.pontuacao", "rt.ativo", "rt.dataInclusao"),
                null, Restrictions.eq("historicoClinico.id", idHistorico));

        if (lista != null) {
            List<UUID> result = new ArrayList<>();
            for (Object[] obj : lista) {
                // Only column 0, rt.id, feeds the result; its text is parsed back with
                // UUID.fromString, so the value must print in the standard UUID form.
                result.add(UUID.fromString(obj[0].toString()));
            }

            return result;
        } else {
            // A null query result passes through as null, while an empty list gives an empty list,
            // so callers must handle both cases.
            return null;
        }
    }

    @Override
    public List<HCRiscoTromboembolico> consultarHCRiscoTromboembolicoPorHistorico(UUID idHistorico) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
    }
    
    @Override
    public List<HCRiscoTromboembolico> consultar(int start, int maxResults, HCRiscoTromboembolico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HCRiscoTromboembolico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @Transactional
    public List<RiscoTromboembolico> consultarPorHistorico2(UUID idHistorico) throws DAOException {
        List<RiscoTromboembolico> aux = new ArrayList<>();
        List<HCRiscoTromboembolico> aux2 = consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
        for (HCRiscoTromboembolico aux21 : aux2) {
            aux.add(aux21.getRiscoTromboembolico());
        }

        return aux;
    }


}
