package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import java.util.List;

/**
 * The formulas of a beneficiary, one per kind of calculation, as the beneficiary screen lists them.
 */
public class BeneficiarioPensaoAlimenticiaFormulaListagem {
	private List<BeneficiarioPensaoAlimenticiaFormulaFormulario> formulas;

	/**
	 * Keeps the given list itself, not a copy, so later changes to that list show here.
	 */
	public BeneficiarioPensaoAlimenticiaFormulaListagem(List<BeneficiarioPensaoAlimenticiaFormulaFormulario> formulas) {
		this.formulas = formulas;
	}

	public List<BeneficiarioPensaoAlimenticiaFormulaFormulario> getFormulas() {
		return formulas;
	}
}
