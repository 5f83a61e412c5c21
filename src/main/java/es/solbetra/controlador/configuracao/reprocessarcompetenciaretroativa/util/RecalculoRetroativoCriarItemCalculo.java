package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.dao.Conexao;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.math.BigDecimal;

public class RecalculoRetroativoCriarItemCalculo {
	public SrhItemCalculoModel criarItemCalculo(SrhVerbaModel srhVerbaModel, SrhCalculoModel srhCalculoModel, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public RecalculoRetroativoCriarItemCalculo(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
