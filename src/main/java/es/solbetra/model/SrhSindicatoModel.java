package es.solbetra.model;

import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

public class SrhSindicatoModel {
	private Integer idSindicato;
	private SrhPessoaJuridicaModel pessoaJuridica;

	public void setIdSindicato(Integer idSindicato) {
		this.idSindicato = idSindicato;
	}

	public Integer getIdSindicato() {
		return idSindicato;
	}

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}
}
