package es.solbetra.controlador.movimentoverbaalternativa;

import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.DiariaContabilidadeModelView;
import java.math.BigDecimal;

public class MovimentoVerbaAlternativaDiariaValores {
	public static void preencherValor(DiariaContabilidadeModelView diariaContabilidadeModelView, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
