package es.solbetra.business.contabilidade;

import es.common.dao.DaoBase;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TipoProvisaoType;

public class ContabilidadeClassificacaoPessoaPublicaBO {
	public DadosContabeisDoItemCalculo obterClassificacaoGeral(SrhItemCalculoModel srhItemCalculoModel, TipoProvisaoType tipoProvisaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public ContabilidadeClassificacaoPessoaPublicaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
