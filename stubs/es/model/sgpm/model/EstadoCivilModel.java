package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class EstadoCivilModel {
	private Object codEstadoCivil;

	public Object getCodEstadoCivil() {
		return codEstadoCivil;
	}

	public void setCodEstadoCivil(Object codEstadoCivil) {
		this.codEstadoCivil = codEstadoCivil;
	}
}
