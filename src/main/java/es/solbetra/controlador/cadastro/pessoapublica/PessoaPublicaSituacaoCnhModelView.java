package es.solbetra.controlador.cadastro.pessoapublica;

public class PessoaPublicaSituacaoCnhModelView {
	private Object idPessoaSituacaoCnh;
	private Object dtSituacaoCnh;
	private Object nrPontosVigente;
	private Object tpAction;

	public void setIdPessoaSituacaoCnh(Object idPessoaSituacaoCnh) {
		this.idPessoaSituacaoCnh = idPessoaSituacaoCnh;
	}

	public void setDtSituacaoCnh(Object dtSituacaoCnh) {
		this.dtSituacaoCnh = dtSituacaoCnh;
	}

	public void setNrPontosVigente(Object nrPontosVigente) {
		this.nrPontosVigente = nrPontosVigente;
	}

	public void setTpAction(Object tpAction) {
		this.tpAction = tpAction;
	}
}
