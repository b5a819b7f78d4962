/*
 * Looks up and saves health professionals, combining Hibernate Criteria queries from the inherited
 * base with hand-built native SQL strings. The SQL builders join professionals, establishment
 * links, people, establishments, addresses, functions, profiles and CBO codes, then add a filter
 * only for each argument that is not null. The count method runs the list SQL and takes the number
 * of rows it returns. Several lookups read projected Object[] rows by position into new
 * Profissional or Usuario objects, so a projection's order and the index reads that follow it must
 * change together. Saving first cleans the CPF and writes any named linked user, then writes the
 * professional and closes the session.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.ProfissionalRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProfissionalDAOImpl extends GenericBase<Profissional> implements ProfissionalDAO {
   
    /**
     * Read only by salvar, which writes the professional's linked user before the professional
     * itself.
     */
    @Autowired
    private UsuarioDAO usuarioDAO;
    
    @Autowired
    public ProfissionalDAOImpl(ProfissionalRepository repository){
    	 super(Profissional.class,repository);
    }
    
    /**
     * Filters the professional's ativo flag to true and sorts by nome ascending.
     */
    public List<Profissional> consultarTodosAtivos() throws DAOException {
       return super.consultarPorRestricoes(0, 0, Order.asc("nome"), Restrictions.eq("ativo", true));        
    }
   
    
    /**
     * Passes idServico as null, so the profile join stays a left join and no service filter is
     * added.
     */
    public Integer retornarQuantidadeProfissionais(Long idMunicipio, Long idEstabelecimento, Long idFuncao, String orderBy, String sortOrder, Object nomePessoa, Object nomeFuncao, Object nomeCbo, Object cpf) throws DAOException{
        return retornarQuantidadeProfissionais(idMunicipio,idEstabelecimento,idFuncao,null, orderBy, sortOrder, nomePessoa, nomeFuncao, nomeCbo, cpf);
    }    
    
    /**
     * Runs the count-mode SQL, which selects only prof.id but keeps the full group by. The count
     * is therefore the number of grouped rows the list query would give for the same filters, not
     * the number of distinct professionals. For example, one professional linked to two
     * establishments counts as 2. Because orderBy is passed on, sortOrder is read whenever orderBy
     * is non-null.
     */
    public Integer retornarQuantidadeProfissionais(Long idMunicipio, Long idEstabelecimento, Long idFuncao, Long idServico, String orderBy, String sortOrder, Object nomePessoa, Object nomeFuncao, Object nomeCbo, Object cpf) throws DAOException{
        String sql =  retornarSqlListaProfissional(true,null,null, idMunicipio, idEstabelecimento, idFuncao, idServico, orderBy, sortOrder, nomePessoa, nomeFuncao, nomeCbo, cpf);
        List<Object[]> objetos = this.executarSQLQuery(sql);
        // A null result from executarSQLQuery is reported as zero.
        if (objetos == null){
            return 0;
        }
        return objetos.size();
        
    }
    
    /**
     * Passes ativo as null, so no epp.ativo condition is added. The value the count overload
     * passes as nomeFuncao arrives here as nomePerfil and filters on the profile description.
     */
    public String retornarSqlListaProfissional(Boolean contagem, Integer start, Integer max, Long idMunicipio, Long idEstabelecimento, Long idFuncao, Long idServico, String orderBy, String sortOrder, Object nomePessoa, Object nomePerfil, Object nomeCbo, Object cpf){
        return retornarSqlListaProfissional(null, contagem, start, max, idMunicipio, idEstabelecimento, idFuncao, idServico, orderBy, sortOrder, nomePessoa, nomePerfil, nomeCbo, cpf);
    }
    
    /**
     * contagem is unboxed in the first test, so it must not be null.
     */
    public String retornarSqlListaProfissional(Boolean ativo, Boolean contagem, Integer start, Integer max, Long idMunicipio, Long idEstabelecimento, Long idFuncao, Long idServico, String orderBy, String sortOrder, Object nomePessoa, Object nomePerfil, Object nomeCbo, Object cpf){
        StringBuilder builder = new StringBuilder();
        
        // List mode selects sixteen columns in a fixed order. max(cbo.descricao) is the only
        // aggregate, because the CBO columns are not grouped: several CBO rows in one group
        // collapse to a single description.
        if (contagem)
            builder.append("SELECT prof.id");
        else 
            builder.append("SELECT distinct(prof.id), pes.nome, pes.cpf, prof.id_funcao, fun.descricao, max(cbo.descricao), perf.id, perf.descricao as des_perf, prof.cns, prof.email, ep.id as es_pes_id, epp.ativo as epp_ativo, epp.id as epp_id, pes.nascimento, est.id as est_id, est.descricao as est_descricao");
        // Each inner join below removes a professional who has no establishment link, person row,
        // establishment with an address, or function. The person is matched on the same id as the
        // professional.
        builder.append(" FROM sigtel.profissionais prof");
        builder.append(" inner join sigtel.estabelecimentos_pessoas ep on ep.id_pessoa = prof.id");
        builder.append(" inner join sigtel.pessoas pes on pes.id = prof.id");
        builder.append(" inner join sigtel.estabelecimentos est on est.id = ep.id_estabelecimento");
        builder.append(" inner join sigtel.enderecos ende on ende.id = est.id_endereco");
        builder.append(" inner join sigtel.funcoes fun on fun.id = prof.id_funcao ");
        // A left join keeps establishment links that have no profile row, leaving the epp and perf
        // columns null.
        builder.append(" left join sigtel.estabelecimento_pessoa_perfil epp on epp.id_estabelecimento_pessoa = ep.id ");
        
        // With a service id, the inner join keeps only rows whose profile belongs to that service.
        // For example, idServico 5 drops rows whose profile has a different service and rows with
        // no profile at all.
        if (idServico == null) 
            builder.append(" left join sigtel.perfis perf on perf.id = epp.id_perfil ");
        else 
            builder.append(" inner join sigtel.perfis perf on perf.id = epp.id_perfil and perf.id_servico = ").append(idServico);
        // A left join keeps professionals without a CBO code. A professional with several codes
        // produces several rows before grouping.
        builder.append(" left join sigtel.profissionais_cbo pc on pc.id_profissional = prof.id ");
        builder.append(" left join sigtel.cbo cbo on cbo.id = pc.id_cbo ");

        // Single quotes in the filter texts are doubled so they stay inside the SQL literals
        List<String> condicoes = new ArrayList<>();
        // Always added first, so the SQL always has a WHERE clause and keeps only active
        // establishment links.
        condicoes.add(" ep.ativo ");
        // The Boolean prints as the literal true or false. Rows whose left-joined epp is null fail
        // either comparison, because null = true is not true in SQL.
        if (ativo!= null){
            condicoes.add(" epp.ativo = " + ativo);
        }
        if (idMunicipio != null){
            condicoes.add(" ende.id_municipio = " + idMunicipio);
        }
        if (idEstabelecimento != null){
            condicoes.add("  ep.id_estabelecimento = " + idEstabelecimento);
        }
        if (idFuncao != null){
            condicoes.add("  fun.id = " + idFuncao);
        }
        // ilike with % on both sides is PostgreSQL's case-insensitive substring match. For
        // example, "ana" matches "Mariana".
        if (nomePessoa != null){
            condicoes.add("  pes.nome ilike '%" + nomePessoa.toString().replace("'", "''") + "%' ");
        }
        if (nomePerfil != null){
            condicoes.add("  perf.descricao ilike '%" + nomePerfil.toString().replace("'", "''") + "%' ");
        }
        if (nomeCbo != null){
            condicoes.add("  cbo.descricao ilike '%" + nomeCbo.toString().replace("'", "''") + "%' ");
        }
        if (cpf != null){
            condicoes.add("  cpf ilike '%" + cpf.toString().replace("'", "''") + "%' ");
        }
        // Puts " where " before the first condition and " and " before each one after it. For
        // example, the conditions [ep.ativo, ende.id_municipio = 3] become " where  ep.ativo  and
        // ende.id_municipio = 3".
        boolean where = true;
        for (String condicoe : condicoes) {
            if (where){
                builder.append(" where ");
                where = false;
            } else 
                builder.append(" and ");
            builder.append(condicoe);
        }
        
        // Groups by every selected column that is not aggregated, plus ep.id, so one row comes out
        // per professional, establishment link and profile combination. Count mode uses the same
        // grouping.
        builder.append(" group by prof.id, pes.nome, pes.cpf, prof.id_funcao, fun.descricao, perf.id, perf.descricao, ep.id, epp.ativo, epp.id, pes.nascimento, prof.cns, prof.email, est.id, est.descricao");
        if (orderBy != null){
            builder.append(" order by ");
            // The key is lowercased first, so matching ignores case. Property-style keys map to
            // SQL columns, and any unknown key sorts by pes.nome. For example, "Profissional.CPF"
            // gives pes.cpf.
            switch(orderBy.toLowerCase()){
                case "funcao.descricao": builder.append(" fun.descricao ");
                                break;
                case "profissional.cbo": builder.append(" cbo.descricao ");
                                break;
                case "profissional.cpf": builder.append(" pes.cpf ");
                                break;
                case "profissional.nome": builder.append(" pes.nome ");
                                break;
                case "estabelecimentopessoaperfil.perfil.id": builder.append(" perf.id ");
                                break;
                case "estabelecimentopessoaperfil.ativo": builder.append(" epp.ativo ");
                                break;
                default: builder.append(" pes.nome ");
                                break;
            }
            // Only "ASCENDING" (in any case) gives asc. Any other text, including "asc", gives
            // desc.
            builder.append(sortOrder.equalsIgnoreCase("ASCENDING") ? " asc " : " desc ");
        }
        // PostgreSQL accepts OFFSET before LIMIT. For example, start 20 and max 10 append " offSet
        // 20 limit 10", which returns rows 21 to 30.
        if (start != null){
            builder.append(" offSet ");
            builder.append(start);
        }
        if (max != null){
            builder.append(" limit ");
            builder.append(max);
        }
        return builder.toString();
    }

    @Override
    public Profissional consultarPorEmail(String email) throws DAOException
    {
        // Compares the email without regard to case and expects a single match.
        return consultarUnicoPorRestricoes(Restrictions.eq("email", email).ignoreCase());
    }

    
    /**
     * Uses the same joins and filters as the list builder but has no group by, order or paging, so
     * COUNT counts joined rows before grouping. For example, one professional with two CBO codes
     * under one profile counts 2 here but only 1 row in the grouped count.
     */
    public String retornarSqlListaProfissionalQtd(Boolean ativo, Long idMunicipio, Long idEstabelecimento, Long idFuncao, Long idServico, Object nomePessoa, Object nomePerfil, Object nomeCbo, Object cpf){
        StringBuilder builder = new StringBuilder();

        builder.append("SELECT COUNT(prof.id)");
        
        builder.append(" FROM sigtel.profissionais prof");
        builder.append(" inner join sigtel.estabelecimentos_pessoas ep on ep.id_pessoa = prof.id");
        builder.append(" inner join sigtel.pessoas pes on pes.id = prof.id");
        builder.append(" inner join sigtel.estabelecimentos est on est.id = ep.id_estabelecimento");
        builder.append(" inner join sigtel.enderecos ende on ende.id = est.id_endereco");
        builder.append(" inner join sigtel.funcoes fun on fun.id = prof.id_funcao ");
        builder.append(" left join sigtel.estabelecimento_pessoa_perfil epp on epp.id_estabelecimento_pessoa = ep.id ");
        
        if (idServico == null) 
            builder.append(" left join sigtel.perfis perf on perf.id = epp.id_perfil ");
        else 
            builder.append(" inner join sigtel.perfis perf on perf.id = epp.id_perfil and perf.id_servico = ").append(idServico);
        builder.append(" left join sigtel.profissionais_cbo pc on pc.id_profissional = prof.id ");
        builder.append(" left join sigtel.cbo cbo on cbo.id = pc.id_cbo ");
      

        List<String> condicoes = new ArrayList<>();
        condicoes.add(" ep.ativo ");
        if (ativo!= null){
            condicoes.add(" epp.ativo = " + ativo);
        }
        if (idMunicipio != null){
            condicoes.add(" ende.id_municipio = " + idMunicipio);
        }
        if (idEstabelecimento != null){
            condicoes.add("  ep.id_estabelecimento = " + idEstabelecimento);
        }
        if (idFuncao != null){
            condicoes.add("  fun.id = " + idFuncao);
        }
        if (nomePessoa != null){
            condicoes.add("  pes.nome ilike '%" + nomePessoa.toString().replace("'", "''") + "%' ");
        }
        if (nomePerfil != null){
            condicoes.add("  perf.descricao ilike '%" + nomePerfil.toString().replace("'", "''") + "%' ");
        }
        if (nomeCbo != null){
            condicoes.add("  cbo.descricao ilike '%" + nomeCbo.toString().replace("'", "''") + "%' ");
        }
        if (cpf != null){
            condicoes.add("  cpf ilike '%" + cpf.toString().replace("'", "''") + "%' ");
        }
        boolean where = true;
        for (String condicoe : condicoes) {
            if (where){
                builder.append(" where ");
                where = false;
            } else 
                builder.append(" and ");
            builder.append(condicoe);
        }
        return builder.toString();
    }
    
    /**
     * Selects by municipality and optionally by function. There is no distinct, so a professional
     * linked to two establishments in the same municipality appears twice.
     */
    public List<Profissional> listaProfissionaisFuncaoMunicipio(Long idFuncao, Long idMunicipio) throws DAOException{
        StringBuilder builder = new StringBuilder();

        builder.append("SELECT prof.id, pes.nome, pes.cpf, prof.id_funcao, fun.descricao");
        builder.append(" FROM sigtel.profissionais prof");
        builder.append(" inner join sigtel.estabelecimentos_pessoas ep on ep.id_pessoa = prof.id");
        builder.append(" inner join sigtel.pessoas pes on pes.id = prof.id");
        builder.append(" inner join sigtel.estabelecimentos est on est.id = ep.id_estabelecimento");
        builder.append(" inner join sigtel.enderecos ende on ende.id = est.id_endereco");
        builder.append(" inner join sigtel.funcoes fun on fun.id = prof.id_funcao");
        builder.append(" where ende.id_municipio = ");
        builder.append(idMunicipio);        
        if (idFuncao != null){
            builder.append(" and prof.id_funcao = ");
            builder.append(idFuncao);
        }
        
        List<Object[]> objetos = this.executarSQLQuery(builder.toString());
        if (objetos != null && !objetos.isEmpty()){
           List<Profissional> retorno = new ArrayList<>();
           for (Object[] objeto : objetos) {
               // Reads columns 0 to 4 by position. A null CPF becomes an empty string, while the
               // name and the function description are read without a null check.
               Profissional prof = new Profissional(Long.valueOf(objeto[0].toString()));
               prof.setNome(objeto[1].toString());
               prof.setCpf(objeto[2] != null ? objeto[2].toString() : "");
               prof.setFuncao(new Funcao(Long.valueOf(objeto[3].toString())));
               prof.getFuncao().setDescricao(objeto[4].toString());
               retorno.add(prof);
           }
           return retorno;
        }
        // Returns null rather than an empty list when there are no rows.
        return null;
    }
    
    @Override
    public Usuario login(String nome, String senha) throws DAOException {
        
        // Maps the usuario association to the alias usu, so the usu.* projections and restrictions
        // below resolve through it.
        HashMap<String, String> hash = new HashMap<>();
        hash.put("usuario", "usu");
        // The user matches when its name or the professional's email equals the given text,
        // ignoring case, and the password equals senha exactly. The projection indexes 0 to 8 fix
        // the array positions read below.
        List<Object[]> listaUsuario = super.consultarPorRestricoes(0, 0, hash, getProjectList("usu.id", "usu.nome", "usu.ativo",
                "usu.acessoSigtel", "usu.acessoExclusivoSigtel", "usu.inclusao", "usu.idSync", "id", "email"), null, Restrictions.or(Restrictions.eq("usu.nome", nome).ignoreCase(), 
                Restrictions.eq("email", nome).ignoreCase()), Restrictions.eq("usu.senha", senha));        

        if (listaUsuario != null) {
            
            // Returns inside the first pass of the loop, so only the first matching row is used.
            // The profissional id at index 7 is cast straight to Long.
            for (Iterator it = listaUsuario.iterator(); it.hasNext();) {
                Object[] o = (Object[]) it.next();
                Usuario u = new Usuario();
                u.setId(Long.valueOf(o[0].toString()));
                u.setNome(o[1].toString());
                u.setAtivo((Boolean) o[2]);
                u.setAcessoSigtel((Boolean) o[3]);
                u.setAcessoExclusivoSigtel((Boolean) o[4]);
                u.setInclusao((Date) o[5]);
                u.setProfissional(new Profissional((Long)o[7]));
                u.getProfissional().setEmail(o[8].toString());

                return u;
            }
        }

        return null;
    }

    @Override
    public Profissional salvar(Profissional object) throws DAOException {

        try {
            
            // The CPF is passed through StringUtil.removerCaracteresCpf only when it is present
            // and non-empty.
            if(object.getCpf()!=null && !object.getCpf().isEmpty())
            object.setCpf(StringUtil.removerCaracteresCpf(object.getCpf()));
            
            // The linked user is written only when it has a non-empty name, and it is written
            // before the professional is saved.
            if(object.getUsuario() != null && object.getUsuario().getNome() !=null && !object.getUsuario().getNome().isEmpty())
            usuarioDAO.salvar(object.getUsuario());
            
            super.salvar(object);
        return object;
            
        } catch (Exception ex) {
        throw new DAOException(ex.getMessage());
        }finally{
        closeSession();
        }
    }

    @Override
    public Profissional consultarUnicoPorNome(String obj) throws DAOException {
        
        // The single slot stays null when obj is null or empty, and the array is passed on as it
        // is.
        Criterion[] criterions = new Criterion[1];
        
        if (obj != null && !obj.isEmpty())
            criterions[0] = Restrictions.eq("nome",obj).ignoreCase();
            
        return consultarUnicoPorRestricoes(criterions);
    }
    
    
    @Override
    public List<Profissional> consultar(int start, int maxResults, Profissional obj) throws DAOException {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Profissional> consultar(int start, int maxResults) throws DAOException {
        
        // Pages over every professional with no filter or explicit order.
        String hql = "FROM Profissional AS profissional";
        return this.executarQueryHQLPaginada(hql, start, maxResults);
    }

    public List<Profissional> consultar(String nome,String cpf) throws DAOException {
        
        // An empty or null argument becomes a null criterion. The name matches as a substring
        // ignoring case, while the CPF uses ilike with the text as the whole pattern, so it
        // matches exactly unless the caller adds wildcards.
        return super.consultarPorRestricoes((nome != null && !nome.isEmpty()) ? 
                Restrictions.ilike("nome", nome, MatchMode.ANYWHERE): null, 
                (cpf != null && !cpf.isEmpty()) ? Restrictions.ilike("cpf", cpf) : null);
    }
    
    public List<Profissional> consultarNomesNull() throws DAOException{
        
        return this.consultarPorRestricoes(Restrictions.isNull("nome"));
    }
    
    public List<Profissional> consultarProFuncao(Long idFuncao)  throws DAOException{
        
        return this.consultarPorRestricoes(Restrictions.eq("funcao.id", idFuncao));
    }

    /**
     * A null obj gives 0 without a query. Otherwise the query counts ids under the criteria built
     * from obj's id, name, CPF and sex, then closes the session.
     */
    @Override
    public Long consultarQuant(Profissional obj) throws DAOException{
        if (obj != null){
            Long value = 0l;
            Criteria criteria = getCriteriaParaConsultar(obj);     
            criteria.setProjection(Projections.count("id"));
            value = ((Number) criteria.uniqueResult()).longValue();
            this.closeSession();
            return value;
        }
        return 0l;
    }

    @Override
    public Profissional consultarPorCpf(String cpf) throws DAOException {
        
        // Matches any professional whose CPF contains the text, ignoring case, and expects a
        // single result.
        return super.consultarUnicoPorRestricoes(Restrictions.ilike("cpf",
                cpf, MatchMode.ANYWHERE));
    }
    
    public Profissional consultarPorCnes(String cns) throws DAOException {
        
        return super.consultarUnicoPorRestricoes(Restrictions.eq("cns", cns));
    }

    /**
     * A null or zero id returns false without a query, and a HibernateException also gives false.
     */
    private boolean existeProfissional(Long id) {

        if (id != null && id != 0) {
            try {
                DetachedCriteria crit = DetachedCriteria.forClass(this.c);
                Criteria criteria = crit.getExecutableCriteria(this.getSession());
                criteria.add(Restrictions.eq("id", id));
                criteria.setProjection(Projections.count("id"));
                int count = ((Number) criteria.uniqueResult()).intValue();
                return count > 0;

            } catch (HibernateException e) {

                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public List<Profissional> consultarRestricaoProjecao(int start, int maxResults, String campoOrdem, Profissional obj, String... properties) throws DAOException {
      
        Criteria criteria = getCriteriaParaConsultar(obj);
                
        // The sort on campoOrdem is always added. Paging is set only when start is greater than 0
        // and maxResults is not 0.
        criteria.addOrder(Order.asc(campoOrdem));
        
        try{  
        if (start>0)
        criteria.setFirstResult(start);
        
        if(maxResults!=0)
        criteria.setMaxResults(maxResults);
        
        if (properties != null)
        criteria.setProjection(getProjectList(properties));
        
        // list() returns all rows before the session is closed, so the mapping below does not need
        // the session.
        List<Object[]> lista = criteria.list();
        closeSession();
        
        List<Profissional> listaPessoa = new ArrayList<>();
        
            for (Object[] objeto : lista) {
                // Only rows with exactly four columns are mapped, read as id, name, CPF and birth
                // date; any other row length is skipped.
                if(objeto.length ==4){
                Profissional pessoa = new Profissional();
                pessoa.setId(Long.parseLong(objeto[0].toString()));
                pessoa.setNome(objeto[1] !=null ? objeto[1].toString() : "");
                pessoa.setCpf(objeto[2] != null ? objeto[2].toString() : "");
                pessoa.setNascimento(objeto[3] != null ? (Date)objeto[3] : null);
                listaPessoa.add(pessoa);
                }
            }
            return listaPessoa;        
        }catch(Exception ex){
         throw new DAOException(ex.getMessage());   
        }        
    }
    
    
     @Override
     public List<Profissional> consultarRestricaoProjecao(int start, int maxResult, String order, Profissional objetoConsulta) throws DAOException {
        
             // Projects id, name and CPF, which the loop below reads as positions 0, 1 and 2.
             String [] projecoes = {"id", "nome", "cpf"};  
            List<Object[]> listaProjecoes;
            // A CPF, when present, is the only filter. Otherwise the name filters as a
            // case-insensitive substring and the function id as an equality, and each is skipped
            // when null.
            if(objetoConsulta.getCpf() != null && !objetoConsulta.getCpf().isEmpty()){
                     listaProjecoes = super.getCriteria(start, maxResult, org.hibernate.criterion.Order.asc(order),getProjectList(projecoes),
                            null,Restrictions.eq("cpf", objetoConsulta.getCpf())).list();
            }else{
                // Sets an empty Funcao on the caller's object when there is none, so
                // getFuncao().getId() can be read below.
                if(objetoConsulta.getFuncao() == null)
                    objetoConsulta.setFuncao(new Funcao());
                listaProjecoes = super.getCriteria(start, maxResult, org.hibernate.criterion.Order.asc(order),getProjectList(projecoes),
                        null,(objetoConsulta.getNome() != null ? Restrictions.ilike("nome", objetoConsulta.getNome(), MatchMode.ANYWHERE) : null),
                        (objetoConsulta.getFuncao().getId() != null ? Restrictions.eq("funcao.id", objetoConsulta.getFuncao().getId()) : null)).list();
            }
            
           List<Profissional> listaProfissional = new ArrayList<>();
           // The session is closed after list(), and the rows are mapped only after that.
           closeSession();
           for (Object[] proj : listaProjecoes) {
               
               Profissional profissional = new Profissional(ConversorUtil.Object2Long(proj[0]));
               profissional.setNome(ConversorUtil.Object2String(proj[1]));
               profissional.setCpf(ConversorUtil.Object2String(proj[2]));
                                  
               listaProfissional.add(profissional);
           }
           
     return listaProfissional;
    }
    

    @Override
    @Transactional
    public Profissional consultarPorUsuario(Usuario usuario) throws DAOException
    {
        // Reads usuario.getId() directly, so usuario must not be null.
        return this.consultarUnicoPorRestricoes(Restrictions.eq("usuario.id", usuario.getId()));
    }
    
    @Override
    public String consultarNomePorUsuario(Usuario usuario) throws DAOException
    {
        // Asks for at most one row and returns that row's nome as a string, or null when nothing
        // matches.
        List result = this.consultarPorRestricoes(0, 1, getProjectList("nome"), null, Restrictions.eq("usuario.id", usuario.getId()));
        
        if ((result != null) && (result.size()>0))
            return result.get(0).toString();
                    
        return null;
    }
    
    @Override
    @Transactional
    public Usuario consultarUsuarioPorEmail(String email) throws DAOException
    {
        // Projects the usuario association, so each result element is cast to Usuario.
        List result = this.consultarPorRestricoes(0, 1, getProjectList("usuario"), null, Restrictions.eq("email", email));
        
        if ((result != null) && (result.size()>0))
            return (Usuario) result.get(0);
                    
        return null;
    }
    
    @Override
    public Profissional consultarProfissionalPorEmail(String email) throws DAOException
    {
        // Fetches at most one professional with exactly this email (case-sensitive equality) and
        // returns it, or null.
        List result = this.consultarPorRestricoes(0, 1, null, Restrictions.eq("email", email));
        
        if ((result != null) && (result.size()>0))
            return (Profissional) result.get(0);
                    
        return null;
    }

    public Profissional consultarPorNome(String nome, String usuario) throws DAOException{
        // ilike uses the whole name as the pattern and ignores case. It expects a single match.
        return this.consultarUnicoPorRestricoes(Restrictions.ilike("nome", nome));
    }
    
    public Long verificarProfissional(String cpf, String email) throws DAOException
    {
        // Each filter is added only when validarObjeto accepts its argument. The returned value is
        // the id of the first matching professional, cast to Long.
        List listaUsuario = super.consultarPorRestricoes(0, 1,null, getProjectList("id"), null, (validarObjeto(cpf) ? Restrictions.ilike("cpf",cpf) : null ),
                (validarObjeto(email) ? Restrictions.ilike("email", email) : null));
        
        if (listaUsuario != null && !listaUsuario.isEmpty()){
            return (Long) listaUsuario.get(0);
        }
        
        return null;
    }

    /**
     * Builds Criteria on the session from an id, a name, a CPF and a sex, leaving unused slots
     * null.
     */
    private Criteria getCriteriaParaConsultar(Pessoa obj) {
        DetachedCriteria crit = DetachedCriteria.forClass(this.c);         

        Criteria criteria = crit.getExecutableCriteria(this.getSession()); 

        Criterion[] criterions = new Criterion[4];

        if (obj != null) {

            if (obj.getId() != null) {
                criterions[0] = Restrictions.eq("id",obj.getId());
            }

            if (obj.getNome() != null && !obj.getNome().isEmpty()) {
                criterions[1] = Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE);
            }

            if (obj.getCpf() != null && !obj.getCpf().isEmpty()) {
                criterions[2] = Restrictions.ilike("cpf", obj.getCpf(), MatchMode.ANYWHERE);
            }

            if (obj.getSexo()!= null&& !obj.getSexo().toString().isEmpty()) {
                criterions[3] = Restrictions.ilike("sexo", obj
                                .getSexo().toString(),
                        MatchMode.ANYWHERE);
            }            
        }

        // Null slots are skipped, so only the supplied fields filter. For example, a name "sil"
        // with everything else empty adds just one name ilike.
        for (Criterion critertion : criterions) {
            if (critertion != null) {
                criteria.add(critertion);
            }
        }
        return criteria;
    }    
    
    public List<Profissional> consultarPorNomeCPF(Profissional obj) throws DAOException {
        // Keeps only active professionals sorted by name, with optional name and CPF substring
        // filters. A null name or CPF adds no filter.
        return super.consultarPorRestricoes(0, 0, Order.asc("nome"), Restrictions.eq("ativo", true),obj.getNome() != null ? Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE) : null,obj.getCpf() != null ? Restrictions.ilike("cpf", obj.getCpf(), MatchMode.ANYWHERE) : null);
    }

 
    @Override
    public List<Profissional> consultarProfissionais(int start, int maxResults, Profissional obj) throws DAOException {
        
        // Returns null without querying.
        return null;
    }

    @Override
    public Long consultarQuantProfissionais(Profissional obj) throws DAOException {
        
        // Returns null without querying.
        return null;
    }

    @Override
    public List<Profissional> consultarPaginadoSearchDescricaoApenas(int start, int maxResults, Profissional profissional) throws DAOException {
        // Builds an HQL LIKE on the name with % on both sides, after doubling single quotes, and
        // pages the result.
        String hql = "FROM Profissional AS profissional WHERE profissional.nome LIKE '%"+String.valueOf(profissional.getNome()).replace("'", "''")+"%'";
        return this.executarQueryHQLPaginada(hql, start, maxResults);
    }

    @Override
    public Profissional salvarProfissional(Profissional object) throws DAOException {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQtdePaginadoSearchDescricaoApenas(Profissional profissional) throws DAOException {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
