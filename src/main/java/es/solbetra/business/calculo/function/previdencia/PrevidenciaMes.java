package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.types.TpCalculoType;

public class PrevidenciaMes {
	private Contexto contexto;

	public PrevidenciaMes(Contexto contexto) {
		this.contexto = contexto;
	}

	public boolean isPrevidenciaMes() {
		// A previdência do mês (folha mensal ou rescisão) consolida a competência: soma à base
		// os itens de férias já pagos na competência, cujo desconto é abatido depois.
		TpCalculoType tipo = contexto.getTpCalculo();
		// Only MENSAL and RESCISAO qualify. Complementary folhas and a null type return false,
		// which turns off the férias adjustments elsewhere.
		return TpCalculoType.MENSAL.equals(tipo) || TpCalculoType.RESCISAO.equals(tipo);
	}
}
