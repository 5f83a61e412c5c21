package es.solbetra.model.util;

import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import java.util.Date;
import java.util.List;

public class DependentesSalarioFamilia {
	public List<SrhPessoaFamiliaModel> getDependentesSalarioFamilia(List list, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFamiliaModel recuperaConjuge(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
