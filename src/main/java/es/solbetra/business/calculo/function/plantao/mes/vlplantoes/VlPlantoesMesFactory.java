/*
 * Builds the VlPlantoesMes function. It keeps the context and signature it was given and, on each
 * call, creates a SrhPlantoesFunction in VL_MES mode for the matrículas.
 */
package es.solbetra.business.calculo.function.plantao.mes.vlplantoes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.plantao.SrhPlantoesFunction;

public class VlPlantoesMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlPlantoesMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * The signature parameters are extracted on every call, and each call yields a separate
	 * function object for the given matrículas.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhPlantoesFunction("VlPlantoesMes", contexto, assinatura.extrairParametros(), matriculas, SrhPlantoesFunction.Modo.VL_MES);
	}
}
