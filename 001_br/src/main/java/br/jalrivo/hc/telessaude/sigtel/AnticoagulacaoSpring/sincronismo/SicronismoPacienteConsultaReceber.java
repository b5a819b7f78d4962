/*
 * Stores patients and consultations received from a client, using the client's ids as the key.
 * Each incoming record is looked up by id. If found, its fields are overwritten by reflection from
 * the incoming object and saved. If absent, it is saved as new and its stored id is then set back
 * to the id captured before saving. For a consultation, the same upsert runs over its
 * thromboembolic events, medications in use and hemorrhagic events. Afterwards, server-side
 * children of that consultation whose ids are missing from the incoming list are set "ativo" =
 * false rather than deleted.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.controller.ConsultaBean;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoCondutaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragicoConduta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SicronismoPacienteConsultaReceber {

    @Autowired
    private ConsultaDAO consultaDAO;
    @Autowired
    private PacienteDAO pacienteDAO;
    @Autowired
    private EventoTromboembolicoDAO eventoTromboembolicoDAO;
    @Autowired
    private MedicamentoUsoDAO medicamentoUsoDAO;
    @Autowired
    private EventoHemorragicoDAO eventoHemorragicoDAO;
    @Autowired
    private EventoHemorragicoCondutaDAO eventoHemorragicoCondutaDAO;

    /**
     * Only delegates; errors come back as RuntimeException from carregarDependenciasConsulta
     * rather than as the declared DAOException.
     */
    public void sincronizarConsulta(Consulta objeto) throws DAOException {
        carregarDependenciasConsulta(objeto);
    }
    
    public void sincronizarPaciente(Paciente objeto) throws DAOException {
        // A found patient with an id is updated in place; a null result or a row without an id
        // takes the insert path.
        Paciente paciente = pacienteDAO.consultarPorId(objeto.getId());
        if (paciente != null && paciente.getId() != null) {
            atualzarCamposReflexao(paciente, objeto, pacienteDAO);
        } else {
            // The id is read before savePaciente because saving may give the object a new id.
            // atualizarCampo then finds the row by that new id and writes the client's id into it.
            UUID id = objeto.getId();
            pacienteDAO.savePaciente(objeto);
            pacienteDAO.atualizarCampo("id", id, objeto.getId());
        }

    }

    // Copies every declared field except "id" from the client object onto the server object and saves it
    public void atualzarCamposReflexao(Object objetoServidor, Object objetoCliente, GenericDao dao) {
        try {
            // getDeclaredFields covers only fields declared on the server object's own class, so
            // inherited fields are not copied. Null values from the client overwrite server values
            // too. Both objects must be of that class, or Field.get throws and the whole copy
            // fails.
            Field listaCampos[] = objetoServidor.getClass().getDeclaredFields();
            for (Field field : listaCampos) {
                // The lowercase-then-ignore-case check skips a field named "id" in any casing.
                if (!field.getName().toLowerCase().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    field.set(objetoServidor, field.get(objetoCliente));
                }
            }
            dao.salvar(objetoServidor);
        } catch (Exception ex) {
            Logger.getLogger(SicronismoPacienteConsultaEnviar.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes the three child lists from the incoming consultation and passes them on. Any failure,
     * DAOException included, is logged and rethrown as RuntimeException.
     */
    @Transactional
    public void carregarDependenciasConsulta(Consulta consulta) {
        try {
            List<EventoHemorragico> listaEventoHemorragico = consulta.getListaEventoHemorragico();
            List<MedicamentoUso> listaMedicamentosUso = consulta.getListaMedicamentosUso();
            List<EventoTromboembolico> listaEventoTroboEmbolico = consulta.getListaEventoTroboEmbolico();
            salvarSincronismo(consulta, listaMedicamentosUso, listaEventoTroboEmbolico, listaEventoHemorragico);
        } catch (Exception ex) {
            CustomLogger.getLogger(ConsultaBean.class.getName()).error(ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * The consultation is upserted first, then each child list in turn; the incoming object is
     * returned.
     */
    @Transactional
    public Consulta salvarSincronismo(
            final Consulta object,
            List<MedicamentoUso> listaMedicamentosUso,
            List<EventoTromboembolico> listaEventoTroboEmbolico,
            List<EventoHemorragico> listaEventoHemorragico)
            throws DAOException {
        try {
            Consulta consultaServidor = consultaDAO.consultarPorId(object.getId());
            // The client's id is captured before any save can change object's id. tempConsulta
            // wraps it as the parent for new children, and tempID is used to list the server's
            // children afterwards.
            UUID tempID = object.getId();
            Consulta tempConsulta = new Consulta(tempID);
            if (consultaServidor != null && consultaServidor.getId() != null) {
                atualzarCamposReflexao(consultaServidor, object, consultaDAO);
            } else {
                // Only newly inserted consultations are forced to synchronized; an existing one
                // takes "sincronizado" from the client's copy through the reflective copy.
                object.setSincronizado(true);
                consultaDAO.save(object);
                consultaDAO.atualizarCampo("id", tempID, object.getId());
            }

            // A null list skips both the upsert and the deactivation. A non-null empty list
            // deactivates every child the server lists for this consultation.
            if (listaEventoTroboEmbolico != null) {
                for (EventoTromboembolico objeto : listaEventoTroboEmbolico) {
                    EventoTromboembolico objServidor = eventoTromboembolicoDAO.consultarPorId(objeto.getId());
                    if (objServidor != null && objServidor.getId() != null) {
                        atualzarCamposReflexao(objServidor, objeto, eventoTromboembolicoDAO);
                    } else {
                        // A new child is saved as a clone pointing at tempConsulta, and the
                        // clone's stored id is then set to the client's id. The client object
                        // itself is not persisted.
                        EventoTromboembolico o = objeto.<EventoTromboembolico>getClone();
                        o.setConsulta(tempConsulta);
                        eventoTromboembolicoDAO.save(o);
                        eventoTromboembolicoDAO.atualizarCampo("id", objeto.getId(), o.getId());
                    }
                }
                // The listing includes rows inserted just above; their ids match the client list,
                // so they stay active.
                List<EventoTromboembolico> listaEventoServidor = eventoTromboembolicoDAO.listarPorConsulta(tempID);
                desabilitarListaEventoTromboembolico(listaEventoServidor, listaEventoTroboEmbolico, eventoTromboembolicoDAO);
            }

            if (listaMedicamentosUso != null) {
                for (MedicamentoUso objeto : listaMedicamentosUso) {
                    MedicamentoUso objServidor = medicamentoUsoDAO.consultarPorId(objeto.getId());
                    if (objServidor != null && objServidor.getId() != null) {
                        atualzarCamposReflexao(objServidor, objeto, medicamentoUsoDAO);
                    } else {
                        MedicamentoUso o = objeto.<MedicamentoUso>getClone();
                        o.setConsulta(tempConsulta);
                        medicamentoUsoDAO.save(o);
                        medicamentoUsoDAO.atualizarCampo("id", objeto.getId(), o.getId());
                    }
                }
                desabilitarListaMedicamentoUso(medicamentoUsoDAO.listarPorConsulta(tempID), listaMedicamentosUso, medicamentoUsoDAO);
            }

            if (listaEventoHemorragico != null) {
                for (EventoHemorragico objeto : listaEventoHemorragico) {
                    EventoHemorragico objServidor = eventoHemorragicoDAO.consultarPorId(objeto.getId());
                    if (objServidor != null && objServidor.getId() != null) {
                        atualzarCamposReflexao(objServidor, objeto, eventoHemorragicoDAO);
                    } else {
                        EventoHemorragico o = objeto.<EventoHemorragico>getClone();
                        o.setConsulta(tempConsulta);
                        // A null observation is kept as is. One without an id is dropped before
                        // saving, so the event is not saved with an id-less reference.
                        if (o.getObservacaoEventoHemorragico() == null) {
                        } else if (o.getObservacaoEventoHemorragico().getId() == null) {
                            o.setObservacaoEventoHemorragico(null);
                        }
                        eventoHemorragicoDAO.save(o);
                        eventoHemorragicoDAO.atualizarCampo("id", objeto.getId(), o.getId());
                        // Only newly inserted events get link rows, one per conduct UUID. Each row
                        // pairs a fresh clone of the incoming event with a
                        // CondutaEventoHemorragico built from the UUID; events that already exist
                        // have their conduct links left untouched here.
                        if (o.getListaCondutas() != null) {
                            if (!o.getListaCondutas().isEmpty()) {
                                for (UUID conduta : o.getListaCondutas()) {
                                    EventoHemorragicoConduta objConduta = new EventoHemorragicoConduta();
                                    objConduta.setEventoHemorragico(objeto.getClone());
                                    objConduta.setCondutaEventoHemorragico(new CondutaEventoHemorragico(conduta));
                                    eventoHemorragicoCondutaDAO.save(objConduta);
                                }
                            }
                        }
                    }
                }
                desabilitarListaEventoHemorragico(eventoHemorragicoDAO.listarPorConsulta(tempID), listaEventoHemorragico, eventoHemorragicoDAO);
            }
            return object;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * For each server row, the client list is scanned for an equal id, and a row with no match
     * gets "ativo" = false. For example, server ids {A, B, C} against client ids {A, C} deactivate
     * only B. Nothing happens if the server list is null or empty, or if the client list is null.
     * Every server row needs a non-null id for the equals call.
     */
    private void desabilitarListaEventoTromboembolico(List<EventoTromboembolico> listaServer, List<EventoTromboembolico> listaCliente, GenericDao dao) throws DAOException {
        if (listaServer != null && !listaServer.isEmpty() && listaCliente != null) {
            for (PojoBase pojoServer : listaServer) {
                Boolean remover = true;
                for (PojoBase pojoCleinte : listaCliente) {
                    if (pojoServer.getId().equals(pojoCleinte.getId())) {
                        remover = false;
                        break;
                    }
                }
                if (remover) {
                    dao.atualizarCampo("ativo", false, pojoServer.getId());
                }
            }
        }
    }

    /**
     * Same matching and deactivation rule, applied to medications in use.
     */
    private void desabilitarListaMedicamentoUso(List<MedicamentoUso> listaServer, List<MedicamentoUso> listaCliente, GenericDao dao) throws DAOException {
        if (listaServer != null && !listaServer.isEmpty() && listaCliente != null) {
            for (PojoBase pojoServer : listaServer) {
                Boolean remover = true;
                for (PojoBase pojoCleinte : listaCliente) {
                    if (pojoServer.getId().equals(pojoCleinte.getId())) {
                        remover = false;
                        break;
                    }
                }
                if (remover) {
                    dao.atualizarCampo("ativo", false, pojoServer.getId());
                }
            }
        }
    }

    /**
     * Same matching and deactivation rule, applied to hemorrhagic events.
     */
    private void desabilitarListaEventoHemorragico(List<EventoHemorragico> listaServer, List<EventoHemorragico> listaCliente, GenericDao dao) throws DAOException {
        if (listaServer != null && !listaServer.isEmpty() && listaCliente != null) {
            for (PojoBase pojoServer : listaServer) {
                Boolean remover = true;
                for (PojoBase pojoCleinte : listaCliente) {
                    if (pojoServer.getId().equals(pojoCleinte.getId())) {
                        remover = false;
                        break;
                    }
                }
                if (remover) {
                    dao.atualizarCampo("ativo", false, pojoServer.getId());
                }
            }
        }
    }
}
