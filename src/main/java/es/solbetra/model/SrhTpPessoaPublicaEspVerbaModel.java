package es.solbetra.model;

import es.solbetra.types.TipoPessoaPublicaType;

public class SrhTpPessoaPublicaEspVerbaModel {
	private SrhVerbaModel verba;
	private TipoPessoaPublicaType tpPessoaPublicaEsp;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public TipoPessoaPublicaType getTpPessoaPublicaEsp() {
		return tpPessoaPublicaEsp;
	}

	public void setTpPessoaPublicaEsp(TipoPessoaPublicaType tpPessoaPublicaEsp) {
		this.tpPessoaPublicaEsp = tpPessoaPublicaEsp;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}
}
