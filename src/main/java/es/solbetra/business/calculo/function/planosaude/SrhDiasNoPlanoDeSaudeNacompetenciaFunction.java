/*
 * Counts the days of the chosen health-plan validity that fall within the calculation's
 * competence. The first registration, in list order, with a selected plan decides the count. The
 * day arithmetic is delegated to DiasCompetencia. The count, or zero, is also stored as the item's
 * referencia.
 */
package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;

public class SrhDiasNoPlanoDeSaudeNacompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasPlanoSaude";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasNoPlanoDeSaudeNacompetenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Dias da vigência do plano de saúde escolhido dentro da competência.
		rc.appendRecuo();
		// Reset to zero, so registrations without a selected plan leave the count at zero.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			SrhPessoaPlanoSaudeVigenciaModel plano = PlanoSaudeSelecao.selecionar(getContexto(), matricula, parametros);
			if (plano == null) {
				continue;
			}
			// The validity's start and end dates and the current competence go to DiasCompetencia,
			// which owns the rules for open or partial periods.
			int dias = DiasCompetencia.diasPeriodoNaCompetencia(getContexto(), plano.getDataInicio(), plano.getDataFinal(), getContexto().getCompetenciaCalculo());
			rc.append("Plano " + plano.getPlanoDeSaude().getDescricao() + ": " + dias + " dia(s)");
			bigDecimal = new BigDecimal(dias);
			break;
		}
		// Set on every path, so a registration with no plan still gets the reference "0".
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
