package es.solbetra.model.integracaocontabil;

import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;

public class SrhVerbaNaoContabilModel {
	private SrhVerbaModel verba;
	private SrhPrevidenciaModel previdencia;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhPrevidenciaModel getPrevidencia() {
		return previdencia;
	}
}
