package es.solbetra.model.consignacao;

import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

public class SrhRepresentanteBancarioModel {
	private SrhPessoaJuridicaModel pessoaJuridica;

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}
}
