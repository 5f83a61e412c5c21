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
}
