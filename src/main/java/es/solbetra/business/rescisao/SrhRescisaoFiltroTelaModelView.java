package es.solbetra.business.rescisao;

import es.brucutu.model.Periodo;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;

public class SrhRescisaoFiltroTelaModelView {
	private SrhPessoaPublicaModel pessoaPublica;
	private Object tpMotivo;
	private Periodo periodoRescisao;
	private Object geradoEmLote;
	private TpSimNaoType calculado;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Object getTpMotivo() {
		return tpMotivo;
	}

	public Periodo getPeriodoRescisao() {
		return periodoRescisao;
	}

	public Object getGeradoEmLote() {
		return geradoEmLote;
	}

	public TpSimNaoType getCalculado() {
		return calculado;
	}
}
