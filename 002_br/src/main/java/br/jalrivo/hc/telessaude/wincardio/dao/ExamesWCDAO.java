/*
 * Data access for ExamesWC that adds operations spanning several entities. salvarExameCompleto
 * saves an exam together with its requester and patient in one transaction. buscarExameCompleto
 * assembles a full exam from its municipality, requester, requester function and RegistrosWC rows.
 * consultar lists exam summaries filtered against the exam ids recorded through VisualizadoDAO,
 * and excluir deletes an exam with its records and patient. It holds one DAO per related entity,
 * each with its own session fields, and exposes them through getters.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;
import br.jalrivo.hc.telessaude.wincardio.util.StringUtilWC;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ExamesWCDAO extends DaoBaseWC<ExamesWC> {

    /**
     * Helper DAOs for related entities; some are created at field initialisation and the rest in
     * the constructor, so all exist before any method runs.
     */
    EstadosDAO daoEStado;
    MunicipiosDAO daoMunicipio = new MunicipiosDAO();

    PacientesDAO daoPaciente;
    SolicitantesDAO daoSolicitante;
    FuncaoSolicitanteDAO daoFuncSolicitante = new FuncaoSolicitanteDAO();

    RegistrosDAO daoRegistro = new RegistrosDAO();

    VisualizadoDAO daoVisualizado;

    public ExamesWCDAO() {
        super(ExamesWC.class);
        daoSolicitante = new SolicitantesDAO();
        daoVisualizado = new VisualizadoDAO();
        daoPaciente = new PacientesDAO();
        daoEStado = new EstadosDAO();

    }

    /**
     * Saves or updates the requester and patient first, in the same transaction, so the exam
     * refers to persisted rows; any failure rolls back all three writes and returns null.
     */
    public ExamesWC salvarExameCompleto(ExamesWC exame) {

        try {

            this.session = HibernateUtilWC.currentSession();
            this.transaction = session.beginTransaction();

            session.saveOrUpdate(exame.getSolicitante());
            session.saveOrUpdate(exame.getPaciente());

            // The id is max(id)+1, as in DaoBaseWC.salvar, but here without SALVAR_LOCK and
            // without a BaseID update.
            Number id = (Number) session.createQuery("select max(id) from " + exame.getClass().getName()).uniqueResult();

            if (id == null) {
                id = new Integer(0);
            }

            exame.setId(id.intValue() + 1);
            // The exam number mirrors the id, so a largest id of 41 gives both id and numeroexame
            // 42.
            exame.setNumeroexame(exame.getId());

            session.save(exame);

            transaction.commit();

            return exame;

        } catch (Exception ex) {

            transaction.rollback();

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return null;

        } finally {
            closeSession();
        }
    }

    /**
     * Writes the marker row through salvar; a failed save returns null rather than throwing, and
     * that result is discarded here.
     */
    public void marcarExameComoMigrado(Integer idExame, Integer idRetorno) throws Exception {

        this.daoVisualizado.salvar(new VisualizadoWC(idExame, idRetorno));
    }

    /**
     * Returns null for a null id or an unknown exam; otherwise it fills in related data through
     * the helper DAOs, each opening and closing its own session.
     */
    public ExamesWC buscarExameCompleto(Integer id) {
        ExamesWC exameWs = new ExamesWC();

        if (id == null) {
            return null;
        }

        exameWs = this.consultarPorId(id);

        if (exameWs == null) {
            return null;
        }

        if (exameWs.getPaciente().getIdMunicipio() != null) {
            exameWs.getPaciente().setMunicipio(this.daoMunicipio.consultarPorId(exameWs.getPaciente().getIdMunicipio()));
        }

        // The requester's name is stored without accents, and the function is loaded by the
        // requester's idFuncao.
        if (exameWs.getIdSolicitante() != null) {
            exameWs.setSolicitante(this.daoSolicitante.consultarPorId(exameWs.getIdSolicitante()));
            exameWs.getSolicitante().setNome(StringUtilWC.removeAcentos(exameWs.getSolicitante().getNome()));
            exameWs.getSolicitante().setFuncao(this.daoFuncSolicitante.consultarPorId(exameWs.getSolicitante().getIdFuncao()));
        }

        exameWs.setRegistros(this.daoRegistro.consultarPorExame(exameWs.getId()));

        // Joins the formatted date with hora plus seconds, so hora "14:30" becomes 14:30:00. The
        // parse pattern expects formatarData to produce dd/MM/yyyy.
        String data_cmp = StringUtilWC.formatarData(exameWs.getData()) + " " + exameWs.getHora().trim().concat(":00");
        exameWs.setData(StringUtilWC.parse(data_cmp, "dd/MM/yyyy HH:mm:ss"));

        exameWs.getPaciente().setMunicipio(exameWs.getPaciente().getMunicipio() != null ? exameWs.getPaciente().getMunicipio() : null);
        exameWs.getPaciente().setEndereco(StringUtilWC.normalizar(exameWs.getPaciente().getEndereco()));

        return exameWs;
    }

    /**
     * First collects idExame values from VisualizadoWC, all of them when comErro is false and only
     * those with retorno -1 when it is true. comErro must be non-null because it is unboxed here,
     * outside the try.
     */
    public List<ExamesWC> consultar(int start, int maxResults, String nomePaciente, Date dataDe, Date dataAte, Boolean comErro) {
        List<Object> ids = new VisualizadoDAO().consultarPorRestricoes(0, 0, getProjectList(
                Projections.property("idExame")), null,
                comErro ? Restrictions.eq("retorno", -1) : null
        );
        List<ExamesWC> exames = new ArrayList<>();

        try {
            DetachedCriteria crit = DetachedCriteria.forClass(this.c);

            Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());

            // The alias pc lets the patient's fields be filtered and projected alongside the exam.
            criteria.createAlias("paciente", "pc");

            // Each result row becomes an Object[] of id, data, patient name, birth date and
            // numeroexame, in that order; the loop below reads it by those positions.
            criteria.setProjection(Projections.projectionList()
                    .add(Projections.property("id"))
                    .add(Projections.property("data"))
                    .add(Projections.property("pc.nome"))
                    .add(Projections.property("pc.datanascimento"))
                    .add(Projections.property("numeroexame"))
            );

            // Newest exams first.
            criteria.addOrder(Order.desc("data"));

            if (nomePaciente != null && !nomePaciente.isEmpty()) {
                // Case-insensitive substring match, so "silva" also finds "DA SILVA".
                criteria.add(Restrictions.ilike("pc.nome", nomePaciente, MatchMode.ANYWHERE));
            }

            if (dataDe != null) {
                // Both date bounds are inclusive.
                criteria.add(Restrictions.ge("data", dataDe));
            }

            if (dataAte != null) {
                criteria.add(Restrictions.le("data", dataAte));
            }

            if (ids.size() > 0) {
                if (comErro) { //exames com retorno de erro
                    criteria.add(Restrictions.in("id", ids));
                } else { //exames ainda nao visualizados
                    criteria.add(Restrictions.not(Restrictions.in("id", ids)));
                }

            } else {
                //nenhum exame com erro registrado
                if (comErro) {
                    // No error markers means no match is possible, so an empty list is returned
                    // without querying; the finally block still closes the session.
                    return exames;
                }
            }

            // Unlike the base helpers, a negative maxResults is ignored here as well as zero.
            if (start > 0) {
                criteria.setFirstResult(start);
            }
            if (maxResults > 0) {
                criteria.setMaxResults(maxResults);
            }
            List<Object[]> objs = criteria.list();
            for (Object[] objects : objs) {

                // Builds a lightweight exam holding only the projected fields and a new patient
                // with just name and birth date.
                ExamesWC ex = new ExamesWC();
                ex.setId((Integer) objects[0]);
                ex.setData((Date) objects[1]);
                ex.setPaciente(new PacientesWC());
                ex.getPaciente().setNome(objects[2].toString());
                ex.getPaciente().setDatanascimento((Date) objects[3]);
                ex.setNumeroexame((Integer) objects[4]);

                exames.add(ex);

                // Caps the list at maxResults even if more rows come back.
                if (maxResults > 0 && exames.size() == maxResults) {
                    break;
                }

            }

            return exames;

        } catch (HibernateException ex) {

            CustomLogger.getLogger(ExamesWCDAO.class).
                    error(ex.getMessage(), ex);

            // A Hibernate error returns null, which callers must tell apart from an empty list.
            return null;
        } finally {
            closeSession();
        }

    }

    public ExamesWC buscarExame(ExamesWC ex) {

        // Exact match on uidmail; null when no exam or several match.
        return this.consultarUnicoPorRestricoes(
                Restrictions.eq("uidmail", ex.getUidmail())
        );
    }

    /**
     * Native SQL against the exames and visualizados tables: the left join keeps every exam, and
     * the null check keeps only those with no visualizados row. Failures are rolled back and
     * rethrown.
     */
    public List<Integer> buscarIdsExamesNaoEnviados() throws Exception {
        Integer result = null;

        try {
            this.session = this.getSession();
            this.transaction = session.beginTransaction();
            StringBuilder hql = new StringBuilder();

            hql.append(" select obj.id from exames obj ");
            hql.append(" left join visualizados visu on visu.ID_EXAME = obj.id ");
            hql.append(" where visu.id is null ");

            Query query = this.session.createSQLQuery(hql.toString());

            return query.list();

        } catch (Exception ex) {
            this.transaction.rollback();
            throw new Exception(ex.getMessage(), ex);
        } finally {
            this.closeSession();
        }
    }

    /**
     * Runs three bulk HQL deletes in one transaction, ordered so that the exam's records go first,
     * then the exam, then its patient. Bulk deletes bypass entity cascades. Any failure rolls back
     * all three and returns false.
     */
    @Override
    public boolean excluir(ExamesWC object) {

        boolean confirmDelete = false;

        try {

            this.session = HibernateUtilWC.currentSession();
            this.transaction = session.beginTransaction();

            session.createQuery("delete from RegistrosWC where idexame = " + object.getId()).executeUpdate();
            session.createQuery("delete from ExamesWC where id = " + object.getId()).executeUpdate();
            session.createQuery("delete from PacientesWC where id = " + object.getPaciente().getId()).executeUpdate();

            this.transaction.commit();
            confirmDelete = true;

            return confirmDelete;

        } catch (Exception ex) {

            this.transaction.rollback();

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return false;
        } finally {
            this.closeSession();
        }

    }

    /**
     * Ignores paging and the filter object and returns every exam.
     */
    @Override
    public List<ExamesWC> consultar(int start, int maxResults, ExamesWC obj) {
        return consultarTodos();
    }

    /**
     * Counts by loading every exam and taking the list size.
     */
    @Override
    public Long consultarQuant(ExamesWC obj) {

        return consultarTodos().size() + 0L;
    }

    public MunicipiosDAO getDaoMunicipio() {
        return daoMunicipio;
    }

    public PacientesDAO getDaoPaciente() {
        return daoPaciente;
    }

    public SolicitantesDAO getDaoSolicitante() {
        return daoSolicitante;
    }

    public FuncaoSolicitanteDAO getDaoFuncSolicitante() {
        return daoFuncSolicitante;
    }

    public RegistrosDAO getDaoRegistro() {
        return daoRegistro;
    }

    public VisualizadoDAO getDaoVisualizado() {
        return daoVisualizado;
    }

    public EstadosDAO getDaoEStado() {
        return daoEStado;
    }

}
