/*
 * Prices the same hour-load table value for one enrolment, prorated by day, but with opt-in
 * discounts instead of loss of the right. Absences, leave and vacation are each discounted only
 * when their DESCONTAR flag is Sim and their count reaches the threshold given by limite. The days
 * left are paid as a share of the month's days.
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
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhVlCargaHorariaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "vlCargaHoraria";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhVlCargaHorariaFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// valor da tabela da carga horária da matrícula, descontados, quando pedido, os dias de
		// faltas, afastamentos e férias a partir das quantidades informadas
		rc.appendRecuo();
		// Only the first enrolment is read.
		MatriculaCalc matricula = matriculas.get(0);
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		BigDecimal valorTabela = CargaHorariaValorUtil.obterValor(getContexto(), matricula, competencia);
		rc.append("Valor da carga horária: " + valorTabela);
		if (valorTabela.compareTo(BigDecimal.ZERO) <= 0) {
			return bigDecimal;
		}
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		int dias = diasMes;
		Parametro tipoValorRetorno = parametro(parametros, TpParamFuncaoCalculoType.TIPOVALORRETORNO);
		// With PROPDIASTRABALHADOS the base becomes the days worked; any other return type, or
		// none, keeps every day of the month.
		if (tipoValorRetorno != null && TpValorRetornoType.PROPDIASTRABALHADOS.equals(tipoValorRetorno.getAsTipoValorRetorno())) {
			dias = DiasCompetencia.diasTrabalhados(getContexto(), matricula, competencia, true);
		}
		int diasDescontar = 0;
		if (parametroSim(parametros, TpParamFuncaoCalculoType.DESCONTARFALTAS)) {
			int faltas = CargaHorariaValorUtil.diasFaltas(getContexto(), matricula, competencia);
			if (faltas >= limite(TpParamFuncaoCalculoType.FALTASAPARTIRDE)) {
				diasDescontar += faltas;
				rc.append("Dias de faltas descontados: " + faltas);
			}
		}
		if (parametroSim(parametros, TpParamFuncaoCalculoType.DESCONTARAFASTAMENTO)) {
			// Unlike SrhCargaHorariaValorFunction, no list of paid leave types is passed here.
			int afastados = getContexto().getAfastamentos().getQuantidadeDeDiasComAfastamentoNaCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia);
			if (afastados >= limite(TpParamFuncaoCalculoType.AFASTAMENTOAPARTIRDE)) {
				diasDescontar += afastados;
				rc.append("Dias de afastamento descontados: " + afastados);
			}
		}
		if (parametroSim(parametros, TpParamFuncaoCalculoType.DESCONTARFERIAS)) {
			int ferias = DiasCompetencia.diasFerias(getContexto(), matricula, competencia, null, false);
			if (ferias >= limite(TpParamFuncaoCalculoType.FERIASAPARTIRDE)) {
				diasDescontar += ferias;
				rc.append("Dias de férias descontados: " + ferias);
			}
		}
		// e.g. a 30-day month with 5 vacation days under the default threshold: 30 - 5 = 25, paid
		// as 300 / 30 x 25 = 250.
		int diasPagar = Math.max(0, dias - diasDescontar);
		// The test compares against diasMes, not the base, so a worked-day base shorter than the
		// month always prorates.
		bigDecimal = diasPagar == diasMes ? valorTabela : Matematica.multiplicar(Matematica.dividir(valorTabela, new BigDecimal(diasMes)), new BigDecimal(diasPagar));
		rc.append(valorTabela + " / " + diasMes + " x " + diasPagar + " dias = " + bigDecimal);
		return bigDecimal;
	}

	/**
	 * A missing threshold counts as 1, so any positive count is discounted; a zero count adds
	 * nothing either way.
	 */
	private int limite(TpParamFuncaoCalculoType tipo) {
		Integer limite = parametroInteger(parametros, tipo);
		return limite == null ? 1 : limite;
	}
}
