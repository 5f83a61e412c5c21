package es.solbetra.business;

import es.dao.Conexao;
import es.solbetra.model.SrhCargaHorariaValorModel;
import java.util.List;

public class CargaHorariaValorBO {
	public CargaHorariaValorBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargaHorariaValorModel> buscarListaCargaHorariaValor(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
