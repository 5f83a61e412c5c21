package es.solbetra.business.calculo;

import es.solbetra.model.SrhParametroModel;
import java.util.List;

public class ValidaLocalPessoaPublica {
	public ValidaLocalPessoaPublica(SrhParametroModel srhParametroModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void verificarLocaisInativos(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
