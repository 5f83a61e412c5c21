/*
 * Sums, across registrations, the days with any leave in one competência, each registration capped
 * at the days of that month, and sets the total as reference. It keeps the assinatura itself and
 * resolves the competência from it on every calcular.
 */
package es.solbetra.business.calculo.function.afastamento.mes.diasafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

public class SrhDiasAfastadosCompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasAfastadoCompetencia";

	private List<MatriculaCalc> matriculas;
	private AssinaturaFunction assinatura;

	public SrhDiasAfastadosCompetenciaFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// Dias afastados (qualquer tipo de afastamento) na competência pedida (Mes/Ano; sem eles, a
		// do cálculo), somados nas matrículas.
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(assinatura.extrairParametros());
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			// A null count from the afastamentos lookup is taken as 0.
			Integer dias = getContexto().getAfastamentos().getQuantidadeDeDiasComAfastamentoNaCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia);
			int limite = DiasCompetencia.diasDoMes(getContexto(), competencia);
			// Each registration is capped on its own before adding: 33 days against a 31-day limit
			// gives 31, so two registrations can together exceed the month length.
			int diasMatricula = Math.min(dias == null ? 0 : dias, limite);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + " em " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": "
					+ diasMatricula + " dia(s)");
			bigDecimal = bigDecimal.add(new BigDecimal(diasMatricula));
		}
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
