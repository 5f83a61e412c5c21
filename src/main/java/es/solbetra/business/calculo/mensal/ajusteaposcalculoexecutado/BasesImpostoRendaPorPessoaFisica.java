package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.model.calculo.SrhCalculoModel;

public class BasesImpostoRendaPorPessoaFisica {
	public void zerarBasesIRRFParaMatriculaSemDescontoIRRF(SrhCalculoModel srhCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
