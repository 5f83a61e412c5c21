/*
 * Adds up, per registration, AfastamentoFunctionUtil.diasAfastados for the calculation's
 * competência with this function's parameters, writing one rc line each.
 */
package es.solbetra.business.calculo.function.afastamento.mes.diasafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.afastamento.AfastamentoFunctionUtil;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

/**
 * Dias de afastamento sem vencimento na competência do tipo pedido (geral ou específico), com os
 * limites dos parâmetros, somados nas matrículas.
 */
public class SrhDiasAfastadosSemVencimentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasAfastadosSemVencimento";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhDiasAfastadosSemVencimentoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			// Filters such as TipoPrevidencia act per registration, so a registration outside the
			// regime still gets an rc line and adds 0.
			BigDecimal dias = AfastamentoFunctionUtil.diasAfastados(getContexto(), matricula, parametros, getContexto().getCompetenciaCalculo());
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + dias + " dia(s) afastado(s)");
			bigDecimal = bigDecimal.add(dias);
		}
		// Only the reference drops trailing zeros: 15.00 shows as "15" and 12.50 as "12.5", while
		// the returned value keeps its scale.
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
