/*
 * Recomputes IRRF for a person whose calculations of one type span two or more registrations with
 * a positive gross base. The gross bases (VlBaseIRRF items matching BRUTA) and the
 * VlDescontoPrevidencia items are summed across those calculations. The dependents' allowance is
 * taken off to give a single net base. The tax from the IRRF table and the
 * ImpostoRendaPessoaFisicaLei152702025 rules is placed on one item in the calculation with the
 * largest gross base. The VlDescontoIRRF items of every other calculation are removed. If that
 * calculation has no discount item, one is created from the context's list of verbas.
 */
package es.solbetra.business.calculo.ajusteaposcalculoexecutado;

import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.irrf.VlDescontoIRRFService;
import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.business.calculo.util.lei152702025.ImpostoRendaPessoaFisicaLei152702025;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * IRRF da pessoa com mais de uma matrícula: o imposto é apurado sobre a soma das bases brutas,
 * menos a soma dos descontos de previdência e o abatimento por dependentes, e fica todo no cálculo
 * de maior base bruta; os demais cálculos perdem o desconto de IRRF.
 */
public class ImpostoRendaPessoaFisicaComMaisDeUmaMatricula {

	private static final int VERBA_DESCONTO_IRRF_MENSAL = 22005;
	private static final int VERBA_DESCONTO_IRRF_DECIMO = 42004;

	private TpCalculoType tpCalculo;

	public ImpostoRendaPessoaFisicaComMaisDeUmaMatricula(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void ajustarIRRF(List<SrhCalculoModel> calculosDaPessoa, BigDecimal abatimentoDependentes, PessoaModel pessoaCodContabil, Contexto contexto) {
		List<SrhCalculoModel> comBase = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			// Calculations of other types, or with a zero gross base, are left untouched and do
			// not count toward the two needed.
			if (tpCalculo.equals(calculo.getTpCalculo()) && baseBruta(calculo).compareTo(BigDecimal.ZERO) > 0) {
				comBase.add(calculo);
			}
		}
		if (comBase.size() < 2 || contexto.getTabelaIRRF() == null) {
			return;
		}
		BigDecimal totalBruta = BigDecimal.ZERO;
		BigDecimal totalPrevidencia = BigDecimal.ZERO;
		SrhCalculoModel maiorBase = null;
		for (SrhCalculoModel calculo : comBase) {
			BigDecimal bruta = baseBruta(calculo);
			totalBruta = totalBruta.add(bruta);
			totalPrevidencia = totalPrevidencia.add(ItensCalculoPorFuncao.somar(ItensCalculoPorFuncao.itens(calculo, tpCalculo, "VlDescontoPrevidencia")));
			// A strict comparison, so on equal gross bases the earlier calculation keeps the tax.
			if (maiorBase == null || bruta.compareTo(baseBruta(maiorBase)) > 0) {
				maiorBase = calculo;
			}
		}
		BigDecimal abatimento = abatimentoDependentes == null ? BigDecimal.ZERO : abatimentoDependentes;
		// For example, gross 5000.00 + 3000.00 = 8000.00, less 880.00 of previdência and 189.59 of
		// dependents, gives 6930.41. A negative result is treated as zero.
		BigDecimal baseLiquida = totalBruta.subtract(totalPrevidencia).subtract(abatimento);
		if (baseLiquida.compareTo(BigDecimal.ZERO) < 0) {
			baseLiquida = BigDecimal.ZERO;
		}
		BigDecimal imposto = BigDecimal.ZERO;
		// When the gross total is exempt under ehIsentoLei152702025 the tax stays zero. Otherwise
		// the table's rate and deduction for the net base feed VlDescontoIRRFService, and
		// calcularDeducao on the gross total is subtracted.
		if (!ImpostoRendaPessoaFisicaLei152702025.ehIsentoLei152702025(totalBruta, contexto.getTabelaIRRF(), contexto.getCompetenciaCalculo())) {
			BigDecimal aliquota = contexto.getTabelaIRRF().getAliquotaPorValorBase(baseLiquida);
			BigDecimal deducao = contexto.getTabelaIRRF().getVlDeducaoPorValorBase(baseLiquida);
			imposto = new VlDescontoIRRFService().calcular(contexto.getTabelaIRRF(), baseLiquida, deducao, aliquota)
					.subtract(ImpostoRendaPessoaFisicaLei152702025.calcularDeducao(totalBruta, contexto.getTabelaIRRF(), contexto.getCompetenciaCalculo()));
		}
		if (imposto.compareTo(BigDecimal.ZERO) < 0) {
			imposto = BigDecimal.ZERO;
		}
		imposto = imposto.setScale(2, RoundingMode.HALF_UP);

		SrhItemCalculoModel itemImposto = null;
		for (SrhCalculoModel calculo : comBase) {
			List<SrhItemCalculoModel> descontos = ItensCalculoPorFuncao.itens(calculo, tpCalculo, "VlDescontoIRRF");
			// The first discount item of the largest calculation is taken out of the removal list,
			// so removeAll keeps it. Its other IRRF items, and all those of the remaining
			// calculations, are dropped.
			if (calculo == maiorBase && !descontos.isEmpty()) {
				itemImposto = descontos.get(0);
				descontos.remove(0);
			}
			calculo.getItens().removeAll(descontos);
		}
		// A new item is created only when there is tax to charge.
		if (itemImposto == null && imposto.compareTo(BigDecimal.ZERO) > 0) {
			itemImposto = criarItemDesconto(maiorBase, pessoaCodContabil, contexto);
		}
		// Reached with no item when the tax is zero and none existed, or when the needed verba is
		// not in the context list.
		if (itemImposto == null) {
			return;
		}
		// A zero tax removes the kept item instead of leaving a zero discount.
		if (imposto.compareTo(BigDecimal.ZERO) == 0) {
			maiorBase.getItens().remove(itemImposto);
		} else {
			itemImposto.setValor(imposto);
		}
		maiorBase.getResumo().append("IRRF de " + comBase.size() + " matrículas: base bruta " + totalBruta + " - previdência " + totalPrevidencia + " - dependentes "
				+ abatimento + " = base " + baseLiquida + "; imposto " + imposto);
	}

