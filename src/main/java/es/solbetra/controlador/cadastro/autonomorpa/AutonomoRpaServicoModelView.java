package es.solbetra.controlador.cadastro.autonomorpa;

public class AutonomoRpaServicoModelView {
	private String descricao;
	private Object valor;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getValor() {
		return valor;
	}
}
