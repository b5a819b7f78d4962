/*
 * Saves ECG reports and queries them, and their exams, by requesting or responsible professional.
 * salvarLaudo first makes sure that the professional with its function and identity, and the shift
 * with id 1, exist locally. It reuses stored rows when a match by server id is found and saves new
 * ones otherwise, then writes the report in its own transaction. The query methods join exame,
 * solicitante and responsavel through alias maps, and each method that returns patients runs them
 * through PacienteDiagnostico.decifrarTextoPaciente first.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.LaudoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Identificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Plantao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusPlantao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoIdentificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação do DAO para manipulação do objeto LaudoECG.
 *
 */
public class LaudoDAOImpl extends DaoBase<LaudoEcg> implements LaudoDAO {
   
    public LaudoDAOImpl() {
        super(LaudoEcg.class);
    } 
    
    /**
     * transaction is reset first so that the catch block only rolls back when this method's own
     * transaction was begun; failures in the earlier steps, which go through other DAOs, are only
     * wrapped. A new report (null id) goes through save, an existing one through saveOrUpdate. Any
     * exception becomes a DAOException, and the session is closed in every case.
     */
    public LaudoEcg salvarLaudo(LaudoEcg obj) throws DAOException{
        transaction = null;
        try{
            salvarDependenciasProfissional(obj.getProfissional());
            PlantaoDAOImpl pltDAO = new PlantaoDAOImpl();
            Plantao plt = pltDAO.consultarPorId(1L);
            if (plt == null) {//cria o plantão de id 1 quando ainda não existe
                // The new shift gets the report's professional as colaborador and a status
                // resolved by server id, with the incoming status saved when none is stored; its
                // idSync is set to 1 before insertion.
                obj.getPlantao().setColaborador(obj.getProfissional());
                StatusPlantaoDAOImpl stDAO = new StatusPlantaoDAOImpl();
                StatusPlantao statusPl = stDAO.consultarPorIdServidor(obj.getPlantao().getStatus().getId());
                if (statusPl != null) {
                    obj.getPlantao().setStatus(statusPl);
                } else {
                    stDAO.salvar(obj.getPlantao().getStatus());
                }
                obj.getPlantao().setIdSync(1L);
                pltDAO.inserir(obj.getPlantao());
            } else {
                 // Otherwise the stored shift 1 replaces whatever shift the report arrived with.
                 obj.setPlantao(plt);
            }
            session = getSession();
            transaction = session.beginTransaction();   
            if (obj.getId() == null) {
                session.save(obj);
            } else {
                session.saveOrUpdate(obj);                
            }
            transaction.commit();
        }catch(Exception ex){
            if (transaction != null) {
                transaction.rollback();
            }
            throw new DAOException(ex.getMessage(), ex);
        }finally{
            closeSession();
        }
        return obj;
    }
    
    /**
     * Salva no banco de dados as dependências do profissional para inserção
     * de um laudo.
     * @param obj
     * @throws Exception 
     */
    private void salvarDependenciasProfissional(Profissional obj) throws Exception{
        // If a professional matching obj's id is found by server id, only its idSync is copied
        // onto obj, so the report links the existing row. Otherwise the function is resolved the
        // same way, replaced by the stored one or saved as given, then the identity, and only then
        // the professional, so its references are persisted first.
        ProfissionalDAOImpl profDao = new ProfissionalDAOImpl();        
        Profissional colab = new ProfissionalDAOImpl().consultarPorIdServidor(obj.getId());
        if (colab != null) {
            obj.setIdSync(colab.getIdSync());
        } else {
            FuncaoDAOImpl funcDao = new FuncaoDAOImpl();
            Funcao funcao = funcDao.consultarPorIdServidor(obj.getFuncao().getId());
            if (funcao != null) {
                obj.setFuncao(funcao);
            } else {
                funcDao.salvar(obj.getFuncao());
            }
            
            salvarIdentidadeProfissional(obj);
            profDao.salvar(obj);
        }
    }
    
