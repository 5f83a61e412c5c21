package es.solbetra.servicos.parametros;

import es.solbetra.model.SrhParametroModel;

public class SrhBuscarParametroServico {
	public SrhBuscarParametroServico(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhParametroModel carregarParametrosEntidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
