package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import java.util.List;

public class SrhGravarComprovanteRendimentoServico {
	public SrhGravarComprovanteRendimentoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhComprovanteRendimentoModel> inserirAtualizarLote(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
