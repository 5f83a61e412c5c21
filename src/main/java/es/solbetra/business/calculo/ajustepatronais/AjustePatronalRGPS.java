/*
 * Reconciles the RGPS patronal of a group of calculations in its constructor. It sums the GERAL
 * and PATRONAL base items and the GERAL patronal items, then computes the amount due on the total
 * base. The whole gap is put into the largest patronal item. The totals, the adjusted item and the
 * gap stay in fields, so that isHaPatronal and getResumoCsv can report them afterwards.
 */
package es.solbetra.business.calculo.ajustepatronais;

import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Ajuste do patronal RGPS do conjunto de cálculos: o patronal total deve ser a soma das bases
 * patronais do RGPS vezes a alíquota; a diferença de arredondamento entre esse total e a soma dos
 * itens de patronal vai para o maior item.
 */
class AjustePatronalRGPS {

	private BigDecimal totalBase = BigDecimal.ZERO;
	private BigDecimal totalPatronalCalculado = BigDecimal.ZERO;
	private BigDecimal totalPatronalDevido = BigDecimal.ZERO;
	private SrhItemCalculoModel itemAjustado;
	private BigDecimal diferenca = BigDecimal.ZERO;
	/**
	 * Counts calculations with at least one matched base or patronal item.
	 */
	private int quantidadeCalculos;

	/**
	 * @param aliquota alíquota patronal em percentual
	 */
	AjustePatronalRGPS(List<SrhCalculoModel> calculos, BigDecimal aliquota) {
		if (calculos == null || aliquota == null) {
			return;
		}
		for (SrhCalculoModel calculo : calculos) {
			boolean considerado = false;
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, null, "VlBasePrevidencia")) {
				if (ItensCalculoPorFuncao.contemTexto(item, "GERAL") && ItensCalculoPorFuncao.contemTexto(item, "PATRONAL")) {
					totalBase = totalBase.add(item.getValor());
					considerado = true;
				}
			}
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, null, "VlPatronal")) {
				if (ItensCalculoPorFuncao.contemTexto(item, "GERAL")) {
					totalPatronalCalculado = totalPatronalCalculado.add(item.getValor());
					// Strictly larger wins, so among equal values the first one found is adjusted.
					if (itemAjustado == null || item.getValor().compareTo(itemAjustado.getValor()) > 0) {
						itemAjustado = item;
					}
					considerado = true;
				}
			}
			if (considerado) {
				quantidadeCalculos++;
			}
		}
		// For example, a base of 10000.00 at 20 gives 2000.00 due. Items of 1200.01 and 799.98 sum
		// to 1999.99, so the gap of 0.01 raises 1200.01 to 1200.02.
		totalPatronalDevido = totalBase.multiply(aliquota).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
		// With no patronal item nothing is changed, diferenca stays zero and isHaPatronal returns
		// false.
		if (itemAjustado != null) {
			diferenca = totalPatronalDevido.subtract(totalPatronalCalculado);
			if (diferenca.compareTo(BigDecimal.ZERO) != 0) {
				itemAjustado.setValor(itemAjustado.getValor().add(diferenca));
				if (itemAjustado.getCalculo() != null && itemAjustado.getCalculo().getResumo() != null) {
					itemAjustado.getCalculo().getResumo().append("Ajuste do patronal RGPS: " + diferenca);
				}
			}
		}
	}

	boolean isHaPatronal() {
		return itemAjustado != null;
	}

	String getResumoCsv() {
		StringBuilder csv = new StringBuilder("Calculos;BasePatronal;PatronalCalculado;PatronalDevido;Diferenca;MatriculaAjustada;Verba\r\n");
		csv.append(quantidadeCalculos).append(';').append(valor(totalBase)).append(';').append(valor(totalPatronalCalculado)).append(';')
				.append(valor(totalPatronalDevido)).append(';').append(valor(diferenca)).append(';');
		// The registration field is left empty when there is no adjusted item or it has no
		// calculation. Only the separator is written.
		if (itemAjustado != null && itemAjustado.getCalculo() != null) {
			csv.append(itemAjustado.getCalculo().getPessoaPublica().getMatricula());
		}
		csv.append(';');
		if (itemAjustado != null) {
			csv.append(itemAjustado.getVerba().getNrVerba());
		}
		csv.append("\r\n");
		return csv.toString();
	}

	private String valor(BigDecimal valor) {
		// Two decimals with a comma as separator, e.g. 1999.9 is written as 1999,90.
		return valor.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}
}
