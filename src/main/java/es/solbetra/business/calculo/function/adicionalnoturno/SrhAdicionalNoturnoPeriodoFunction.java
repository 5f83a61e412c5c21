/*
 * One class serves nine formula functions, chosen by Modo: the hourly value; the hours or value of
 * one month; or the hours, average or average value over a year or over vacation acquisition
 * periods. calcular picks the combination's main registration and the optional type filter, then
 * dispatches. Every branch counts hours through AdicionalNoturnoFunctionUtil.horas. valorHora is
 * called only when a money value is wanted, so CODAGRUPADOR is required only then.
 */
package es.solbetra.business.calculo.function.adicionalnoturno;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Adicional noturno da matrícula: o valor da hora de adicional, as horas e o valor no mês, e no ano
 * (janeiro até a competência do cálculo, ou o ano inteiro quando informado outro ano) ou no período
 * aquisitivo das férias as horas, a média mensal (pelos meses trabalhados) e o valor da média (no
 * período aquisitivo proporcional aos dias de férias).
 */
public class SrhAdicionalNoturnoPeriodoFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * QTDE gives hours, MEDIA gives hours per month worked, and VL gives a money value. MES, ANO
	 * and PA set the range. Any mode not named in calcular's cases falls into the
	 * acquisition-period branch.
	 */
	public enum Modo {
		VL_HORA, QTDE_MES, VL_MES, QTDE_ANO, MEDIA_ANO, VL_MEDIA_ANO, QTDE_PA, MEDIA_PA, VL_MEDIA_PA
	}

	/**
	 * A fixed 30-day month, used to turn the monthly average value into a daily one in the period
	 * branch.
	 */
	private static final BigDecimal DIAS_MES = new BigDecimal("30");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Modo modo;

	public SrhAdicionalNoturnoPeriodoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.modo = modo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Only one registration is used, even when the combination has several: the agent-type
		// one, otherwise the first.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Integer codTipo = parametroInteger(parametros, TpParamFuncaoCalculoType.CODTIPOADICIONALNOTURNO);
		switch (modo) {
		case VL_HORA:
			bigDecimal = valorHora(matricula);
			break;
		case QTDE_MES:
		case VL_MES:
			// Missing MES or ANO parameters default to the calculation's competence through
			// obterCompetencia.
			int competencia = ItensCalculoUtil.competenciaComoInt(obterCompetencia(parametros));
			BigDecimal horas = AdicionalNoturnoFunctionUtil.horas(getContexto(), matricula, codTipo, competencia, competencia);
			rc.append("Horas de adicional noturno em " + competencia + ": " + horas);
			// The reference shows the hours without trailing zeros; for example, 12.50 becomes
			// "12.5".
			setReferencia(horas.stripTrailingZeros().toPlainString());
			// With zero hours valorHora is skipped, so VL_MES returns zero without requiring
			// CODAGRUPADOR.
			bigDecimal = Modo.QTDE_MES.equals(modo) || horas.signum() == 0 ? horas : Matematica.multiplicar(horas, valorHora(matricula));
			break;
		case QTDE_ANO:
		case MEDIA_ANO:
		case VL_MEDIA_ANO:
			bigDecimal = calcularAno(matricula, codTipo);
			break;
		default:
			bigDecimal = calcularPeriodoAquisitivo(matricula, codTipo);
		}
		return bigDecimal;
	}

	private BigDecimal valorHora(MatriculaCalc matricula) {
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		return AdicionalNoturnoFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador);
	}

	private BigDecimal calcularAno(MatriculaCalc matricula, Integer codTipo) {
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// With no year, or the current year, the range runs from January to the calculation month;
		// any other year runs from January to December. Example: calculation month 5 in the
		// current year gives bounds ano*100+1 to ano*100+5.
		int mesFinal = ano == null || ano.equals(competencia.getNrAnoCompetencia()) ? competencia.getNrMesCompetencia() : 12;
		if (ano == null) {
			ano = competencia.getNrAnoCompetencia();
		}
		BigDecimal horas = AdicionalNoturnoFunctionUtil.horas(getContexto(), matricula, codTipo, ano * 100 + 1, ano * 100 + mesFinal);
		rc.append("Horas de adicional noturno em " + ano + ": " + horas);
		if (Modo.QTDE_ANO.equals(modo)) {
			return horas;
		}
		// The count is at least one, so a range with no worked months divides by 1 instead of
		// failing on zero.
		int meses = Math.max(1, DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, mesFinal));
		BigDecimal media = Matematica.dividir(horas, new BigDecimal(meses));
		rc.append("Média: " + horas + " / " + meses + " meses = " + media);
		return Modo.MEDIA_ANO.equals(modo) ? media : Matematica.multiplicar(media, valorHora(matricula));
	}

	/**
	 * Each vacation of the requested types adds its own result to the total. Several acquisition
	 * periods therefore add up rather than being averaged together.
	 */
	private BigDecimal calcularPeriodoAquisitivo(MatriculaCalc matricula, Integer codTipo) {
		List<TpFeriasType> tiposFerias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		BigDecimal total = BigDecimal.ZERO;
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matricula, tiposFerias)) {
			// Vacations without an acquisition-period start are skipped and contribute nothing.
			if (ferias.getDtInicioPerAquisitivo() == null) {
				continue;
			}
			int inicio = ItensCalculoUtil.competenciaComoInt(ferias.getDtInicioPerAquisitivo());
			int fim = ItensCalculoUtil.competenciaComoInt(FeriasFunctionUtil.fimPeriodoAquisitivo(getContexto(), ferias));
			BigDecimal horas = AdicionalNoturnoFunctionUtil.horas(getContexto(), matricula, codTipo, inicio, fim);
			rc.append("Horas de adicional noturno no período aquisitivo " + inicio + " a " + fim + ": " + horas);
			if (Modo.QTDE_PA.equals(modo)) {
				total = total.add(horas);
				continue;
			}
			int meses = Math.max(1, FeriasFunctionUtil.mesesTrabalhadosPeriodoAquisitivo(getContexto(), matricula, ferias));
			BigDecimal media = Matematica.dividir(horas, new BigDecimal(meses));
			rc.append("Média: " + horas + " / " + meses + " meses = " + media);
			if (Modo.MEDIA_PA.equals(modo)) {
				total = total.add(media);
				continue;
			}
			// TIPODIASFERIAS is required only in VL_MEDIA_PA, and is read once per vacation.
			TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// The value is average hours times the hourly value, divided by 30, times the vacation
			// days. Example: 10 h average, 4 per hour and 15 days give 40 / 30 * 15 = 20.
			total = total.add(Matematica.multiplicar(Matematica.dividir(Matematica.multiplicar(media, valorHora(matricula)), DIAS_MES), dias));
		}
		return total;
	}
}
