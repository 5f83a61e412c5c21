/*
 * Corrects the RPPS contributions of one calculation type after the calculation has run. For each
 * calculation of that type, the PROPRIA items of VlBasePrevidencia are summed into a patronal base
 * (items also matching PATRONAL) and an insured base (the rest). ajustarItem then sets the first
 * PROPRIA item of the discount or patronal function to base times rate over 100. It also appends
 * the difference to the calculation's summary. Each of the two corrections runs only when its
 * parameter is SIM and its base is positive.
 */
package es.solbetra.business.calculo.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Conferência do RPPS dos cálculos de um tipo: com o parâmetro do segurado, o desconto de cada
 * cálculo passa a ser a base própria vezes a alíquota da faixa da base; com o do patronal, o
 * patronal de cada cálculo passa a ser a base patronal própria vezes a alíquota patronal.
 */
class AjusteRPPS {

	private AjusteRPPS() {
	}

	static void ajustar(List<SrhCalculoModel> calculos, TpCalculoType tpCalculo, SrhPrevidenciaVigenciaModel vigenciaRPPS, SrhParametroModel parametros) {
		if (calculos == null || vigenciaRPPS == null || parametros == null) {
			return;
		}
		boolean segurado = TpSimNaoType.SIM.equals(parametros.getValidarDescontoPrevidenciaSeguradoRPPS());
		boolean patronal = TpSimNaoType.SIM.equals(parametros.getValidarPatronalRPPS());
		for (SrhCalculoModel calculo : calculos) {
			if (!tpCalculo.equals(calculo.getTpCalculo())) {
				continue;
			}
			BigDecimal baseSegurado = BigDecimal.ZERO;
			BigDecimal basePatronal = BigDecimal.ZERO;
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, tpCalculo, "VlBasePrevidencia")) {
				if (!ItensCalculoPorFuncao.contemTexto(item, "PROPRIA")) {
					continue;
				}
				if (ItensCalculoPorFuncao.contemTexto(item, "PATRONAL")) {
					basePatronal = basePatronal.add(item.getValor());
				} else {
					baseSegurado = baseSegurado.add(item.getValor());
				}
			}
			// With no PATRONAL base item, or a patronal base summing to zero, the patronal is
			// charged on the insured base.
			if (basePatronal.compareTo(BigDecimal.ZERO) == 0) {
				basePatronal = baseSegurado;
			}
			if (segurado && baseSegurado.compareTo(BigDecimal.ZERO) > 0) {
				// The insured rate is chosen by the band that the insured base falls into.
				BigDecimal aliquota = vigenciaRPPS.getAliquotaPrevidenciaPorBase(baseSegurado);
				ajustarItem(calculo, tpCalculo, "VlDescontoPrevidencia", baseSegurado, aliquota, "Ajuste do desconto RPPS");
			}
			if (patronal && basePatronal.compareTo(BigDecimal.ZERO) > 0) {
				ajustarItem(calculo, tpCalculo, "VlPatronal", basePatronal, vigenciaRPPS.getVlAliquotaPatronal(), "Ajuste do patronal RPPS");
			}
		}
	}

	private static void ajustarItem(SrhCalculoModel calculo, TpCalculoType tpCalculo, String funcao, BigDecimal base, BigDecimal aliquota, String descricao) {
		if (aliquota == null) {
			return;
		}
		for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, tpCalculo, funcao)) {
			if (!ItensCalculoPorFuncao.contemTexto(item, "PROPRIA")) {
				continue;
			}
			// Rounded HALF_UP to cents, e.g. base 1234.56 at rate 11 gives 135.8016, stored as
			// 135.80.
			BigDecimal devido = base.multiply(aliquota).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
			BigDecimal diferenca = devido.subtract(item.getValor());
			if (diferenca.compareTo(BigDecimal.ZERO) != 0) {
				item.setValor(devido);
				if (calculo.getResumo() != null) {
					calculo.getResumo().append(descricao + " (verba " + item.getVerba().getNrVerba() + "): " + diferenca);
				}
			}
			// Only the first PROPRIA item of the function is checked, whether or not it changed.
			// Any later ones keep their values.
			return;
		}
	}
}
