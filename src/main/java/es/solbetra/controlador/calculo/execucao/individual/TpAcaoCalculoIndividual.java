package es.solbetra.controlador.calculo.execucao.individual;

public class TpAcaoCalculoIndividual {
	public static Object EXCLUIR_CALCULO;
	public static Object EXECUTAR_CALCULO;
	public static Object SIMULAR_CALCULO;
}
