package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

public class ConfiguracaoAvancoSalarialTipoOutrosModelView {
	private Object tpAction;
	private Object tipoOutro;
	private Object quantidadeDeDias;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getTipoOutro() {
		return tipoOutro;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
