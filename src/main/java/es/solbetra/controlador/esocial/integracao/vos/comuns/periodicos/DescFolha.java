package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

public class DescFolha {
	private Object tpDesc;
	private Object nrDoc;
	private Object observacao;
	private String instFinanc;

	public void setTpDesc(Object tpDesc) {
		this.tpDesc = tpDesc;
	}

	public void setNrDoc(Object nrDoc) {
		this.nrDoc = nrDoc;
	}

	public void setObservacao(Object observacao) {
		this.observacao = observacao;
	}

	public void setInstFinanc(String instFinanc) {
		this.instFinanc = instFinanc;
	}
}
