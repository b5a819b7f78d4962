/*
 * Stores and reads HistoricoClinico records for patients. salvarHistorico writes a history and
 * then, in the same Hibernate session, the link rows that tie it to level-1 and level-2
 * indications, comorbidities, RiscoHemorragico items, past diseases and RiscoTromboembolico items,
 * each referenced only by UUID. carregarUltimoPorPaciente returns a patient's newest history, and
 * listarNaoSincronizadas returns those whose sincronizado flag is not true. consultar and
 * consultarQuant throw UnsupportedOperationException.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HistoricoClinicoDAOImpl extends DaoBase<HistoricoClinico> implements HistoricoClinicoDAO {

    public HistoricoClinicoDAOImpl() {
        super(HistoricoClinico.class);
    }

    @Override
    public List<HistoricoClinico> consultar(int start, int maxResults, HistoricoClinico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HistoricoClinico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public HistoricoClinico carregarUltimoPorPaciente(UUID idPaciente) throws DAOException {
        // Sorting by dataInclusao newest first and keeping one row from start 0 yields the latest
        // history: of two histories, one included earlier and one later, the later one comes back.
        List<HistoricoClinico> hist = consultarPorRestricoes(
                0, 1, Order.desc("dataInclusao"),
                Restrictions.eq("paciente.id", idPaciente));

        // A patient with no history, or a null list from the query, gives null rather than an
        // exception.
        if (hist != null && !hist.isEmpty()) {
            return hist.get(0);
        } else {
            return null;
        }
    }

    @Transactional
    @Override
    public List<HistoricoClinico> listarNaoSincronizadas() throws DAOException {
        // A null sincronizado flag counts as not synchronized, the same as false. Results come
        // oldest first, the order the receiving side stamps them in.
        return consultarPorRestricoes(
                0, 0, Order.asc("dataInclusao"), null, null, 
                Restrictions.or(Restrictions.eq("sincronizado", false), Restrictions.isNull("sincronizado")));
    }

    @Override
    @Transactional
    public void salvarHistorico(HistoricoClinico obj,
            List<UUID> listaNv1,
            List<UUID> listaNv2,
            List<UUID> listaComorbidade,
            List<UUID> listaRiscoHemorragico,
            List<UUID> listaDoenca,
            List<UUID> listaRiscoTromboembolico,
            TromboembolismoVenoso objTBV) throws DAOException {
        try {
            // Every save below goes through this one session, and the finally block closes it
            // whether the method succeeds or fails.
            Session session = super.getSession();
            // The history is saved first so that it holds an identifier before the link rows that
            // reference it are written.
            session.save(obj);

            //salvar indicacao nivel 1 e indicacao nivel 2
            boolean cont_fib_nao_valvar = false;
            // A null list skips this block, but a null element throws NullPointerException at the
            // equals call below, which the HibernateException handler does not wrap.
            if (listaNv1 != null) {
                for (UUID idIndicacaoN1 : listaNv1) {
                    // Finding this one fixed id anywhere in listaNv1 sets cont_fib_nao_valvar,
                    // which is the only gate for saving the RiscoTromboembolico list further down.
                    if (idIndicacaoN1.equals(UUID.fromString("5abd38b8-ac4c-11e8-98d0-529269fb1459"))) {
                        cont_fib_nao_valvar = true;
                    }

                    HCIndicacaoNivel1 indicacaoNivel1 = new HCIndicacaoNivel1();
                    indicacaoNivel1.setHistoricoClinico(obj);
                    indicacaoNivel1.setIndicacaoNivel1(new IndicacaoNivel1(idIndicacaoN1));
                    // Once saved, the link has an id; each level-2 row below gets as its parent a
                    // new HCIndicacaoNivel1 built from that id.
                    session.save(indicacaoNivel1);

                    //salvar indicacao nivel 2
                    if (idIndicacaoN1.equals(UUID.fromString("5abd6572-ac4c-11e8-98d0-529269fb1459")) && listaNv2 != null) {
                        for (UUID idIndicacaoN2 : listaNv2) {
                            HCIndicacaoNivel2 indicacaoNivel2 = new HCIndicacaoNivel2();
                            indicacaoNivel2.sethCIndicacaoNivel1(new HCIndicacaoNivel1(indicacaoNivel1.getId()));
                            indicacaoNivel2.setIndicacaoNivel2(new IndicacaoNivel2(idIndicacaoN2));
                            session.save(indicacaoNivel2);
                        }
                    }
                }
            }

            //Salvar comorbidades
            if (listaComorbidade != null) {
                for (UUID idComorbidade : listaComorbidade) {
                    HCComorbidade comorbidade = new HCComorbidade();
                    comorbidade.setHistoricoClinico(obj);
                    // Each referenced entity is built from its UUID alone, and this method does
                    // not check the id against existing rows.
                    comorbidade.setComorbidade(new Comorbidade(idComorbidade));
                    session.save(comorbidade);
                }
            }

            //Salvar lista de risco hemorragico
            if (listaRiscoHemorragico != null) {
                for (UUID idRiscoHemorragico : listaRiscoHemorragico) {
                    HCRiscoHemorragico riscoHemorragico = new HCRiscoHemorragico();
                    riscoHemorragico.setHistoricoClinico(obj);
                    riscoHemorragico.setRiscoHemorragico(new RiscoHemorragico(idRiscoHemorragico));
                    session.save(riscoHemorragico);
                }
            }

            //Salvar lista de doenca hitoria pregressa
            if (listaDoenca != null) {
                for (UUID idDoenca : listaDoenca) {
                    HCDoenca doenca = new HCDoenca();
                    doenca.setHistoricoClinico(obj);
                    doenca.setDoencaHistoriaPregressa(new DoencaHistoriaPregressa(idDoenca));
                    session.save(doenca);
                }
            }

            //Salvar lista de risco tromboembolico
            if (cont_fib_nao_valvar && (listaRiscoTromboembolico != null)) {
                for (UUID idRiscoTromboembolico : listaRiscoTromboembolico) {
                    HCRiscoTromboembolico riscoTromboembolico = new HCRiscoTromboembolico();
                    riscoTromboembolico.setHistoricoClinico(obj);
                    riscoTromboembolico.setRiscoTromboembolico(new RiscoTromboembolico(idRiscoTromboembolico));
                    session.save(riscoTromboembolico);
                }
            }
        } catch (HibernateException ex) {
            // Hibernate failures are rethrown as DAOException, carrying the original message and
            // the cause.
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            super.closeSession();
        }
    }
}
