package es.solbetra.controlador.relatorio.aquisicaotemposervico;

import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;

public class ServidorTempoServico {
	public ServidorTempoServico(AvancoSalarialModelView avancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
