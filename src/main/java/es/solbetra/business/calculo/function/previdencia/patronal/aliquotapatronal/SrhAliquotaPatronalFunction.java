/*
 * Principal employer rate: delegates to the typed rate function with the PRINCIPAL kind and passes
 * through its result and reference.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.aliquotapatronal;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.SrhAliquotaPatronalTipoFunction;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class SrhAliquotaPatronalFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * This name is also handed to the delegate, so its parameter-check messages name this
	 * function.
	 */
	private static final String NOME_FUNCTION = "AliquotaPatronal";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhAliquotaPatronalFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Alíquota da tabela vigente do regime pedido
		SrhAliquotaPatronalTipoFunction function = new SrhAliquotaPatronalTipoFunction(getNome(), getContexto(), parametros, matriculas,
				TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL);
		// The delegate is run through calcularFuncao, and its result becomes this result. The
		// parameters must hold TIPOPREVIDENCIA, because the delegate's constructor checks for it.
		bigDecimal = calcularFuncao(function);
		// Copies the delegate's reference, which the delegate leaves unset when no table is in
		// force.
		setReferencia(function.getReferencia());
		return bigDecimal;
	}
}
