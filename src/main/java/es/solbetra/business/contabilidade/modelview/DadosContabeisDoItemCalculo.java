package es.solbetra.business.contabilidade.modelview;

import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.contabilidade.verbadespesa.modelview.NaturezaDespesaOuContaContabilModelView;

public class DadosContabeisDoItemCalculo {
	public RedirecionamentoOuOrcamentoModelView getRedirecionamentoOuOrcamento() {
		throw new UnsupportedOperationException("GAP");
	}

	public NaturezaDespesaOuContaContabilModelView getNaturezaDespesaOuContaContabil() {
		throw new UnsupportedOperationException("GAP");
	}
}
