package es.solbetra.servicos.cargo;

import es.dao.Conexao;
import es.solbetra.model.SrhCargoModel;
import java.util.List;

public class SrhBuscarCargoServico {
	public SrhBuscarCargoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargoModel> buscarCargosNaoConvertidosParaSiprev(Object valor1, Integer numero, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
