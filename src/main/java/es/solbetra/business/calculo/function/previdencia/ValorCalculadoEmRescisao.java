package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;

public class ValorCalculadoEmRescisao {
	public BigDecimal obterValorBasePatronalPrevidenciaSaldoSalarioRescisao(Object valor, Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisao(Object valor, Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisaoSemConselheiro(Object valor, Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorDescontoPrevidenciaCalculadoEmRescisaoSemConselheiro(Object valor1, Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
