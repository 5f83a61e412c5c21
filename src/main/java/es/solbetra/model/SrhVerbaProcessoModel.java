package es.solbetra.model;

import es.solbetra.types.TpIncidenciaVinculoProcessoType;

public class SrhVerbaProcessoModel {
	private SrhProcessoModel processo;
	private TpIncidenciaVinculoProcessoType tipoIncidencia;
	private SrhVerbaModel verba;

	public SrhProcessoModel getProcesso() {
		return processo;
	}

	public TpIncidenciaVinculoProcessoType getTipoIncidencia() {
		return tipoIncidencia;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
