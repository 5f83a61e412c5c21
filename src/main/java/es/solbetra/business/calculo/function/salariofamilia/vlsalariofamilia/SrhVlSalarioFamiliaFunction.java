/*
 * Computes the salário-família amount. It counts qualifying dependants with SalarioFamiliaUtil and
 * takes the per-dependant quota from SrhVlCotaSalarioFamiliaFunction using the same parameters. It
 * multiplies the two, then prorates by the principal registration's bond days. The dependant count
 * becomes the reference.
 */
package es.solbetra.business.calculo.function.salariofamilia.vlsalariofamilia;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.salariofamilia.SalarioFamiliaUtil;
import es.solbetra.business.calculo.function.salariofamilia.vlcota.SrhVlCotaSalarioFamiliaFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

/**
 * Salário-família: a cota da faixa da remuneração vezes o número de dependentes com direito,
 * proporcional aos dias de vínculo no mês de admissão ou de desligamento (Lei 8.213/1991,
 * art. 66).
 */
public class SrhVlSalarioFamiliaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlSalarioFamilia";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhVlSalarioFamiliaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		int dependentes = 0;
		// Only the principal registration decides the proration days, while the dependant count
		// looks at every registration.
		MatriculaCalc principal = matriculaPrincipal(matriculas);
		for (MatriculaCalc matricula : matriculas) {
			// Uses the largest count over the registrations, as NrDependentesSalarioFamilia does.
			dependentes = Math.max(dependentes, SalarioFamiliaUtil.dependentes(getContexto(), matricula, parametros).size());
		}
		rc.append("Dependentes com direito: " + dependentes);
		// No dependants, or a quota that is not positive, returns zero with no reference. In the
		// first case the quota function is never built.
		if (dependentes == 0) {
			return bigDecimal;
		}
		BigDecimal cota = calcularFuncao(new SrhVlCotaSalarioFamiliaFunction(getContexto(), parametros, matriculas));
		if (cota.signum() <= 0) {
			return bigDecimal;
		}
		bigDecimal = Matematica.multiplicar(cota, new BigDecimal(dependentes));
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo());
		int diasVinculo = DiasCompetencia.diasVinculo(getContexto(), principal, getContexto().getCompetenciaCalculo());
		// A quota of 60 with 2 dependants gives 120, and 10 bond days in a 30-day month make it
		// 120 / 30 x 10 = 40.
		if (diasVinculo < diasMes) {
			bigDecimal = Matematica.multiplicar(Matematica.dividir(bigDecimal, new BigDecimal(diasMes)), new BigDecimal(diasVinculo));
			rc.append("Proporcional a " + diasVinculo + "/" + diasMes + " dias de vínculo");
		}
		rc.append("Salário-família: " + cota + " x " + dependentes + " = " + bigDecimal);
		setReferencia(String.valueOf(dependentes));
		return bigDecimal;
	}
}
