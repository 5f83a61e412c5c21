package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ValidarPagamentoSalarioFamilia {
	public void validarPagamentoSalarioFamilia(List list, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
