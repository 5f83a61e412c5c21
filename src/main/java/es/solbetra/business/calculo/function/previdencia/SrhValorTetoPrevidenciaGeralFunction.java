/*
 * Gives the VLTETOPREVIDENCIAGERAL function its value: the limit of the highest band in the
 * general-regime table that the context reports as in force, or zero when there is no such table.
 * Both results are written to the calculation summary.
 */
package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;

public class SrhValorTetoPrevidenciaGeralFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * This is the name passed to the superclass to register the function.
	 */
	private static final String NOME_FUNCTION = "VLTETOPREVIDENCIAGERAL";

	public SrhValorTetoPrevidenciaGeralFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		// Teto do RGPS: limite da maior faixa da tabela do regime geral vigente na competência.
		SrhPrevidenciaVigenciaModel vigencia = getContexto().getPrevidenciaVigenteRGPS();
		if (vigencia == null || vigencia.getPrevidenciaFaixaCollection() == null || vigencia.getPrevidenciaFaixaCollection().isEmpty()) {
			rc.append("Sem tabela do regime geral vigente: teto 0");
			// The result is stored in the inherited bigDecimal field as well as returned, so both
			// paths leave that field set.
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		bigDecimal = vigencia.obterMaiorFaixaPrevidencia().getVlFaixaPrevidencia();
		rc.append("Teto previdência geral: " + bigDecimal);
		return bigDecimal;
	}
}
