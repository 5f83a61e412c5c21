package es.solbetra.controlador.esocial.integracao.utils;

import java.util.List;

public class EsocialQuantidadeDiasAfastamento {
	public static Integer obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(Integer numero1, Integer numero2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(Integer numero1, Integer numero2, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
