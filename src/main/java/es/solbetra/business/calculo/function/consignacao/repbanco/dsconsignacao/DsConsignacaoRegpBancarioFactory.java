/*
 * Creates the DsConsigRepBancario function. It is a SrhConsignacaoFunction on the
 * bank-representative path, with representanteBancario true, that returns the contract and
 * installment text instead of the amount, with descricao true. Parameters are extracted from the
 * function signature each time instanciar is called and paired with the given matrículas.
 */
package es.solbetra.business.calculo.function.consignacao.repbanco.dsconsignacao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.consignacao.SrhConsignacaoFunction;

public class DsConsignacaoRegpBancarioFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public DsConsignacaoRegpBancarioFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhConsignacaoFunction("DsConsigRepBancario", contexto, assinatura.extrairParametros(), matriculas, true, true);
	}
}
