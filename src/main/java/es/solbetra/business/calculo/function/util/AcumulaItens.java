/*
 * Adds up calculation items into a signed total, subtracting the items whose verba is a discount,
 * and records the total in its own summary.
 */
package es.solbetra.business.calculo.function.util;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.List;

public class AcumulaItens {
	private ResumoCalculo rc = new ResumoCalculo();

	public ResumoCalculo getRc() {
		return rc;
	}

	public BigDecimal calcular(List<SrhItemCalculoModel> itens) {
		// Soma os valores dos itens; os de verba de desconto entram subtraindo
		BigDecimal total = BigDecimal.ZERO;
		// A null list returns zero and writes nothing to the summary.
		if (itens == null) {
			return total;
		}
		for (SrhItemCalculoModel item : itens) {
			// A missing value counts as zero, and an item with no verba is added as positive.
			// Example: items 100 and discount 30 give 70.
			BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
			if (item.getVerba() != null && item.getVerba().isDesconto()) {
				valor = valor.negate();
			}
			total = total.add(valor);
		}
		rc.append("Total dos itens: " + total);
		return total;
	}
}
