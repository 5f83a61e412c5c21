/*
 * Inserts a batch of SIRC consulta records through the shared Conexao and flushes them.
 */
package es.solbetra.servicos.exportacao.sirc;

import es.dao.Conexao;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import java.util.List;

public class SrhGravarSircConsultaPessoaPublicaServico {

	private final Conexao conexao;

	public SrhGravarSircConsultaPessoaPublicaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Insere os registros da importação, na transação de quem chama.
	 */
	public void inserirEmLote(List<SrhSircConsultaPessoaPublicaModel> registros) {
		// A null list is ignored; an empty list reaches only the flush.
		if (registros == null) {
			return;
		}
		for (SrhSircConsultaPessoaPublicaModel registro : registros) {
			conexao.inserir(registro);
		}
		// Flushing after the loop writes the pending inserts now, so database errors show up in
		// this call rather than later in the transaction.
		conexao.flush();
	}
}
