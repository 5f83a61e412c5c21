package es.solbetra.business.esocial.periodicos.v2;

import es.dao.Conexao;
import es.solbetra.model.movimento.SrhDiariaModel;
import java.util.List;

public class EsocialDiariaBOV2 {
	public List<SrhDiariaModel> buscarDiarias(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialDiariaBOV2(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
