package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import java.util.List;

public class SelecionaContaCaixa {
	public Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel scp55NaturezaDespesaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
		throw new UnsupportedOperationException("GAP");
	}

	public SelecionaContaCaixa(List list1, List list2, List list3) {
		throw new UnsupportedOperationException("GAP");
	}
}
