package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.ReprocessarCompetenciaRetroativaRetornoCalculo;
import java.util.List;

public class RecalculoRetroativoCsvResultado {
	private Object conteudoCsv;

	public Object gerarArquivoCompleto(ReprocessarCompetenciaRetroativaRetornoCalculo reprocessarCompetenciaRetroativaRetornoCalculo, List list, EntidadeModel entidadeModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getConteudoCsv() {
		return conteudoCsv;
	}

	public void adicionarEntidade(EntidadeModel entidadeModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarNovaLinha(Object valor, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
