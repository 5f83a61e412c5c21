package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.utils.TrataNumero;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.DiariaContabilidadeModelView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MovimentoVerbaAlternativaDiariaValores {

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private MovimentoVerbaAlternativaDiariaValores() {
	}

	/**
	 * The value of the per diem (two decimals), as kept by the screen (hidden field) and as shown.
	 */
	public static void preencherValor(DiariaContabilidadeModelView diaria, BigDecimal valor) {
		// A null value is stored as zero. Rounding is half up to two places, so 10.005 becomes
		// 10.01 and 10.004 becomes 10.00.
		BigDecimal valorArredondado = valor == null ? BigDecimal.ZERO : valor.setScale(2, RoundingMode.HALF_UP);
		diaria.setValor(valorArredondado);
		// The hidden field takes plain digits with no exponent, so 1E+3 is written 1000.00.
		diaria.setValorHidden(valorArredondado.toPlainString());
		diaria.setValorFormatado(TrataNumero.formatMoney(valorArredondado.doubleValue()));
	}
}
