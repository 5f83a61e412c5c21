package es.solbetra.business.rescisao;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhRescisaoFiltroTelaModelView {
	private SrhPessoaPublicaModel pessoaPublica;
	private Object tpMotivo;
	private Object periodoRescisao;
	private Object geradoEmLote;
	private Object calculado;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Object getTpMotivo() {
		return tpMotivo;
	}

	public Object getPeriodoRescisao() {
		return periodoRescisao;
	}

	public Object getGeradoEmLote() {
		return geradoEmLote;
	}

	public Object getCalculado() {
		return calculado;
	}
}
