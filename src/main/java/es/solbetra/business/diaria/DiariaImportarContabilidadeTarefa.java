package es.solbetra.business.diaria;

public class DiariaImportarContabilidadeTarefa {
	public DiariaImportarContabilidadeTarefa(DiariaImportarContabilidadeImportarFormulario diariaImportarContabilidadeImportarFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
