/*
 * Calculation function counting the extra thirteenth-salary twelfths earned when the indemnified
 * notice is projected past the termination date. It gets the notice days and the termination from
 * AvisoPrevioUtil. It then subtracts the twelfths counted up to the termination from those counted
 * up to the projected date.
 */
package es.solbetra.business.calculo.function.rescisao.avisoprevio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import java.util.Date;

public class SrhQuantidadeMesesDecimoTerceiroAvisoPrevioIndenizadoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QuantidadeMesesDecimoTerceiroAvisoPrevioIndenizado";

	private MatriculaCalc matricula;

	public SrhQuantidadeMesesDecimoTerceiroAvisoPrevioIndenizadoFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Avos de 13º acrescidos pela projeção do aviso prévio indenizado (a data da rescisão mais os
		// dias do aviso, dentro do ano da rescisão).
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		int dias = AvisoPrevioUtil.diasAvisoIndenizado(getContexto(), matricula);
		SrhRescisaoModel rescisao = AvisoPrevioUtil.rescisao(getContexto(), matricula);
		// Zero notice days already covers a missing termination or date; the null check guards the
		// termination read below.
		if (dias == 0 || rescisao == null) {
			return bigDecimal;
		}
		Date dataRescisao = rescisao.getDtRescisao();
		Date projetada = TreatDate.adicionaDiasToDate(dataRescisao, dias);
		Date fimAno = TreatDate.getDate(31, 12, TreatDate.getYear(dataRescisao));
		// The projection is cut at 31 December because avosAte only counts months within the year
		// of the date it is given.
		if (projetada.after(fimAno)) {
			projetada = fimAno;
		}
		Date inicio = matricula.getPessoaPublica().getDataInicio();
		// For example, with admission in an earlier year, a termination on 10 March with 45 days
		// projects to 24 April. avosAte then gives 2 and 4, so the result is 2 extra twelfths.
		int meses = AvisoPrevioUtil.avosAte(inicio, projetada) - AvisoPrevioUtil.avosAte(inicio, dataRescisao);
		bigDecimal = new BigDecimal(Math.max(0, meses));
		rc.append("Projeção do aviso até " + TreatDate.formatar(projetada) + ": " + bigDecimal + " avo(s)");
		// The reference shows the count as a fraction of twelve, such as 2/12.
		setReferencia(bigDecimal.toPlainString() + "/12");
		return bigDecimal;
	}
}
