package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoTrombo;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoEventoTrombo;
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

/**
 * Implementação da interface EventoTromboembolicoDAO responsável pela criação do
 * objeto DAO e todos os seus métodos. Herda as características de DaoBase. A
 * classe é anotada como @Service para significar que a mesma é uma classe de
 * serviço disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO
 */
@Service
public class EventoTromboembolicoDAOImpl extends DaoBase<EventoTromboembolico>
        implements EventoTromboembolicoDAO {

    /**
     * Construtor padrão
     */
    public EventoTromboembolicoDAOImpl() {
        // Binds the inherited DaoBase helpers to the EventoTromboembolico entity.
        super(EventoTromboembolico.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see EventoTromboembolicoDAO
     */
    @Override
    public List<EventoTromboembolico> consultar(int start, int maxResults, EventoTromboembolico obj) throws DAOException {
        // Always throws an unchecked UnsupportedOperationException, which a catch for DAOException
        // does not intercept.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see EventoTromboembolicoDAO
     */
    @Override
    public Long consultarQuant(EventoTromboembolico obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método responsável por listar os eventos de uma determinada consulta.
     *
     * @param idConsulta UUID que representa o id da consulta
     * @return Lista de eventos de uma determinada consulta
     * @see Consulta
     */
    @Override
    @Transactional
    public List<EventoTromboembolico> listarPorConsulta(UUID idConsulta) throws DAOException {

        // The alias equals the path, so "consulta.id" and "consulta.dataConsulta" resolve through
        // this join.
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
     * Método responsável por listar os eventos de uma determinada consulta e um determinado evento.
     *
     * @param idConsulta UUID que representa o id da consulta
     * @param idEvento UUID que representa o id do evento
     * @return Lista de eventos de uma determinada consulta e um determinado evento
     * @see Consulta
     * @see EventoTromboembolico
     */
    @Transactional
    public List <EventoTromboembolico> listarPorConsultaEvento(UUID idConsulta, UUID idEvento) throws DAOException{
         WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");

        // Adds a match on the event id. The list is empty when the event belongs to another
        // consulta or when either record is inactive.
        List lista = consultarPorRestricoes(0, 0, hash, null, Order.desc("consulta.dataConsulta"),
                Restrictions.eq("consulta.id", idConsulta),
                Restrictions.eq("id", idEvento),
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
     * @see EventoTromboembolico
     */
    @Override
    @Transactional
    public List<EventoTromboembolico> listarPorPaciente(UUID idPaciente) throws DAOException {

        // Every alias used below ("pcte", "tipo", "conduta", "resposta") must be declared here, or
        // the query cannot resolve it.
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("tipoEventoTrombo", "tipo");
        hash.put("condutaEventoTrombo", "conduta");
        hash.put("respostaFaixaTerapeutica", "resposta");
        // Rows are Object[] in this projection order. Here dataConsulta is index 4 and resposta is
        // index 5, an order that differs from EventoHemorragicoDAOImpl.
        List<Object[]> lista = consultarPorRestricoes(0, 0, hash,
                getProjectList("id", "dataEvento", "tipo.descricao",
                        "conduta.descricao", "consulta.dataConsulta", "resposta.descricao"),
                Order.desc("consulta.dataConsulta"),
                Restrictions.eq("pcte.id", idPaciente),
                Restrictions.eq("ativo", true),
                Restrictions.eq("consulta.ativo", true));

        // An empty result gives an empty list. Null is returned only when the helper returns null.
        if (lista != null) {
            List<EventoTromboembolico> listaResult = new ArrayList<EventoTromboembolico>();
            for (Object[] obj : lista) {
                // The events built here are partial. The related objects are fresh instances
                // carrying only a description or a date, with no id.
                EventoTromboembolico evento = new EventoTromboembolico();
                evento.setTipoEventoTrombo(new TipoEventoTrombo());
                evento.setCondutaEventoTrombo(new CondutaEventoTrombo());
                evento.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
                evento.setConsulta(new Consulta());
                // Every projected column must be non-null, since each is read through toString()
                // or a cast.
                evento.setId(UUID.fromString(obj[0].toString()));
                evento.setDataEvento((Date) obj[1]);
                evento.getTipoEventoTrombo().setDescricao(obj[2].toString());
                evento.getCondutaEventoTrombo().setDescricao(obj[3].toString());
                evento.getConsulta().setDataConsulta((Date) obj[4]);
                evento.getRespostaFaixaTerapeutica().setDescricao(obj[5].toString());

                listaResult.add(evento);
            }
            return listaResult;
        }
        return null;
    }

     /**
     * Método auxiliar responsável retornar o critéria montado para realizar a busca da lista de eventos por paciente
     * @param idPaciente 
     * @return retorna critério montado para realizar a busca da lista de eventos por paciente
     * @throws DAOException 
     */
    @Override
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException {
        // Shared by the count and the paged list, so both apply the same filters and aliases.
        List<Criterion> criterions = new ArrayList<Criterion>();
        WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
        hash.put("consulta", "consulta");
        hash.put("consulta.paciente", "pcte");
        hash.put("tipoEventoTrombo", "tipo");
        hash.put("condutaEventoTrombo", "conduta");
        hash.put("respostaFaixaTerapeutica", "resposta");
        criterions.add(Restrictions.eq("pcte.id", idPaciente));
        criterions.add(Restrictions.eq("ativo", true));
        criterions.add(Restrictions.eq("consulta.ativo", true));
        return getCriteria(0, 0, null, null, hash, criterions.toArray(new Criterion[]{}));
    }

    /**
     * Método responsável por contar os eventos de um determinado paciente
     * 
     * @param idPaciente 
     * @return quantidade de eventos do paciente
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException 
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
    public List<EventoTromboembolico> consultarListaPorPaciente(UUID idPaciente, Integer start, Integer max,
            String campoOrdenacao, Boolean ascedente) throws DAOException {
        Criteria criteria = getCriteriaListaPorPaciente(idPaciente);
        List<Object[]> lista;
        try {
        // campoOrdenacao must be a path this criteria knows, such as "resposta.descricao". Unless
        // both it and ascedente are given, rows come oldest consulta first.
        if (ascedente != null && campoOrdenacao != null) {
             criteria.addOrder(ascedente ? Order.asc(campoOrdenacao) : Order.desc(campoOrdenacao));
        }else{
            criteria.addOrder(Order.asc("consulta.dataConsulta")); 
        }
        // Null max or start throws NullPointerException on unboxing. For example, start 0 and max
        // 15 return the first 15 rows.
        criteria.setMaxResults(max);
        criteria.setFirstResult(start);
        ProjectionList listProj = getProjectList("id", "dataEvento", "tipo.descricao",
                "conduta.descricao", "consulta.dataConsulta", "resposta.descricao");
        // distinct removes identical projected rows that the joins produce.
        criteria.setProjection(Projections.distinct(listProj));
            lista = criteria.list();
        } finally {
            closeSession();
        }
        if (lista != null) {
            List<EventoTromboembolico> listaResult = new ArrayList<EventoTromboembolico>();
            for (Object[] obj : lista) {
                EventoTromboembolico evento = new EventoTromboembolico();
                evento.setTipoEventoTrombo(new TipoEventoTrombo());
                evento.setCondutaEventoTrombo(new CondutaEventoTrombo());
                evento.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
                evento.setConsulta(new Consulta());
                // Indices follow the projection above: 0 id, 1 dataEvento, 2 tipo, 3 conduta, 4
                // dataConsulta, 5 resposta.
                evento.setId(UUID.fromString(obj[0].toString()));
                evento.setDataEvento((Date) obj[1]);
                evento.getTipoEventoTrombo().setDescricao(obj[2].toString());
                evento.getCondutaEventoTrombo().setDescricao(obj[3].toString());
                evento.getConsulta().setDataConsulta((Date) obj[4]);
                evento.getRespostaFaixaTerapeutica().setDescricao(obj[5].toString());
                listaResult.add(evento);
            }
            return listaResult;
        }
        return null;
    }
}
