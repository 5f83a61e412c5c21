package es.solbetra.controlador.cadastro.processo;

public class ProcessoSuspensaoModelView {
	private Object codigo;
	private Object tipoIndicativo;
	private Object dataDecisao;
	private Object indicativoDeposito;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodigo() {
		return codigo;
	}

	public Object getTipoIndicativo() {
		return tipoIndicativo;
	}

	public Object getDataDecisao() {
		return dataDecisao;
	}

	public Object getIndicativoDeposito() {
		return indicativoDeposito;
	}
}