	/**
	 * Recomputed on each call from the calculation's items, so the maximum search re-sums the
	 * current leader each time.
	 */
	private BigDecimal baseBruta(SrhCalculoModel calculo) {
		BigDecimal bruta = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, tpCalculo, "VlBaseIRRF")) {
			if (ItensCalculoPorFuncao.contemTexto(item, "BRUTA")) {
				bruta = bruta.add(item.getValor());
			}
		}
		return bruta;
	}

	/**
	 * Item de desconto do IRRF (22005 no mensal, 42004 no décimo) para o cálculo que não o tinha.
	 */
	private SrhItemCalculoModel criarItemDesconto(SrhCalculoModel calculo, PessoaModel pessoaCodContabil, Contexto contexto) {
		// Any type other than DECIMO_2A_PARCELA uses the monthly verba.
		int nrVerba = TpCalculoType.DECIMO_2A_PARCELA.equals(tpCalculo) ? VERBA_DESCONTO_IRRF_DECIMO : VERBA_DESCONTO_IRRF_MENSAL;
		for (SrhVerbaModel verba : contexto.getListaDeVerbasNecessariasParaAjustarManualmenteIRRF()) {
			if (verba.getNrVerba() != null && verba.getNrVerba().intValue() == nrVerba) {
				SrhItemCalculoModel item = new SrhItemCalculoModel();
				item.setVerba(verba);
				item.setCalculo(calculo);
				item.setCompetencia(calculo.getCompetencia());
				item.setPessoa(pessoaCodContabil);
				item.setValor(BigDecimal.ZERO);
				// The item starts at zero and is attached to the calculation. Its value is set by
				// the caller afterwards.
				calculo.getItens().add(item);
				return item;
			}
		}
		return null;
	}
}
