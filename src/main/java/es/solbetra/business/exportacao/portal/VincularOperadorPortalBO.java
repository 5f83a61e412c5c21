package es.solbetra.business.exportacao.portal;

import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.VincularOperadorPortalFormulario;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Collection;
import java.util.List;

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

	public List<SrhPessoaPublicaModel> listarPessoaPublicaAtivasSemPapelPortal(VincularOperadorPortalFormulario vincularOperadorPortalFormulario, Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listarPessoaPublicaAtivasPorPapel(VincularOperadorPortalFormulario vincularOperadorPortalFormulario, Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}
}
