/*
 * Looks up, in the context's value table, the value in force for a registration's workload at the
 * end of a period, and adds up that registration's absence days in the period. Both methods read
 * only from the context.
 */
package es.solbetra.business.calculo.function.mes.cargahoraria.valor;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.vo.CargaHorariaValorVO;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargaHorariaValorModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhFaltaModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Valor da tabela de valores por carga horária vigente na competência para a carga horária da
 * matrícula, e os dias de falta da matrícula na competência.
 */
public final class CargaHorariaValorUtil {

	private CargaHorariaValorUtil() {
	}

	/**
	 * Returns 0 when the registration has no workload, no table row matches it, or the chosen row
	 * has a null value.
	 */
	public static BigDecimal obterValor(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		SrhCargaHorariaModel cargaHoraria = matricula.getPessoaPublica().getCargaHoraria();
		if (cargaHoraria == null) {
			return BigDecimal.ZERO;
		}
		// Moved to 23:59 so that a row taking effect on the last day of the period still counts.
		Date ultimoDia = TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		SrhCargaHorariaValorModel vigente = null;
		for (CargaHorariaValorVO vo : contexto.getListaCargaHorariaValor()) {
			SrhCargaHorariaValorModel valor = vo.getCargaHorariaValor();
			// Rows for another workload are skipped. The registration's workload id must not be
			// null.
			if (valor.getCargaHoraria() == null || !cargaHoraria.getIdCargaHoraria().equals(valor.getCargaHoraria().getIdCargaHoraria())) {
				continue;
			}
			// Rows that take effect after the period are skipped. Rows with no effective date are
			// always eligible.
			if (valor.getDtVigencia() != null && valor.getDtVigencia().after(ultimoDia)) {
				continue;
			}
			// The latest effective date wins, and any dated row replaces an undated one. On equal
			// dates the first row is kept. Example: rows dated January and March, with a February
			// period, give the January row.
			if (vigente == null || (valor.getDtVigencia() != null && (vigente.getDtVigencia() == null || valor.getDtVigencia().after(vigente.getDtVigencia())))) {
				vigente = valor;
			}
		}
		return vigente == null || vigente.getValor() == null ? BigDecimal.ZERO : vigente.getValor();
	}

	/**
	 * Null quantities are skipped, and intValue cuts off any fraction of the total: 1.5 and 1 add
	 * up to 2.5, which returns 2.
	 */
	public static int diasFaltas(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		BigDecimal dias = BigDecimal.ZERO;
		for (SrhFaltaModel falta : contexto.getFaltas().getFaltasPorCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia)) {
			if (falta.getQuantidadeDias() != null) {
				dias = dias.add(falta.getQuantidadeDias());
			}
		}
		return dias.intValue();
	}
}
