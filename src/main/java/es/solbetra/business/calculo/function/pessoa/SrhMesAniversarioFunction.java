/*
 * Returns 1 when the birth month of the person on the first registration equals the month number
 * of the calculation's competence. The SIM/NAO outcome is written to the rc log.
 */
package es.solbetra.business.calculo.function.pessoa;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.utils.TreatDate;
import java.util.Date;

public class SrhMesAniversarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MesAniversario";

	private List<MatriculaCalc> matriculas;

	public SrhMesAniversarioFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando a competência do cálculo é o mês de aniversário da pessoa
		rc.appendRecuo();
		// Only the first registration in the list is read, so an empty list fails here with an
		// IndexOutOfBoundsException.
		Date dataNascimento = matriculas.get(0).getPessoaPublica().getPessoaFisica().getDataNascimento();
		// When there is no birth date or the months differ, bigDecimal is not assigned, so the
		// method returns whatever value it already held.
		if (dataNascimento != null && TreatDate.getMonth(dataNascimento).equals(getContexto().getCompetenciaCalculo().getNrMesCompetencia())) {
			bigDecimal = BigDecimal.ONE;
		}
		rc.append("Mês de aniversário: " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
