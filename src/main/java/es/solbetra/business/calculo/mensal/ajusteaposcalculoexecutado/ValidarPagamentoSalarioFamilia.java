/*
 * Scans the pessoa's cálculos for salário-família items of the context's tipo de cálculo and picks
 * the cálculo with the largest sum. It then removes those items from every other cálculo and
 * records one warning per matrícula stripped.
 */
package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.util.ItensCalculoPorFuncao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * O salário-família é pago uma vez por pessoa: quando mais de um cálculo da pessoa o traz, fica
 * no de maior valor e sai dos demais.
 */
public class ValidarPagamentoSalarioFamilia {

	private static final String FUNCAO_SALARIO_FAMILIA = "VlSalarioFamilia";

	public void validarPagamentoSalarioFamilia(List<SrhCalculoModel> calculosDaPessoa, Contexto contexto) {
		SrhCalculoModel calculoPagador = null;
		// Starting at zero with a strict comparison means ties keep the earlier cálculo, and if no
		// sum exceeds zero nothing is removed. For example, sums 50, 80, 80 choose the second.
		BigDecimal maiorValor = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			BigDecimal valor = ItensCalculoPorFuncao.somar(ItensCalculoPorFuncao.itens(calculo, contexto.getTpCalculo(), FUNCAO_SALARIO_FAMILIA));
			if (valor.compareTo(maiorValor) > 0) {
				maiorValor = valor;
				calculoPagador = calculo;
			}
		}
		if (calculoPagador == null) {
			return;
		}
		for (SrhCalculoModel calculo : calculosDaPessoa) {
			if (calculo != calculoPagador) {
				List<SrhItemCalculoModel> itens = ItensCalculoPorFuncao.itens(calculo, contexto.getTpCalculo(), FUNCAO_SALARIO_FAMILIA);
				// Cálculos without the item are left untouched and produce no warning.
				if (!itens.isEmpty()) {
					calculo.getItens().removeAll(itens);
					contexto.adicionarAviso("Salário-família da matrícula " + calculo.getPessoaPublica().getMatricula() + " não pago: já pago na matrícula "
							+ calculoPagador.getPessoaPublica().getMatricula() + ".");
				}
			}
		}
	}
}
