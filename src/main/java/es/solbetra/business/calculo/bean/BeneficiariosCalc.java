package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import java.util.List;

public class BeneficiariosCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public List<SrhBeneficiarioPensaoAlimenticiaModel> getBeneficiariosEmSequencia(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public BeneficiariosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public BeneficiariosCalc() {
	}
}
