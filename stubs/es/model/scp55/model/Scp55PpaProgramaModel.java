package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55PpaProgramaModel {
	private Object codPrograma;
	private Object idPpaPrograma;

	public void setIdPpaPrograma(Object idPpaPrograma) {
		this.idPpaPrograma = idPpaPrograma;
	}

	public Object getCodPrograma() {
		return codPrograma;
	}
}
