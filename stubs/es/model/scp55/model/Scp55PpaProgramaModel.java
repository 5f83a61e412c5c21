package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55PpaProgramaModel {
	private Integer codPrograma;
	private Integer idPpaPrograma;

	public Integer getIdPpaPrograma() {
		return idPpaPrograma;
	}

	public void setIdPpaPrograma(Integer idPpaPrograma) {
		this.idPpaPrograma = idPpaPrograma;
	}

	public Integer getCodPrograma() {
		return codPrograma;
	}
}
