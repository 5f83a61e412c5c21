package es.solbetra.servicos.exportacao.sirc;

import es.dao.Conexao;
import java.util.List;

public class SrhGravarSircConsultaPessoaPublicaServico {
	public SrhGravarSircConsultaPessoaPublicaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public void inserirEmLote(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
