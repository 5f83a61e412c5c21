/*
 * Creates a SrhPensaoAlimenticiaFunction in COD_PESSOA mode, named CodPessoaFisicaBeneficiario,
 * for a list of matrículas. It uses the stored contexto and the parameters extracted from the
 * signature.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.codpessoafisicabeneficiario;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.pensaoalimenticia.SrhPensaoAlimenticiaFunction;

public class CodPessoaFisicaBeneficiarioFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public CodPessoaFisicaBeneficiarioFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * The extracted parameters must include SEQUENCIA, which the pension function requires. This
	 * mode returns the person code and skips the payment-period check.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPensaoAlimenticiaFunction("CodPessoaFisicaBeneficiario", contexto, assinatura.extrairParametros(), matriculas, SrhPensaoAlimenticiaFunction.Modo.COD_PESSOA);
	}
}
