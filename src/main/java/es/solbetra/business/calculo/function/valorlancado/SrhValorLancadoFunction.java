/*
 * Reads the values posted for one verba number (NRVERBA) for the main registration and reduces
 * them according to the Modo given at construction. calcular sends VALOR and DESCRICAO to a single
 * competence, TOTAL_ANO and MEDIA_ANO to a year range, and the two remaining modes to each
 * vacation's acquisition period. Every path filters entries through lancamentos by an inclusive
 * integer competence range. The result is a sum, a mean or the joined references, and each step is
 * written to rc.
 */
package es.solbetra.business.calculo.function.valorlancado;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Valores lançados para a verba (nrVerba) da matrícula: o valor da competência (inteiro ou
 * proporcional aos dias trabalhados) e a referência do lançamento, o total e a média do ano
 * (janeiro até a competência do cálculo, ou o ano inteiro quando informado outro ano) e do período
 * aquisitivo das férias (a média proporcional aos dias de férias).
 */
public class SrhValorLancadoFunction extends SrhAbstractFunction {

	/**
	 * Picks the path in calcular, and within that path whether a total, a mean or the reference
	 * text is returned.
	 */
	public enum Modo {
		VALOR, DESCRICAO, TOTAL_ANO, MEDIA_ANO, TOTAL_PA, MEDIA_PA
	}

	/**
	 * Fixed divisor used only by the acquisition-period mean, whatever the real length of the
	 * month; calcularCompetencia asks DiasCompetencia for the month's days instead.
	 */
	private static final BigDecimal DIAS_MES = new BigDecimal("30");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Modo modo;

