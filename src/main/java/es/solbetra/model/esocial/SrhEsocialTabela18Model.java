package es.solbetra.model.esocial;

public class SrhEsocialTabela18Model {
	private String codigo;

	public String getCodigo() {
		return codigo;
	}
}
