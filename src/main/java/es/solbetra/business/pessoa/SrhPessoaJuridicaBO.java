package es.solbetra.business.pessoa;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.util.List;

public class SrhPessoaJuridicaBO {
	public SrhPessoaJuridicaBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaJuridicaModel> getAllSrhPessoasJuridicas() {
		throw new UnsupportedOperationException("GAP");
	}
}
