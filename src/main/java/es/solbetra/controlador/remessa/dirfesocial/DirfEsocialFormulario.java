/*
 * Pairs a person code with the DIRF/eSocial options view. Both are plain holders with no checks,
 * so either may stay null.
 */
package es.solbetra.controlador.remessa.dirfesocial;

public class DirfEsocialFormulario {
	private Integer codPessoa;
	private DirfEsocialModelView modelView;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public DirfEsocialModelView getModelView() {
		return modelView;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public void setModelView(DirfEsocialModelView modelView) {
		this.modelView = modelView;
	}
}
