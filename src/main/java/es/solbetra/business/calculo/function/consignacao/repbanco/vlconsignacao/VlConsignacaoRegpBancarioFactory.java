/*
 * Creates the VlConsigRepBancario function. It is a SrhConsignacaoFunction on the
 * bank-representative path, with representanteBancario true, that returns the consignment amount
 * for the executing verba instead of the text, with descricao false. Parameters are extracted from
 * the function signature each time instanciar is called and paired with the given matrículas.
 */
package es.solbetra.business.calculo.function.consignacao.repbanco.vlconsignacao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.consignacao.SrhConsignacaoFunction;

public class VlConsignacaoRegpBancarioFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlConsignacaoRegpBancarioFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhConsignacaoFunction("VlConsigRepBancario", contexto, assinatura.extrairParametros(), matriculas, true, false);
	}
}
