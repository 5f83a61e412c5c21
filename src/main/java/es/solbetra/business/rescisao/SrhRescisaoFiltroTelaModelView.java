/*
 * Holds the filters of the termination search screen: a person, a reason, a period, and whether
 * the termination was made in batch and calculated. It has getters only, and the two TpSimNaoType
 * filters can be null.
 */
package es.solbetra.business.rescisao;

import es.brucutu.model.Periodo;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpSimNaoType;

public class SrhRescisaoFiltroTelaModelView {
	private SrhPessoaPublicaModel pessoaPublica;
	private TpMotivoRescisaoType tpMotivo;
	private Periodo periodoRescisao;
	private TpSimNaoType geradoEmLote;
	private TpSimNaoType calculado;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpMotivoRescisaoType getTpMotivo() {
		return tpMotivo;
	}

	public Periodo getPeriodoRescisao() {
		return periodoRescisao;
	}

	public TpSimNaoType getGeradoEmLote() {
		return geradoEmLote;
	}

	public TpSimNaoType getCalculado() {
		return calculado;
	}
}
