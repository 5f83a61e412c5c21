package es.solbetra.servicos.pessoafisica;

import es.dao.Conexao;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

public class SrhBuscarSrhPessoaFisicaServico {
	public SrhPessoaFisicaModel getPessoaFisicaByCodigo(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel getPessoaFisicaByCpf(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhBuscarSrhPessoaFisicaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getPessoaFisicaComDependeteIR() {
		throw new UnsupportedOperationException("GAP");
	}
}
