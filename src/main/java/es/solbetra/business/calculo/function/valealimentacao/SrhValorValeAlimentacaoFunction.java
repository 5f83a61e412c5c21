/*
 * Sums the context's meal-allowance entries that belong to the given registrations and fall in the
 * calculation's competence. Each entry is prorated by its entitled days minus the discounted days.
 * The result is reset to zero at the start, so repeated calls do not accumulate. The reference
 * holds the paid days of the last prorated match.
 */
package es.solbetra.business.calculo.function.valealimentacao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaCalculosProcessadosUtil;

public class SrhValorValeAlimentacaoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorValeAlimentacao";

	private List<MatriculaCalc> matriculas;

	public SrhValorValeAlimentacaoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Auxílio-alimentação lançado para a matrícula na competência: o valor do auxílio
		// proporcional aos dias de direito menos os dias descontados pelos motivos lançados.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// With no entry list in the context the result is zero.
		if (getContexto().getListaValeAlimentacaoLancamento() == null) {
			return bigDecimal;
		}
		for (SrhValeAlimentacaoLancamentoModel lancamento : getContexto().getListaValeAlimentacaoLancamento()) {
			// Entries without a public person or without an allowance value are skipped.
			if (lancamento.getPessoaPublica() == null || lancamento.getValorAuxilio() == null) {
				continue;
			}
			// An entry with no competence counts for any calculation. An entry with a competence
			// counts only when it matches the context's.
			if (lancamento.getValeAlimentacaoLancamentoCompetencia() != null && lancamento.getValeAlimentacaoLancamentoCompetencia().getCompetencia() != null
					&& !PrevidenciaCalculosProcessadosUtil.mesmaCompetencia(lancamento.getValeAlimentacaoLancamentoCompetencia().getCompetencia(), getContexto().getCompetenciaCalculo())) {
				continue;
			}
			// When the same public person appears in several listed registrations, the entry is
			// added once for each of them.
			for (MatriculaCalc matricula : matriculas) {
				if (!lancamento.getPessoaPublica().getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica())) {
					continue;
				}
				int diasDireito = lancamento.getDiasDeDireito() == null ? 0 : lancamento.getDiasDeDireito();
				int diasDesconto = 0;
				if (lancamento.getListaValeAlimentacaoMotivoDesconto() != null) {
					for (SrhValeAlimentacaoMotivoDescontoModel motivo : lancamento.getListaValeAlimentacaoMotivoDesconto()) {
						diasDesconto += motivo.getDiasDesconto() == null ? 0 : motivo.getDiasDesconto();
					}
				}
				BigDecimal valor = lancamento.getValorAuxilio();
				if (diasDireito > 0) {
					// Discounts beyond the entitled days bottom out at zero. Example: 300 over 20
					// days with 5 discounted gives 300 / 20 = 15, and 15 × 15 = 225. The per-day
					// quotient keeps ten decimal places and is not rounded to cents here.
					int dias = Math.max(0, diasDireito - diasDesconto);
					valor = Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasDireito)), new BigDecimal(dias));
					setReferencia(String.valueOf(dias));
					rc.append("Auxílio-alimentação: " + lancamento.getValorAuxilio() + " / " + diasDireito + " x " + dias + " = " + valor);
				} else {
					rc.append("Auxílio-alimentação: " + valor);
				}
				bigDecimal = bigDecimal.add(valor);
			}
		}
		return bigDecimal;
	}
}
