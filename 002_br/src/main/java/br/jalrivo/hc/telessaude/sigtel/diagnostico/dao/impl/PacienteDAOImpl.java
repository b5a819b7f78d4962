/*
 * Saves and searches patient records. Each value written or used as a filter passes through
 * cifrarTextosPaciente first, and each entity or projected row read back passes through
 * decifrarTextoPaciente. So criteria are compared with what those transforms store, not with the
 * raw input. The five-argument consultar builds restrictions only for fields set on the filter,
 * and a filter carrying an id skips the criteria query and uses consultarPorId.
 * atualizarSyncronismo opens, commits or rolls back, and closes the session and transaction fields
 * inherited from DaoBase inside one call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PacienteDAOImpl extends DaoBase<PacienteDiagnostico> implements PacienteDAO {

    public PacienteDAOImpl() {
        super(PacienteDiagnostico.class);
    }
    
    @Override
    public PacienteDiagnostico salvar(PacienteDiagnostico object) throws DAOException {
        // Routes the generic save through salvarPaciente, so DaoBase.salvar only ever receives the
        // cifrarTextosPaciente form and callers get the decifrarTextoPaciente form back.
        return salvarPaciente(object);
    }

    @Override
    public PacienteDiagnostico consultarPorId(Long id) throws DAOException {
         // The DaoBase lookup result is passed through decifrarTextoPaciente before it is
         // returned.
         return decifrarTextoPaciente(super.consultarPorId(id));
    }

    @Override
    public List<PacienteDiagnostico> consultarTodos() throws DAOException {
        // A null filter becomes an empty PacienteDiagnostico, and a null ordemAsc builds no Order.
        return consultar(null, 0, 0, null, null);
    }
     
    @Override
    public List<PacienteDiagnostico> consultarTodosOrdenados(String campo) throws DAOException {
        // ordemAsc true makes consultar build Order.asc(campo).
        return consultar(null, 0, 0, campo, true);
    }
    
    @Override
    public List<PacienteDiagnostico> consultarPorNome(String nome) throws Exception {
        // The filter sets only nome, so the search adds just the case-insensitive "contains" match
        // on nome, sorted ascending by nome.
        PacienteDiagnostico pcte=new PacienteDiagnostico();
        pcte.setNome(nome);
        return consultar(pcte, 0, 0, "nome", true);
    }

    @Override
    public List<PacienteDiagnostico> consultar(PacienteDiagnostico objeto, Integer min, Integer max, String ordem, Boolean ordemAsc) throws DAOException {
        // saida stays null when the query returns null or no rows, so callers can receive null
        // rather than an empty list.
        List<PacienteDiagnostico> saida = null;
        // without a filter object, query with no restrictions
        PacienteDiagnostico pcte = objeto != null ? cifrarTextosPaciente((PacienteDiagnostico)objeto.getClone()) : new PacienteDiagnostico();
        // An id on the filter overrides every other field, and the list holds exactly the
        // consultarPorId result.
        if (pcte.getId()!=null){
            saida=new ArrayList<>();
            saida.add(consultarPorId(pcte.getId()));
            return saida;
        }
        // The projection yields Object[] rows ordered idSync, nome, cpf, nascimento, sexo, and the
        // indexes 0 to 4 below depend on that order. Unset fields pass null criteria. nascimento
        // uses ge, so a filter date keeps patients born on or after it. cpf uses like with no
        // MatchMode.
        List<Object[]> result = consultarPorRestricoes(min,
                                                       max,
                                                       null,
                                                       getProjectList("idSync", "nome", "cpf", "nascimento", "sexo"),
                                                       ordemAsc != null
                                                       ? (ordemAsc ? Order.asc(ordem) : Order.desc(ordem))
                                                       : null,
                                                       pcte.getNome()!=null ? Restrictions.ilike("nome", pcte.getNome(), MatchMode.ANYWHERE) : null,
                                                       pcte.getCpf()!=null ? Restrictions.like("cpf", pcte.getCpf()) : null,
                                                       pcte.getNascimento() !=null? Restrictions.ge("nascimento",  pcte.getNascimento()) : null,
                                                       pcte.getSexo() !=null ? Restrictions.eq("sexo", pcte.getSexo()) : null,
                                                       pcte.getRegistroClinico() !=null ? Restrictions.eq("registroClinico", pcte.getRegistroClinico()) : null,
                                                       pcte.getCodigoSus()!=null ? Restrictions.eq("codigoSus", pcte.getCodigoSus()) : null
                                                       );
        if (result!=null && !result.isEmpty()){
            saida=new ArrayList<>();
            for(Object[] objects :result){
                // The entity is rebuilt from the projected columns only. Column 0 (idSync) goes to
                // the one-argument constructor, and sexo is unboxed, so that column must not be
                // null.
                PacienteDiagnostico obj=new PacienteDiagnostico(ConversorUtil.Object2Long(objects[0]));
                obj.setNome(ConversorUtil.Object2String(objects[1]));
                obj.setCpf(ConversorUtil.Object2String(objects[2]));
                obj.setNascimento((Date)objects[3]);
                obj.setSexo(((Character)objects[4]).charValue());
                obj=decifrarTextoPaciente(obj);
                saida.add(obj);
            }
        }
        return saida;
    }

    @Override
    public List<PacienteDiagnostico> consultar(int start, int maxResults, PacienteDiagnostico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(PacienteDiagnostico objeto) throws DAOException {
        // Slot 0 holds the birth-day range and slot 1 the name match, and an unset slot stays
        // null. objeto must be non-null because getClone is called on it.
        Criterion[] crits = new Criterion[2];
        PacienteDiagnostico obj = cifrarTextosPaciente((PacienteDiagnostico)objeto.getClone());
        // Widens nascimento to its whole day in the Calendar default time zone. For example,
        // 1990-05-10 14:30 becomes between 1990-05-10 00:00:00.000 and 1990-05-10 23:59:59.999.
        if (obj.getNascimento() != null) {
            Calendar calInit = Calendar.getInstance();
            calInit.setTime(obj.getNascimento());
            Calendar calFim=Calendar.getInstance();
            calFim.setTime(obj.getNascimento());
            calInit.set(Calendar.HOUR_OF_DAY, 0);
            calInit.set(Calendar.MINUTE, 0);
            calInit.set(Calendar.SECOND, 0);
            calInit.set(Calendar.MILLISECOND, 0);
            calFim.set(Calendar.HOUR_OF_DAY, 23);
            calFim.set(Calendar.MINUTE, 59);
            calFim.set(Calendar.SECOND, 59);
            calFim.set(Calendar.MILLISECOND, 999);
            crits[0] = Restrictions.between("nascimento", calInit.getTime(), calFim.getTime());
        }
        if (obj.getNome()!=null){
            crits[1]=Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE);
        }
        return consultarQuantPorRestricoes(crits).longValue(); 
    }

    @Override
    public PacienteDiagnostico consultarPacientePorRestricao(PacienteDiagnostico pcte) throws DAOException {
        // The slots are 0 for the idSync exclusion, 1 for cpf or nome, 2 for nascimento and 3 for
        // sexo, and any unset slot stays null.
        Criterion[] crits = new Criterion[4];
        PacienteDiagnostico pcteAux=cifrarTextosPaciente((PacienteDiagnostico)pcte.getClone());
        // ne excludes the record whose idSync the filter carries, so a stored patient is not
        // reported as its own match.
        if (pcteAux.getIdSync() != null) {
            crits[0] = Restrictions.ne("idSync", pcteAux.getIdSync());
        }
        // A cpf that passes validarString is the only identity criterion. Otherwise nome
        // (contains), the exact nascimento and sexo are combined. Here nascimento uses eq, unlike
        // the whole-day range in consultarQuant.
        if (validarString(pcteAux.getCpf())){
            crits[1]=Restrictions.like("cpf", pcteAux.getCpf());
        }else{
            if (validarString(pcteAux.getNome())){
                crits[1]=Restrictions.ilike("nome", pcteAux.getNome(), MatchMode.ANYWHERE);
            }
            if (pcteAux.getNascimento()!=null){
                crits[2]=Restrictions.eq("nascimento", pcteAux.getNascimento());
            }
            if (pcteAux.getSexo()!=null){
                crits[3]=Restrictions.eq("sexo", pcteAux.getSexo());
            }
        }
        return decifrarTextoPaciente(consultarUnicoPorRestricoes(crits));
    }

    @Override
    public PacienteDiagnostico salvarPaciente(PacienteDiagnostico pcte) throws DAOException {
         // The argument goes to cifrarTextosPaciente directly, without getClone as on the query
         // paths.
         return decifrarTextoPaciente(super.salvar(cifrarTextosPaciente(pcte)));
    }
    
   public PacienteDiagnostico cifrarTextosPaciente(PacienteDiagnostico pcte){
       return PacienteDiagnostico.cifrarTextosPaciente(pcte);
   }
   
   public PacienteDiagnostico decifrarTextoPaciente(PacienteDiagnostico pcte){
       return PacienteDiagnostico.decifrarTextoPaciente(pcte);
   }

    /**
     * Native SQL on the pessoas table copies obj.getId() into column id for the row whose idSync
     * matches obj.getIdSync(). Any failure rolls back and is rethrown as DAOException, and the
     * finally block closes the session on both paths. obj is returned unchanged.
     */
    public PacienteDiagnostico atualizarSyncronismo(PacienteDiagnostico obj) throws DAOException {
         try {
            session = getSession();
            transaction = session.beginTransaction();
            Query query = session.createSQLQuery(String.format("update %s set id = :id where idSync = :idSync", "pessoas"));
            query.setParameter("idSync", obj.getIdSync());
            query.setParameter("id", obj.getId());
            query.executeUpdate();
            transaction.commit();
        } catch (Exception ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        return obj;
    }
}
