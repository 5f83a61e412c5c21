/*
 * Builds the default base-rate function for one matrícula or for a combination. It reads the
 * mandatory CodAgrupador and TipoPrevidencia and the optional naoDeduzirValorVerba from the
 * parameters collected through comParametro.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.brucutu.business.ExceptionBusiness;
import java.util.List;

public class SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaDefaultFunction instanciar(MatriculaCalc matricula) {
		// naoDeduzirValorVerba is passed as the Parametro object found by name, not converted. The
		// two required parameters are read in argument order, so when both are missing the
		// CodAgrupador error is the one raised.
		return new SrhVlBaseAliquotaPrevidenciaDefaultMatriculaFunction(contexto, matricula, codAgrupador(), tipoPrevidencia(),
				parametros.getParametroPorNome(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name()));
	}

	/**
	 * Base de uma combinação de matrículas (cada uma calculada pela função de matrícula).
	 */
	public SrhVlBaseAliquotaPrevidenciaDefaultFunction instanciar(List<MatriculaCalc> matriculas) {
		// A one-element list goes to the single-matrícula function. An empty list goes to the
		// combination function, like any list of two or more.
		if (matriculas.size() == 1) {
			return instanciar(matriculas.get(0));
		}
		return new SrhVlBaseAliquotaPrevidenciaDefaultMatriculasFunction(contexto, matriculas, codAgrupador(), tipoPrevidencia(),
				parametros.getParametroPorNome(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name()));
	}

	/**
	 * A missing CodAgrupador fails the calculation with an ExceptionBusiness instead of building a
	 * function without a grouping code.
	 */
	private Integer codAgrupador() {
		Parametro parametro = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name());
		if (parametro == null) {
			throw new ExceptionBusiness("O parâmetro CodAgrupador é obrigatório na base de alíquota de previdência.");
		}
		return parametro.getAsInteger();
	}

	private TpPrevidenciaType tipoPrevidencia() {
		Parametro parametro = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name());
		if (parametro == null) {
			throw new ExceptionBusiness("O parâmetro TipoPrevidencia é obrigatório na base de alíquota de previdência.");
		}
		return parametro.getAsTpPrevidencia();
	}
}
