/*
 * Sums, over the enrollments that are pension beneficiaries, the benefit value divided by 12 times
 * the months counted by SrhMesesDecimoBeneficiarioFunction.mesesLicenca.
 */
package es.solbetra.business.calculo.function.decimo.vldecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.decimo.dsdecimo.SrhMesesDecimoBeneficiarioFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;

public class SrhVlDecimoBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDecimoBeneficiario";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlDecimoBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 13º do benefício: o valor do benefício dividido por 12 vezes os meses do ano em licença dos
		// tipos de TipoLicenca.
		rc.appendRecuo();
		// Contributions are added across enrollments, unlike the month functions, which keep the
		// largest count.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			if (!(matricula.getPessoaPublica() instanceof SrhBeneficiarioModel)) {
				continue;
			}
			BigDecimal valor = ((SrhBeneficiarioModel) matricula.getPessoaPublica()).getValor();
			int meses = SrhMesesDecimoBeneficiarioFunction.mesesLicenca(getContexto(), matricula, parametros);
			// A missing benefit value or zero counted months adds nothing for that enrollment.
			if (valor == null || meses == 0) {
				continue;
			}
			// For example, a benefit of 1200 with 3 months gives 1200 / 12 = 100, times 3 = 300.
			BigDecimal decimo = Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(12)), new BigDecimal(meses));
			rc.append("13º do benefício: " + valor + " / 12 x " + meses + " = " + decimo);
			// Rewritten for each contributing enrollment, so the last one sets the reference.
			setReferencia(meses + "/12");
			bigDecimal = bigDecimal.add(decimo);
		}
		return bigDecimal;
	}
}
