package es.solbetra.model.planosaude;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;

public class SrhPlanoSaudeVerbaReembolsoModel {
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;
	private SrhVerbaModel verba;

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
