package es.solbetra.business.pessoa.pessoapublica;

import es.dao.Conexao;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.List;

public class VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO {
	public List<VerbaAlternativaPessoaPublicaModelView> processar(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<VerbaAlternativaPessoaPublicaModelView> processarPorTipoPessoa(Conexao conexao, TipoPessoaPublicaType tipoPessoaPublicaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
