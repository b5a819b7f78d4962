/*
 * Reads the links between a clinical history and its past-history diseases, as HCDoenca rows that
 * DaoBase's criteria query filters on the historicoClinico.id association path.
 * consultarPorHistorico unwraps each row into its DoencaHistoriaPregressa, while
 * consultarDoencaHistoriaPregressaPorHistorico returns the rows themselves; both run the same
 * filter. The paging consultar and the counting consultarQuant throw UnsupportedOperationException
 * for every argument.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HCDoencaDAOImpl extends DaoBase<HCDoenca> implements HCDoencaDAO {

    public HCDoencaDAOImpl() {
        super(HCDoenca.class);
    }

    @Override
    public List<HCDoenca> consultar(int start, int maxResults, HCDoenca obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HCDoenca obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Transactional
    @Override
    public List<DoencaHistoriaPregressa> consultarPorHistorico(UUID idHistorico) throws DAOException {
        List<DoencaHistoriaPregressa> aux = new ArrayList<>();
        // The output keeps the order the query returns, with one entry per link row, so a disease
        // linked twice to the same history appears twice.
        List<HCDoenca> aux2 = consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
        for (HCDoenca aux21 : aux2) {
            aux.add(aux21.getDoencaHistoriaPregressa());
        }

        return aux;
    }

    @Transactional
    @Override
    public List<HCDoenca> consultarDoencaHistoriaPregressaPorHistorico(UUID id) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("historicoClinico.id", id));
    }

}
