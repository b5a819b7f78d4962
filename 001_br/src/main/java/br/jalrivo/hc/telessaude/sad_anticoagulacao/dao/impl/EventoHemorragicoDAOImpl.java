package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoCondutaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CausaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragicoConduta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementação da interface EventoHemorragicoDAO responsável pela criação do
 * objeto DAO e todos os seus métodos. Herda as características de DaoBase. A
 * classe é anotada como @Service para significar que a mesma é uma classe de
 * serviço disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO
 */
@Service
public class EventoHemorragicoDAOImpl extends DaoBase<EventoHemorragico>
        implements EventoHemorragicoDAO {

    /**
     * Injected by Spring after construction and used only by retornaCondutasEvento. An instance
     * built with new leaves it null, and listing condutas would then fail.
     */
    @Autowired
    private EventoHemorragicoCondutaDAO eventoHemorragicoCondutaDAO;

    /**
     * Construtor padrão
     */
    public EventoHemorragicoDAOImpl() {
        // Binds the inherited DaoBase helpers to the EventoHemorragico entity.
        super(EventoHemorragico.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO
     */
    @Override
    public List<EventoHemorragico> consultar(int start, int maxResults, EventoHemorragico obj) throws DAOException {
        // Throws an unchecked UnsupportedOperationException, not DAOException, so callers that
        // catch only DAOException will not intercept it.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO
     */
    @Override
    public Long consultarQuant(EventoHemorragico obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método responsável por listar os eventos de uma determinada consulta.
     *
     * @param idConsulta UUID que representa o id da consulta
     * @return Lista de eventos de uma determinada consulta
     * @throws DAOException quando existe algum erro com o Banco de Dados
     */
    @Override
    @Transactional
    public List<EventoHemorragico> listarPorConsulta(UUID idConsulta) throws DAOException {

        // Maps an association path to its alias. The alias equals the path, so "consulta.id" and
        // "consulta.dataConsulta" below resolve through this join.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");

        // Keeps only active events whose consulta is also active, with the newest consulta first.
        List lista = consultarPorRestricoes(0, 0, hash, null, Order.desc("consulta.dataConsulta"),
                Restrictions.eq("consulta.id", idConsulta),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true));

        return lista;
    }

    /**
     * Método responsável por listar os eventos de um determinado paciente.
     *
     * @param idPaciente UUID que representa o id do paciente
     * @return Lista de eventos de um determinado paciente
     * @throws DAOException quando existe algum erro com o Banco de Dados
     */
    @Override
    @Transactional
    public List<EventoHemorragico> listarPorPaciente(UUID idPaciente) throws DAOException {

        // Every alias used in the projection and restrictions below ("pcte", "tipo", "causa",
        // "gravidade") must be declared here, or the query cannot resolve it.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("tipoSangramentoEventoHemorragico", "tipo");
        hash.put("causaEventoHemorragico", "causa");
        hash.put("gravidadeEventoHemorragico", "gravidade");
        // Each row is an Object[] in projection order. The indices read in the loop depend on this
        // exact list, so adding or moving an entry shifts them.
        List<Object[]> lista = consultarPorRestricoes(0, 0, hash,
                getProjectList("id", "dataEvento",
                        "tipo.descricao", "causa.descricao",
                        "gravidade.descricao", "gravidade.descricao",
                        "relacionadoAnticoagulacao",
                        "consulta.dataConsulta"),
                Order.desc("consulta.dataConsulta"),
                Restrictions.eq("pcte.id", idPaciente),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true));
        
        // An empty result gives an empty list. Null is returned only when the helper itself
        // returns null.
        if (lista != null) {          
            List<EventoHemorragico> listaResult = new ArrayList<EventoHemorragico>();
            for (Object[] obj : lista) {
                // The events built here are partial. Only the projected fields are set, and the
                // related objects are fresh instances that carry just a description or a date,
                // with no id.
                EventoHemorragico evento = new EventoHemorragico();
                evento.setTipoSangramentoEventoHemorragico(new TipoSangramentoEventoHemorragico());
                evento.setCausaEventoHemorragico(new CausaEventoHemorragico());
                evento.setGravidadeEventoHemorragico(new GravidadeEventoHemorragico());
                evento.setConsulta(new Consulta());
                // Indices read are 0 id, 1 dataEvento, 2 tipo, 3 causa, 4 gravidade, 6
                // relacionadoAnticoagulacao and 7 dataConsulta. Each one goes through toString()
                // or a cast, so every projected column must be non-null.
                evento.setId(UUID.fromString(obj[0].toString()));
                evento.setDataEvento((Date) obj[1]);
                evento.getTipoSangramentoEventoHemorragico().setDescricao(obj[2].toString());
                evento.getCausaEventoHemorragico().setDescricao(obj[3].toString());
                evento.getGravidadeEventoHemorragico().setDescricao(obj[4].toString());
                // Boolean.valueOf gives true only for the text "true", ignoring case. Any other
                // text gives false.
                evento.setStringRelacionadoAnticoagulacao(retornaStringSimNao(Boolean.valueOf(obj[6].toString())));
                evento.getConsulta().setDataConsulta((Date) obj[7]);

                listaResult.add(evento);
            }
            return listaResult;
        }
        return null;
    }
    
    /**
     * Método auxiliar responsável retornar o critéria montado para realizar a busca da lista de eventos por paciente
     * @param idPaciente 
     * @return critéria montado para realizar a busca da lista de eventos por paciente
     * @throws DAOException 
     */
    @Override
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException {
        // Shared by the count and the paged list, so both apply the same filters and aliases. A
        // change here changes both results.
        List<Criterion> criterions = new ArrayList<Criterion>();
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("tipoSangramentoEventoHemorragico", "tipo");
        hash.put("causaEventoHemorragico", "causa");
        hash.put("gravidadeEventoHemorragico", "gravidade");
        criterions.add(Restrictions.eq("pcte.id", idPaciente));
        criterions.add(Restrictions.eq("ativo", true));
        criterions.add(Restrictions.eq("consulta.ativo", true));
        return getCriteria(0, 0, null, null, hash, criterions.toArray(new Criterion[]{}));
    }

    /**
     * Método responsável por contar os eventos de um determinado paciente
     * @param idPaciente 
     * @return Quantidade de eventos de um determinado paciente
     * @throws DAOException quando existe algum erro com o Banco de Dados
     */
    @Override
    @Transactional
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException {
        Criteria criteria = getCriteriaListaPorPaciente(idPaciente);
        criteria.setProjection(Projections.count("id"));
        // The result is read before closeSession, so the query runs while the session is open.
        Number result = (Number) criteria.uniqueResult();
        closeSession();
        return result.longValue();
    }

    /**
     * Método responsável por consultar a lista de eventos de um determinado paciente com ordenação e paginação.
     * 
     * @param idPaciente
     * @param start
     * @param max
     * @param campoOrdenacao
     * @param ascedente
     * @return Lista de eventos de um determinado paciente
     * @throws DAOException
     */
    @Override
    @Transactional
    public List<EventoHemorragico> consultarListaPorPaciente(UUID idPaciente, Integer start, Integer max, String campoOrdenacao,
            Boolean ascedente) throws DAOException {
        Criteria criteria = getCriteriaListaPorPaciente(idPaciente);
        // campoOrdenacao must be a path this criteria knows, such as "consulta.dataConsulta" or
        // "tipo.descricao". Unless both it and ascedente are given, rows come oldest consulta
        // first.
        if (ascedente != null && campoOrdenacao != null) {
             criteria.addOrder(ascedente ? Order.asc(campoOrdenacao) : Order.desc(campoOrdenacao));
        }else{
            criteria.addOrder(Order.asc("consulta.dataConsulta"));    
        }
        // max and start are unboxed here, so null for either throws NullPointerException. For
        // example, start 20 and max 10 return rows 21 to 30.
        criteria.setMaxResults(max);
        criteria.setFirstResult(start);
        ProjectionList listProj = getProjectList("id", "dataEvento",
                "tipo.descricao", "causa.descricao",
                "gravidade.descricao", "gravidade.descricao",
                "relacionadoAnticoagulacao",
                "consulta.dataConsulta");
        // distinct removes identical projected rows that the joins produce.
        criteria.setProjection(Projections.distinct(listProj));
        List<Object[]> lista;
        try {
            lista = criteria.list();
        } finally {
            closeSession();
        }
        if (lista != null) {
            List<EventoHemorragico> listaResult = new ArrayList<EventoHemorragico>();          
            for (Object[] obj : lista) {
                EventoHemorragico evento = new EventoHemorragico();
                evento.setTipoSangramentoEventoHemorragico(new TipoSangramentoEventoHemorragico());
                evento.setCausaEventoHemorragico(new CausaEventoHemorragico());
                evento.setGravidadeEventoHemorragico(new GravidadeEventoHemorragico());
                evento.setConsulta(new Consulta());
                evento.setId(UUID.fromString(obj[0].toString()));
                evento.setDataEvento((Date) obj[1]);
                evento.getTipoSangramentoEventoHemorragico().setDescricao(obj[2].toString());
                evento.getCausaEventoHemorragico().setDescricao(obj[3].toString());
                evento.getGravidadeEventoHemorragico().setDescricao(obj[4].toString());
                evento.setStringRelacionadoAnticoagulacao(retornaStringSimNao(Boolean.valueOf(obj[6].toString())));
                evento.getConsulta().setDataConsulta((Date) obj[7]);
                // Runs one extra query per row through eventoHemorragicoCondutaDAO, passing an
                // evento that holds only the projected fields.
                evento.setStringCondutas(retornaCondutasEvento(evento));
                listaResult.add(evento);
            }
            return listaResult;
        }
        return null;
    }
    
    /**
     * Método responsável por preencher todas as condutas tomadas no evento hemorragico
     * 
     * @param evento 
     * @return texto com as descrições das condutas separadas por vírgula, a
     * última precedida de " e " e terminada em ponto
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException
     */
    @Override
    public String retornaCondutasEvento(EventoHemorragico evento) throws DAOException {
        // A null or empty list of condutas gives the empty string.
        String stringCondutas = "";
        List<UUID> listaCondutas = new ArrayList<UUID>();
        List<EventoHemorragicoConduta> condutas = eventoHemorragicoCondutaDAO.consultarCondutaPorEvento(evento);
        if (condutas != null && !condutas.isEmpty()) {
            // i counts from 1, so the second-to-last item is followed by " e " and the last by
            // ".". For example, A, B, C gives "A, B e C.", and a single A gives "A.".
            int i = 1;
            for (EventoHemorragicoConduta cond : condutas) {
                listaCondutas.add(cond.getCondutaEventoHemorragico().getId());
                if (i == condutas.size() - 1) {
                    stringCondutas += cond.getCondutaEventoHemorragico().getDescricao() + " e ";
                } else if (i == condutas.size()) {
                    stringCondutas += cond.getCondutaEventoHemorragico().getDescricao() + ".";
                } else {
                    stringCondutas += cond.getCondutaEventoHemorragico().getDescricao() + ", ";
                }
                i++;
            }
        }
        evento.setListaCondutas(listaCondutas);

        return stringCondutas;
    }
}
