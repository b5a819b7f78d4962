/*
 * Spring-managed data access for TipoSangramentoGravidade link rows. Its query joins each link to
 * its severity, projects only the severity's id and description, and turns every projected row
 * into a new GravidadeEventoHemorragico, so callers get severities rather than link rows.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoGravidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoGravidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.transaction.Transactional;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class TipoSangramentoGravidadeDAOImpl extends DaoBase<TipoSangramentoGravidade> implements
		TipoSangramentoGravidadeDAO {

	public TipoSangramentoGravidadeDAOImpl() {
		super(TipoSangramentoGravidade.class);
	}

	@Override
	public List<TipoSangramentoGravidade> consultar(int start, int maxResults,
			TipoSangramentoGravidade obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TipoSangramentoGravidade obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	@Transactional
	public List<GravidadeEventoHemorragico> consultarPorTipo(UUID idTipo)
			throws DAOException {
		// Gives the association gravidadeEventoHemorragico the alias gravidade, which the
		// projection paths gravidade.id and gravidade.descricao depend on.
		WeakHashMap<String, String> hash = new WeakHashMap<>();
		hash.put("gravidadeEventoHemorragico", "gravidade");
		// Rows come back as Object[] in projection order, with the id at index 0 and the
		// description at index 1. They are sorted ascending by descricao and kept only where the
		// tipoSangramentoEventoHemorragico id equals idTipo.
		List<Object[]> lista = consultarPorRestricoes(0, 0, hash, 
				getProjectList("gravidade.id", "gravidade.descricao"), 
				Order.asc("descricao"), Restrictions.eq("tipoSangramentoEventoHemorragico.id", idTipo));
		List<GravidadeEventoHemorragico> retorno = new ArrayList<>();
		for (Object[] obj : lista) {
			GravidadeEventoHemorragico gravidade = new GravidadeEventoHemorragico();
			// The id is rebuilt from its text form, so it must print as a UUID string; when no
			// link matches, the list stays empty.
			gravidade.setId(UUID.fromString(obj[0].toString()));
			gravidade.setDescricao(obj[1].toString());
			retorno.add(gravidade);
		}
		return retorno;
	}
	
}
