/*
 * Wraps SrhAdicionalNoturnoPeriodoFunction in VL_MEDIA_ANO mode: calcular creates the delegate
 * with this function's name, context, parameters and registrations, and runs it. It then appends
 * the delegate to rc and copies its items, so this function reports exactly what the delegate
 * produced.
 */
package es.solbetra.business.calculo.function.adicionalnoturno.ano.vlmediahoras;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.adicionalnoturno.SrhAdicionalNoturnoPeriodoFunction;

public class VlMediaHorasAdicionalNoturnoAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlMediaHorasAdicionalNoturnoAno";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public VlMediaHorasAdicionalNoturnoAnoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhAdicionalNoturnoPeriodoFunction function = new SrhAdicionalNoturnoPeriodoFunction(getNome(), getContexto(), parametros, matriculas,
				SrhAdicionalNoturnoPeriodoFunction.Modo.VL_MEDIA_ANO);
		function.setRecuoBase(rc.getRecuoBase());
		// The result is also kept in the inherited bigDecimal field, so this function's value
		// equals the delegate's, with no further rounding or scaling here.
		bigDecimal = function.calcular();
		rc.append(function);
		copiarItensFunction(function);
		return bigDecimal;
	}
}
