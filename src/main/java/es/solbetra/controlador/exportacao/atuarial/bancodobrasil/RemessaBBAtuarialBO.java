package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.common.dao.DaoBase;

public class RemessaBBAtuarialBO {
	public RemessaBBAtuarialBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer obtegerQuantidadeServidoresAtivosParaRemessaAtuarial(ExportacaoAtuarialBancoBrasilFormulario exportacaoAtuarialBancoBrasilFormulario) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer obterQuantidadeAposentadosPensionistas(ExportacaoAtuarialBancoBrasilFormulario exportacaoAtuarialBancoBrasilFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
