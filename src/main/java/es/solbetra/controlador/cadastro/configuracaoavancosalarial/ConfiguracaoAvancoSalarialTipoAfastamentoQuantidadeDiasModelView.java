package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

public class ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView {
	private Object tpAction;
	private Object idTipoAfastamento;
	private Object tipoAcao;
	private Object quantidadeDeDias;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public Object getTipoAcao() {
		return tipoAcao;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
