package es.solbetra.business.exportacao.portal;

import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.ExportacaoOperadorPortalFormulario;
import java.util.List;

public class ExportacaoOperadorPortalBO {
	public ExportacaoOperadorPortalBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<WsePapelModel> listarPapelEsPortal() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object listarPessoaPublicaPorPeriodo(ExportacaoOperadorPortalFormulario exportacaoOperadorPortalFormulario, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
