package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import java.util.List;

public class SelecionaContaBancaria {
	public Scp55ContaBancariaModel getContaBancaria(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel scp55NaturezaDespesaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55FonteRecursoModel getFonteRecursoDaContaBancaria(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel scp55NaturezaDespesaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SelecionaContaBancaria(List list1, List list2, List list3) {
		throw new UnsupportedOperationException("GAP");
	}
}
