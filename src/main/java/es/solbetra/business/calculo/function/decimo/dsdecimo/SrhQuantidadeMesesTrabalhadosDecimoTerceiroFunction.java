/*
 * Gives the 13th-salary month count as a number, using the same DecimoTerceiroUtil.avos
 * calculation as DsDecimo. It keeps the largest count over the enrollments and writes an unpadded
 * "n/12" reference.
 */
package es.solbetra.business.calculo.function.decimo.dsdecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.decimo.DecimoTerceiroUtil;

public class SrhQuantidadeMesesTrabalhadosDecimoTerceiroFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QuantidadeMesesTrabalhadosDecimoTerceiro";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhQuantidadeMesesTrabalhadosDecimoTerceiroFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Meses trabalhados (15 dias ou mais) no ano para o 13º.
		rc.appendRecuo();
		// The largest count wins, not a sum, and an empty list yields zero.
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			meses = Math.max(meses, DecimoTerceiroUtil.avos(getContexto(), matricula, parametros));
		}
		bigDecimal = new BigDecimal(meses);
		rc.append("Meses trabalhados para o 13º: " + bigDecimal);
		// The reference is not padded, so 7 gives "7/12" where DsDecimo writes "07/12".
		setReferencia(meses + "/12");
		return bigDecimal;
	}
}
