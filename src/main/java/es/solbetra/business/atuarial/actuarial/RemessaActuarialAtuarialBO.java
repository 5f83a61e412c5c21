package es.solbetra.business.atuarial.actuarial;

import es.dao.Conexao;
import es.solbetra.controlador.exportacao.atuarial.actuarial.ExportacaoAtuarialActuarialFormulario;
import es.solbetra.types.TipoPessoaPublicaType;

public class RemessaActuarialAtuarialBO {
	public RemessaActuarialAtuarialBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer obterQuantidadeServidoresAtivos(ExportacaoAtuarialActuarialFormulario exportacaoAtuarialActuarialFormulario) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer obterQuantidadeServidores(ExportacaoAtuarialActuarialFormulario exportacaoAtuarialActuarialFormulario, TipoPessoaPublicaType tipoPessoaPublicaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
