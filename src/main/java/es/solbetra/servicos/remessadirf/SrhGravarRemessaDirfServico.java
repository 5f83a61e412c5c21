package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;

public class SrhGravarRemessaDirfServico {
	public SrhGravarRemessaDirfServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRemessaDirfModel inserirAtualizar(SrhRemessaDirfModel srhRemessaDirfModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
