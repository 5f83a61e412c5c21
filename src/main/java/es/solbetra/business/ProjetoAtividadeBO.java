package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.solbetra.business.views.SrhProjetoAtividadeModelView;

import java.util.ArrayList;
import java.util.List;

/** Projetos/atividades of the entity's budget, for the redirection screens' autocomplete. */
public class ProjetoAtividadeBO {

	private static final int LIMITE_RESULTADOS = 100;

	private final DaoBase dao;

	public ProjetoAtividadeBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Projetos/atividades of the exercício in the entity, filtered by part of the name or, when
	 * tipoOrdem is given, by the typed number: the tipo alone ("1") or tipo and ordem together
	 * ("1001" = tipo 1, ordem 001). Ordered by tipo and ordem, at most 100 rows.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhProjetoAtividadeModelView> obterProjetoAtividadePorNomeOuTipoOrdem(Integer exercicio, String nome, Integer tipoOrdem) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55ProjetoAtividadeModel.class);
		consulta.concatenar(" SELECT projetoAtividade FROM Scp55ProjetoAtividadeModel projetoAtividade ");
		consulta.concatenar(" JOIN projetoAtividade.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		if (exercicio != null) {
			consulta.concatenar(" AND projetoAtividade.exercicio = :exercicio ");
			consulta.adicionarParametro("exercicio", exercicio);
		}
		if (tipoOrdem != null) {
			// A number is compared with tipo * 1000 + ordem and also with tipo alone, so "1"
			// matches every row of tipo 1 and "1001" matches tipo 1 with ordem 1. The packing
			// assumes ordem stays below 1000.
			consulta.concatenar(" AND ((projetoAtividade.tipo * 1000 + projetoAtividade.ordem) = :tipoOrdem OR projetoAtividade.tipo = :tipoOrdem) ");
			consulta.adicionarParametro("tipoOrdem", tipoOrdem);
		} else if (nome != null && !nome.trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(projetoAtividade.nome) LIKE :nome ");
			// Both sides are upper-cased, so the match ignores case. The wildcards let the text
			// match anywhere in the name.
			consulta.adicionarParametro("nome", "%" + nome.trim().toUpperCase() + "%");
		}
		consulta.concatenar(" ORDER BY projetoAtividade.tipo, projetoAtividade.ordem ");

		// Only the first 100 rows come back, so a broad filter is truncated. The ORDER BY keeps
		// the truncation stable.
		List<Scp55ProjetoAtividadeModel> projetos = dao.buscarPaginada(consulta, 0, LIMITE_RESULTADOS);
		List<SrhProjetoAtividadeModelView> resultado = new ArrayList<SrhProjetoAtividadeModelView>();
		for (Scp55ProjetoAtividadeModel projeto : projetos) {
			resultado.add(new SrhProjetoAtividadeModelView(projeto));
		}
		return resultado;
	}
}
