package es.solbetra.model.pessoa.publica.conselheiro;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhConselheiroTutelarModel extends SrhPessoaPublicaModel {
	private CboOcupacaoModel ocupacao;
	private SrhNivelSalarialModel nivelSalarial;
	private Object dtExercicio;

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public void setNivelSalarial(SrhNivelSalarialModel nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	public void setDtExercicio(Object dtExercicio) {
		this.dtExercicio = dtExercicio;
	}
}
