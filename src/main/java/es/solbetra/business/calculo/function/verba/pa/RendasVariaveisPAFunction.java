/*
 * Computes variable earnings over the acquisition periods of the person's vacations of the given
 * types. For each period with a start date, it sums the agrupador's verbas in the MENSAL
 * calculations between that start and the period end. In total mode those sums are added as they
 * are. In media mode each sum is divided by the months worked and by 30, then multiplied by the
 * vacation days. Both factories build this class and differ only in the name and the media flag.
 */
package es.solbetra.business.calculo.function.verba.pa;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Rendas variáveis do período aquisitivo das férias dos tipos informados: o total dos itens das
 * verbas do agrupador nas folhas mensais do período (TotalRendasVariaveisPA) ou a média mensal
 * desse total (pelos meses trabalhados no período) proporcional aos dias de férias, à razão de 30
 * dias por mês (MediaRendasVariaveisPA).
 */
public class RendasVariaveisPAFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * Fixed 30-day month used to turn a monthly average into a daily rate.
	 */
	private static final BigDecimal DIAS_MES = new BigDecimal("30");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private boolean media;

	public RendasVariaveisPAFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, boolean media) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.media = media;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		List<TpFeriasType> tipos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		// The days type is required only in media mode; in total mode it stays null and is never
		// read.
		TpDiasFeriasType tipoDias = media ? parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias() : null;
		List<Integer> verbas = getContexto().getIncidencias().getNrVerbasDoAgrupador(codAgrupador);
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matricula, tipos)) {
			// A period without a start date cannot bound the item search, so it adds nothing.
			if (ferias.getDtInicioPerAquisitivo() == null) {
				continue;
			}
			// Only MENSAL calculations inside the acquisition period are searched, for the
			// principal matrícula alone.
			List<SrhItemCalculoModel> itens = ItensCalculoUtil.itens(getContexto(), matricula, ferias.getDtInicioPerAquisitivo(),
					FeriasFunctionUtil.fimPeriodoAquisitivo(getContexto(), ferias), Arrays.asList(TpCalculoType.MENSAL));
			BigDecimal total = ItensCalculoUtil.somar(itens, verbas);
			rc.append("Período aquisitivo iniciado em " + ferias.getDtInicioPerAquisitivo() + ": " + total);
			if (!media) {
				bigDecimal = bigDecimal.add(total);
				continue;
			}
			// At least one month, so a period with zero months worked divides by 1 instead of by
			// zero.
			int meses = Math.max(1, FeriasFunctionUtil.mesesTrabalhadosPeriodoAquisitivo(getContexto(), matricula, ferias));
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// E.g. a total of 3600 over 12 months gives 3600 / 12 = 300, then 300 / 30 = 10 per
			// day, then 10 times 15 days = 150, which is added to the running result.
			BigDecimal mediaPeriodo = Matematica.multiplicar(Matematica.dividir(Matematica.dividir(total, new BigDecimal(meses)), DIAS_MES), dias);
			rc.append(total + " / " + meses + " meses / 30 x " + dias + " dias = " + mediaPeriodo);
			bigDecimal = bigDecimal.add(mediaPeriodo);
		}
		return bigDecimal;
	}
}
