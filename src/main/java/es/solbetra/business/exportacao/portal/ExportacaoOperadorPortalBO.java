package es.solbetra.business.exportacao.portal;

import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.ExportacaoOperadorPortalFormulario;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class ExportacaoOperadorPortalBO {
	public ExportacaoOperadorPortalBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<WsePapelModel> listarPapelEsPortal() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listarPessoaPublicaPorPeriodo(ExportacaoOperadorPortalFormulario exportacaoOperadorPortalFormulario, Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}
}
