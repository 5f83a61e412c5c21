package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.types.TpPeriodoRemessaDirfType;

public class SrhBuscarRemessaDirfServico {
	public SrhBuscarRemessaDirfServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRemessaDirfModel getRemessaDirf(Integer numero1, Integer numero2, TpPeriodoRemessaDirfType tpPeriodoRemessaDirfType) {
		throw new UnsupportedOperationException("GAP");
	}
}
