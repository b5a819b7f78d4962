/*
 * Reads and saves the links between exam queues (FilaExame) and professionals (Profissional),
 * using the Criteria helpers inherited from DaoBase. The single-result lookups go through
 * getCriteria and then close the session themselves. consultarPorProfissional projects a few
 * columns and rebuilds partial links attached to the caller's Profissional. salvarFilaExamePro
 * persists the exam type, the queue and the link in one transaction, in that order.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FilaExameProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.criterion.Restrictions;

public class FilaExameProfissionalDAOImpl extends DaoBase<FilaExameProfissional> implements FilaExameProfissionalDAO {
    
    public FilaExameProfissionalDAOImpl(){
        super(FilaExameProfissional.class);
    }

    @Override
    public List<FilaExameProfissional> consultar(int start, int maxResults, FilaExameProfissional obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Returns the queue of the first link whose queue id equals the argument, or null when no link
     * matches. The comparison is on fila.id, not on idSync.
     */
    @Override
    public FilaExame consultarFilaPorIdServidor(Long idSyncFilaExame) throws DAOException{
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("filaExame", "fila");
        
        // Start 0 and size 1 ask for a single row, which is what uniqueResult reads.
        FilaExameProfissional link = (FilaExameProfissional)getCriteria(0, 1, null, null, hash, Restrictions.eq("fila.id", idSyncFilaExame)).uniqueResult();
        // The queue is taken from the link before closeSession runs, while the session that loaded
        // the link is still open.
        FilaExame result = link != null ? link.getFilaExame() : null;
        closeSession();
        return result;
    }

    @Override
    public FilaExameProfissional consultarFilaExameProfissionalPorIdServidor(Long idServidor) throws DAOException{
        // Matches the link's id property, asks for one row and closes the session after reading
        // it, returning null when nothing matches.
        FilaExameProfissional result = (FilaExameProfissional)getCriteria(0, 1, null, null, null, Restrictions.eq("id", idServidor)).uniqueResult();
        closeSession();
        return result;
    }

    @Override
    public FilaExameProfissional consultarFilaExameProfissional(Long idSyncFila, Long idSyncProf) throws DAOException{
        // Looks the link up by the queue's and the professional's idSync values together.
        FilaExameProfissional result = consultarUnicoPorRestricoes(Restrictions.eq("filaExame.idSync", idSyncFila), Restrictions.eq("profissional.idSync", idSyncProf));
        return result;
    }

    /**
     * Returns the active links of the professional whose queue is also active. Each link holds the
     * queue's id, ativo, descricao and prioridade, and the same prof instance passed in. prof must
     * be non-null because its idSync is read.
     */
    @Override
    public List<FilaExameProfissional> consultarPorProfissional(Profissional prof) throws DAOException{
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("filaExame", "fila");

        List<Object[]> result = consultarPorRestricoes(0, 0, hash, 
                getProjectList("idSync", "ativo", "fila.idSync", "fila.ativo", "fila.descricao", "fila.prioridade"), null, 
                Restrictions.eq("profissional.idSync", prof.getIdSync()),
                Restrictions.eq("ativo", true),
                Restrictions.eq("fila.ativo", true));

        List<FilaExameProfissional>  listaFilaExamePro = new ArrayList<FilaExameProfissional>();

        if(result != null){
            for (Object[] objects : result) {
                // Columns follow the projection order: 0 link idSync, 1 link ativo, 2 queue
                // idSync, 3 queue ativo, 4 descricao, 5 prioridade.
                FilaExameProfissional filaExamePro = new FilaExameProfissional(Long.valueOf((Long)objects[0]));
                filaExamePro.setAtivo((Boolean)objects[1]);

                filaExamePro.setFilaExame(new FilaExame(Long.valueOf((Long)objects[2])));
                filaExamePro.getFilaExame().setAtivo((Boolean)objects[3]);
                filaExamePro.getFilaExame().setDescricao((String)objects[4]);
                filaExamePro.getFilaExame().setPrioridade((Integer)objects[5]);

                // The caller's object is attached as is, so no extra query loads the professional.
                filaExamePro.setProfissional(prof);

                listaFilaExamePro.add(filaExamePro);
            }
        }



        return listaFilaExamePro;
    }

    @Override
    public Long consultarQuant(FilaExameProfissional obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Saves the exam type, the queue and the link in that order, so each object is persisted
     * before the one that references it. The queue and its tipoExame must be non-null.
     */
    @Override
    public FilaExameProfissional salvarFilaExamePro(FilaExameProfissional filaExamePro) throws DAOException{
        // session and transaction are inherited fields, so this method shares them with the other
        // DaoBase operations on this instance.
        session = getSession();
        transaction = session.beginTransaction();

        try{
            session.saveOrUpdate(filaExamePro.getFilaExame().getTipoExame());
            session.saveOrUpdate(filaExamePro.getFilaExame());
            session.saveOrUpdate(filaExamePro);
            transaction.commit();
            
            return filaExamePro;            
        }catch(Exception ex){
            // Any failure undoes all three saves and is rethrown as a DAOException that keeps the
            // original message and cause.
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        }
    }
    
}
