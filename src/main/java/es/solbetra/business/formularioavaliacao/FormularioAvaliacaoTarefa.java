package es.solbetra.business.formularioavaliacao;

public class FormularioAvaliacaoTarefa {
	public FormularioAvaliacaoTarefa(FormularioAvaliacaoModelView formularioAvaliacaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
