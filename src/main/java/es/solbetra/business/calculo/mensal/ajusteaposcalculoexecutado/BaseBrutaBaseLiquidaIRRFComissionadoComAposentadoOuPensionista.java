package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Comissionado (ou agente político) que também é aposentado ou pensionista: a base líquida do
 * IRRF de cada cálculo é refeita como base bruta menos o desconto de previdência do próprio
 * cálculo, e o abatimento por dependentes é aplicado uma vez só, no cálculo do comissionado.
 */
public class BaseBrutaBaseLiquidaIRRFComissionadoComAposentadoOuPensionista {

	/**
	 * Nothing changes unless the person has a comissionado/agente político calculation and an
	 * aposentado or pensionista one. With several comissionado calculations, the last one in the
	 * list takes the abatimento.
	 */
	public void ajustarBases(List<SrhCalculoModel> calculosDaPessoa, BigDecimal abatimentoDependentes, Contexto contexto) {
		SrhCalculoModel comissionado = null;
		boolean temAposentadoOuPensionista = false;
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			if (calculo.getPessoaPublica().isComissionado() || calculo.getPessoaPublica().isAgentePolitico()) {
				comissionado = calculo;
			}
			if (calculo.getPessoaPublica().isAposentado() || calculo.getPessoaPublica().isPensionista()) {
				temAposentadoOuPensionista = true;
			}
		}
		if (comissionado == null || !temAposentadoOuPensionista) {
			return;
		}
		BigDecimal abatimento = abatimentoDependentes == null ? BigDecimal.ZERO : abatimentoDependentes;
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			BigDecimal bruta = BigDecimal.ZERO;
			SrhItemCalculoModel liquida = null;
			// Items whose text contains BRUTA add up to the gross base. Of the others, the last
			// one is the net item that gets rewritten.
			for (SrhItemCalculoModel item : ItensCalculoPorFuncao.itens(calculo, contexto.getTpCalculo(), "VlBaseIRRF")) {
				if (ItensCalculoPorFuncao.contemTexto(item, "BRUTA")) {
					bruta = bruta.add(item.getValor());
				} else {
					liquida = item;
				}
			}
			if (liquida == null) {
				continue;
			}
			BigDecimal previdencia = ItensCalculoPorFuncao.somar(ItensCalculoPorFuncao.itens(calculo, contexto.getTpCalculo(), "VlDescontoPrevidencia"));
			// Example: bruta 5000.00 minus previdência 550.00 is 4450.00. On the comissionado, an
			// abatimento of 189.59 then leaves 4260.41.
			BigDecimal base = bruta.subtract(previdencia);
			if (calculo == comissionado) {
				base = base.subtract(abatimento);
			}
			// A zero or negative base removes the net item instead of storing it.
			if (base.compareTo(BigDecimal.ZERO) <= 0) {
				calculo.getItens().remove(liquida);
			} else {
				liquida.setValor(base);
			}
		}
	}
}
