/*
 * Shared by the MesRescisao and AnoRescisao factories, which differ only in the mes flag. The
 * first enrolment with a dated termination at the competence's last day decides the result.
 */
package es.solbetra.business.calculo.function.rescisao;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.lancamento.SrhRescisaoModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mês (ou ano) da data da rescisão da matrícula ativa no fim da competência; 0 sem rescisão.
 */
public class SrhDataRescisaoFunction extends SrhAbstractFunctionBigDecimal {

	private final List<MatriculaCalc> matriculas;
	/**
	 * True returns the termination month; false returns the year.
	 */
	private final boolean mes;

	public SrhDataRescisaoFunction(String nome, Contexto contexto, List<MatriculaCalc> matriculas, boolean mes) {
		super(nome, contexto);
		this.matriculas = matriculas;
		this.mes = mes;
	}

	@Override
	public BigDecimal calcular() {
		// The result is reset first, so enrolments without a termination leave it at zero.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			SrhRescisaoModel rescisao = matricula.getPessoaPublica().getRescisao(getContexto().getCompetenciaCalculo().getUltimoDia());
			if (rescisao != null && rescisao.getDtRescisao() != null) {
				bigDecimal = new BigDecimal(mes ? TreatDate.getMonth(rescisao.getDtRescisao()) : TreatDate.getYear(rescisao.getDtRescisao()));
				rc.append("Rescisão em " + TreatDate.formatar(rescisao.getDtRescisao()) + ": " + bigDecimal);
				// The loop stops at the first enrolment in list order with a dated termination, so
				// later enrolments are ignored.
				break;
			}
		}
		// The reference is set even when no termination exists, and then reads 0.
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
