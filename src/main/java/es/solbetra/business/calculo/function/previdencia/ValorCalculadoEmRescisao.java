package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;

public class ValorCalculadoEmRescisao {
	public BigDecimal obterValorBasePatronalPrevidenciaSaldoSalarioRescisao(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisao(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisaoSemConselheiro(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorDescontoPrevidenciaCalculadoEmRescisaoSemConselheiro(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica,
			Integer codAgrupador) {
		throw new UnsupportedOperationException("GAP");
	}
}
