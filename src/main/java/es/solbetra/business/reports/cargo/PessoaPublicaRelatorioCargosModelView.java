package es.solbetra.business.reports.cargo;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class PessoaPublicaRelatorioCargosModelView {
	private String nrAto;

	public void setNrAto(String nrAto) {
		this.nrAto = nrAto;
	}

	public PessoaPublicaRelatorioCargosModelView(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
