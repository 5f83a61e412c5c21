package es.solbetra.business.calculo.mensal.codigopessoafisica;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Verbas calculadas por pessoa física saem uma vez só: quando o agente político ou comissionado
 * também é efetivo, ficam no cálculo dele; nas demais combinações, no primeiro cálculo que as tem.
 */
public class ValidaPagamentoCodigoPessoaFisiscaAgentePoticoComEfetivo {

	public void removerCodigoPessoaFisicaDuplicados(List<SrhCalculoModel> calculosDaPessoa) {
		// With fewer than two calculations there is nothing to deduplicate.
		if (calculosDaPessoa == null || calculosDaPessoa.size() < 2) {
			return;
		}
		// Agente político and comissionado calculations come first so they keep the verbas; the
		// rest follow in input order.
		List<SrhCalculoModel> ordem = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			if (calculo.getPessoaPublica().isAgentePolitico() || calculo.getPessoaPublica().isComissionado()) {
				ordem.add(calculo);
			}
		}
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			if (!ordem.contains(calculo)) {
				ordem.add(calculo);
			}
		}
		Set<Integer> pagas = new HashSet<Integer>();
		for (SrhCalculoModel calculo : ordem) {
			if (calculo.getItens() == null) {
				continue;
			}
			List<SrhItemCalculoModel> remover = new ArrayList<SrhItemCalculoModel>();
			for (SrhItemCalculoModel item : calculo.getItens()) {
				if (!item.getVerba().ehPorPessoaFisica()) {
					continue;
				}
				// The set is keyed by nrVerba, so the first calculation in ordem keeps the verba.
				// Later calculations lose it, and so do repeats within the same calculation.
				if (!pagas.add(item.getVerba().getNrVerba())) {
					remover.add(item);
				}
			}
			calculo.getItens().removeAll(remover);
		}
	}
}
