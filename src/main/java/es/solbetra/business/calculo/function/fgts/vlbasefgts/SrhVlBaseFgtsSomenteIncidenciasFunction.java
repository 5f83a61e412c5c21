/*
 * Computes an FGTS base by running VlTotalAgrupadorFunction for the agrupador once per matrícula
 * and summing the positive results. Matrículas that VerificadorFgtsHabilitado rejects are skipped.
 * The sum is both returned and emitted as a VLBASEFGTS item.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgts;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.fgts.VerificadorFgtsHabilitado;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.types.funcao.TpFunctionFgtsType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Base de FGTS só com as verbas que incidem no agrupador, nas matrículas com FGTS (sem o valor de
 * licença por acidente de trabalho).
 */
public class SrhVlBaseFgtsSomenteIncidenciasFunction extends SrhVlBaseFgtsFunction {

	private static final String NOME_FUNCTION = "Valor Base FGTS Somente Incidências";

	private final List<MatriculaCalc> matriculas;
	private final Integer codAgrupador;
	private final VerificadorFgtsHabilitado verificador = new VerificadorFgtsHabilitado();

	public SrhVlBaseFgtsSomenteIncidenciasFunction(Contexto contexto, List<MatriculaCalc> matriculas, Integer codAgrupador) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.codAgrupador = codAgrupador;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The total is reset so that each calcular call starts from zero.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			// A matrícula without FGTS gets a trace message and adds nothing.
			if (!verificador.habilitado(matricula)) {
				rc.append(verificador.mensagemDesabilitado(matricula));
				continue;
			}
			Parametros parametros = new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador)));
			// The nested function receives a single-matrícula list, so each matrícula's total can
			// be tested on its own before it is added.
			BigDecimal valor = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametros, Arrays.asList(matricula)));
			// Zero or negative totals are dropped rather than netted. For example, totals of 1000
			// and -200 give 1000, not 800.
			if (valor.signum() > 0) {
				bigDecimal = bigDecimal.add(valor);
			}
		}
		// The item is generated even when the sum is zero.
		gerarItemFuncao(TpFunctionFgtsType.VLBASEFGTS, bigDecimal);
		return bigDecimal;
	}
}
