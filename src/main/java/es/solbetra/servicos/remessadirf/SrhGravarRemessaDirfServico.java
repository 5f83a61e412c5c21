package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;

public class SrhGravarRemessaDirfServico {

	private final Conexao conexao;

	public SrhGravarRemessaDirfServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere a remessa nova ou atualiza a existente, na transação de quem chama, e devolve a
	 * instância gerenciada.
	 */
	public SrhRemessaDirfModel inserirAtualizar(SrhRemessaDirfModel remessa) {
		return gravar(remessa);
	}

	/**
	 * A null identifier means insert; any identifier means update.
	 */
	private <T> T gravar(T entidade) {
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
