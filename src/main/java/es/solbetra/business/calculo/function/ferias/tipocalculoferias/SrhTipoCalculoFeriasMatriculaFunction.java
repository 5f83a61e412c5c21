/*
 * Returns a numeric code for how the principal matrícula's férias are calculated. The code is
 * taken from the first férias entry FeriasFunctionUtil returns, and the trace shows the type's
 * sigla.
 */
package es.solbetra.business.calculo.function.ferias.tipocalculoferias;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpCalculoFeriasType;

public class SrhTipoCalculoFeriasMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TipoCalculoFerias";

	private List<MatriculaCalc> matriculas;

	public SrhTipoCalculoFeriasMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 = terço com a folha mensal (TM), 2 = terço adiantado (TA), 3 = férias adiantadas (FA),
		// 0 = sem férias
		rc.appendRecuo();
		List<SrhFeriasModel> ferias = FeriasFunctionUtil.ferias(getContexto(), matriculaPrincipal(matriculas));
		if (ferias.isEmpty()) {
			rc.append("Sem férias");
			// With no férias the field is returned as the base class left it, and no tipo lookup
			// is made.
			return bigDecimal;
		}
		// Only the first férias entry decides the result; any later entries are ignored.
		TpCalculoFeriasType tipo = FeriasFunctionUtil.tipoCalculo(ferias.get(0));
		// The result depends on the declaration order of TpCalculoFeriasType: the first constant
		// yields 1, the second 2, and so on. Reordering that enum therefore changes the returned
		// codes.
		bigDecimal = new BigDecimal(tipo.ordinal() + 1);
		rc.append("Tipo de cálculo das férias: " + tipo.getSigla());
		return bigDecimal;
	}
}
