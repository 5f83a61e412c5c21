package es.solbetra.controlador.tabelas.tipoafastamento.bo;

import es.solbetra.model.SrhTipoAfastamentoModel;
import java.util.List;

public class TipoAfastamentoBO {
	public TipoAfastamentoBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhTipoAfastamentoModel> getTipoAfastamentoList(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
