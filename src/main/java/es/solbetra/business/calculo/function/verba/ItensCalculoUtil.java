package es.solbetra.business.calculo.function.verba;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Itens de cálculos já feitos da matrícula (os históricos e os desta execução, carregados no
 * Contexto) num intervalo de competências, e a soma deles com os descontos entrando subtraindo.
 */
public final class ItensCalculoUtil {

	private ItensCalculoUtil() {
	}

	/**
	 * Itens dos cálculos da matrícula cujas competências vão de inicio a fim (meses inclusivos),
	 * dos tipos de cálculo informados (todos quando nulo ou vazio).
	 */
	public static List<SrhItemCalculoModel> itens(Contexto contexto, MatriculaCalc matricula, Date inicio, Date fim, Collection<TpCalculoType> tiposCalculo) {
		List<SrhItemCalculoModel> itens = new ArrayList<SrhItemCalculoModel>();
		int competenciaInicio = competenciaComoInt(inicio);
		int competenciaFim = competenciaComoInt(fim);
		// A null or empty tiposCalculo accepts every type. Cálculos without competência or itens
		// are skipped. Only year and month are compared, so the day in inicio and fim makes no
		// difference.
		for (SrhCalculoModel calculo : contexto.getCalculos().getCalculos(matricula.getPessoaPublica().getIdPessoaPublica(), null)) {
			if (tiposCalculo != null && !tiposCalculo.isEmpty() && !tiposCalculo.contains(calculo.getTpCalculo())) {
				continue;
			}
			if (calculo.getCompetencia() == null || calculo.getItens() == null) {
				continue;
			}
			int competencia = competenciaComoInt(calculo.getCompetencia());
			if (competencia < competenciaInicio || competencia > competenciaFim) {
				continue;
			}
			itens.addAll(calculo.getItens());
		}
		return itens;
	}

	public static List<SrhItemCalculoModel> itensDoAno(Contexto contexto, MatriculaCalc matricula, int ano, int mesFinal, Collection<TpCalculoType> tiposCalculo) {
		// Only year and month of these dates are used, so the whole of mesFinal is included.
		return itens(contexto, matricula, TreatDate.getDate(1, 1, ano), TreatDate.getDate(1, mesFinal, ano), tiposCalculo);
	}

	/**
	 * Soma dos itens (descontos subtraindo) das verbas de número informado.
	 */
	public static BigDecimal somar(List<SrhItemCalculoModel> itens, Collection<Integer> nrVerbas) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens) {
			// Descontos subtract, so the total can be negative. Example: a provento of 100 and a
			// desconto of 30 give 70.
			if (item.getVerba() == null || item.getValor() == null || !nrVerbas.contains(item.getVerba().getNrVerba())) {
				continue;
			}
			total = item.getVerba().isDesconto() ? total.subtract(item.getValor()) : total.add(item.getValor());
		}
		return total;
	}

	/**
	 * Meses (competências distintas) em que há item com valor das verbas informadas.
	 */
	public static int mesesComValor(List<SrhItemCalculoModel> itens, Collection<Integer> nrVerbas) {
		List<Integer> competencias = new ArrayList<Integer>();
		for (SrhItemCalculoModel item : itens) {
			// Zero-valued items do not count a month. An item without competência takes its
			// cálculo's, and items with neither all share key 0, which counts as one month.
			if (item.getVerba() == null || item.getValor() == null || item.getValor().signum() == 0 || !nrVerbas.contains(item.getVerba().getNrVerba())) {
				continue;
			}
			SrhCompetenciaModel competencia = item.getCompetencia();
			if (competencia == null && item.getCalculo() != null) {
				competencia = item.getCalculo().getCompetencia();
			}
			Integer comoInt = competencia == null ? 0 : competenciaComoInt(competencia);
			if (!competencias.contains(comoInt)) {
				competencias.add(comoInt);
			}
		}
		return competencias.size();
	}

	public static int competenciaComoInt(SrhCompetenciaModel competencia) {
		return competencia.getCompetenciaComoUnicoInt();
	}

	/**
	 * Year*100+month: month 3 of year Y gives Y03.
	 */
	public static int competenciaComoInt(Date data) {
		return TreatDate.getYear(data) * 100 + TreatDate.getMonth(data);
	}
}
