package es.solbetra.servicos.exportacao.sirc;

import es.dao.Conexao;
import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;

public class SrhGravarSircImportacaoServico {

	private final Conexao conexao;

	public SrhGravarSircImportacaoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere a importação nova ou atualiza a existente, na transação de quem chama, e devolve a
	 * instância gerenciada.
	 */
	public SrhImportacaoSircModel inserirAtualizar(SrhImportacaoSircModel importacao) {
		return gravar(importacao);
	}

	/**
	 * A null identifier means the instance has never been persisted, so it is inserted; any
	 * identifier leads to an update.
	 */
	private <T> T gravar(T entidade) {
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
