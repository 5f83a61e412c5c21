package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class ExecutarCalculoPorPessoaFisica {
	public ExecutarCalculoPorPessoaFisica(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo executarCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
