package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.LocalModel;

public class SrhPessoaPublicaLocalTrabalhoModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private LocalModel local;
	private Object dataInicio;
	private Object dataFim;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setLocal(LocalModel local) {
		this.local = local;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setDataInicio(Object dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Object dataFim) {
		this.dataFim = dataFim;
	}
}
