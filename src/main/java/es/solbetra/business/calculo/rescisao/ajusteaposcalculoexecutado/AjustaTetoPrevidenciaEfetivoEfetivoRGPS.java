/*
 * Caps the combined RGPS social-security deductions of one person's calculations at the
 * progressive contribution due on the sum of their bases. It collects the RGPS calculations and
 * takes the rate table from the first one. It then sums the GERAL bases that are not PATRONAL and
 * gathers the GERAL deduction items. The amount due comes from contribuicaoProgressiva, and
 * deductions are lowered from the last gathered item backwards until the excess is gone. Items are
 * changed in place, and a deduction that reaches zero is removed from its calculation.
 */
package es.solbetra.business.calculo.rescisao.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Pessoa com mais de uma matrícula no RGPS: a soma dos descontos de previdência não passa da
 * contribuição devida sobre a soma das bases (limitada ao teto, pelas faixas progressivas da
 * tabela vigente). O excesso sai dos descontos, a partir do último cálculo.
 */
public class AjustaTetoPrevidenciaEfetivoEfetivoRGPS {

	public void ajustarPrevidenciaRGPSParaNaoUltrapassarTeto(List<SrhCalculoModel> calculosDaPessoa) {
		List<SrhCalculoModel> rgps = new ArrayList<SrhCalculoModel>();
		SrhPrevidenciaVigenciaModel tabela = null;
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			// Calculations without social security or outside the RGPS regime take no part.
			if (calculo.getPessoaPublica().getPrevidencia() == null || !calculo.getPessoaPublica().ehPrevidenciaRegimeRGPS()) {
				continue;
			}
			rgps.add(calculo);
			// Only the first RGPS calculation's table, for that calculation's competence, is used
			// for the whole person.
			if (tabela == null) {
				tabela = calculo.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(calculo.getCompetencia());
			}
		}
		// Fewer than two RGPS calculations, or a table with no brackets, leaves everything
		// unchanged.
		if (rgps.size() < 2 || tabela == null || tabela.getPrevidenciaFaixaCollection() == null || tabela.getPrevidenciaFaixaCollection().isEmpty()) {
			return;
		}
		BigDecimal totalBase = BigDecimal.ZERO;
		List<SrhItemCalculoModel> descontos = new ArrayList<SrhItemCalculoModel>();
		for (SrhCalculoModel calculo : rgps) {
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, calculo.getTpCalculo(), "VlBasePrevidencia")) {
				if (ItensCalculoPorFuncao.contemTexto(item, "GERAL") && !ItensCalculoPorFuncao.contemTexto(item, "PATRONAL")) {
					totalBase = totalBase.add(item.getValor());
				}
			}
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, calculo.getTpCalculo(), "VlDescontoPrevidencia")) {
				if (ItensCalculoPorFuncao.contemTexto(item, "GERAL")) {
					descontos.add(item);
				}
			}
		}
		BigDecimal totalDesconto = ItensCalculoPorFuncao.somar(descontos);
		BigDecimal devido = contribuicaoProgressiva(tabela, totalBase);
		// When deductions do not exceed the amount due, the excess is zero or negative and the
		// loop below does nothing.
		BigDecimal excesso = totalDesconto.subtract(devido);
		// Example: deductions of 300 and 200 against 420 due give an excess of 80. The last item
		// drops from 200 to 120 and the loop stops.
		for (int i = descontos.size() - 1; i >= 0 && excesso.compareTo(BigDecimal.ZERO) > 0; i--) {
			SrhItemCalculoModel item = descontos.get(i);
			BigDecimal reducao = item.getValor().min(excesso);
			item.setValor(item.getValor().subtract(reducao));
			excesso = excesso.subtract(reducao);
			if (item.getCalculo() != null && item.getCalculo().getResumo() != null) {
				item.getCalculo().getResumo().append("Desconto RGPS reduzido em " + reducao + " para não passar do teto com as demais matrículas");
			}
			// A deduction reduced to exactly zero is removed from its calculation's items.
			if (item.getValor().compareTo(BigDecimal.ZERO) == 0 && item.getCalculo() != null) {
				item.getCalculo().getItens().remove(item);
			}
		}
	}

	/**
	 * Brackets are sorted by upper limit. Each one taxes the slice of the base between the
	 * previous limit and its own at its rate in percent, rounded to 2 decimals HALF_UP per
	 * bracket. Example: brackets of 1000 at 7.5, 2000 at 9 and 3000 at 12 give 75.00 + 90.00 +
	 * 60.00 = 225.00 on a base of 2500. A base of 4000 gives 285.00, because any amount above the
	 * top limit adds nothing.
	 */
	private BigDecimal contribuicaoProgressiva(SrhPrevidenciaVigenciaModel tabela, BigDecimal base) {
		List<SrhPrevidenciaFaixaModel> faixas = new ArrayList<SrhPrevidenciaFaixaModel>(tabela.getPrevidenciaFaixaCollection());
		faixas.sort(Comparator.comparing(SrhPrevidenciaFaixaModel::getVlFaixaPrevidencia));
		BigDecimal contribuicao = BigDecimal.ZERO;
		BigDecimal limiteAnterior = BigDecimal.ZERO;
		for (SrhPrevidenciaFaixaModel faixa : faixas) {
			// Stops once the whole base has been assigned to brackets.
			if (base.compareTo(limiteAnterior) <= 0) {
				break;
			}
			BigDecimal parcela = base.min(faixa.getVlFaixaPrevidencia()).subtract(limiteAnterior);
			contribuicao = contribuicao.add(parcela.multiply(faixa.getVlAliquotaPrevidencia()).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP));
			limiteAnterior = faixa.getVlFaixaPrevidencia();
		}
		return contribuicao;
	}
}
