package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

public class ConfiguracaoAvancoSalarialTipoAfastamentoModelView {
	private Object tpAction;
	private Object idTipoAfastamento;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
