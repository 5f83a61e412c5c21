package es.solbetra.business.localtrabalho;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import java.util.List;

public class PessoaPublicaLocalTrabalhoBO {
	public List<SrhPessoaPublicaLocalTrabalhoModel> listar(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public PessoaPublicaLocalTrabalhoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
