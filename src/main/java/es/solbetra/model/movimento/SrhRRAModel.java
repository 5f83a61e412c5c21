package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhRRAModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhCompetenciaModel competenciaCalculo;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhCompetenciaModel getCompetenciaCalculo() {
		return competenciaCalculo;
	}
}
