package es.solbetra.servicos.exportacao.sirc;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhBuscarSircConsultaPessoaPublicaServico {
	public SrhSircConsultaPessoaPublicaModel buscaConsultaComObitoPorPessoaPublica(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhBuscarSircConsultaPessoaPublicaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhSircConsultaPessoaPublicaModel> buscarRegistroPaginado(Object valor, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhPessoaPublicaModel> buscarRegistroPorPessoaPublicaPaginado(Object valor1, Object valor2, Object valor3, Integer numero1, Integer numero2, Integer numero3, Integer numero4, Integer numero5) {
		throw new UnsupportedOperationException("GAP");
	}
}
