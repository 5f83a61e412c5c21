package es.solbetra.controlador.calculo.execucao.individual;

public class ExecucaoCalculoIndividualTarefa {
	public ExecucaoCalculoIndividualTarefa(FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
