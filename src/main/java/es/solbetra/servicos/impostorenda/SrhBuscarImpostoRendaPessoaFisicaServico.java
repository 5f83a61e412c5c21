package es.solbetra.servicos.impostorenda;

import es.dao.Conexao;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

public class SrhBuscarImpostoRendaPessoaFisicaServico {
	public SrhBuscarImpostoRendaPessoaFisicaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhImpostoRendaPfModel obterTabelaImpostoRendaPorVigencia(Integer numero1, Integer numero2, int numero3) {
		throw new UnsupportedOperationException("GAP");
	}
}
