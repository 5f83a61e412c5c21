package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import java.util.ArrayList;
import java.util.List;

public class SrhGravarComprovanteRendimentoServico {

	private final Conexao conexao;

	public SrhGravarComprovanteRendimentoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere os comprovantes novos e atualiza os existentes, na transação de quem chama, e devolve
	 * as instâncias gerenciadas na mesma ordem (os novos continuam os mesmos objetos).
	 */
	public List<SrhComprovanteRendimentoModel> inserirAtualizarLote(List<SrhComprovanteRendimentoModel> comprovantes) {
		// A null list returns an empty list.
		List<SrhComprovanteRendimentoModel> gravados = new ArrayList<SrhComprovanteRendimentoModel>();
		if (comprovantes == null) {
			return gravados;
		}
		for (SrhComprovanteRendimentoModel comprovante : comprovantes) {
			// The order is kept: element i of the result is the saved form of element i of the
			// input.
			gravados.add(gravar(comprovante));
		}
		return gravados;
	}

	/**
	 * A null identifier means insert; any identifier means update.
	 */
	private <T> T gravar(T entidade) {
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade);
		return id == null ? conexao.inserir(entidade) : conexao.atualizar(entidade);
	}
}
