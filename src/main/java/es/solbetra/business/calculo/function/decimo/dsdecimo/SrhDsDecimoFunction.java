/*
 * Returns, as text, the 13th-salary month count for a set of enrollments, taking the largest count
 * that DecimoTerceiroUtil.avos gives for any of them. It also writes a two-digit "nn/12" reference
 * into the trace and the item.
 */
package es.solbetra.business.calculo.function.decimo.dsdecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;
import es.solbetra.business.calculo.function.decimo.DecimoTerceiroUtil;

public class SrhDsDecimoFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DsDecimo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDsDecimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public String calcular() {
		// Avos do 13º (meses com 15 dias ou mais trabalhados no ano-base); a referência é "nn/12".
		rc.appendRecuo();
		// The largest count wins rather than a sum, so an empty list gives 0, or "00/12".
		int avos = 0;
		for (MatriculaCalc matricula : matriculas) {
			avos = Math.max(avos, DecimoTerceiroUtil.avos(getContexto(), matricula, parametros));
		}
		// Pads single digits only: 7 becomes "07/12" and 12 stays "12/12", while the returned
		// value stays unpadded ("7").
		String referencia = (avos < 10 ? "0" : "") + avos + "/12";
		rc.append("Avos do 13º: " + referencia);
		setReferencia(referencia);
		return String.valueOf(avos);
	}
}
