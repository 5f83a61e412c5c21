package es.solbetra.business.calculo.function.previdencia.alteracaoaliquota;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction {
	public static String NOME_UPPER;

	public SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
