/*
 * Persists clinical histories together with their exam and pain records, and serves paged,
 * filtered listings and counts of them. salvarHistorico writes the dependent objects and then the
 * history in one transaction. consultar and consultarQuant join the exam and its related entities
 * through the same alias map and share the filters built by montaCriterions, so a page and its
 * total count agree. consultar reads a projection rather than whole entities and rebuilds partial
 * HistoricoClinico graphs from each row, decrypting the patient name on the way.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.HistoricoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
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
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HistoricoDAOImpl extends DaoBase<HistoricoClinico> implements HistoricoDAO{
    
    public HistoricoDAOImpl() {
        super(HistoricoClinico.class);
    }
	
    /**
     * Saves the exam, medication, comorbidity and reason first, then each pain sub-record, then
     * the pain record and finally the history, so each object is written after the ones it
     * references; getDor() must not be null. On a RuntimeException the transaction is rolled back,
     * the session closed and the exception rethrown. On success the same instance, now persisted,
     * is returned.
     */
    @Override
    public HistoricoClinico salvarHistorico(HistoricoClinico historico) throws DAOException {
        session=getSession();
        transaction=session.beginTransaction();
        try {
        session.saveOrUpdate(historico.getExame());
        session.saveOrUpdate(historico.getMedicamento());
        session.saveOrUpdate(historico.getComorbidade());
        session.saveOrUpdate(historico.getMotivoRealizacao());
        session.saveOrUpdate(historico.getDor().getCardiacaIsquemica());
        session.saveOrUpdate(historico.getDor().getCardiacaNaoIsquemica());
        session.saveOrUpdate(historico.getDor().getNaoCardiaca());
        session.saveOrUpdate(historico.getDor().getSintomasDor());
        session.saveOrUpdate(historico.getDor().getCaracterizacaoDor());
        session.saveOrUpdate(historico.getDor().getLocalizacaoIrradiacaoDor());
        session.saveOrUpdate(historico.getDor());
        session.saveOrUpdate(historico);
        transaction.commit();
        } catch (RuntimeException e) {
            transaction.rollback();
            closeSession();
            throw e;
        }
        return historico;
    }
    
    /**
     * Returns the single history whose exam has the given idSync.
     */
    @Override
    public HistoricoClinico consultarPorExame(Long id) throws DAOException {        
        return consultarUnicoPorRestricoes(Restrictions.eq("exame.idSync", id));
    }
    
    @Override
    public List<HistoricoClinico> consultar(int start, int maxResults, HistoricoClinico obj) throws DAOException {
        List<HistoricoClinico> saida = null;
        // Pairs each association path with the alias used by the projections, the order and the
        // criteria. A path such as ex.solicitante relies on the alias ex defined for exame.
        // consultarQuant repeats this map, so both must change together.
        HashMap<String,String> map = new HashMap<>();
        map.put("exame", "ex");
        map.put("ex.solicitante", "exSolicit");
        map.put("exSolicit.funcao", "exSolicitFunc");
        map.put("ex.paciente", "exPaciente");
        map.put("ex.tipoExame", "exTipo");
        map.put("ex.prioridadeExame", "exPrioridade");
        map.put("ex.estabelecimento", "exEstabelecimento");
        map.put("ex.statusExame","stat");
        // The position of each property here fixes its index in every row: for example
        // exSolicit.nome is objects[1] and the history's own idSync is objects[12]. Rows come
        // ordered by exam idSync, highest first.
        List<Object[]> result = consultarPorRestricoes(start, maxResults, map, getProjectList("ex.idSync", "exSolicit.nome", "origem",
                "exSolicitFunc.descricao", "exEstabelecimento.descricao", "ex.realizacao", "exPaciente.nascimento", "exPaciente.sexo", "exPaciente.nome", "exPrioridade.descricao",
                "exTipo.descricao", "stat.descricao", "idSync", "ex.id", "ex.inclusao"), Order.desc("ex.idSync"), montaCriterions(obj));
        // Returns null, not an empty list, when the query yields no rows.
        if(result!=null && !result.isEmpty()){
            saida = new ArrayList<>();
            for(Object[] objects : result){
                // Every nested object is created before filling, so the setters below can chain
                // through getExame() without null checks. Only the projected fields are set.
                HistoricoClinico hist = new HistoricoClinico();
                hist.setExame(new Exame());
                hist.getExame().setSolicitante(new Profissional());
                hist.getExame().getSolicitante().setFuncao(new Funcao());
                hist.getExame().setPaciente(new PacienteDiagnostico());
                hist.getExame().setPrioridadeExame(new PrioridadeExame());
                hist.getExame().setTipoExame(new TipoExame());
                hist.getExame().setEstabelecimento(new Estabelecimento());
                hist.getExame().setStatusExame(new StatusExame());
                hist.getExame().setIdSync(ConversorUtil.Object2Long(objects[0]));
                hist.getExame().getSolicitante().setNome(ConversorUtil.Object2String(objects[1]));
                hist.setOrigem(ConversorUtil.Object2String(objects[2]));
                hist.getExame().getSolicitante().getFuncao().setDescricao(ConversorUtil.Object2String(objects[3]));
                hist.getExame().getEstabelecimento().setDescricao(ConversorUtil.Object2String(objects[4]));
                hist.getExame().setRealizacao(ConversorUtil.Object2Date(objects[5]));
                hist.getExame().getPaciente().setNascimento((Date)objects[6]);
                hist.getExame().getPaciente().setSexo((Character)objects[7]);
                // The stored patient name is ciphered, so it is decrypted with Seguranca before
                // being returned.
                hist.getExame().getPaciente().setNome(Seguranca.decifrarTexto(ConversorUtil.Object2String(objects[8])));
                hist.getExame().getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[9]));
                hist.getExame().getTipoExame().setDescricao(ConversorUtil.Object2String(objects[10]));
                hist.getExame().getStatusExame().setDescricao(ConversorUtil.Object2String(objects[11]));
                // Unlike the other columns, this one is converted by parsing its string form.
                hist.setIdSync(Long.parseLong(objects[12].toString()));
                hist.getExame().setId(ConversorUtil.Object2Long(objects[13]));
                hist.getExame().setInclusao(ConversorUtil.Object2Date(objects[14]));
                saida.add(hist);
            }
        }
        return saida;
    }
    
    /**
     * Builds the filter list from the non-null fields of the sample object; a null sample yields
     * an empty array and so no filtering. For a non-null sample, the exam and its solicitante,
     * funcao, estabelecimento, paciente, prioridade, tipo and status must all be non-null, since
     * each is dereferenced. Text fields match case-insensitively anywhere in the value; ids,
     * origin, birth date and sex use equality.
     */
    private Criterion[] montaCriterions(HistoricoClinico obj){
        ArrayList<Criterion> criterions = new ArrayList<>();
        if (obj != null){
            if (obj.getExame().getIdSync() != null) {
               criterions.add(Restrictions.eq("ex.idSync", obj.getExame().getIdSync())); 
            }
            if (obj.getExame().getSolicitante().getNome() != null) {
                criterions.add(Restrictions.ilike("exSolicit.nome", obj.getExame().getSolicitante().getNome(), MatchMode.ANYWHERE));
            }
            // A non-null Dor acts as a flag: a Dor with an id keeps only histories that have a
            // pain record, and a Dor without an id keeps only those that have none.
            if (obj.getDor() != null) {
                criterions.add(obj.getDor().getId() != null ? Restrictions.isNotNull("dor") : Restrictions.isNull("dor"));
            }        
            if (obj.getOrigem() != null) {
                criterions.add(Restrictions.eq("origem", obj.getOrigem()));
            }
            if (obj.getExame().getSolicitante().getFuncao().getIdSync() != null) {
                criterions.add(Restrictions.eq("exSolicitFunc.idSync", obj.getExame().getSolicitante().getFuncao().getIdSync()));
            }
            if (obj.getExame().getEstabelecimento().getDescricao() != null) {
                criterions.add(Restrictions.ilike("exEstabelecimento.descricao", obj.getExame().getEstabelecimento().getDescricao(), MatchMode.ANYWHERE));
            } 
            // Matches a window that starts at the given instant and ends 23h59m59s later. A value
            // at 00:00:00 covers that whole day up to 23:59:59, while one at 10:00:00 would run to
            // 09:59:59 of the next day.
            if (obj.getExame().getRealizacao() != null) {                
                Date dtIni = obj.getExame().getRealizacao();
                Calendar calendarFim = Calendar.getInstance();
                calendarFim.setTime(obj.getExame().getRealizacao());
                calendarFim.add(Calendar.HOUR_OF_DAY, 23);
                calendarFim.add(Calendar.MINUTE, 59);
                calendarFim.add(Calendar.SECOND, 59);
                criterions.add(Restrictions.between("ex.realizacao", dtIni,  calendarFim.getTime()));
            }
            if (obj.getExame().getPaciente().getNascimento() != null) {
                criterions.add(Restrictions.eq("exPaciente.nascimento", obj.getExame().getPaciente().getNascimento()));
            }
            if (obj.getExame().getPaciente().getSexo() != null) {
                criterions.add(Restrictions.eq("exPaciente.sexo", obj.getExame().getPaciente().getSexo()));
            }
            // The search text is ciphered with Seguranca before the comparison, since names in
            // this column are read back through decifrarTexto.
            if (obj.getExame().getPaciente().getNome() != null) {
                criterions.add(Restrictions.ilike("exPaciente.nome", Seguranca.cifrarTextos(obj.getExame().getPaciente().getNome()), MatchMode.ANYWHERE));
            }
            if (obj.getExame().getPrioridadeExame().getIdSync() != null) {
                criterions.add(Restrictions.eq("exPrioridade.idSync", obj.getExame().getPrioridadeExame().getIdSync()));
            }
            if (obj.getExame().getTipoExame().getIdSync() != null) {
               criterions.add(Restrictions.eq("exTipo.idSync", obj.getExame().getTipoExame().getIdSync())); 
            }
            if (obj.getExame().getStatusExame().getIdSync() != null) {
               criterions.add(Restrictions.eq("stat.idSync", obj.getExame().getStatusExame().getIdSync())); 
            }
        }
        return criterions.toArray(new Criterion[0]);
    }
    
    /**
     * Counts the histories matching the same criteria as consultar, over the same joins, and
     * returns the total as a long.
     */
    @Override
    public Long consultarQuant(HistoricoClinico obj) throws DAOException{
        HashMap<String, String> map = new HashMap<>();
        map.put("exame", "ex");
        map.put("ex.solicitante", "exSolicit");
        map.put("exSolicit.funcao", "exSolicitFunc");
        map.put("ex.paciente", "exPaciente");
        map.put("ex.tipoExame", "exTipo");
        map.put("ex.prioridadeExame", "exPrioridade");
        map.put("ex.estabelecimento", "exEstabelecimento");
        map.put("ex.statusExame","stat");
        return consultarQuantPorRestricoes(map, montaCriterions(obj)).longValue();
    }
}
