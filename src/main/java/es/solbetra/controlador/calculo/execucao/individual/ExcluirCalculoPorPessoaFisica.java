package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class ExcluirCalculoPorPessoaFisica {
	public ExcluirCalculoPorPessoaFisica(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo excluirCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual) {
		throw new UnsupportedOperationException("GAP");
	}
}
