package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bases do IRRF só ficam no cálculo da matrícula que teve desconto de IRRF: na matrícula sem
 * desconto (imposto apurado noutra matrícula da pessoa, ou isenta), as bases, alíquota e dedução
 * do IRRF saem do cálculo.
 */
public class BasesImpostoRendaPorPessoaFisica {

	private static final String[] FUNCOES_BASES_IRRF = { "VlBaseIRRF", "AliquotaIRRF", "VlDeducaoIRRF" };

	public void zerarBasesIRRFParaMatriculaSemDescontoIRRF(SrhCalculoModel calculo) {
		if (calculo.getItens() == null) {
			return;
		}
		// Only an IRRF discount total of exactly zero removes the bases. compareTo treats 0.00 as
		// zero, and any nonzero total keeps everything.
		List<SrhItemCalculoModel> descontos = ItensCalculoPorFuncao.itens(calculo, null, "VlDescontoIRRF");
		if (ItensCalculoPorFuncao.somar(descontos).compareTo(BigDecimal.ZERO) != 0) {
			return;
		}
		List<SrhItemCalculoModel> remover = new ArrayList<SrhItemCalculoModel>();
		// Items are collected first and removed afterwards, so the list is not changed while it is
		// being iterated. The break adds each item once.
		for (SrhItemCalculoModel item : calculo.getItens()) {
			for (String funcao : FUNCOES_BASES_IRRF) {
				if (ItensCalculoPorFuncao.usaFuncao(item, funcao)) {
					remover.add(item);
					break;
				}
			}
		}
		calculo.getItens().removeAll(remover);
	}
}
