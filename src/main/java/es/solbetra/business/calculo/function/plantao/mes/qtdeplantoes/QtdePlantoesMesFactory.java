/*
 * Builds the QtdePlantoesMes function. It holds a context and a signature and, per call, wraps
 * them with the matrículas into a SrhPlantoesFunction in QTDE_MES mode.
 */
package es.solbetra.business.calculo.function.plantao.mes.qtdeplantoes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.plantao.SrhPlantoesFunction;

public class QtdePlantoesMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public QtdePlantoesMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * A new function object comes back on each call, with parameters taken again from the
	 * signature. Only the name and mode differ from the sibling factories.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPlantoesFunction("QtdePlantoesMes", contexto, assinatura.extrairParametros(), matriculas, SrhPlantoesFunction.Modo.QTDE_MES);
	}
}