	public SrhValorLancadoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.modo = modo;
	}

	/**
	 * NRVERBA is read through parametroObrigatorio in every mode, before the switch, and only the
	 * registration returned by matriculaPrincipal is used.
	 */
	@Override
	public Object calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Integer nrVerba = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.NRVERBA).getAsInteger();
		switch (modo) {
		case VALOR:
		case DESCRICAO:
			return calcularCompetencia(matricula, nrVerba);
		case TOTAL_ANO:
		case MEDIA_ANO:
			return calcularAno(matricula, nrVerba);
		default:
			return calcularPeriodoAquisitivo(matricula, nrVerba);
		}
	}

	/**
	 * The competence comes from the parameters through obterCompetencia, and inicio equals fim, so
	 * only entries in exactly that competence count.
	 */
	private Object calcularCompetencia(MatriculaCalc matricula, Integer nrVerba) {
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		int comoInt = ItensCalculoUtil.competenciaComoInt(competencia);
		BigDecimal valor = BigDecimal.ZERO;
		StringBuilder descricao = new StringBuilder();
		for (ValorLancadoVO lancado : lancamentos(matricula, nrVerba, comoInt, comoInt)) {
			valor = valor.add(lancado.getValor() == null ? BigDecimal.ZERO : lancado.getValor());
			// Null or blank references are skipped; the others are trimmed and joined, so
			// references A and B become "A; B".
			if (lancado.getReferencia() != null && !lancado.getReferencia().trim().isEmpty()) {
				descricao.append(descricao.length() > 0 ? "; " : "").append(lancado.getReferencia().trim());
			}
		}
		rc.append("Lançado na verba " + nrVerba + " em " + comoInt + ": " + valor);
		if (descricao.length() > 0) {
			setReferencia(descricao.toString());
		}
		if (Modo.DESCRICAO.equals(modo)) {
			return descricao.toString();
		}
		Parametro tipoValorRetorno = parametro(parametros, TpParamFuncaoCalculoType.TIPOVALORRETORNO);
		// Prorating applies only when TIPOVALORRETORNO is PROPDIASTRABALHADOS and the sum is
		// non-zero; an absent parameter or INTEGRAL returns the full sum.
		if (tipoValorRetorno != null && TpValorRetornoType.PROPDIASTRABALHADOS.equals(tipoValorRetorno.getAsTipoValorRetorno()) && valor.signum() != 0) {
			int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
			int dias = DiasCompetencia.diasTrabalhados(getContexto(), matricula, competencia, false);
			if (dias < diasMes) {
				// Divides first, then multiplies: 300 posted in a 30-day month with 20 days worked
				// gives 300 / 30 x 20 = 200; 30 or more days leaves it whole.
				BigDecimal proporcional = Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(dias));
				rc.append(valor + " / " + diasMes + " x " + dias + " dias = " + proporcional);
				valor = proporcional;
			}
		}
		return valor;
	}

	private BigDecimal calcularAno(MatriculaCalc matricula, Integer nrVerba) {
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// mesFinal is worked out before ano is defaulted. With ANO absent or equal to the
		// calculation year it is the calculation month, say 5, giving ano*100+1 to ano*100+5; any
		// other ANO covers ano*100+1 to ano*100+12.
		int mesFinal = ano == null || ano.equals(competencia.getNrAnoCompetencia()) ? competencia.getNrMesCompetencia() : 12;
		if (ano == null) {
			ano = competencia.getNrAnoCompetencia();
		}
		BigDecimal total = somar(lancamentos(matricula, nrVerba, ano * 100 + 1, ano * 100 + mesFinal));
		rc.append("Lançado na verba " + nrVerba + " em " + ano + ": " + total);
		if (Modo.TOTAL_ANO.equals(modo)) {
			return total;
		}
		// Clamped to at least 1, so a year with no months worked returns the total instead of
		// dividing by zero; 1200 over 4 months gives 300.
		int meses = Math.max(1, DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, mesFinal));
		BigDecimal media = Matematica.dividir(total, new BigDecimal(meses));
		rc.append("Média: " + total + " / " + meses + " meses = " + media);
		return media;
	}

	/**
	 * Adds one figure per vacation record of the TIPOFERIAS types: its period total in TOTAL_PA or
	 * its prorated mean in MEDIA_PA; with no records the result is zero.
	 */
	private BigDecimal calcularPeriodoAquisitivo(MatriculaCalc matricula, Integer nrVerba) {
		List<TpFeriasType> tiposFerias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		BigDecimal resultado = BigDecimal.ZERO;
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matricula, tiposFerias)) {
			if (ferias.getDtInicioPerAquisitivo() == null) {
				continue;
			}
			int inicio = ItensCalculoUtil.competenciaComoInt(ferias.getDtInicioPerAquisitivo());
			int fim = ItensCalculoUtil.competenciaComoInt(FeriasFunctionUtil.fimPeriodoAquisitivo(getContexto(), ferias));
			BigDecimal total = somar(lancamentos(matricula, nrVerba, inicio, fim));
			rc.append("Lançado na verba " + nrVerba + " no período aquisitivo " + inicio + " a " + fim + ": " + total);
			if (Modo.TOTAL_PA.equals(modo)) {
				resultado = resultado.add(total);
				continue;
			}
			int meses = Math.max(1, FeriasFunctionUtil.mesesTrabalhadosPeriodoAquisitivo(getContexto(), matricula, ferias));
			// Read only in MEDIA_PA and only once a record reaches this point, so TOTAL_PA never
			// needs TIPODIASFERIAS.
			TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// Monthly mean, per day of a 30-day month, times the vacation days: 3600 over 12
			// months is 300, / 30 is 10, x 15 days is 150.
			BigDecimal media = Matematica.multiplicar(Matematica.dividir(Matematica.dividir(total, new BigDecimal(meses)), DIAS_MES), dias);
			rc.append(total + " / " + meses + " meses / 30 x " + dias + " dias = " + media);
			resultado = resultado.add(media);
		}
		return resultado;
	}

	private List<ValorLancadoVO> lancamentos(MatriculaCalc matricula, Integer nrVerba, int inicio, int fim) {
		List<ValorLancadoVO> lancamentos = new ArrayList<ValorLancadoVO>();
		// The posted-values map is keyed by the registration's person id; a person with no entry
		// yields an empty list, so the totals come out zero.
		List<ValorLancadoVO> todos = getContexto().getValoresLancadosCalc().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (todos == null) {
			return lancamentos;
		}
		for (ValorLancadoVO lancado : todos) {
			if (lancado.getCompetencia() == null || !nrVerba.equals(lancado.getNrVerba())) {
				continue;
			}
			int competencia = ItensCalculoUtil.competenciaComoInt(lancado.getCompetencia());
			if (competencia >= inicio && competencia <= fim) {
				lancamentos.add(lancado);
			}
		}
		return lancamentos;
	}

	/**
	 * Skips null values and adds the rest with no sign change for discounts, unlike
	 * ItensCalculoUtil.somar.
	 */
	private static BigDecimal somar(List<ValorLancadoVO> lancamentos) {
		BigDecimal total = BigDecimal.ZERO;
		for (ValorLancadoVO lancado : lancamentos) {
			if (lancado.getValor() != null) {
				total = total.add(lancado.getValor());
			}
		}
		return total;
	}
}
