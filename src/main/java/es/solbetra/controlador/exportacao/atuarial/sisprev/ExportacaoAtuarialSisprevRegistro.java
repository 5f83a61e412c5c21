package es.solbetra.controlador.exportacao.atuarial.sisprev;

public class ExportacaoAtuarialSisprevRegistro {
	public void adicionarCampo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarCampoNumerico(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarCampo(String texto, int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarCampoVazio() {
		throw new UnsupportedOperationException("GAP");
	}
}