    /**
     * Resolves a status category by server id: a stored match replaces the incoming category.
     * Otherwise the incoming one is saved with idSync cleared, so the new row takes no sync id
     * from the incoming object.
     */
    private void salvarCategoriaStatus(Status obj) throws Exception{
        CategoriaStatusDAOImpl categoraDao = new CategoriaStatusDAOImpl();
        CategoriaStatus categoria = categoraDao.consultarPorIdServidor(obj.getCategoria().getId());
        if (categoria != null) {
            obj.setCategoria(categoria);
        } else {
            obj.getCategoria().setId(obj.getCategoria().getId());
            obj.getCategoria().setDescricao(obj.getCategoria().getDescricao());
            obj.getCategoria().setIdSync(null);
            categoraDao.salvar(obj.getCategoria());
        }
    }
    
    /**
     * Does nothing when the professional has no identity. Otherwise a stored identity found by
     * server id replaces it. If none is found, its type is resolved the same way (the stored type,
     * or the incoming type saved with idSync cleared) before the identity itself is saved, so the
     * identity refers to a persisted type.
     */
    private void salvarIdentidadeProfissional(Profissional obj) throws DAOException{
        if(obj.getIdentidade() != null){
            IdentificacaoDAOImpl identificacaoDao = new IdentificacaoDAOImpl();
            Identificacao identificacao = identificacaoDao.consultarPorIdServidor(obj.getIdentidade().getId());
            if (identificacao != null) {
                obj.setIdentidade(identificacao);
            } else {
                TipoIdentificacaoDAOImpl tipoDao = new TipoIdentificacaoDAOImpl();
                TipoIdentificacao tpIdent = tipoDao.consultarPorIdServidor(obj.getIdentidade().getTipo().getId());
                if (tpIdent != null) {
                    obj.getIdentidade().setTipo(tpIdent);
                } else {
                    obj.getIdentidade().getTipo().setId(obj.getIdentidade().getTipo().getId());
                    obj.getIdentidade().getTipo().setDescricao(obj.getIdentidade().getTipo().getDescricao());
                    obj.getIdentidade().getTipo().setIdSync(null);
                    tipoDao.salvar(obj.getIdentidade().getTipo());
                }
                identificacaoDao.salvar(obj.getIdentidade());
            }
        }
    }
    
