package es.solbetra.business.calculo.mensal.codigopessoafisica;

import java.util.List;

public class ValidaPagamentoCodigoPessoaFisiscaAgentePoticoComEfetivo {
	public void removerCodigoPessoaFisicaDuplicados(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
