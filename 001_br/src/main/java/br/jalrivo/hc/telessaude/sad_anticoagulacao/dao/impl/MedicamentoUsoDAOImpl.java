/*
 * Reads MedicamentoUso records through DaoBase query helpers, passing a map from association path
 * to alias so that restrictions and projections can name joined fields such as medic.descricao.
 * Every query keeps only rows where both the use and its consultation have ativo true. Several
 * methods project plain columns and rebuild detached MedicamentoUso objects from each Object[]
 * row, reading the columns by their fixed position in the projection list. For the per-patient
 * listing, getCriteriaListaPorPaciente builds the shared base criteria, and
 * consultaQuantPorPaciente and consultarListaPorPaciente put the same distinct seven-column
 * projection on it before listing and closing the session.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.SituacaoUsoMedicamento;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class MedicamentoUsoDAOImpl extends DaoBase<MedicamentoUso> implements MedicamentoUsoDAO {

    public MedicamentoUsoDAOImpl() {
        super(MedicamentoUso.class);
    }

    @Override
    public List<MedicamentoUso> consultar(int start, int maxResults, MedicamentoUso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(MedicamentoUso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método para pesquisar os registros de uso de medicamentos de uma
     * consulta
     *
     * @param idConsulta
     * @return lista de registros de usos de medicamentos, filtrada pelo id da
     * consulta
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<MedicamentoUso> listarPorConsulta(UUID idConsulta) throws DAOException {

        // Maps the association path consulta to the alias consulta, so the order and restrictions
        // below can refer to consulta.id, consulta.ativo and consulta.dataConsulta.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");

        // No projection is passed, so the rows are whole MedicamentoUso entities, returned through
        // an unchecked cast of the raw list.
        List lista = (List) consultarPorRestricoes(0, 0,
                hash, 
                null,
                Order.desc("consulta.dataConsulta"),
                Restrictions.eq("consulta.id", idConsulta),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true));

        return lista;
    }

    /**
     * Método para retornar o histórico de consultas de um paciente que estejam
     * relacionadas a um medicamento e uma data de início
     *
     * @param idPaciente id do Paciente
     * @param idMedicamento id do Medicamento
     * @param dataInicio que deve ser pesquisado
     * @return lista com os IDs do histórico do paciente
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<UUID> listarPorPacienteMedicamento(UUID idPaciente,
            UUID idMedicamento, Date dataInicio) throws DAOException {
        // Here the consulta path gets the short alias con, which the restrictions below use as
        // con.paciente.id and con.ativo.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "con");

        // Projects the use's own id and dataInicioUso, so each row is a two-element array, with no
        // order. A match needs the same medication, exactly the same start date and the given
        // patient.
        List<Object[]> list = consultarPorRestricoes(0, 0,
                hash, 
                getProjectList("id", "dataInicioUso"),
                null,
                Restrictions.eq("medicamento.id", idMedicamento), 
                Restrictions.eq("dataInicioUso", dataInicio),
                Restrictions.eq("con.paciente.id", idPaciente),
                Restrictions.eq("ativo", true),
                Restrictions.eq("con.ativo", true));

        // Only column 0 is read: its string form is parsed back into a UUID, so the ids returned
        // are those of the matching MedicamentoUso rows. A null from the query is passed on as
        // null; no matches give an empty list.
        if (list != null) {
            List<UUID> listaRetorno = new ArrayList<UUID>();
            for (Object[] obj : list) {
                listaRetorno.add(UUID.fromString(obj[0].toString()));
            }
            return listaRetorno;
        } else {
            return null;
        }

    }

    /**
     * Método para retornar todos os usos de medicamentos ligados a uma
     * determinada consulta
     *
     * @param idPaciente Identificador do paciente
     * @param idConsulta Identificador da consulta
     * @return Lista de usos de medicamentos
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<MedicamentoUso> listarMedicamentosPorConsulta(UUID idPaciente, UUID idConsulta) throws DAOException {
        // Passes Boolean.FALSE so no filter on dataTerminoUso is added, and both ended and ongoing
        // uses come back.
        return listarMedicamentosPorConsulta(idPaciente, Boolean.FALSE, idConsulta);
    }

    /**
     * Método para retornar os usos de medicamentos ligados a uma determinada
     * consulta, opcionalmente apenas os sem data de término
     *
     * @param idPaciente Identificador do paciente
     * @param semTermino Define se deve filtrar ou não que os medicamentos sem
     * data de término sejam retornados
     * @param idConsulta Identificador da consulta
     * @return Lista de usos de medicamentos
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<MedicamentoUso> listarMedicamentosPorConsulta(UUID idPaciente, Boolean semTermino, UUID idConsulta) throws DAOException {

        // Aliases the associations whose fields are projected below (medic, mudanca, situacao)
        // plus consulta, which the restrictions use.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("medicamento", "medic");
        hash.put("tipoAlteracaoMedicamento", "mudanca");
        hash.put("situacaoUsoMedicamento", "situacao");

        // Ten columns come back in a fixed order that the loop reads by index: 0 and 1 medication
        // id and description, 2 and 3 change type id and description, 4 dosagem, 5 compDiarios, 6
        // and 7 start and end dates, 8 and 9 situation id and description. semTermino is unboxed,
        // so it must not be null; when true only uses without an end date are kept, when false a
        // null goes in that restriction slot.
        List<Object[]> lista = consultarPorRestricoes(0, 0,
                hash, 
                getProjectList("medic.id", "medic.descricao", "mudanca.id",
                        "mudanca.descricao", "dosagem", "compDiarios", "dataInicioUso", "dataTerminoUso",
                        "situacao.id", "situacao.descricao"),
                Order.desc("dataInicioUso"),
                Restrictions.eq("consulta.id", idConsulta),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true),
                semTermino ? Restrictions.isNull("dataTerminoUso") : null);

        if (lista != null) {
            List<MedicamentoUso> listaResult = new ArrayList<MedicamentoUso>();
            // Each row becomes a detached MedicamentoUso whose nested objects carry only id and
            // description. Columns 0 to 3, 6, 8 and 9 are converted without a null check, so a
            // null in any of them throws NullPointerException.
            for (Object[] obj : lista) {
                MedicamentoUso medicamentoUso = new MedicamentoUso();
                medicamentoUso.setMedicamento(new Medicamento(UUID.fromString(obj[0].toString())));
                medicamentoUso.getMedicamento().setDescricao(obj[1].toString());
                medicamentoUso.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento(UUID.fromString(obj[2].toString())));
                medicamentoUso.getTipoAlteracaoMedicamento().setDescricao(obj[3].toString());
                if (obj[4] != null) {
                    medicamentoUso.setDosagem(obj[4].toString());
                }
                if (obj[5] != null) {
                    // compDiarios goes through toString and Double.valueOf, so any numeric column
                    // type is accepted: a stored 1.5 becomes "1.5" and then 1.5.
                    medicamentoUso.setCompDiarios(Double.valueOf(obj[5].toString()));
                }
                medicamentoUso.setDataInicioUso((Date) obj[6]);
                if (obj[7] != null) {
                    medicamentoUso.setDataTerminoUso((Date) obj[7]);
                }
                medicamentoUso.setSituacaoUsoMedicamento(new SituacaoUsoMedicamento(UUID.fromString(obj[8].toString())));
                medicamentoUso.getSituacaoUsoMedicamento().setDescricao(obj[9].toString());
                listaResult.add(medicamentoUso);
            }
            return listaResult;
        } else {
            return null;
        }

    }

    /**
     * Método para retornar os usos de medicamentos de um paciente: primeiro os
     * sem data de término, depois os já terminados
     *
     * @param idPaciente Identificador do paciente
     * @return Lista de usos de medicamentos agrupados
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<MedicamentoUso> listarMedicamentosPorPaciente(UUID idPaciente) throws DAOException {

        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("medicamento", "medic");
        hash.put("tipoAlteracaoMedicamento", "mudanca");
        hash.put("situacaoUsoMedicamento", "situacao");

        // First query, uses with no end date. Grouping by all seven projected columns merges
        // identical rows, so one medication recorded with the same dosage, dates and situation in
        // three consultations yields one row. Columns: 0 medication description, 1 change type
        // description, 2 dosagem, 3 compDiarios, 4 start date, 5 end date, 6 situation
        // description.
        List<Object[]> lista1 = consultarPorRestricoes(0, 0,
                hash,
                getProjectList("medic.descricao", "mudanca.descricao", "dosagem", "compDiarios",
                        "dataInicioUso", "dataTerminoUso", "situacao.descricao")
                        .add(Projections.groupProperty("medic.descricao"))
                        .add(Projections.groupProperty("mudanca.descricao"))
                        .add(Projections.groupProperty("dosagem"))
                        .add(Projections.groupProperty("compDiarios"))
                        .add(Projections.groupProperty("dataInicioUso"))
                        .add(Projections.groupProperty("dataTerminoUso"))
                        .add(Projections.groupProperty("situacao.descricao")),
                Order.desc("dataTerminoUso"),
                Restrictions.eq("pcte.id", idPaciente),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true),
                Restrictions.isNull("dataTerminoUso"));

        // Second query: same projection and grouping, but only uses that have an end date, ordered
        // by start date ascending.
        List<Object[]> lista2 = consultarPorRestricoes(0, 0,
                hash,
                getProjectList("medic.descricao", "mudanca.descricao", "dosagem", "compDiarios",
                        "dataInicioUso", "dataTerminoUso", "situacao.descricao")
                        .add(Projections.groupProperty("medic.descricao"))
                        .add(Projections.groupProperty("mudanca.descricao"))
                        .add(Projections.groupProperty("dosagem"))
                        .add(Projections.groupProperty("compDiarios"))
                        .add(Projections.groupProperty("dataInicioUso"))
                        .add(Projections.groupProperty("dataTerminoUso"))
                        .add(Projections.groupProperty("situacao.descricao")),
                Order.asc("dataInicioUso"),
                Restrictions.eq("pcte.id", idPaciente),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true),
                Restrictions.isNotNull("dataTerminoUso"));

        // Rows from lista1 are appended before those from lista2, which puts ongoing uses ahead of
        // ended ones.
        List<MedicamentoUso> listaResult = new ArrayList<MedicamentoUso>();

        if (lista1 != null) {
            for (Object[] obj : lista1) {
                MedicamentoUso medicamentoUso = new MedicamentoUso();
                // Only descriptions are projected, so the nested objects are created empty and get
                // a description but no id.
                medicamentoUso.setMedicamento(new Medicamento());
                medicamentoUso.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento());
                medicamentoUso.setSituacaoUsoMedicamento(new SituacaoUsoMedicamento());
                medicamentoUso.getMedicamento().setDescricao(obj[0].toString());
                medicamentoUso.getTipoAlteracaoMedicamento().setDescricao(obj[1].toString());
                if (obj[2] != null) {
                    medicamentoUso.setDosagem(obj[2].toString());
                }
                if (obj[3] != null) {
                    medicamentoUso.setCompDiarios(Double.valueOf(obj[3].toString()));
                }
                medicamentoUso.setDataInicioUso((Date) obj[4]);
                // Under the isNull filter obj[5] is always null in this loop, so the end date
                // stays unset.
                if (obj[5] != null) {
                    medicamentoUso.setDataTerminoUso((Date) obj[5]);
                }
                medicamentoUso.getSituacaoUsoMedicamento().setDescricao(obj[6].toString());
                listaResult.add(medicamentoUso);
            }
        }

        if (lista2 != null) {
            for (Object[] obj : lista2) {
                MedicamentoUso medicamentoUso = new MedicamentoUso();
                medicamentoUso.setMedicamento(new Medicamento());
                medicamentoUso.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento());
                medicamentoUso.setSituacaoUsoMedicamento(new SituacaoUsoMedicamento());
                medicamentoUso.getMedicamento().setDescricao(obj[0].toString());
                medicamentoUso.getTipoAlteracaoMedicamento().setDescricao(obj[1].toString());
                if (obj[2] != null) {
                    medicamentoUso.setDosagem(obj[2].toString());
                }
                if (obj[3] != null) {
                    medicamentoUso.setCompDiarios(Double.valueOf(obj[3].toString()));
                }
                medicamentoUso.setDataInicioUso((Date) obj[4]);
                if (obj[5] != null) {
                    medicamentoUso.setDataTerminoUso((Date) obj[5]);
                }
                medicamentoUso.getSituacaoUsoMedicamento().setDescricao(obj[6].toString());
                listaResult.add(medicamentoUso);
            }
        }

        // null comes back only when both queries returned null; if just one did, the other's rows
        // are still returned.
        if (lista1 == null && lista2 == null) {
            return null;
        }
        return listaResult;
    }

    /**
     * Método Criteria para consultar a Lista de Medicamentos de um Paciente
     *
     * @param idPaciente
     * @return Criteria
     * @throws DAOException
     */
    @Override
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException {

        // Builds, without running it, the criteria shared by the count and the page: the patient's
        // active uses in active consultations, with five aliases so callers can project and order
        // by medic, mudanca and situacao fields. No transaction annotation and no closeSession
        // here; the two callers below close the session after listing.
        List<Criterion> criterions = new ArrayList<Criterion>();
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("medicamento", "medic");
        hash.put("tipoAlteracaoMedicamento", "mudanca");
        hash.put("situacaoUsoMedicamento", "situacao");

        criterions.add(Restrictions.eq("pcte.id", idPaciente));
        criterions.add(Restrictions.eq("ativo", true));
        criterions.add(Restrictions.eq("consulta.ativo", true));

        // Callers set order, paging and a projection on the returned Criteria themselves.
        return getCriteria(0, 0, null, null, hash,
                criterions.toArray(new Criterion[0]));
    }

    /**
     * Método para consultar a quantidade de itens da Lista de Medicamentos de
     * um Paciente
     *
     * @param idPaciente
     * @return Long com a quantidade total de ítens
     * @throws DAOException
     */
    @Override
    @Transactional
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException {

        // Reusing the base criteria keeps this count over the same rows consultarListaPorPaciente
        // pages through.
        Criteria criteria = this.getCriteriaListaPorPaciente(idPaciente);
        // Counts the distinct rows of the same seven columns that the page query projects.
        criteria.setProjection(Projections.distinct(getProjectList("medic.descricao",
                "mudanca.descricao", "dosagem", "compDiarios", "dataInicioUso", "dataTerminoUso",
                "situacao.descricao")));
        // Read before closeSession. The rows are plain values, so nothing is loaded lazily
        // afterwards.
        Number result = criteria.list().size();
        closeSession();
        // The count is the size of the fully fetched distinct list: five distinct rows give 5,
        // returned as 5L.
        return result.longValue();

    }

    /**
     * Método para consultar a Lista de Medicamentos de um Paciente
     *
     * @param idPaciente Id do paciente
     * @param start índice do primeiro item
     * @param max quantidade de até itens
     * @param campoOrdenacao campo para ordenação
     * @param ascedente ordem ascedente
     * @return lista de usos de medicamentos do paciente
     * @throws DAOException
     */
    @Override
    @Transactional
    @SuppressWarnings("unchecked")
    public List<MedicamentoUso> consultarListaPorPaciente(UUID idPaciente, Integer start,
            Integer max, String campoOrdenacao, Boolean ascedente) throws DAOException {

        Criteria criteria = this.getCriteriaListaPorPaciente(idPaciente);
        // A caller order is used only when both campoOrdenacao and ascedente are given;
        // campoOrdenacao must be a path the criteria knows, such as dataInicioUso or
        // medic.descricao. Otherwise rows are sorted by dataTerminoUso ascending.
        if (ascedente != null && campoOrdenacao != null) {
            criteria.addOrder((ascedente) ? Order.asc(campoOrdenacao) : Order.desc(campoOrdenacao));
        } else {
            criteria.addOrder(Order.asc("dataTerminoUso"));
        }
        // start and max are unboxed, so neither may be null; with start 20 and max 10 the page
        // holds rows 21 to 30 of the distinct result.
        criteria.setMaxResults(max);
        criteria.setFirstResult(start);

        ProjectionList listProj = getProjectList("medic.descricao",
                "mudanca.descricao", "dosagem", "compDiarios", "dataInicioUso", "dataTerminoUso", 
                "situacao.descricao");
        // Same distinct seven-column projection as consultaQuantPorPaciente, so the page comes
        // from the set that method counts.
        criteria.setProjection(Projections.distinct(listProj));
        List<Object[]> lista1 = criteria.list();
        // The session is closed right after reading; the rows hold only plain values, so the
        // mapping below needs no session.
        closeSession();

        List<MedicamentoUso> listaResult = new ArrayList<>();

        // Same column positions as in listarMedicamentosPorPaciente, with nested objects getting
        // only a description. A null from list is passed on as null.
        if (lista1 != null) {
            for (Object[] obj : lista1) {
                MedicamentoUso medicamentoUso = new MedicamentoUso();
                medicamentoUso.setMedicamento(new Medicamento());
                medicamentoUso.setTipoAlteracaoMedicamento(new TipoAlteracaoMedicamento());
                medicamentoUso.setSituacaoUsoMedicamento(new SituacaoUsoMedicamento());
                medicamentoUso.getMedicamento().setDescricao(obj[0].toString());
                medicamentoUso.getTipoAlteracaoMedicamento().setDescricao(obj[1].toString());
                if (obj[2] != null) {
                    medicamentoUso.setDosagem(obj[2].toString());
                }
                if (obj[3] != null) {
                    medicamentoUso.setCompDiarios(Double.valueOf(obj[3].toString()));
                }
                medicamentoUso.setDataInicioUso((Date) obj[4]);
                if (obj[5] != null) {
                    medicamentoUso.setDataTerminoUso((Date) obj[5]);
                }
                medicamentoUso.getSituacaoUsoMedicamento().setDescricao(obj[6].toString());
                listaResult.add(medicamentoUso);
            }
            return listaResult;
        } else {
            return null;
        }

    }

}
