package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import java.util.List;

public class DependenteBO {
	public List<SrhPessoaFamiliaModel> getAllDependentesParaCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public DependenteBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}
}
