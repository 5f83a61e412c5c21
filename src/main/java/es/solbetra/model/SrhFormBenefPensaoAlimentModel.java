package es.solbetra.model;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;

public class SrhFormBenefPensaoAlimentModel {
	private SrhBeneficiarioPensaoAlimenticiaModel beneficiario;
	private String formula;
	private Object tpCalculo;
	private Integer idFormBenefPensaoAliment;

	public SrhBeneficiarioPensaoAlimenticiaModel getBeneficiario() {
		return beneficiario;
	}

	public String getFormula() {
		return formula;
	}

	public Object getTpCalculo() {
		return tpCalculo;
	}

	public void setBeneficiario(SrhBeneficiarioPensaoAlimenticiaModel beneficiario) {
		this.beneficiario = beneficiario;
	}

	public void setIdFormBenefPensaoAliment(Integer idFormBenefPensaoAliment) {
		this.idFormBenefPensaoAliment = idFormBenefPensaoAliment;
	}

	public void setTpCalculo(Object tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
}
