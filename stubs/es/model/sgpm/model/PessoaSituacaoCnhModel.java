package es.model.sgpm.model;

import es.base.TpActionType;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaSituacaoCnhModel {
	private Object idPessoaSituacaoCnh;
	private SituacaoCnhModel situacaoCnh;
	private Object dtSituacaoCnh;
	private Object nrPontosVigente;
	private TpActionType tpAction;

	public Object getIdPessoaSituacaoCnh() {
		return idPessoaSituacaoCnh;
	}

	public SituacaoCnhModel getSituacaoCnh() {
		return situacaoCnh;
	}

	public Object getDtSituacaoCnh() {
		return dtSituacaoCnh;
	}

	public Object getNrPontosVigente() {
		return nrPontosVigente;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}
}
