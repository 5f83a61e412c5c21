/*
 * Saves an access-restriction responsible person, choosing insert or update according to whether
 * the persistence unit reports an identifier for the object.
 */
package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoResponsavelModel;

public class SrhGravarRestricaoAcessoResponsavelServico {

	private final Conexao conexao;

	public SrhGravarRestricaoAcessoResponsavelServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere o responsável novo ou atualiza o existente, na transação de quem chama.
	 */
	public void inserirAtualizar(SrhRestricaoAcessoResponsavelModel responsavel) {
		gravar(responsavel);
	}

	private <T> T gravar(T entidade) {
		// A null identifier means the object has no id yet, so it is inserted; any id sends it to
		// update.
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
