package es.solbetra.business.calculo.function.util;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;
import java.util.Map;

public class AgrupaMatriculasPorPessoa {
	public Map<Integer, List<SrhPessoaPublicaModel>> agrupar(List<SrhPessoaPublicaModel> pessoasPublicas) {
		throw new UnsupportedOperationException("GAP");
	}
}
