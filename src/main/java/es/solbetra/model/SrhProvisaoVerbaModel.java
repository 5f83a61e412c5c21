package es.solbetra.model;

import es.solbetra.types.TipoProvisaoType;

public class SrhProvisaoVerbaModel {
	private SrhVerbaModel verba;
	private TipoProvisaoType tipoProvisao;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public TipoProvisaoType getTipoProvisao() {
		return tipoProvisao;
	}
}
