/*
 * Builds, for one matrícula, the shared overtime period function in QTDE_ANO mode under the name
 * QtdeHorasExtrasAno.
 */
package es.solbetra.business.calculo.function.horaextra.ano.qtdehoras;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.horaextra.SrhHorasExtrasPeriodoFunction;

public class QtdeHorasExtrasAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public QtdeHorasExtrasAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call extracts parameters from the signature anew; only the mode and the name set this
	 * factory apart from its siblings.
	 */
	public SrhAbstractFunction instanciar(MatriculaCalc matricula) {
		return new SrhHorasExtrasPeriodoFunction("QtdeHorasExtrasAno", contexto, assinatura.extrairParametros(), matricula, SrhHorasExtrasPeriodoFunction.Modo.QTDE_ANO);
	}
}
