/*
 * Builds select options from the session entity's health plans through the injected DaoBase.
 */
package es.solbetra.business;

import es.brucutu.front.OpcaoParaSelect;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;

import java.util.ArrayList;
import java.util.List;

public class PlanoSaudeBO {

	private DaoBase dao;

	public PlanoSaudeBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Maps each plan to an OpcaoParaSelect of id and description, sorted by description. Unlike
	 * MovimentoVerbaPlanoSaudeBO.obterPlanosDeSaude, it takes the entity code from the dao's
	 * session.
	 */
	@SuppressWarnings("unchecked")
	public List<OpcaoParaSelect> carregarOpcoesPlanosDeSaude() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPlanoSaudeModel.class);
		consulta.concatenar(" SELECT planoSaude FROM SrhPlanoSaudeModel planoSaude ");
		consulta.concatenar(" JOIN planoSaude.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY planoSaude.descricao ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (SrhPlanoSaudeModel planoSaude : (List<SrhPlanoSaudeModel>) dao.buscar(consulta)) {
			opcoes.add(new OpcaoParaSelect(planoSaude.getIdPlanoSaude(), planoSaude.getDescricao()));
		}
		return opcoes;
	}
}
