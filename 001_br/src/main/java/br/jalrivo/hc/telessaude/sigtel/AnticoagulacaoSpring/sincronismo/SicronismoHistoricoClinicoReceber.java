/*
 * Receives a clinical history sent by a client and writes it into the local database. If a row
 * with the same id is already stored, that row is updated; otherwise the history is inserted with
 * all its dependent records. On insert, salvarHistorico saves the venous thromboembolism and its
 * three child lists first, then the history, then the indications, risks, comorbidities and
 * diseases. Each insert saves a clone and then calls atualizarCampo with the incoming id and the
 * id the clone holds after save. Children are linked through placeholder objects that carry only
 * the incoming ids.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.controller.ConsultaBean;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoEscalaVillaltaPontuacaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoTrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.Transactional;

import org.hibernate.HibernateException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SicronismoHistoricoClinicoReceber {
    /**
     * Each DAO below serves one entity type. All of them are used only on the insert path except
     * historicoClinicoDAO, which also does the lookup and the reflective update.
     */
    @Autowired
    private HistoricoClinicoDAO historicoClinicoDAO;

    @Autowired
    private HCRiscoTromboembolicoDAO hiCRiscoTromboembolicoDAO;

    @Autowired
    private HCIndicacaoNivel1DAO hCIndicacaoNivel1DAO;

    @Autowired
    private HCIndicacaoNivel2DAO hCIndicacaoNivel2DAO;

    @Autowired
    private HCComorbidadeDAO hCComorbidadeDAO;
    @Autowired
    private HCRiscoHemorragicoDAO hCRiscoHemorragicoDAO;

    @Autowired
    private HCDoencaDAO hCDoencaDAO;

    @Autowired
    private TromboembolismoVenosoDAO tromboembolismoVenosoDAO;

    @Autowired
    private TromboembolismoTrombofiliaPrimariaDAO tromboembolismoTrombofiliaPrimariaDAO;

    @Autowired
    private TromboembolismoEscalaVillaltaPontuacaoDAO tromboembolismoEscalaVillaltaPontuacaoDAO;

    @Autowired
    private EventoTromboVenosoDAO eventoTromboVenosoDAO;

    /**
     * Declares DAOException. carregarDependencias logs every exception and rethrows it unchecked,
     * which rolls back the transaction and reaches the caller.
     */
    @Transactional
    public void sincronizarHistoricoClinico(HistoricoClinico objeto) throws DAOException {
        carregarDependencias(objeto);
    }

    @Transactional
    public void carregarDependencias(HistoricoClinico historicoCliente) {
        try {
            HistoricoClinico historicoServidor = historicoClinicoDAO.consultarPorId(historicoCliente.getId());
            // A null result, or an entity whose id is null, both count as not yet stored and send
            // the record down the insert path.
            if (historicoServidor == null || historicoServidor.getId() == null) {
                salvarHistorico(historicoCliente);
            } else {
                // For an existing row, the client's declared fields are copied over the stored
                // entity in one reflective pass. The dependent records are not inserted one by one
                // as they are on the insert path.
                atualzarCamposReflexao(historicoServidor, historicoCliente, historicoClinicoDAO);
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Transactional
    public void salvarHistorico(HistoricoClinico objeto) throws DAOException {
        try {
            // historicoClinicoTemp holds only the incoming id. It stands in as the parent
            // reference for every child saved below, so the children point at that id rather than
            // at whatever id save assigns.
            UUID tempID = objeto.getId();
            HistoricoClinico historicoClinicoTemp = new HistoricoClinico(tempID);
            // The thromboembolism is saved before the history, so its row exists by the time the
            // history that refers to it is written.
            salvarTromboembolismoVenoso(objeto);
            // The flag is set before save so the stored row carries it.
            objeto.setSincronizado(true);
            historicoClinicoDAO.save(objeto);
            // Passes the incoming id and the id objeto holds after save. The children below rely
            // on the row answering to tempID, since they reference it.
            historicoClinicoDAO.atualizarCampo("id", tempID, objeto.getId());

            // Children are saved only after the history row and its id are in place, as each one
            // refers to historicoClinicoTemp.
            salvarListaIndicacaoNvl1(objeto, historicoClinicoTemp);
            salvarRiscoTromboembolismo(objeto, historicoClinicoTemp);
            salvarComorbidades(objeto, historicoClinicoTemp);
            salvarRiscoHemorragico(objeto, historicoClinicoTemp);
            salvarDoenca(objeto, historicoClinicoTemp);

        } catch (HibernateException ex) {
            // Only HibernateException is translated here; a DAOException raised by the helpers
            // passes through unchanged.
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * METODO PARA SALVAR TROMBOEMBOLISMO E DEPENDENCIAS
     *
     * @param objeto
     * @throws DAOException
     */
    private void salvarTromboembolismoVenoso(HistoricoClinico objeto) throws DAOException {
        // Skipped entirely when no thromboembolism is attached. objetoLimpo carries only the
        // original id and is the parent that every child row below is linked to.
        if (objeto.getTromboembolismoVenoso() != null) {
            TromboembolismoVenoso objetoLimpo = new TromboembolismoVenoso(objeto.getTromboembolismoVenoso().getId());
            TromboembolismoVenoso clone = objeto.getTromboembolismoVenoso().getClone();

            tromboembolismoVenosoDAO.save(clone);
            tromboembolismoVenosoDAO.atualizarCampo("id", objetoLimpo.getId(), clone.getId());

            // These three lists are iterated without null checks, so each must be non-null
            // whenever a thromboembolism is present. An empty list simply saves nothing.
            List<TromboembolismoTrombofiliaPrimaria> trombofiliaPrimaria = objeto.getTromboembolismoVenoso().getTrombofiliasPrimaria();
            List<TromboembolismoEscalaVillaltaPontuacao> listaTromboembolismoEscalaVillaltaPontuacao = objeto.getTromboembolismoVenoso().getEscalasVillaltaPontuacao();
            List<EventoTromboVenoso> listaEventoTromboVenoso = objeto.getTromboembolismoVenoso().getEventosTromboVenoso();

            for (TromboembolismoTrombofiliaPrimaria obj : trombofiliaPrimaria) {
                // The parent link is set on the original before cloning, so the clone is made from
                // an object already pointing at the id-only parent.
                obj.setTromboembolismoVenoso(objetoLimpo);
                TromboembolismoTrombofiliaPrimaria cloneObj = (TromboembolismoTrombofiliaPrimaria) obj.getClone();
                tromboembolismoTrombofiliaPrimariaDAO.save(cloneObj);
                tromboembolismoTrombofiliaPrimariaDAO.atualizarCampo("id", obj.getId(), cloneObj.getId());
            }

            for (TromboembolismoEscalaVillaltaPontuacao obj : listaTromboembolismoEscalaVillaltaPontuacao) {
                obj.setTromboembolismoVenoso(objetoLimpo);
                TromboembolismoEscalaVillaltaPontuacao cloneObj = (TromboembolismoEscalaVillaltaPontuacao) obj.getClone();
                tromboembolismoEscalaVillaltaPontuacaoDAO.save(cloneObj);
                tromboembolismoEscalaVillaltaPontuacaoDAO.atualizarCampo("id", obj.getId(), cloneObj.getId());
            }

            for (EventoTromboVenoso obj : listaEventoTromboVenoso) {
                obj.setTromboembolismoVenoso(objetoLimpo);
                EventoTromboVenoso cloneObj = obj.getClone();
                eventoTromboVenosoDAO.save(cloneObj);
                eventoTromboVenosoDAO.atualizarCampo("id", obj.getId(), cloneObj.getId());
            }
        }

    }

    private void salvarDoenca(HistoricoClinico objeto, HistoricoClinico historicoClinicoTemp) throws DAOException {
        // A null list is skipped. Each disease is cloned, linked to the id-only history, saved,
        // and then passed to atualizarCampo with its incoming id.
        if (objeto.getListaListaDoenca() != null) {
            for (HCDoenca hCDoenca : objeto.getListaListaDoenca()) {
                HCDoenca clone = hCDoenca.getClone();
                clone.setHistoricoClinico(historicoClinicoTemp);
                hCDoencaDAO.save(clone);
                hCDoencaDAO.atualizarCampo("id", hCDoenca.getId(), clone.getId());
            }
        }
    }

    /**
     * Same clone, link, save and atualizarCampo steps as salvarDoenca; a null list is skipped.
     */
    private void salvarRiscoHemorragico(HistoricoClinico objeto, HistoricoClinico historicoClinicoTemp) throws DAOException {
        if (objeto.getListaRiscoHemorragico() != null) {
            for (HCRiscoHemorragico hCRiscoHemorragico : objeto.getListaRiscoHemorragico()) {
                HCRiscoHemorragico clone = hCRiscoHemorragico.getClone();
                clone.setHistoricoClinico(historicoClinicoTemp);
                hCRiscoHemorragicoDAO.save(clone);
                hCRiscoHemorragicoDAO.atualizarCampo("id", hCRiscoHemorragico.getId(), clone.getId());
            }
        }
    }

    /**
     * Same steps as salvarDoenca; a null list is skipped.
     */
    private void salvarComorbidades(HistoricoClinico objeto, HistoricoClinico historicoClinicoTemp) throws DAOException {
        if (objeto.getListaComorbidade() != null) {
            for (HCComorbidade hCComorbidade : objeto.getListaComorbidade()) {
                HCComorbidade clone = hCComorbidade.getClone();
                clone.setHistoricoClinico(historicoClinicoTemp);
                hCComorbidadeDAO.save(clone);
                hCComorbidadeDAO.atualizarCampo("id", hCComorbidade.getId(), clone.getId());
            }
        }
    }

    private void salvarRiscoTromboembolismo(HistoricoClinico objeto, HistoricoClinico historicoClinicoTemp) throws DAOException {
        // salvar becomes true on the first level-1 entry whose indication id matches, and break
        // ends the scan there. Each entry's getIndicacaoNivel1() must be non-null to be compared.
        Boolean salvar = false;
        if (objeto.getListaUltimasIndicacoesNivel1() != null) {
            for (HCIndicacaoNivel1 objNvl1 : objeto.getListaUltimasIndicacoesNivel1()) {
                // riscos tromboembolicos so sao salvos para esta indicacao de nivel 1
                if (objNvl1.getIndicacaoNivel1().getId().equals(UUID.fromString("5abd38b8-ac4c-11e8-98d0-529269fb1459"))) {
                    salvar = true;
                    break;
                }
            }
        }
        // With no match, or with no indication list at all, no risk rows are saved even if the
        // client sent some.
        if (salvar) {
            if (objeto.getListaIdsRiscoTromboembolico() != null) {
                for (HCRiscoTromboembolico hCRiscoTromboembolico : objeto.getListaIdsRiscoTromboembolico()) {
                    HCRiscoTromboembolico clone = hCRiscoTromboembolico.getClone();
                    clone.setHistoricoClinico(historicoClinicoTemp);
                    hiCRiscoTromboembolicoDAO.save(clone);
                    hiCRiscoTromboembolicoDAO.atualizarCampo("id", hCRiscoTromboembolico.getId(), clone.getId());
                }
            }
        }
    }

    private void salvarListaIndicacaoNvl1(HistoricoClinico objeto, HistoricoClinico historicoClinicoTemp) throws DAOException {
        List<HCIndicacaoNivel1> listaIndicacaoNivel1 = objeto.getListaUltimasIndicacoesNivel1();
        // Both a null list and an empty one skip the loop.
        if (listaIndicacaoNivel1 != null && !listaIndicacaoNivel1.isEmpty()) {
            for (HCIndicacaoNivel1 objNvl1 : listaIndicacaoNivel1) {
                HCIndicacaoNivel1 clone = objNvl1.getClone();
                clone.setHistoricoClinico(historicoClinicoTemp);
                hCIndicacaoNivel1DAO.save(clone);
                hCIndicacaoNivel1DAO.atualizarCampo("id", objNvl1.getId(), clone.getId());
                //LISTA INDICACAO DIAGNOSTICO NIVEL2
                for (HCIndicacaoNivel2 objNvl2 : objNvl1.getListaHCIndicacaoNivel2()) {
                    HCIndicacaoNivel2 cloneNvl2 = objNvl2.getClone();
                    // Level-2 rows link to a new id-only level-1 object holding objNvl1's incoming
                    // id, the same id passed to atualizarCampo just above. Each level-2 list is
                    // iterated without a null check.
                    cloneNvl2.sethCIndicacaoNivel1(new HCIndicacaoNivel1(objNvl1.getId()));
                    hCIndicacaoNivel2DAO.save(cloneNvl2);
                    hCIndicacaoNivel2DAO.atualizarCampo("id", objNvl2.getId(), cloneNvl2.getId());
                }
            }
        }
    }

    /**
     * Copies every field declared in the object's own class, except one named id, from
     * objetoCliente onto objetoServidor, then saves objetoServidor. Inherited fields are not
     * returned by getDeclaredFields and are left as they are. Any failure is logged and rethrown.
     */
    public void atualzarCamposReflexao(Object objetoServidor, Object objetoCliente, GenericDao dao) {
        try {
            Field[] listaCampos = objetoServidor.getClass().getDeclaredFields();
            for (Field field : listaCampos) {
                // The comparison ignores case, so a field named Id or ID is skipped as well.
                // Client values are copied even when null, so a null on the client clears the
                // stored value.
                if (!field.getName().toLowerCase().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    field.set(objetoServidor, field.get(objetoCliente));
                }
            }
            // Saves through the DAO passed in, so the caller decides which table is written.
            dao.salvar(objetoServidor);
        } catch (Exception ex) {
            Logger.getLogger(SicronismoPacienteConsultaEnviar.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }
}
