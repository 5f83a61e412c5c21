package es.solbetra.servicos.exportacao.sirc;

import es.dao.Conexao;
import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;

public class SrhGravarSircImportacaoServico {
	public SrhGravarSircImportacaoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhImportacaoSircModel inserirAtualizar(SrhImportacaoSircModel srhImportacaoSircModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
