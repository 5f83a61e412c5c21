/*
 * Sums the declared bases of the registrations' other-contribution records that are valid in the
 * calculation competency. It logs one line per record, with the employer name when one is present.
 * Records come from OutrasContribuicoesUtil.daCompetencia. A null base counts as 0 in both the log
 * and the total.
 */
package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.OutrasContribuicoesUtil;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;

public class SrhVlBaseOutrasContribuicoesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Base Outras Contribuições";

	private List<MatriculaCalc> matriculas;

	public SrhVlBaseOutrasContribuicoesFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Soma das bases de contribuição declaradas em outros vínculos na competência; entram na
		// base para a faixa e o teto da previdência.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// An empty registration list gives 0, with only the final total line logged.
		for (MatriculaCalc matricula : matriculas) {
			for (SrhOutrasContribuicoesModel outra : OutrasContribuicoesUtil.daCompetencia(getContexto(), matricula)) {
				BigDecimal base = outra.getVlBase() == null ? BigDecimal.ZERO : outra.getVlBase();
				rc.append("Outro vínculo" + (outra.getEmpregador() == null ? "" : " [" + outra.getEmpregador().getNome() + "]") + ": " + base);
				bigDecimal = bigDecimal.add(base);
			}
		}
		rc.append("Base outras contribuições: " + bigDecimal);
		return bigDecimal;
	}
}
