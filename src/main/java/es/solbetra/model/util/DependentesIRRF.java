package es.solbetra.model.util;

import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import java.util.Date;
import java.util.List;

public class DependentesIRRF {
	public List<SrhPessoaFamiliaModel> getDependentesIRRF(List list, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
