/*
 * Sums the already-processed férias calculations held in the Contexto for every matrícula passed
 * in. A calculation counts for a matrícula when it belongs to the same pessoa pública. Vantagem
 * items are added, desconto items are subtracted, and any other verba is skipped. Each counted
 * item is traced as number, trimmed name and value, and the net amount is traced last.
 */
package es.solbetra.business.calculo.function.ferias.vldescontoliquido;

import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Líquido das férias já pagas na competência (vantagens menos descontos dos cálculos de férias
 * processados da matrícula), que a folha mensal desconta.
 */
public class SrhVlLiquidoFeriasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlLiquidoFerias";

	private List<MatriculaCalc> matriculas;

	public SrhVlLiquidoFeriasFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// For each matrícula, the full list of processed férias calculations is scanned again.
		for (MatriculaCalc matricula : matriculas) {
			for (SrhCalculoModel calculo : getContexto().getCalculosFeriasJaProcessadas()) {
				// The pessoa pública ids are compared with equals. A calculation of another
				// person, or one whose item list is null, contributes nothing.
				if (!calculo.getPessoaPublica().getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica()) || calculo.getItens() == null) {
					continue;
				}
				for (SrhItemCalculoModel item : calculo.getItens()) {
					// Vantagem is tested first, so a verba flagged as both vantagem and desconto
					// is added.
					if (item.getVerba().isVantagem()) {
						bigDecimal = bigDecimal.add(item.getValor());
					} else if (item.getVerba().isDesconto()) {
						bigDecimal = bigDecimal.subtract(item.getValor());
					} else {
						// Skipping here also skips the trace line, so only items that changed the
						// total are listed.
						continue;
					}
					rc.append(item.getVerba().getNrVerba() + " " + TreatNull.getString(item.getVerba().getNmVerba()).trim() + ": " + item.getValor());
				}
			}
		}
		rc.append("Líquido das férias: " + bigDecimal);
		return bigDecimal;
	}
}
