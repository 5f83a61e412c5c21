/*
 * Builds a SrhAdicionalNoturnoPeriodoFunction in VL_MEDIA_PA mode for one registration, with
 * parameters taken from the assinatura.
 */
package es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.vlmedia;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.adicionalnoturno.SrhAdicionalNoturnoPeriodoFunction;
import java.util.Arrays;

public class VlMediaHorasAdicionalNoturnoPAFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlMediaHorasAdicionalNoturnoPAFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(MatriculaCalc matricula) {
		// The name is a literal here, and Arrays.asList gives a fixed-size list holding only the
		// one registration; extrairParametros runs on every instanciar.
		return new SrhAdicionalNoturnoPeriodoFunction("VlMediaHorasAdicionalNoturnoPA", contexto, assinatura.extrairParametros(), Arrays.asList(matricula),
				SrhAdicionalNoturnoPeriodoFunction.Modo.VL_MEDIA_PA);
	}
}
