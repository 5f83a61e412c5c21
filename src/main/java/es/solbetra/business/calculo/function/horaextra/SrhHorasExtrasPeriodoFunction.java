/*
 * Computes hora-extra figures for one matrícula in the Modo fixed at construction. calcular sends
 * the annual modes to calcularAno, VL_DSR_MES to calcularDsrMes, and the four período-aquisitivo
 * modes to calcularPeriodoAquisitivo. Hours come from HorasExtrasFunctionUtil.horas filtered by
 * competências encoded as year × 100 + month. Hour values come from
 * HorasExtrasFunctionUtil.valorHora. Both repouso modes end in repousoSemanal. Parameters are read
 * only on the path that needs them, so each mode requires only its own.
 */
package es.solbetra.business.calculo.function.horaextra;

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
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Horas extras do ano (janeiro até a competência do cálculo, ou o ano inteiro quando informado
 * outro ano) ou do período aquisitivo das férias dos tipos informados: a quantidade, a média mensal
 * (pelos meses trabalhados no período), o valor da média (média x valor atual da hora extra, no
 * período aquisitivo proporcional aos dias de férias) e o repouso semanal remunerado sobre as horas
 * do mês ou sobre a média do período aquisitivo.
 */
public class SrhHorasExtrasPeriodoFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * ANO modes cover the calendar year and PA modes the período aquisitivo. QTDE returns hours,
	 * MEDIA the monthly average, VL a money value, and DSR the repouso semanal remunerado.
	 */
	public enum Modo {
		QTDE_ANO, MEDIA_ANO, VL_MEDIA_ANO, QTDE_PA, MEDIA_PA, VL_MEDIA_PA, VL_DSR_MES, VL_DSR_MEDIA_PA
	}

	/**
	 * Divisor used to prorate a monthly value by férias days.
	 */
	private static final BigDecimal DIAS_MES = new BigDecimal("30");

	private Parametros parametros;
	private MatriculaCalc matricula;
	private Modo modo;

	public SrhHorasExtrasPeriodoFunction(String nome, Contexto contexto, Parametros parametros, MatriculaCalc matricula, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
		this.modo = modo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Every mode not listed in a case falls to the default branch. A new constant added
		// without its own case would therefore be computed as a período-aquisitivo mode.
		switch (modo) {
		case QTDE_ANO:
		case MEDIA_ANO:
		case VL_MEDIA_ANO:
			bigDecimal = calcularAno();
			break;
		case VL_DSR_MES:
			bigDecimal = calcularDsrMes();
			break;
		default:
			bigDecimal = calcularPeriodoAquisitivo();
		}
		// The result is stored in bigDecimal as well as returned.
		return bigDecimal;
	}

	private BigDecimal calcularAno() {
		Integer codigoTipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODHORAEXTRA).getAsInteger();
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// Without ANO, or with ANO equal to the competência's year, the range ends at the
		// competência month. For example, month 5 gives months 1 to 5. Any other year gives months
		// 1 to 12.
		int mesFinal = ano == null || ano.equals(competencia.getNrAnoCompetencia()) ? competencia.getNrMesCompetencia() : 12;
		if (ano == null) {
			ano = competencia.getNrAnoCompetencia();
		}
		// Year Y with months 1 to m becomes the inclusive range Y×100+1 to Y×100+m, which
		// HorasExtrasFunctionUtil.horas compares against each entry's competência.
		BigDecimal horas = HorasExtrasFunctionUtil.horas(getContexto(), matricula, codigoTipo, ano * 100 + 1, ano * 100 + mesFinal);
		rc.append("Horas extras do tipo " + codigoTipo + " em " + ano + ": " + horas);
		if (Modo.QTDE_ANO.equals(modo)) {
			return horas;
		}
		// The month count is at least 1, so a matrícula with no months worked divides by 1 instead
		// of 0.
		int meses = Math.max(1, DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, mesFinal));
		// For example, 24 hours over 6 months gives a media of 4.
		BigDecimal media = Matematica.dividir(horas, new BigDecimal(meses));
		rc.append("Média: " + horas + " / " + meses + " meses = " + media);
		if (Modo.MEDIA_ANO.equals(modo)) {
			return media;
		}
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// HorasExtrasFunctionUtil.tipo throws ExceptionBusiness when no hora-extra type has the
		// given code.
		BigDecimal valorHora = HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, HorasExtrasFunctionUtil.tipo(getContexto(), codigoTipo));
		// The reference is the monthly average rounded HALF_UP to two decimals, while the product
		// below uses the unrounded average.
		setReferencia(media.setScale(2, RoundingMode.HALF_UP).toPlainString());
		// For example, 4 h × 25.00 gives 100.00.
		return Matematica.multiplicar(media, valorHora);
	}

	private BigDecimal calcularDsrMes() {
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// Start and end are the same competência, so only hours of the calculation month are
		// counted.
		int competencia = ItensCalculoUtil.competenciaComoInt(getContexto().getCompetenciaCalculo());
		BigDecimal valorHorasExtras = BigDecimal.ZERO;
		// Every hora-extra type in the Contexto is valued with its own percentage. Types with no
		// hours skip valorHora and therefore its trace line.
		for (SrhTipoHoraExtraModel tipo : getContexto().getTiposHorasExtras().getAll()) {
			BigDecimal horas = HorasExtrasFunctionUtil.horas(getContexto(), matricula, tipo.getCodigo(), competencia, competencia);
			if (horas.signum() > 0) {
				valorHorasExtras = valorHorasExtras.add(Matematica.multiplicar(horas, HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, tipo)));
			}
		}
		// For example, 10 h × 30.00 plus 5 h × 40.00 gives 500, which then goes to repousoSemanal.
		return repousoSemanal(valorHorasExtras);
	}

	private BigDecimal calcularPeriodoAquisitivo() {
		// TIPOFERIAS is required by all four período-aquisitivo modes, including VL_DSR_MEDIA_PA.
		List<TpFeriasType> tiposFerias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		BigDecimal total = BigDecimal.ZERO;
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matricula, tiposFerias)) {
			// Férias without a start date for the acquisition period are skipped entirely.
			if (ferias.getDtInicioPerAquisitivo() == null) {
				continue;
			}
			int inicio = ItensCalculoUtil.competenciaComoInt(ferias.getDtInicioPerAquisitivo());
			// The end comes from FeriasFunctionUtil.fimPeriodoAquisitivo rather than straight from
			// the férias record.
			int fim = ItensCalculoUtil.competenciaComoInt(FeriasFunctionUtil.fimPeriodoAquisitivo(getContexto(), ferias));
			// The month count is at least 1, which avoids a zero divisor for the average.
			int meses = Math.max(1, FeriasFunctionUtil.mesesTrabalhadosPeriodoAquisitivo(getContexto(), matricula, ferias));
			// The repouso mode uses different parameters, so CODHORAEXTRA is not required on this
			// path.
			if (Modo.VL_DSR_MEDIA_PA.equals(modo)) {
				total = total.add(calcularDsrMediaPeriodoAquisitivo(ferias, inicio, fim, meses));
				continue;
			}
			// This parameter is read inside the loop, so it is required only when at least one
			// férias entry has an acquisition start.
			Integer codigoTipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODHORAEXTRA).getAsInteger();
			BigDecimal horas = HorasExtrasFunctionUtil.horas(getContexto(), matricula, codigoTipo, inicio, fim);
			rc.append("Horas extras do tipo " + codigoTipo + " no período aquisitivo " + inicio + " a " + fim + ": " + horas);
			if (Modo.QTDE_PA.equals(modo)) {
				total = total.add(horas);
				continue;
			}
			BigDecimal media = Matematica.dividir(horas, new BigDecimal(meses));
			rc.append("Média: " + horas + " / " + meses + " meses = " + media);
			if (Modo.MEDIA_PA.equals(modo)) {
				total = total.add(media);
				continue;
			}
			Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
			TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
			BigDecimal valorHora = HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, HorasExtrasFunctionUtil.tipo(getContexto(), codigoTipo));
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// For example, media 4 h × 25 = 100, and 100 / 30 × 15 days = 50.
			BigDecimal valor = Matematica.multiplicar(Matematica.dividir(Matematica.multiplicar(media, valorHora), DIAS_MES), dias);
			rc.append(media + "h x " + valorHora + " / 30 x " + dias + " dias = " + valor);
			total = total.add(valor);
		}
		// Values of every matching férias entry are summed. With no entries the result is zero.
		return total;
	}

	private BigDecimal calcularDsrMediaPeriodoAquisitivo(SrhFeriasModel ferias, int inicio, int fim, int meses) {
		// This path reads its own agrupador, CODAGRUPADORHORAEXTRA, together with a list of type
		// codes instead of one CODHORAEXTRA.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADORHORAEXTRA).getAsInteger();
		List<Integer> codigos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODIGOSTIPOSHORAEXTRA).getAsListInteger();
		TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
		BigDecimal mediaValor = BigDecimal.ZERO;
		for (Integer codigo : codigos) {
			BigDecimal horas = HorasExtrasFunctionUtil.horas(getContexto(), matricula, codigo, inicio, fim);
			if (horas.signum() > 0) {
				BigDecimal valorHora = HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, HorasExtrasFunctionUtil.tipo(getContexto(), codigo));
				// Each type adds its hours ÷ meses × its own hour value, so types with different
				// percentages are averaged separately before summing.
				mediaValor = mediaValor.add(Matematica.multiplicar(Matematica.dividir(horas, new BigDecimal(meses)), valorHora));
			}
		}
		// Repouso is computed with the calculation competência's working days, Sundays and
		// holidays, even though the hours come from the acquisition period.
		BigDecimal dsr = repousoSemanal(mediaValor);
		BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
		// For example, a repouso of 120 with 15 days gives 120 / 30 × 15 = 60.
		BigDecimal valor = Matematica.multiplicar(Matematica.dividir(dsr, DIAS_MES), dias);
		rc.append("Repouso sobre a média: " + dsr + " / 30 x " + dias + " dias = " + valor);
		return valor;
	}

	/**
	 * Repouso semanal remunerado: o valor das horas extras dividido pelos dias úteis e multiplicado
	 * pelos domingos e feriados do mês.
	 */
	private BigDecimal repousoSemanal(BigDecimal valorHorasExtras) {
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int diasUteis = DiasCompetencia.diasUteis(getContexto(), competencia);
		// Holidays are counted only when they fall outside Sundays, so a Sunday holiday is not
		// counted twice.
		int diasRepouso = DiasCompetencia.domingos(competencia) + DiasCompetencia.feriadosForaDomingo(getContexto(), competencia);
		// For example, 500 over 25 working days × (5 Sundays + 1 holiday) gives 500 / 25 × 6 =
		// 120.
		BigDecimal dsr = Matematica.multiplicar(Matematica.dividir(valorHorasExtras, new BigDecimal(diasUteis)), new BigDecimal(diasRepouso));
		rc.append("Repouso semanal: " + valorHorasExtras + " / " + diasUteis + " dias úteis x " + diasRepouso + " domingos e feriados = " + dsr);
		return dsr;
	}
}
