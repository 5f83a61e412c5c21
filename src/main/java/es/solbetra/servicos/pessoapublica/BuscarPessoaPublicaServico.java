package es.solbetra.servicos.pessoapublica;

import es.dao.Conexao;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class BuscarPessoaPublicaServico {
	public BuscarPessoaPublicaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listarAposentadosAtivosPorData(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> listarPensionistaAtivosPorData(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> getPessoaPublicaByCPF(Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> getPessoaPublicaByNomeEhDataNasc(String texto, Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
