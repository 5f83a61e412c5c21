/*
 * Returns the highest additional harmful-agent rate among the given enrollments, as a percentage,
 * and uses it as the reference too.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.aliquotaagentenocivo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;

public class SrhAliquotaPatronalAgenteNocivoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ALIQUOTAPATRONALAGENTENOCIVO";

	private List<MatriculaCalc> matriculas;

	public SrhAliquotaPatronalAgenteNocivoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Alíquota adicional de aposentadoria especial pela ocorrência SEFIP de exposição a agente
		// nocivo da matrícula (a de maior alíquota numa combinação).
		rc.appendRecuo();
		// Starting at zero means an empty list gives zero, and a rate of zero or less is never
		// chosen.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			BigDecimal aliquota = PatronalPrevidenciaUtil.aliquotaAgenteNocivo(matricula.getPessoaPublica());
			// The strict comparison keeps the first of equal rates; for example, rates 6, 12 and
			// 12 give 12.
			if (aliquota.compareTo(bigDecimal) > 0) {
				bigDecimal = aliquota;
			}
		}
		rc.append("Alíquota agente nocivo: " + bigDecimal + "%");
		// The reference keeps the value's scale, trailing zeros included.
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
