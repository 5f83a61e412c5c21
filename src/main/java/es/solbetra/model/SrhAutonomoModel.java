package es.solbetra.model;

import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

public class SrhAutonomoModel {
	private Integer matricula;
	private SrhPessoaFisicaModel pessoaFisica;
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;

	public Integer getMatricula() {
		return matricula;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}
}
