package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.List;

public class ValorCalculadoEmFeriasOutrasMatriculas {
	public BigDecimal obterValorBasePrevidenciaFerias(Object valor1, Object valor2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorBasePrevidenciaFerias(Object valor1, Object valor2, List list, Object valor3) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal obterValorDescontoPrevidenciaFerias(Object valor, Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
