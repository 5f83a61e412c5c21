package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55TcePrGrupoFontePadraoModel {
	private Integer idGrupoFontePadrao;

	public void setIdGrupoFontePadrao(Integer idGrupoFontePadrao) {
		this.idGrupoFontePadrao = idGrupoFontePadrao;
	}

	public Integer getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}
}
