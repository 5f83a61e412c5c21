/*
 * Builds a new SrhCodPessoaJuridicaFunction on every instanciar call, passing the stored context
 * and the parameters that the stored signature extracts at that moment.
 */
package es.solbetra.business.calculo.function.pessoa.pessoajuridica;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class CodPessoaJuridicaFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public CodPessoaJuridicaFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar() {
		return new SrhCodPessoaJuridicaFunction(contexto, assinatura.extrairParametros());
	}
}
