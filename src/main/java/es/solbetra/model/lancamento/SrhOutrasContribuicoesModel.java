package es.solbetra.model.lancamento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhOutrasContribuicoesModel {
	private Object empregador;
	private Object vlBase;
	private Object categoriaTrabalhador;
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhCompetenciaModel competencia;
	private Object competenciaFim;

	public Object getEmpregador() {
		return empregador;
	}

	public Object getVlBase() {
		return vlBase;
	}

	public Object getCategoriaTrabalhador() {
		return categoriaTrabalhador;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Object getCompetenciaFim() {
		return competenciaFim;
	}
}
