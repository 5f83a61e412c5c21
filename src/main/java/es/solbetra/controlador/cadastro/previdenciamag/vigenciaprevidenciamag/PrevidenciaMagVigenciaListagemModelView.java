package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.solbetra.model.SrhPrevidenciaVigenciaModel;

public class PrevidenciaMagVigenciaListagemModelView {
	public PrevidenciaMagVigenciaListagemModelView(SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
