package es.solbetra.business.averbacaotemposervico;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import java.util.List;

public class AverbacaoTempoServicoBO {
	public AverbacaoTempoServicoBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAverbacaoTempoServicoModel> getAllAverbacoes(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
