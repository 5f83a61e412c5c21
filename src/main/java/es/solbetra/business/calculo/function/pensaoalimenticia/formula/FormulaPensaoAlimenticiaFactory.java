/*
 * Creates a SrhPensaoAlimenticiaFunction in FORMULA mode, named FormulaPensaoAlimenticia, for a
 * list of matrículas. It uses the stored contexto and the signature's extracted parameters.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.formula;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.pensaoalimenticia.SrhPensaoAlimenticiaFunction;

public class FormulaPensaoAlimenticiaFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public FormulaPensaoAlimenticiaFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * This mode evaluates the beneficiary's formula for the calculation type. It returns 0 outside
	 * the payment period or when there is no formula.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPensaoAlimenticiaFunction("FormulaPensaoAlimenticia", contexto, assinatura.extrairParametros(), matriculas, SrhPensaoAlimenticiaFunction.Modo.FORMULA);
	}
}
