package es.solbetra.business.calculo.function;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class EfetivoAgentePoliticoComissionadoConselheiro {
	public SrhPessoaPublicaModel obterAgentePoliticoComissionadoConselheiro() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaPublicaModel obterEfetivo() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> obterEfetivos() {
		throw new UnsupportedOperationException("GAP");
	}

	public EfetivoAgentePoliticoComissionadoConselheiro(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		throw new UnsupportedOperationException("GAP");
	}
}
