/*
 * Pairs the two results of classifying one calculation item, as built by obterClassificacaoGeral:
 * its budget classification and its destination. It only holds them and does no work of its own.
 */
package es.solbetra.business.contabilidade.modelview;

import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.contabilidade.verbadespesa.modelview.NaturezaDespesaOuContaContabilModelView;

/**
 * Accounting data of one calculation item: its budget classification and its destination.
 */
public class DadosContabeisDoItemCalculo {

	private RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamento;
	/**
	 * Null when the verba is neither empenho, retention nor realizable and the item is not a
	 * provision.
	 */
	private NaturezaDespesaOuContaContabilModelView naturezaDespesaOuContaContabil;

	public DadosContabeisDoItemCalculo(RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamento, NaturezaDespesaOuContaContabilModelView naturezaDespesaOuContaContabil) {
		this.redirecionamentoOuOrcamento = redirecionamentoOuOrcamento;
		this.naturezaDespesaOuContaContabil = naturezaDespesaOuContaContabil;
	}

	public RedirecionamentoOuOrcamentoModelView getRedirecionamentoOuOrcamento() {
		return redirecionamentoOuOrcamento;
	}

	public NaturezaDespesaOuContaContabilModelView getNaturezaDespesaOuContaContabil() {
		return naturezaDespesaOuContaContabil;
	}
}
