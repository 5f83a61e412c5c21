package es.solbetra.controlador.lancamentorra;

public class RraAnoPagamentoDecimoView {
	private Object tpAction;
	private Integer ano;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getAno() {
		return ano;
	}
}
