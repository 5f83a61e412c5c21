package es.solbetra.controlador.cadastro.previdenciagenerico;

public class ErrosPorAba {
	public boolean estaVazio() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object montarMensagem() {
		throw new UnsupportedOperationException("GAP");
	}

	public void naoNulo(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionar(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}
}
