/*
 * Creates the VlConsigBanco function. It is a SrhConsignacaoFunction on the bank-file path, with
 * representanteBancario false, that returns the summed consignment amount instead of the
 * description text, with descricao false. Parameters are extracted from the function signature
 * each time instanciar is called and paired with the given matrículas.
 */
package es.solbetra.business.calculo.function.consignacao.banco.vlconsignacao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.consignacao.SrhConsignacaoFunction;

public class VlConsignacaoBancoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlConsignacaoBancoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhConsignacaoFunction("VlConsigBanco", contexto, assinatura.extrairParametros(), matriculas, false, false);
	}
}
