/*
 * Reads and updates Notificacao records. atualizarVisualizacao writes the current time into one
 * row's visualizacao column through DaoBase.atualizarCampo. consultarPorColaborador runs a
 * projected query for a collaborator's unseen notifications and rebuilds Notificacao objects from
 * the raw column arrays. It resolves each notification's type through TipoNotificacaoDAOImpl by
 * description.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.NotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Notificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class NotificacaoDAOImpl extends DaoBase<Notificacao> implements NotificacaoDAO {

    public NotificacaoDAOImpl() {
        super(Notificacao.class);
    }
    
    @Override
    public List<Notificacao> consultar(int start, int maxResults, Notificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Notificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Notificacao atualizarVisualizacao(Long id) throws DAOException {
        // The returned object carries only the id and the new time. Only that single column is
        // written.
        Notificacao not = new Notificacao(id);
        not.setVisualizacao(Calendar.getInstance().getTime());
        atualizarCampo("visualizacao", not.getVisualizacao(), id);
        
        return not;
    }

    @Override
    public List<Notificacao> consultarPorColaborador(Long colaboradorId) throws DAOException {
        List<Notificacao> saida = null;
        // Aliases the colaborador association as colab so the restriction below can reach
        // colab.idSync.
        HashMap<String, String> map = new HashMap<>();
        map.put("colaborador", "colab");
        List<Object[]> result = null;
        // Each row is an Object[] in projection order: idSync 0, conteudo 1, inclusao 2,
        // visualizacao 3, urgencia 4, tipo 5, colaborador 6. Only rows whose visualizacao is null
        // match, newest inclusao first.
        result = this.consultarPorRestricoes(0, 0, map, this.getProjectList("idSync",
                "conteudo", "inclusao", "visualizacao",
                "urgencia", "tipo", "colaborador"),             
                Order.desc("inclusao"),                
                Restrictions.eq("colab.idSync", colaboradorId),
                Restrictions.isNull("visualizacao"));
        // A null or empty result leaves saida null, so callers get null rather than an empty list.
        if(result != null && !result.isEmpty()){
            saida = new ArrayList<>();
            TipoNotificacaoDAOImpl tipoDAO = new TipoNotificacaoDAOImpl();
            for (Object[] objects : result) {
                // Index 3 is not copied, because the isNull filter means it is always null in
                // these rows.
                Notificacao obj = new Notificacao(Long.parseLong(objects[0].toString()));
                obj.setConteudo(ConversorUtil.Object2String(objects[1]));
                obj.setInclusao(ConversorUtil.Object2Date(objects[2]));
                obj.setUrgencia((Boolean) objects[4]);
                // Each row costs a separate lookup of its type by the description string in column
                // 5.
                obj.setTipoNotificacao(tipoDAO.consultarPorDescricao(ConversorUtil.Object2String(objects[5])));
                obj.setProfissional((Profissional)objects[6]);
                saida.add(obj);
            }
        }
        return saida;
    }
}
