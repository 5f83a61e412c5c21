package es.solbetra.model;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;

public class SrhFormBenefPensaoAlimentModel {
	private SrhBeneficiarioPensaoAlimenticiaModel beneficiario;
	private Object formula;
	private Object tpCalculo;
	private Object idFormBenefPensaoAliment;

	public SrhBeneficiarioPensaoAlimenticiaModel getBeneficiario() {
		return beneficiario;
	}

	public Object getFormula() {
		return formula;
	}

	public Object getTpCalculo() {
		return tpCalculo;
	}

	public void setBeneficiario(SrhBeneficiarioPensaoAlimenticiaModel beneficiario) {
		this.beneficiario = beneficiario;
	}

	public void setIdFormBenefPensaoAliment(Object idFormBenefPensaoAliment) {
		this.idFormBenefPensaoAliment = idFormBenefPensaoAliment;
	}

	public void setTpCalculo(Object tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setFormula(Object formula) {
		this.formula = formula;
	}
}
