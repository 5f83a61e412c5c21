package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.solbetra.model.SrhPrevidenciaVigenciaModel;

public class PrevidenciaVigenciaListagemModelView {
	public PrevidenciaVigenciaListagemModelView(SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
