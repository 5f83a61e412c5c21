package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.util.List;

public class ValorCalculadoEmFeriasOutrasMatriculas {
	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica, Integer codAgrupadorFerias) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, List<SrhPessoaPublicaModel> pessoasPublicas) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaFerias(ResumoCalculo rc, Contexto contexto, List<SrhPessoaPublicaModel> pessoasPublicas, Integer codAgrupadorFerias) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorDescontoPrevidenciaFerias(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		throw new UnsupportedOperationException("GAP");
	}
}
