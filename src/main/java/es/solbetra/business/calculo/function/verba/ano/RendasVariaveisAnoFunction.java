/*
 * Totals, for each given registration, the items of the context's calculations from January to the
 * calculation competence's month, limited to the verba numbers chosen by Tipo and with discounts
 * subtracted by ItensCalculoUtil.somar. The per-registration totals are added into the inherited
 * bigDecimal accumulator. MEDIA_RENDAS_VARIAVEIS then divides that sum by the months worked. The
 * two rendas-variáveis types scan only MENSAL calculations, the other types every calculation
 * type.
 */
package es.solbetra.business.calculo.function.verba.ano;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Totais e médias no ano da competência do cálculo (janeiro até a competência) dos itens de cálculos
 * já feitos da matrícula: de uma verba (TotalCodigoAno), das verbas de um agrupador em todos os
 * cálculos (VlTotalCodigosAno) ou das verbas de um agrupador nas folhas mensais, as rendas
 * variáveis (TotalRendasVariaveisAno e MediaRendasVariaveisAno, esta dividida pelos meses
 * trabalhados no ano até a competência).
 */
public class RendasVariaveisAnoFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * Selects the verba source, either one CODVERBA or an agrupador, and which calculation types
	 * are scanned.
	 */
	public enum Tipo {
		TOTAL_CODIGO, TOTAL_CODIGOS_AGRUPADOR, TOTAL_RENDAS_VARIAVEIS, MEDIA_RENDAS_VARIAVEIS
	}

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Tipo tipo;

	public RendasVariaveisAnoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Tipo tipo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.tipo = tipo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int ano = competencia.getNrAnoCompetencia();
		int mesFinal = competencia.getNrMesCompetencia();
		// An empty list makes ItensCalculoUtil.itens accept every calculation type.
		List<TpCalculoType> tiposCalculo = Tipo.TOTAL_RENDAS_VARIAVEIS.equals(tipo) || Tipo.MEDIA_RENDAS_VARIAVEIS.equals(tipo)
				? Arrays.asList(TpCalculoType.MENSAL) : Collections.<TpCalculoType>emptyList();
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			List<Integer> verbas = verbas(matricula);
			List<SrhItemCalculoModel> itens = ItensCalculoUtil.itensDoAno(getContexto(), matricula, ano, mesFinal, tiposCalculo);
			BigDecimal total = ItensCalculoUtil.somar(itens, verbas);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ", verbas " + verbas + " em " + ano + ": " + total);
			bigDecimal = bigDecimal.add(total);
			// Keeps the largest months-worked count among the registrations, not their sum:
			// registrations with 5 and 3 months give 5.
			meses = Math.max(meses, DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, mesFinal));
		}
		if (Tipo.MEDIA_RENDAS_VARIAVEIS.equals(tipo)) {
			BigDecimal total = bigDecimal;
			// Clamped to 1 so a count of zero months returns the total unchanged; 1200 over 5
			// months gives 240.
			bigDecimal = Matematica.dividir(total, new BigDecimal(Math.max(1, meses)));
			rc.append(total + " / " + Math.max(1, meses) + " meses = " + bigDecimal);
		}
		return bigDecimal;
	}

	/**
	 * TOTAL_CODIGO uses only CODVERBA; every other type expands CODAGRUPADOR into its verba
	 * numbers through the context's incidences, again for each registration.
	 */
	private List<Integer> verbas(MatriculaCalc matricula) {
		List<Integer> verbas = new ArrayList<Integer>();
		if (Tipo.TOTAL_CODIGO.equals(tipo)) {
			verbas.add(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODVERBA).getAsInteger());
			return verbas;
		}
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		verbas.addAll(getContexto().getIncidencias().getNrVerbasDoAgrupador(codAgrupador));
		return verbas;
	}
}
