package es.solbetra.controlador.calculo;

public class ExisteCalculoEmExecucaoVerificador {
	public ExisteCalculoEmExecucaoRetorno existeCalculoEmExecucaoPorEntidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
