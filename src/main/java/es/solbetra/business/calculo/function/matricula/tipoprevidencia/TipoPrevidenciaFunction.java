/*
 * Returns the pension type of the main registration as a number, taken from the position of the
 * enum constant, or 0 when there is none.
 */
package es.solbetra.business.calculo.function.matricula.tipoprevidencia;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.types.TpPrevidenciaType;

public class TipoPrevidenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TipoPrevidencia";

	private List<MatriculaCalc> matriculas;

	public TipoPrevidenciaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 = regime geral (RGPS), 2 = regime próprio (RPPS), 0 = sem previdência
		rc.appendRecuo();
		// Only the main registration's pension type is used, even with several registrations.
		TpPrevidenciaType tipo = matriculaPrincipal(matriculas).getPessoaPublica().getTpPrevidencia();
		// The number depends on the declaration order of TpPrevidenciaType, so reordering its
		// constants changes the results. Adding 1 keeps 0 free for a missing type.
		bigDecimal = tipo == null ? BigDecimal.ZERO : new BigDecimal(tipo.ordinal() + 1);
		rc.append("Previdência: " + tipo);
		return bigDecimal;
	}
}
