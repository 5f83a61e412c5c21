package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;

public class PessoaPublicaSituacaoCnhModelView {
	private Object idPessoaSituacaoCnh;
	private Object dtSituacaoCnh;
	private Object nrPontosVigente;
	private TpActionType tpAction;
	private Integer idSituacaoCnh;

	public void setIdPessoaSituacaoCnh(Object idPessoaSituacaoCnh) {
		this.idPessoaSituacaoCnh = idPessoaSituacaoCnh;
	}

	public void setDtSituacaoCnh(Object dtSituacaoCnh) {
		this.dtSituacaoCnh = dtSituacaoCnh;
	}

	public void setNrPontosVigente(Object nrPontosVigente) {
		this.nrPontosVigente = nrPontosVigente;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}

	public void setIdSituacaoCnh(Integer idSituacaoCnh) {
		this.idSituacaoCnh = idSituacaoCnh;
	}
}
