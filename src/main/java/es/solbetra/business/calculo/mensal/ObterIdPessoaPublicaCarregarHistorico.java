package es.solbetra.business.calculo.mensal;

import java.util.List;

public class ObterIdPessoaPublicaCarregarHistorico {
	public ObterIdPessoaPublicaCarregarHistorico(List list1, List list2, List list3, List list4, List list5, List list6, List list7) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Integer> executar() {
		throw new UnsupportedOperationException("GAP");
	}
}
