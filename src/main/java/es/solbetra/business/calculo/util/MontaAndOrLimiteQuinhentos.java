package es.solbetra.business.calculo.util;

import java.util.List;

public class MontaAndOrLimiteQuinhentos {
	public static Object pessoaPublicaPorMatricula(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
