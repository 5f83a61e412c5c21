/*
 * Computes a 13th-salary value as the average of an aggregator's monthly amounts from January to
 * the second-parcel month, minus the first parcel. Months before the adjustment month come from
 * past monthly calculation items. Months from the adjustment month on all take the aggregator's
 * current total, worked out once through VlTotalAgrupadorFunction. The first parcel is either the
 * amount of a given verba in the first-parcel month or a percentage of the average.
 */
package es.solbetra.business.calculo.function.decimo.mediaanualreajuste;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.types.TpCalculoType;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SrhValorMediaAnualCompetenciaReajusteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorMediaAnualCompetenciaReajuste";

	private MatriculaCalc matricula;
	private Parametros parametros;

	public SrhValorMediaAnualCompetenciaReajusteFunction(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// 13º com o reajuste salarial: média dos valores do agrupador de janeiro até o mês da 2ª
		// parcela, com os meses anteriores ao reajuste pelo histórico dos cálculos mensais e os
		// meses a partir dele pelo valor reajustado (o do agrupador agora); descontada a 1ª parcela
		// já paga (a verba informada no mês da 1ª parcela, ou o percentual da média). Admitidos
		// depois de AdmissaoAteData não têm reajuste: todos os meses pelo histórico.
		rc.appendRecuo();
		// All four parameters are required: the aggregator, the adjustment month, and the months
		// of the first and second parcels.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		int mesReajuste = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.COMPETENCIABASEREAJUSTE).getAsInteger();
		int mesPrimeiraParcela = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.COMPETENCIAPRIMERIAPARCELADECIMO).getAsInteger();
		int mesSegundaParcela = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.COMPETENCIASEGUNDAPARCELADECIMO).getAsInteger();
		// Every month read from history belongs to the competence year.
		int ano = getContexto().getCompetenciaCalculo().getNrAnoCompetencia();
		boolean aplicaReajuste = true;
		// Admission strictly after AdmissaoAteData turns the adjustment off; admission on that
		// day, or a date that does not parse, keeps it on.
		Parametro admissaoAte = parametros.getParametroPorNome(TpParamFuncaoCalculoType.ADMISSAOATEDATA.name());
		if (admissaoAte != null && matricula.getPessoaPublica().getDataInicio() != null) {
			Date limite = TreatDate.getDate(admissaoAte.getAsString());
			aplicaReajuste = limite == null || !matricula.getPessoaPublica().getDataInicio().after(limite);
		}
		// The aggregator's verbas are used only to add up the historical items.
		List<Integer> verbasAgrupador = getContexto().getIncidencias().getNrVerbasDoAgrupador(codAgrupador);
		BigDecimal valorReajustado = null;
		BigDecimal total = BigDecimal.ZERO;
		int meses = 0;
		for (int mes = 1; mes <= mesSegundaParcela; mes++) {
			BigDecimal valorMes;
			if (aplicaReajuste && mes >= mesReajuste) {
				// Computed once and reused for each month from mesReajuste on, so months 7 to 12
				// all carry the same current total.
				if (valorReajustado == null) {
					Parametros parametrosAgrupador = new Parametros();
					parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
					valorReajustado = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
				}
				valorMes = valorReajustado;
			} else {
				// Uses only MENSAL items of the first day of that month in the competence year.
				Date data = TreatDate.getDate(1, mes, ano);
				valorMes = ItensCalculoUtil.somar(ItensCalculoUtil.itens(getContexto(), matricula, data, data, Arrays.asList(TpCalculoType.MENSAL)), verbasAgrupador);
			}
			// Zero months are left out of both the total and the divisor: twelve months with two
			// at zero divide the total by 10.
			if (valorMes.signum() == 0) {
				continue;
			}
			rc.append("Mês " + mes + ": " + valorMes);
			total = total.add(valorMes);
			meses++;
		}
		// Nothing paid in any month gives zero, with no first-parcel deduction.
		if (meses == 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		BigDecimal media = Matematica.dividir(total, new BigDecimal(meses));
		BigDecimal primeiraParcela;
		// A given verba wins over the percentage; its amount is taken in absolute value, with no
		// filter on calculation type.
		Integer verbaPrimeiraParcela = parametroInteger(parametros, TpParamFuncaoCalculoType.VERBADESCONTOPRIMEIRAPARCELADECIMO);
		if (verbaPrimeiraParcela != null) {
			Date data = TreatDate.getDate(1, mesPrimeiraParcela, ano);
			primeiraParcela = ItensCalculoUtil.somar(ItensCalculoUtil.itens(getContexto(), matricula, data, data, null), Arrays.asList(verbaPrimeiraParcela)).abs();
		} else {
			BigDecimal percentual = parametroBigDecimal(parametros, TpParamFuncaoCalculoType.PERCENTUALPRIMEIRAPARCELADECIMO);
			// With neither parameter nothing is deducted; e.g. an average of 3000 at 50 percent
			// deducts 1500, leaving 1500.
			primeiraParcela = percentual == null ? BigDecimal.ZERO : Matematica.multiplicar(media, Matematica.dividirPorCem(percentual));
		}
		bigDecimal = media.subtract(primeiraParcela);
		rc.append("Média anual: " + total + " / " + meses + " = " + media + "; 1ª parcela: " + primeiraParcela + "; valor: " + bigDecimal);
		return bigDecimal;
	}
}
