package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class SgpmTipoEntidadeClasseModel {
	private Object nomeEncurtado;
	private Object nome;
	private Integer codTipoEntidadeClasse;

	public void setCodTipoEntidadeClasse(Integer codTipoEntidadeClasse) {
		this.codTipoEntidadeClasse = codTipoEntidadeClasse;
	}

	public Object getNomeEncurtado() {
		return nomeEncurtado;
	}

	public Object getNome() {
		return nome;
	}
}
