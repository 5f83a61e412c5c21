/*
 * Creates a SrhPensaoAlimenticiaFunction in CPF mode, named CpfBeneficiarioPensaoAlimenticia, for
 * a list of matrículas. It uses the stored contexto and the parameters extracted from the
 * signature.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.cpfbeneficiario;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.pensaoalimenticia.SrhPensaoAlimenticiaFunction;

public class CpfBeneficiarioPensaoAlimenticiaFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public CpfBeneficiarioPensaoAlimenticiaFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * In this mode the result is a String with the beneficiary's CPF, or an empty string when no
	 * beneficiary sits at the requested SEQUENCIA.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPensaoAlimenticiaFunction("CpfBeneficiarioPensaoAlimenticia", contexto, assinatura.extrairParametros(), matriculas, SrhPensaoAlimenticiaFunction.Modo.CPF);
	}
}
