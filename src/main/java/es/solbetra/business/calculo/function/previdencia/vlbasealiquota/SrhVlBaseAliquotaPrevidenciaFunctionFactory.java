/*
 * Chooses between the monthly and the default base-rate implementations and forwards every
 * collected parameter to the chosen factory. Callers add parameters one at a time with
 * comParametro and may attach a further set with comParametros. They then call instanciar for one
 * matrícula or for a list.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault.SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.List;

public class SrhVlBaseAliquotaPrevidenciaFunctionFactory {

	private Contexto contexto;
	/**
	 * Accumulates every parameter given to comParametro across calls; nothing removes them, so
	 * reusing a factory keeps earlier parameters.
	 */
	private Parametros parametros = new Parametros();
	private Parametros parametrosAdicionais;

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory comParametros(Parametros parametrosAdicionais) {
		// Replaces any set given earlier rather than extending it; only the last call counts.
		this.parametrosAdicionais = parametrosAdicionais;
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaFunction instanciar(MatriculaCalc matricula) {
		return instanciar(java.util.Arrays.asList(matricula));
	}

	/**
	 * Com agrupador de férias (CodAgrupadorFerias) a base é a mensal, que soma os itens de férias
	 * pagos na competência; sem ele, a base padrão. Os parâmetros adicionais (CodAgrupadorFerias,
	 * naoDeduzirValorVerba) se somam aos informados.
	 */
	public SrhVlBaseAliquotaPrevidenciaFunction instanciar(List<MatriculaCalc> matriculas) {
		Parametros todos = new Parametros(parametros.getParametros());
		todos.addAll(parametrosAdicionais);
		Parametro ferias = todos.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name());
		// A CodAgrupadorFerias parameter that is present but has a null or blank value, such as "
		// ", still leads to the default implementation.
		if (ferias != null && ferias.getValor() != null && !ferias.getValor().toString().trim().isEmpty()) {
			SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory mensal = new SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory(contexto);
			// Every merged parameter, including CodAgrupadorFerias, is forwarded, so the chosen
			// factory sees exactly what this one collected.
			for (Parametro parametro : todos.getParametros()) {
				mensal.comParametro(parametro);
			}
			return mensal.instanciar(matriculas);
		}
		SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory padrao = new SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(contexto);
		for (Parametro parametro : todos.getParametros()) {
			padrao.comParametro(parametro);
		}
		return padrao.instanciar(matriculas);
	}
}
