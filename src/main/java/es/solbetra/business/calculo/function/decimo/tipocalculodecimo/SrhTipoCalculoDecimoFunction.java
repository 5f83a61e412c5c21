/*
 * Reports which 13th-salary calculation is running, as a number derived from the calculation type,
 * with zero for any other type.
 */
package es.solbetra.business.calculo.function.decimo.tipocalculodecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;
import es.solbetra.types.TpCalculoType;
import es.solbetra.business.calculo.function.decimo.vldecimo.TpDecimoType;

public class SrhTipoCalculoDecimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TipoCalculoDecimo";

	public SrhTipoCalculoDecimoFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		// Tipo do cálculo de 13º em execução: 1 = 1ª parcela, 2 = 2ª parcela (e complementar),
		// 3 = rescisão; 0 nos demais cálculos.
		TpCalculoType tipo = getContexto().getTpCalculo();
		// Rescission and its complementary map to RESCISAO, but termination of pension or
		// retirement does not, so these return 0.
		TpDecimoType decimo = null;
		if (TpCalculoType.DECIMO_1A_PARCELA.equals(tipo)) {
			decimo = TpDecimoType.PRIMEIRAPARCELA;
		} else if (TpCalculoType.DECIMO_2A_PARCELA.equals(tipo) || TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(tipo)) {
			decimo = TpDecimoType.SEGUNDAPARCELA;
		} else if (TpCalculoType.RESCISAO.equals(tipo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tipo)) {
			decimo = TpDecimoType.RESCISAO;
		}
		// The number is TpDecimoType's ordinal plus one, so reordering that enum changes the
		// values returned.
		bigDecimal = decimo == null ? BigDecimal.ZERO : new BigDecimal(decimo.ordinal() + 1);
		rc.append("Tipo cálculo décimo: " + (decimo == null ? "nenhum" : decimo.name()) + " = " + bigDecimal);
		return bigDecimal;
	}
}
