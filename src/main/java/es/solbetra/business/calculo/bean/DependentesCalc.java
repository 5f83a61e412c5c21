package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import java.util.Date;
import java.util.List;

public class DependentesCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaFamiliaModel> getDependentesIRRF(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFamiliaModel getDependentePorPessoaPublicaEIdentificador(Object valor, IdentificacaoDaPessoaType identificacaoDaPessoaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public DependentesCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public DependentesCalc() {
	}
}
