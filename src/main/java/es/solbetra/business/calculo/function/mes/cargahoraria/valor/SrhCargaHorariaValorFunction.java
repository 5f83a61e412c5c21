/*
 * Prices the hour-load table value of one enrolment for the calculation month, prorated by day.
 * calcular reads the table value through CargaHorariaValorUtil and picks a base day count from
 * DiasCompetencia. It then counts absence, vacation and leave days and runs each count first
 * through perdeDireito and then through descontar, both reading thresholds from the same
 * Parametros.
 */
package es.solbetra.business.calculo.function.mes.cargahoraria.valor;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhCargaHorariaValorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "cargaHorariaValor";

	/**
	 * Only the first element is read, so an empty list makes get(0) throw.
	 */
	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhCargaHorariaValorFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// valor da tabela da carga horária da matrícula: proporcional à admissão e à rescisão quando
		// pedido, com desconto dos dias de faltas, férias e afastamentos a partir das quantidades
		// informadas, e zero quando uma delas chega à quantidade que faz perder o direito
		rc.appendRecuo();
		MatriculaCalc matricula = matriculas.get(0);
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		BigDecimal valorTabela = CargaHorariaValorUtil.obterValor(getContexto(), matricula, competencia);
		rc.append("Valor da carga horária: " + valorTabela);
		// A table value of zero or less returns the inherited bigDecimal as it stands, before any
		// day is counted.
		if (valorTabela.compareTo(BigDecimal.ZERO) <= 0) {
			return bigDecimal;
		}
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		int dias = diasMes;
		// Either flag alone switches the base from all days of the month to the enrolment's bond
		// days within it.
		if (parametroSim(parametros, TpParamFuncaoCalculoType.VALIDARDATAADMISSAO) || parametroSim(parametros, TpParamFuncaoCalculoType.VALIDARDATARESCISAO)) {
			dias = DiasCompetencia.diasVinculo(getContexto(), matricula, competencia);
		}
		int faltas = CargaHorariaValorUtil.diasFaltas(getContexto(), matricula, competencia);
		int ferias = DiasCompetencia.diasFerias(getContexto(), matricula, competencia, null, false);
		// An absent parameter passes null as the list of paid leave types.
		List<Integer> afastamentosRemunerados = parametro(parametros, TpParamFuncaoCalculoType.AFASTAMENTOSREMUNERADOS) == null ? null
				: parametro(parametros, TpParamFuncaoCalculoType.AFASTAMENTOSREMUNERADOS).getAsListInteger();
		int afastados = getContexto().getAfastamentos().getQuantidadeDeDiasComAfastamentoNaCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(),
				competencia, afastamentosRemunerados);
		// Loss of the right is checked before any discount, so once one count reaches its
		// threshold nothing is prorated.
		if (perdeDireito(TpParamFuncaoCalculoType.FALTASPERDEDIREITOAPARTIRDE, faltas) || perdeDireito(TpParamFuncaoCalculoType.FERIASPERDEDIREITOAPARTIRDE, ferias)
				|| perdeDireito(TpParamFuncaoCalculoType.AFASTAMENTOPERDEDIREITOAPARTIRDE, afastados)) {
			rc.append("Perde o direito: faltas " + faltas + ", férias " + ferias + ", afastamento " + afastados + " dias");
			return bigDecimal;
		}
		int diasDescontar = 0;
		diasDescontar += descontar(TpParamFuncaoCalculoType.FALTASDESCONTARAPARTIRDE, faltas);
		diasDescontar += descontar(TpParamFuncaoCalculoType.FERIASDESCONTARAPARTIRDE, ferias);
		diasDescontar += descontar(TpParamFuncaoCalculoType.AFASTAMENTODESCONTARAPARTIRDE, afastados);
		// Whole counts are discounted, not the excess over the threshold: 3 absences with a
		// threshold of 2 discount 3 days. The clamp turns a negative result into zero.
		int diasPagar = Math.max(0, dias - diasDescontar);
		// A full month keeps the table value exactly; otherwise it is split per day and
		// multiplied, e.g. 300 / 30 x 27 = 270.
		bigDecimal = diasPagar == diasMes ? valorTabela : Matematica.multiplicar(Matematica.dividir(valorTabela, new BigDecimal(diasMes)), new BigDecimal(diasPagar));
		rc.append(valorTabela + " / " + diasMes + " x " + diasPagar + " dias = " + bigDecimal);
		return bigDecimal;
	}

	/**
	 * A threshold of 0 still needs at least one day, because the count must be positive.
	 */
	private boolean perdeDireito(TpParamFuncaoCalculoType tipo, int dias) {
		Integer limite = parametroInteger(parametros, tipo);
		return limite != null && dias > 0 && dias >= limite;
	}

	/**
	 * Uses the same test as perdeDireito, but returns the whole count, or 0 when the test fails.
	 */
	private int descontar(TpParamFuncaoCalculoType tipo, int dias) {
		Integer limite = parametroInteger(parametros, tipo);
		return limite != null && dias > 0 && dias >= limite ? dias : 0;
	}
}
