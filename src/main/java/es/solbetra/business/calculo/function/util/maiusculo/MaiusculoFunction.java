/*
 * Formula function that returns its required TEXTO parameter in upper case.
 */
package es.solbetra.business.calculo.function.util.maiusculo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class MaiusculoFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Maiusculo";

	private AssinaturaFunction assinatura;

	public MaiusculoFunction(Contexto contexto, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
	}

	@Override
	public String calcular() {
		// Parameters are extracted from the signature again on every evaluation, so the text
		// follows AssinaturaFunction's parsing, including its comma and bracket rules.
		String texto = parametroObrigatorio(assinatura.extrairParametros(), TpParamFuncaoCalculoType.TEXTO).getAsString();
		return texto.toUpperCase();
	}
}
