/*
 * Builds the VlPlantao function. It keeps a context and a signature and, on each call, creates a
 * SrhPlantoesFunction in VL_PLANTAO mode for the matrículas given.
 */
package es.solbetra.business.calculo.function.plantao.vlporplantao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.plantao.SrhPlantoesFunction;

public class VlPlantaoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlPlantaoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call yields a new function and extracts the signature parameters again. The matrículas
	 * list is not changed or copied here.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPlantoesFunction("VlPlantao", contexto, assinatura.extrairParametros(), matriculas, SrhPlantoesFunction.Modo.VL_PLANTAO);
	}
}
