package es.solbetra.business.exportacao.portal;

import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.VincularOperadorPortalFormulario;
import java.util.Collection;

public class VincularOperadorPortalBO {
	public Collection<? extends WsePapelModel> listarPapelEsPortal() {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends WsePapelModel> buscarPapeisRhRecad() {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends WsePapelModel> buscarPapeisRhServidor() {
		throw new UnsupportedOperationException("GAP");
	}

	public VincularOperadorPortalBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object listarPessoaPublicaAtivasSemPapelPortal(VincularOperadorPortalFormulario vincularOperadorPortalFormulario, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object listarPessoaPublicaAtivasPorPapel(VincularOperadorPortalFormulario vincularOperadorPortalFormulario, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
