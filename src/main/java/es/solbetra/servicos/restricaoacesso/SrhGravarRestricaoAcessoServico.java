package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;

public class SrhGravarRestricaoAcessoServico {

	private final Conexao conexao;

	public SrhGravarRestricaoAcessoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere a restrição de acesso nova ou atualiza a existente, na transação de quem chama, e
	 * devolve a instância gerenciada.
	 */
	public SrhRestricaoAcessoModel inserirAtualizar(SrhRestricaoAcessoModel restricaoAcesso) {
		// Callers should use the returned instance, not the argument, after this call.
		return gravar(restricaoAcesso);
	}

	/**
	 * A null identifier means the entity is new and is inserted. Otherwise it goes to atualizar.
	 */
	private <T> T gravar(T entidade) {
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