    @Override
    public List<LaudoEcg> consultar(int start, int maxResults, LaudoEcg obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public Long consultarQuant(LaudoEcg obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet."); 
    }
    
    /**
     * Lists, page by page and latest fim first, the distinct exams whose solicitante or
     * responsavel has idSolicitante as idSync. Only projected columns are filled, and an empty
     * list is returned when nothing matches.
     */
    @Override
    public List<Exame> consultarPorSolicitante(int start, int maxResults, Long idSolicitante) throws DAOException {
        List<Exame> exames = new ArrayList<>();
        
        Map alias = new HashMap<>();
        
        alias.put("exame", "ex");
        alias.put("ex.solicitante", "sol");
        alias.put("ex.responsavel", "resp");
        alias.put("ex.paciente", "pac");
        alias.put("ex.prioridadeExame", "prioriExame");
        alias.put("ex.tipoExame", "tipo");
        alias.put("ex.statusExame", "status");
        
        ProjectionList listProjection = getProjectList(Projections.distinct(Projections.property("ex.idSync")));
        // The distinct ex.idSync is objects[0], and these entries follow in order, so pac.idSync
        // is objects[2], status.descricao objects[10], fim objects[11] and ex.inclusao
        // objects[12].
        String[] projecoes = new String[]{"ex.realizacao", "pac.idSync", "pac.nome", "pac.sexo", "pac.nascimento", "prioriExame.idSync", "prioriExame.descricao", "tipo.idSync", "tipo.descricao", "status.descricao", "fim", "ex.inclusao"};
        listProjection.add(getProjectList(projecoes));
        List<Object[]> objetos = consultarPorRestricoes(start, maxResults, alias, listProjection, Order.desc("fim"), Restrictions.or(Restrictions.eq("sol.idSync", idSolicitante), Restrictions.eq("resp.idSync", idSolicitante)));

        for (Object[] objects : objetos) {
            Exame exame = new Exame(ConversorUtil.Object2Long(objects[0]));
            exame.setRealizacao(ConversorUtil.Object2Date(objects[1]));
            exame.setPaciente(new PacienteDiagnostico(ConversorUtil.Object2Long(objects[2])));
            exame.getPaciente().setNome(ConversorUtil.Object2String(objects[3]));
            exame.getPaciente().setSexo((Character)objects[4]);           
            exame.getPaciente().setNascimento((Date)objects[5]);
            exame.setPrioridadeExame(new PrioridadeExame(ConversorUtil.Object2Long(objects[6])));
            exame.getPrioridadeExame().setDescricao(ConversorUtil.Object2String(objects[7]));
            exame.setTipoExame(new TipoExame(ConversorUtil.Object2Long(objects[8])));
            exame.getTipoExame().setDescricao(ConversorUtil.Object2String(objects[9]));
            exame.setStatusExame(new StatusExame());
            exame.getStatusExame().setDescricao(ConversorUtil.Object2String(objects[10]));
            // The name set from the raw column above is replaced, along with the other patient
            // fields, by the decrypted copy.
            exame.setPaciente(PacienteDiagnostico.decifrarTextoPaciente(exame.getPaciente()));
            // objects[11] é o "fim", projetado apenas para a ordenação
            exame.setInclusao(ConversorUtil.Object2Date(objects[12]));
            exames.add(exame);
        }

        return exames;
    }
    
    
    /**
     * Returns whole LaudoEcg entities, not projections, matched on the id (not idSync) of the
     * solicitante or responsavel, latest fim first. The visualizado filter is added only when the
     * flag is non-null. Patients are decrypted in place before return; errors are logged and
     * rethrown, and the session is closed either way.
     */
    @Override
    public List<LaudoEcg> consultarPorSolicitante(int first, int max, Long idSolicitante, Boolean visualizado) throws DAOException {
        try{
            HashMap hashMap = new HashMap();
            hashMap.put("exame", "ex");
            hashMap.put("ex.solicitante", "sol");
            hashMap.put("ex.responsavel", "resp");

            Criteria c = getCriteria(first, max, Order.desc("fim"), (ProjectionList) null, hashMap,
                    Restrictions.or(
                            Restrictions.eq("sol.id", idSolicitante),
                            Restrictions.eq("resp.id", idSolicitante)),
                    (visualizado != null ? Restrictions.eq("visualizado", visualizado) : null));

            List<LaudoEcg> lista = c.list();
            if (lista != null && !lista.isEmpty()) {
                for (LaudoEcg laudoEcg : lista) {
                    laudoEcg.getExame().setPaciente(PacienteDiagnostico.decifrarTextoPaciente(laudoEcg.getExame().getPaciente()));
                }
            }

            return lista;
        } catch(Exception e){
            CustomLogger.getLogger(LaudoDAOImpl.class).error(e.getMessage(),e);
            throw e;
        }finally{
            closeSession();
        }
    }

    @Override
    public Number consultarQuantPorSolicitante(Long idSolicitante, Boolean visualizado) throws DAOException {
        try{
            HashMap hashMap = new HashMap();
            hashMap.put("exame", "ex");
            hashMap.put("ex.solicitante", "sol");
            hashMap.put("ex.responsavel", "resp");
            // Counts distinct exams, not reports, matched on idSync. A null visualizado adds no
            // filter and true keeps only reports marked true. False keeps those marked false or
            // with no value at all, so reports that were never flagged count as unseen.
            return (Number) getCriteria(0, 0, null, getProjectList(Projections.countDistinct("ex.idSync")), hashMap,
                    Restrictions.or(
                            Restrictions.eq("sol.idSync", idSolicitante),
                            Restrictions.eq("resp.idSync", idSolicitante)),
                    visualizado == null ? null : visualizado ? Restrictions.eq("visualizado", visualizado) : Restrictions.or(Restrictions.eq("visualizado", visualizado), Restrictions.isNull("visualizado"))
            ).uniqueResult();
        }catch(Exception e){
            CustomLogger.getLogger(LaudoDAOImpl.class).error(e.getMessage(),e);
            throw e;
        }finally{
            closeSession();
        }
        
    }

    /**
     * Returns the single report attached to the exam with the given idSync.
     */
    @Override
    public LaudoEcg consultarPorExame(Long idExame) throws DAOException {
        return this.consultarUnicoPorRestricoes(Restrictions.eq("exame.idSync", idExame));
    }
}
