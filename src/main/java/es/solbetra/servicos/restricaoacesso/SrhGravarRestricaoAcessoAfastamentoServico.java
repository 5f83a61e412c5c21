package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoAfastamentoModel;

public class SrhGravarRestricaoAcessoAfastamentoServico {

	private final Conexao conexao;

	public SrhGravarRestricaoAcessoAfastamentoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere o tipo de afastamento novo da restrição ou atualiza o existente, na transação de quem
	 * chama.
	 */
	public void inserirAtualizar(SrhRestricaoAcessoAfastamentoModel afastamento) {
		// The instance returned by gravar is discarded, so callers keep their own reference.
		gravar(afastamento);
	}

	/**
	 * A null identifier means the entity has no id yet, so it is inserted. Any non-null id sends
	 * it to atualizar instead.
	 */
	private <T> T gravar(T entidade) {
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
