package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.pessoapublica.licenciado.LicenciadoModelView;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class ValidarDadosLocalPessoaPublica {
	public EsMensagens validarLotacao(SrhPessoaPublicaModel srhPessoaPublicaModel, PessoaPublicaCadastroModelView pessoaPublicaCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validaLocalTrabalhoSecundarios(List list, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValidarDadosLocalPessoaPublica(DaoBase daoBase, SrhParametroModel srhParametroModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarLotacaoLicenciado(SrhPessoaPublicaModel srhPessoaPublicaModel, LicenciadoModelView licenciadoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
