/*
 * Reads and writes exam records through Hibernate. Each exam has two identifiers: idSync, the
 * local key, and id, the server key, which is null until the exam is sent. salvarExame saves an
 * exam and its dependent graph (history, pain details, ECG contents, leads) in one transaction.
 * The unsynchronised queries select exams with a null id, and atualizarIdServidor later writes the
 * server id back. The listing methods ask DaoBase for projected Object[] rows, rebuild partial
 * Exame objects by column position, and decode the patient text with
 * PacienteDiagnostico.decifrarTextoPaciente. The count methods apply the same kinds of filters
 * through consultarQuantPorRestricoes.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.DerivacaoEcgDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StandardBasicTypes;

/**
 * Exam DAO built on DaoBase. The inherited session and transaction fields are shared by every
 * write method of an instance, and each write method opens a session, commits or rolls back, and
 * closes the session in finally.
 */
public class ExameDAOImpl extends DaoBase<Exame> implements ExameDAO {

    /**
     * Construtor padrao
     */
    public ExameDAOImpl() {
        // Hands the entity class to DaoBase for the inherited query helpers.
        super(Exame.class);
    }

    /**
     * Lists exams that already have a server id and whose status type is INCOMPLETO, EM_ESPERA or
     * LAUDANDO. Each result is a light Exame holding only idSync, id, the responsible
     * professional, the priority with its description, and the uuid. Returns null, not an empty
     * list, when the query yields no rows.
     */
    public List<Exame> consultarExamesEmProcessamento() throws DAOException {
        try {
            // Maps association paths to the short names used by the projection and the
            // restrictions, so status.tipoStatus resolves through statusExame.
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put("statusExame", "status");
            hash.put("especialidade", "esp");
            hash.put("responsavel", "resp");
            hash.put("prioridadeExame", "prio");

            List<Exame> lista = null;
            // The projection order fixes the row layout read below: 0 idSync, 1 id, 2 responsible
            // idSync, 3 priority idSync, 4 priority description, 5 uuid.
            List<Object[]> vetor = consultarPorRestricoes(0, 0, hash,
                    getProjectList("idSync", "id", "resp.idSync", "prio.idSync", "prio.descricao", "uuid"), null,
                    Restrictions.or(Restrictions.eq("status.tipoStatus", "INCOMPLETO"),
                            Restrictions.eq("status.tipoStatus", "EM_ESPERA"),
                            Restrictions.eq("status.tipoStatus", "LAUDANDO")),
                    Restrictions.isNotNull("id"));
            if (vetor != null && vetor.size() > 0) {
                lista = new ArrayList<Exame>();
                for (Iterator<Object[]> it = vetor.iterator(); it.hasNext(); ) {
                    Object[] obj = it.next();
                    // Values are parsed through toString, so each numeric column must render as a
                    // decimal number, and a null in columns 2 to 4 throws when it is read.
                    Exame ex = new Exame(Long.valueOf(obj[0].toString()));
                    // Rows without a server id are dropped; the isNotNull restriction already
                    // excludes them, so this check is a second guard.
                    if (obj[1] != null) {
                        ex.setId(Long.valueOf(obj[1].toString()));
                        ex.setResponsavel(new Profissional(Long.valueOf(obj[2].toString())));
                        ex.setPrioridadeExame(new PrioridadeExame(Long.valueOf(obj[3].toString())));
                        ex.getPrioridadeExame().setDescricao(obj[4].toString());
                        // The uuid is optional and is cast directly, so the mapped column must
                        // yield java.util.UUID.
                        if (obj[5] != null)
                            ex.setUuid((UUID) obj[5]);
                        lista.add(ex);
                    }
                }
            }
            return lista;
        } catch (HibernateException ex) {
            // Only HibernateException is turned into DAOException, and here only its message is
            // kept, not the cause.
            throw new DAOException(ex.getMessage());
        }
    }

    @Override
    public Exame salvarExameCompleto(Exame exame) throws DAOException {
        // Passes salvarDerivacao as true, so the ECG leads of every content are written as well.
        return salvarExame(exame, true);
    }

    /**
     * Records the server id received for an exam against its local idSync, then sets modificacao
     * to the current time.
     */
    public Exame salvarExameSyncronizado(Exame exame) throws DAOException {
        // atualizarIdServidor commits in its own transaction, so if the timestamp update fails
        // afterwards, the server id is already written.
        atualizarIdServidor(exame.getId(),
                exame.getIdSync());
        atualizarCampo("modificacao", Calendar.getInstance().getTime(), exame.getIdSync());
        return exame;
    }

