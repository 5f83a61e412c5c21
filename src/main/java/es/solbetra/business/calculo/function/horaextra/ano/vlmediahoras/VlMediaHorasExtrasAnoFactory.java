/*
 * Builds, for one matrícula, the shared overtime period function in VL_MEDIA_ANO mode under the
 * name VlMediaHorasExtrasAno.
 */
package es.solbetra.business.calculo.function.horaextra.ano.vlmediahoras;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.horaextra.SrhHorasExtrasPeriodoFunction;

public class VlMediaHorasExtrasAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlMediaHorasExtrasAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on every call, and the context held here is
	 * handed unchanged to each instance it creates.
	 */
	public SrhAbstractFunction instanciar(MatriculaCalc matricula) {
		return new SrhHorasExtrasPeriodoFunction("VlMediaHorasExtrasAno", contexto, assinatura.extrairParametros(), matricula, SrhHorasExtrasPeriodoFunction.Modo.VL_MEDIA_ANO);
	}
}
