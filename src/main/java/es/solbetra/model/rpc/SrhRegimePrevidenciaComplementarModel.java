package es.solbetra.model.rpc;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

public class SrhRegimePrevidenciaComplementarModel {
	private SrhCompetenciaModel competenciaInicioVigencia;
	private SrhPessoaJuridicaModel entidadePrevComplementar;

	public SrhCompetenciaModel getCompetenciaInicioVigencia() {
		return competenciaInicioVigencia;
	}

	public SrhPessoaJuridicaModel getEntidadePrevComplementar() {
		return entidadePrevComplementar;
	}
}
