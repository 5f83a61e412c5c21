/*
 * Decides whether the beneficiary has a formula for the given calculation type that passes
 * validation. It returns false, without throwing, when the formula is missing or blank, or when
 * validation rejects it.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.validator;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;
import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.service.CalculaFormula;

public class FormulaBeneficiarioValidator {
	public boolean validar(TpCalculoType tpCalculoType, SrhBeneficiarioPensaoAlimenticiaModel srhBeneficiarioPensaoAlimenticiaModel) {
		// o beneficiário tem fórmula para o tipo de cálculo e ela é válida
		String formula = srhBeneficiarioPensaoAlimenticiaModel.getFormula(tpCalculoType);
		if (formula == null || formula.trim().isEmpty()) {
			return false;
		}
		try {
			// Validity is judged only by whether validar throws ExceptionBusiness. Any other
			// exception propagates to the caller instead of turning into false.
			new CalculaFormula("").validar(formula);
			return true;
		} catch (ExceptionBusiness e) {
			return false;
		}
	}
}
