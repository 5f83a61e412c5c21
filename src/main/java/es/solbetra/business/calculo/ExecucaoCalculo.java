/*
 * Single operation that runs a calculation and returns its result.
 */
package es.solbetra.business.calculo;

public interface ExecucaoCalculo {
	ResultadoExecucaoCalculo calcular();
}
