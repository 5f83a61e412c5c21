/*
 * Builds, for one matrícula, the shared overtime period function in MEDIA_PA mode under the name
 * MediaHorasExtrasPA.
 */
package es.solbetra.business.calculo.function.horaextra.pa.mediahoras;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.horaextra.SrhHorasExtrasPeriodoFunction;

public class MediaHorasExtrasPAFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public MediaHorasExtrasPAFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature again on each call, while the same context goes
	 * to every instance built here.
	 */
	public SrhAbstractFunction instanciar(MatriculaCalc matricula) {
		return new SrhHorasExtrasPeriodoFunction("MediaHorasExtrasPA", contexto, assinatura.extrairParametros(), matricula, SrhHorasExtrasPeriodoFunction.Modo.MEDIA_PA);
	}
}
