package es.solbetra.business.esocial.cessao;

import es.dao.Conexao;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import java.util.Collection;

public class EsocialCessaoBO {
	public Collection<? extends SrhPessoaPublicaCessaoModel> buscarCessaoDuranteInicioPrimeiraFaseComDataFim(Integer numero1, Integer numero2, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaCessaoModel> buscarCessaoDuranteInicioPrimeiraFaseSemDataFim(Integer numero1, Integer numero2, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
