/*
 * Adds up the net value of every advance-type calculation, in the calculation's competence, for
 * each given registration. It returns the sum, floored at zero. Each calculation's net is its
 * vantagens minus its descontos. Each net is logged in rc with its registration, and a negative
 * net can offset another before the final floor.
 */
package es.solbetra.business.calculo.function.adiantamento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

public class SrhValorLiquidoAdiantamentoSalarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorLiquidoAdiantamentoSalario";

	private List<MatriculaCalc> matriculas;

	public SrhValorLiquidoAdiantamentoSalarioFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Líquido do adiantamento salarial pago na competência (vantagens menos descontos dos
		// cálculos de adiantamento), a descontar na folha do mês.
		rc.appendRecuo();
		// Resets the total so that a repeated calcular call does not add onto the previous result.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			for (SrhCalculoModel calculo : getContexto().getCalculos().getCalculos(matricula.getPessoaPublica().getIdPessoaPublica(), TpCalculoType.ADIANTAMENTO)) {
				// Calculations with no items or no competence, or from another month, are skipped.
				// Competences are compared as integers from ItensCalculoUtil.
				if (calculo.getItens() == null || calculo.getCompetencia() == null
						|| ItensCalculoUtil.competenciaComoInt(calculo.getCompetencia()) != ItensCalculoUtil.competenciaComoInt(getContexto().getCompetenciaCalculo())) {
					continue;
				}
				BigDecimal liquido = BigDecimal.ZERO;
				for (SrhItemCalculoModel item : calculo.getItens()) {
					// Items without a verba or a value add nothing. Items that are neither
					// vantagem nor desconto are also ignored.
					if (item.getVerba() == null || item.getValor() == null) {
						continue;
					}
					if (item.getVerba().isVantagem()) {
						liquido = liquido.add(item.getValor());
					} else if (item.getVerba().isDesconto()) {
						liquido = liquido.subtract(item.getValor());
					}
				}
				rc.append("Adiantamento da matrícula " + matricula.getPessoaPublica().getMatricula() + ": líquido " + liquido);
				bigDecimal = bigDecimal.add(liquido);
			}
		}
		// Floor at zero. Example: nets of 300 and -500 sum to -200, which is returned as 0.
		if (bigDecimal.signum() < 0) {
			bigDecimal = BigDecimal.ZERO;
		}
		return bigDecimal;
	}
}