    /**
     * Writes the server id onto the row whose idSync matches, using a native SQL update with named
     * parameters. On success it commits; on HibernateException it rolls back and throws
     * DAOException. The session is closed on every path.
     */
    public void atualizarIdServidor(Long idExameServidor, Long idSyncLocal) throws DAOException {
        try {
            session = getSession();
            transaction = session.beginTransaction();
            Query query = session.createSQLQuery(
                    String.format("update %s set id = :id where idSync = :idSync", "unidades_servicos"));
            query.setParameter("idSync", idSyncLocal);
            // typed: a null server id (an exam marked for sending again) is bound as bigint
            query.setParameter("id", idExameServidor, StandardBasicTypes.LONG);
            query.executeUpdate();
            transaction.commit();
        } catch (HibernateException ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Replaces the exam's status with a reference holding only the given status id and persists
     * the exam through salvar. Returns null when no exam is found or the exam has no idSync.
     */
    public Exame atualizarStatusExame(Long idExame, Long idStaus) throws DAOException {
        Exame exame = consultarPorId(idExame);
        if (exame != null && exame.getIdSync() != null) {
            exame.setStatusExame(new StatusExame(idStaus));
            return salvar(exame);
        }

        return null;
    }

    /**
     * Persists an exam and its dependent graph in one transaction, so a HibernateException at any
     * step rolls back everything saved so far. saveOrUpdate inserts new objects and updates
     * existing ones, so the method serves both creation and later edits. The exam must carry a
     * historico, and salvarDerivacao must not be null because it is unboxed below.
     */
    public Exame salvarExame(Exame exame, Boolean salvarDerivacao) throws DAOException {
        session = getSession();
        transaction = session.beginTransaction();
        try {
            // The exam is saved first, so the history and the ECG contents that point back to it
            // refer to a persistent instance.
            session.saveOrUpdate(exame);
            HistoricoClinico historico = exame.getHistorico();
            // Sets the history's back-reference before saving, so the history is stored linked to
            // this exam.
            historico.setExame(exame);
            // Objects referenced by the history are saved before the history itself, and the same
            // order holds for the pain details below.
            session.saveOrUpdate(historico.getMedicamento());
            session.saveOrUpdate(historico.getComorbidade());
            session.saveOrUpdate(historico.getMotivoRealizacao());
            // Pain details are optional; when present, each sub-part is saved before the dor
            // object that holds it.
            if (historico.getDor() != null) {
                session.saveOrUpdate(historico.getDor().getCardiacaIsquemica());
                session.saveOrUpdate(historico.getDor().getCardiacaNaoIsquemica());
                session.saveOrUpdate(historico.getDor().getNaoCardiaca());
                session.saveOrUpdate(historico.getDor().getSintomasDor());
                session.saveOrUpdate(historico.getDor().getCaracterizacaoDor());
                session.saveOrUpdate(historico.getDor().getLocalizacaoIrradiacaoDor());
                session.saveOrUpdate(historico.getDor());
            }
            session.saveOrUpdate(historico);
            if (exame.getConteudosExame() != null) {
                for (ConteudoExameEcg conteudo : exame.getConteudosExame()) {
                    // Each content gets its back-reference to the exam before it is saved, and
                    // each lead then gets a back-reference to its content.
                    conteudo.setExame(exame);
                    session.saveOrUpdate(conteudo);
                    // When false, only the contents are written and their leads are left
                    // untouched; when true, getDerivacoes must not return null.
                    if (salvarDerivacao) {
                        for (DerivacaoEcg derivacaoEcg : conteudo.getDerivacoes()) {
                            derivacaoEcg.setConteudoExameEcg(conteudo);

                            session.saveOrUpdate(derivacaoEcg);
                        }
                    }
                }
            }
            transaction.commit();
        } catch (HibernateException ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        // Returns the instance that was passed in; saveOrUpdate assigns generated identifiers to
        // it in place.
        return exame;
    }

    /**
     * Pages exams through consultarListaExamesComProjecao, optionally filtered by exam type and by
     * establishment. Each filter applies only when the related object has an id, but the
     * comparison uses its idSync; for example, a type with id set and idSync 3 gives
     * tipoExame.idSync = 3. When a filter does not apply, null is passed in its place. obj itself
     * must not be null.
     */
    @Override
    public List<Exame> consultar(int start, int maxResults, Exame obj) throws DAOException {
        return consultarListaExamesComProjecao(start, maxResults,
                obj.getTipoExame() != null && obj.getTipoExame().getId() != null ? Restrictions.eq("tipoExame.idSync", obj.getTipoExame().getIdSync()) : null,
                obj.getEstabelecimento() != null && obj.getEstabelecimento().getId() != null ? Restrictions.eq("estabelecimento.idSync", obj.getEstabelecimento().getIdSync()) : null);
    }

    /**
     * Returns the idSync of each exam waiting to be sent: no server id yet, priority and
     * responsible professional set, and status type EM_ESPERA, lowest idSync first. Keep these
     * restrictions identical to consultarTodosNaoSyncronizados so that both methods select the
     * same exams.
     */
    public List<Long> consultarTodosIdNaoSyncronizados() throws DAOException {
        try {
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put("statusExame", "status");
            // Projecting the single idSync property gives rows of Long rather than arrays, hence
            // the List<Long> result.
            return getCriteria(0, 0, Order.asc("idSync"), getProjectList("idSync"), hash,
                    Restrictions.isNull("id"), Restrictions.isNotNull("prioridadeExame"),
                    Restrictions.isNotNull("responsavel"),
                    Restrictions.eq("status.tipoStatus", "EM_ESPERA")).list();
        } catch (Exception ex) {
            // Any Exception, not only HibernateException, becomes a DAOException, and the finally
            // block closes the session whether or not the query succeeded.
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Uses the same selection and order as consultarTodosIdNaoSyncronizados but with no
     * projection, so full Exame entities are returned.
     */
    public List<Exame> consultarTodosNaoSyncronizados() throws DAOException {
        try {
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put("statusExame", "status");
            return getCriteria(0, 0, Order.asc("idSync"), null, hash,
                    Restrictions.isNull("id"), Restrictions.isNotNull("prioridadeExame"),
                    Restrictions.isNotNull("responsavel"),
                    Restrictions.eq("status.tipoStatus", "EM_ESPERA")).list();
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public Long consultarQuant(Exame obj) throws DAOException {
        // The array has one slot, which stays null when no type with an id is given and is passed
        // on as it is. The type filter compares idSync, although the check is on id.
        Criterion[] criterions = new Criterion[1];
        if(obj != null && obj.getTipoExame() != null && obj.getTipoExame().getId() != null)
            criterions[0] = Restrictions.eq("tipoExame.idSync", obj.getTipoExame().getIdSync());
        return consultarQuantPorRestricoes(criterions).longValue();
    }

    @Override
    public Number consultarQuantExameConcluido(Long idProf, Long idEstab) throws DAOException {
        Map alias = new HashMap();
        alias.put("statusExame", "status");

        Number rs = consultarQuantPorRestricoes(alias,
                Restrictions.eq("status.tipoStatus", "CONCLUIDO"),
                Restrictions.or(
                        Restrictions.eq("responsavel.idSync", idProf),
                        Restrictions.eq("solicitante.idSync", idProf),
                        Restrictions.eq("estabelecimento.idSync", idEstab)
                )
        );

        alias.clear();
        return rs;
    }

    /**
     * Pages concluded exams with the same filter as consultarQuantExameConcluido, newest
     * realizacao first, rebuilding each row into a partial Exame. Returns null if the helper
     * returns null, and an empty list when it returns no rows.
     */
    @Override
    public List<Exame> consultarExameConcluido(int start, int maxResults, Long idProf, Long idEstab) throws DAOException {

        Map alias = new HashMap();
        alias.put("paciente", "pac");
        alias.put("prioridadeExame", "prioriExame");
        alias.put("tipoExame", "tipo");
        alias.put("statusExame", "status");

        // Columns are read by position in the loop below, so this order must match the indices
        // used there, ending with id at index 13.
        String[] projecoes = new String[]{"idSync", "modificacao", "pac.idSync", "pac.nome", "pac.sexo",
                "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync", "tipo.descricao",
                "status.descricao", "inclusao", "modificacao", "id"};
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, getProjectList(projecoes),
                Order.desc("realizacao"), Restrictions.eq("status.tipoStatus", "CONCLUIDO"),
                Restrictions.or(
                        Restrictions.eq("responsavel.idSync", idProf),
                        Restrictions.eq("solicitante.idSync", idProf),
                        Restrictions.eq("estabelecimento.idSync", idEstab)
                )
        );
        alias.clear();
        projecoes = null;
        List<Exame> exames = null;
        if (objetos != null) {
            exames = new ArrayList<>();
            for (Object[] objects : objetos) {
                Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
                exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
                exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
                exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
                // Sex and birth date are cast, not converted, so the mapped types must be
                // Character and Date.
                exame.getPaciente().setSexo((Character) objects[4]);
                exame.getPaciente().setNascimento((Date) objects[5]);
                exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
                exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
                exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
                exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
                exame.setStatusExame(new StatusExame());
                exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
                exame.setInclusao(ConversorUtil.Object2Date(objects[11]));
                exame.setModificacao(ConversorUtil.Object2Date(objects[12]));
                // The patient built from the row is passed through decifrarTextoPaciente, and the
                // object it returns replaces the one built above.
                exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
                exame.setId(ConversorUtil.Object2Long(objects[13]));
                exames.add(exame);
            }
            objetos.clear();
        }
        return exames;
    }

    @Override
    public List<Exame> consultarExame(int start, int maxResults, Long idProf, Long idEstab, Boolean enviado, String textoPesquisa) throws DAOException {
        List<Exame> exames = new ArrayList<Exame>();

        Map alias = new HashMap();
        alias.put("paciente", "pac");
        alias.put("prioridadeExame", "prioriExame");
        alias.put("tipoExame", "tipo");
        alias.put("statusExame", "status");

        String[] projecoes = new String[]{"idSync", "modificacao", "pac.idSync", "pac.nome", "pac.sexo",
                "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync", "tipo.descricao",
                "status.descricao", "inclusao", "modificacao", "id"};
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, getProjectList(projecoes),
                Order.desc("realizacao"), Restrictions.ne("status.tipoStatus", "CONCLUIDO"),
                Restrictions.or(
                        Restrictions.eq("responsavel.idSync", idProf),
                        Restrictions.eq("solicitante.idSync", idProf),
                        Restrictions.eq("estabelecimento.idSync", idEstab)
                ),
                (enviado != null && enviado) ? Restrictions.isNotNull("id") : Restrictions.isNull("id"),
                (textoPesquisa != null && !textoPesquisa.isEmpty()) ? Restrictions.or(Restrictions.ilike("pac.nome", Seguranca.cifrarTextos(textoPesquisa), MatchMode.ANYWHERE), Restrictions.ilike("prioriExame.descricao", textoPesquisa, MatchMode.ANYWHERE)) : null
        );

        alias.clear();
        projecoes = null;

        // objetos is iterated without a null check, so this relies on the helper returning a list.
        for (Object[] objects : objetos) {
            Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
            exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
            exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
            exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
            exame.getPaciente().setSexo((Character) objects[4]);
            exame.getPaciente().setNascimento((Date) objects[5]);
            exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
            exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
            exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
            exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
            exame.setStatusExame(new StatusExame());
            exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
            exame.setInclusao(ConversorUtil.Object2Date(objects[11]));
            exame.setModificacao(ConversorUtil.Object2Date(objects[12]));
            exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
            exame.setId(ConversorUtil.Object2Long(objects[13]));
            exames.add(exame);
        }
        objetos.clear();
        return exames;
    }

    /**
     * Shared pager used by consultar: it applies the given criterions, which may include nulls,
     * orders by realizacao descending, and rebuilds partial exams. Its column layout differs from
     * the other listings: id is at index 11 and inclusao at index 12, and there is no modificacao
     * column.
     */
    public List<Exame> consultarListaExamesComProjecao(int start, int maxResults, Criterion... criterions) throws DAOException {
        List<Exame> exames = new ArrayList<Exame>();

        Map alias = new HashMap();
        alias.put("paciente", "pac");
        alias.put("prioridadeExame", "prioriExame");
        alias.put("tipoExame", "tipo");
        alias.put("statusExame", "status");

        String[] projecoes = new String[]{"idSync", "realizacao", "pac.idSync", "pac.nome", "pac.sexo",
                "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync",
                "tipo.descricao", "status.descricao", "id", "inclusao"};
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, getProjectList(projecoes),
                Order.desc("realizacao"), criterions);

        alias.clear();
        projecoes = null;

        for (Object[] objects : objetos) {
            Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
            exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
            exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
            exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
            exame.getPaciente().setSexo((Character) objects[4]);
            exame.getPaciente().setNascimento((Date) objects[5]);
            exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
            exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
            exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
            exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
            exame.setStatusExame(new StatusExame());
            exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
            exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
            exame.setId(ConversorUtil.Object2Long(objects[11]));
            exame.setInclusao(ConversorUtil.Object2Date(objects[12]));
            exames.add(exame);
        }
        objetos.clear();
        return exames;
    }

    @Override
    public Number consultarQuantExame(Long idProf, Long idEstab, Boolean enviado, String textoPesquisa) throws DAOException {

        Map alias = new HashMap();
        alias.put("statusExame", "status");
        // The patient and priority aliases are registered only when there is search text, because
        // only the search criterion refers to pac and prioriExame.
        if (textoPesquisa != null && !textoPesquisa.isEmpty()) {
            alias.put("paciente", "pac");
            alias.put("prioridadeExame", "prioriExame");
        }
        Number rs = consultarQuantPorRestricoes(alias, Restrictions.ne("status.tipoStatus", "CONCLUIDO"),
                Restrictions.or(
                        Restrictions.eq("responsavel.idSync", idProf),
                        Restrictions.eq("solicitante.idSync", idProf),
                        Restrictions.eq("estabelecimento.idSync", idEstab)
                )
                , (enviado != null && enviado) ? Restrictions.isNotNull("id") : Restrictions.isNull("id")
                ,
                (textoPesquisa != null && !textoPesquisa.isEmpty()) ? Restrictions.or(Restrictions.ilike("pac.nome", Seguranca.cifrarTextos(textoPesquisa), MatchMode.ANYWHERE), Restrictions.ilike("prioriExame.descricao", textoPesquisa, MatchMode.ANYWHERE)) : null
        );

        alias.clear();
        return rs;
    }

    @Override
    public Exame consultarExameCompletoPorId(Long id) throws DAOException {
        try {
            Exame ex = consultarPorId(id);
            if (ex != null) {
                ex.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(ex.getPaciente()));
                ConteudoExameEcgDAOImpl ceDAOImpl = new ConteudoExameEcgDAOImpl();
                ex.setConteudosExame(ceDAOImpl.consultarPorExame(id));
                if (ex.getConteudosExame() != null) {
                    DerivacaoEcgDAO derivacaoDAO = new DerivacaoEcgDAOImpl();
                    for (ConteudoExameEcg conteudoExameEcg : ex.getConteudosExame()) {
                        // Leads are fetched for each content by that content's idSync.
                        conteudoExameEcg.setDerivacoes(
                                derivacaoDAO.consultarPorConteudoExame(conteudoExameEcg.getIdSync()));
                    }
                }
                ex.setHistorico(new HistoricoDAOImpl().consultarPorExame(id));
                ex.setLaudo(new LaudoDAOImpl().consultarPorExame(id));
                if (ex.getLaudo() != null) {
                    // Clears the report's link back to the exam, so the returned graph does not
                    // loop from the report to the exam.
                    ex.getLaudo().setExame(null);
                    // The specialist is looked up by server id through the report's
                    // idEspecialista, and its function is then reloaded by idSync; for a
                    // professional that is found, getFuncao must not return null.
                    Profissional prof = new ProfissionalDAOImpl()
                            .consultarPorIdServidor(ex.getLaudo().getIdEspecialista());
                    if (prof != null)
                        prof.setFuncao(new FuncaoDAOImpl().consultarPorId(prof.getFuncao().getIdSync()));
                    ex.getLaudo().setProfissional(prof);
                }
            }
            return ex;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    @Override
    public Number consultarQuantExameConcluidoPorEstabSync(Long idEstab) throws DAOException {
        Map alias = new HashMap();
        alias.put("statusExame", "status");
        alias.put("estabelecimento", "estab");

        Number rs = consultarQuantPorRestricoes(alias,
                Restrictions.ilike("status.descricao", "CONCLUIDO", MatchMode.EXACT),
                Restrictions.eq("estab.idSync", idEstab)
        );
        alias.clear();
        return rs;
    }

    @Override
    public List<Exame> consultarExameConcluidoPorEStabSync(int start, int maxResults, Long idEstab) throws DAOException {
        Map alias = new HashMap();
        alias.put("paciente", "pac");
        alias.put("prioridadeExame", "prioriExame");
        alias.put("tipoExame", "tipo");
        alias.put("estabelecimento", "estab");
        alias.put("statusExame", "status");

        String[] projecoes = new String[]{"idSync", "modificacao", "pac.idSync", "pac.nome", "pac.sexo",
                "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync", "tipo.descricao",
                "status.descricao", "inclusao", "modificacao"};
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, getProjectList(projecoes),
                Order.desc("realizacao"), Restrictions.ilike("status.descricao", "CONCLUIDO", MatchMode.EXACT),
                Restrictions.eq("estab.idSync", idEstab)
        );
        alias.clear();
        List<Exame> exames = null;
        if (objetos != null) {
            exames = new ArrayList<>();
            for (Object[] objects : objetos) {
                Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
                exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
                exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
                exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
                exame.getPaciente().setSexo((Character) objects[4]);
                exame.getPaciente().setNascimento((Date) objects[5]);
                exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
                exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
                exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
                exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
                exame.setStatusExame(new StatusExame());
                exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
                exame.setInclusao(ConversorUtil.Object2Date(objects[11]));
                exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
                exames.add(exame);
            }
            objetos.clear();
        }
        return exames;
    }

    @Override
    public List<Exame> consultarExamePorEstabSync(int start, int maxResults, Long idEstab, Boolean enviado, String textoPesquisa) throws DAOException {
        List<Exame> exames = new ArrayList<Exame>();

        Map alias = new HashMap();
        alias.put("paciente", "pac");
        alias.put("prioridadeExame", "prioriExame");
        alias.put("tipoExame", "tipo");
        alias.put("estabelecimento", "estab");
        alias.put("statusExame", "status");

        String[] projecoes = new String[]{"idSync", "modificacao", "pac.idSync", "pac.nome", "pac.sexo",
                "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync", "tipo.descricao",
                "status.descricao", "inclusao", "modificacao"};
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, getProjectList(projecoes),
                Order.desc("realizacao"), Restrictions.eq("estab.idSync", idEstab)
                , (enviado != null && enviado) ? Restrictions.isNotNull("id") : Restrictions.isNull("id")
                ,
                (textoPesquisa != null && !textoPesquisa.isEmpty()) ? Restrictions.or(Restrictions.ilike("pac.nome", Seguranca.cifrarTextos(textoPesquisa), MatchMode.ANYWHERE), Restrictions.ilike("prioriExame.descricao", textoPesquisa, MatchMode.ANYWHERE)) : null
        );
        alias.clear();
        projecoes = null;

        // As in consultarExame, objetos must not be null here.
        for (Object[] objects : objetos) {
            Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
            exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
            exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
            exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
            exame.getPaciente().setSexo((Character) objects[4]);
            exame.getPaciente().setNascimento((Date) objects[5]);
            exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
            exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
            exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
            exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
            exame.setStatusExame(new StatusExame());
            exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
            exame.setInclusao(ConversorUtil.Object2Date(objects[11]));
            exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
            exames.add(exame);
        }
        objetos.clear();
        return exames;
    }

    @Override
    public Number consultarQuantExamePorEstabSync(Long idEstab, Boolean enviado, String textoPesquisa) throws DAOException {

        Map alias = new HashMap();
        alias.put("statusExame", "status");
        alias.put("estabelecimento", "estab");
        // The patient and priority joins are added only when the search criterion needs them.
        if (textoPesquisa != null && !textoPesquisa.isEmpty()) {
            alias.put("paciente", "pac");
            alias.put("prioridadeExame", "prioriExame");
        }
        Number rs = consultarQuantPorRestricoes(alias,
                Restrictions.ilike("status.descricao", "EM PROCESSAMENTO", MatchMode.ANYWHERE),
                Restrictions.eq("estab.idSync", idEstab)
                , (enviado != null && enviado) ? Restrictions.isNotNull("id") : Restrictions.isNull("id")
                ,
                (textoPesquisa != null && !textoPesquisa.isEmpty()) ? Restrictions.or(Restrictions.ilike("pac.nome", Seguranca.cifrarTextos(textoPesquisa), MatchMode.ANYWHERE), Restrictions.ilike("prioriExame.descricao", textoPesquisa, MatchMode.ANYWHERE)) : null
        );

        alias.clear();
        return rs;
    }

}
