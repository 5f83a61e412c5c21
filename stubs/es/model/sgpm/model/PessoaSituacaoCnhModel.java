package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaSituacaoCnhModel {
	private Object idPessoaSituacaoCnh;
	private Object situacaoCnh;
	private Object dtSituacaoCnh;
	private Object nrPontosVigente;
	private Object tpAction;

	public Object getIdPessoaSituacaoCnh() {
		return idPessoaSituacaoCnh;
	}

	public Object getSituacaoCnh() {
		return situacaoCnh;
	}

	public Object getDtSituacaoCnh() {
		return dtSituacaoCnh;
	}

	public Object getNrPontosVigente() {
		return nrPontosVigente;
	}

	public Object getTpAction() {
		return tpAction;
	}
}
