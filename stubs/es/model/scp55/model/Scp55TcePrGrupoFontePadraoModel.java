package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55TcePrGrupoFontePadraoModel {
	private Object idGrupoFontePadrao;

	public void setIdGrupoFontePadrao(Object idGrupoFontePadrao) {
		this.idGrupoFontePadrao = idGrupoFontePadrao;
	}

	public Object getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}
}
