package es.solbetra.model.planosaude;

import es.solbetra.model.SrhVerbaModel;

public class SrhPlanoSaudeVerbaCoparticipacaoModel {
	private Object tipoPessoa;
	private SrhVerbaModel verba;

	public Object getTipoPessoa() {
		return tipoPessoa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
