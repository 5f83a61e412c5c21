/*
 * Adds up the results of functions built per registration, as VlLicencaAnoFactory does for the
 * leave value.
 */
package es.solbetra.business.calculo.function.afastamento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;
import java.util.List;

/**
 * Soma o resultado de uma função calculada por matrícula sobre as matrículas da combinação.
 */
public class SrhSomaMatriculasFunction extends SrhAbstractFunctionBigDecimal {

	private final List<? extends SrhAbstractFunctionBigDecimal> funcoes;

	public SrhSomaMatriculasFunction(String nome, Contexto contexto, List<? extends SrhAbstractFunctionBigDecimal> funcoes) {
		super(nome, contexto);
		this.funcoes = funcoes;
	}

	@Override
	public BigDecimal calcular() {
		// A single function runs inline: it gets this rc's recuo base, then its rc is appended and
		// its items copied, so one registration reports as if it were this function.
		if (funcoes.size() == 1) {
			SrhAbstractFunctionBigDecimal unica = funcoes.get(0);
			unica.setRecuoBase(rc.getRecuoBase());
			bigDecimal = unica.calcular();
			rc.append(unica.getRc());
			copiarItensFunction(unica);
			return bigDecimal;
		}
		// Otherwise each function goes through calcularFuncao and the results are added, e.g.
		// 100.00 and 50.50 give 150.50; an empty list gives zero.
		bigDecimal = BigDecimal.ZERO;
		for (SrhAbstractFunctionBigDecimal funcao : funcoes) {
			bigDecimal = bigDecimal.add(calcularFuncao(funcao));
		}
		return bigDecimal;
	}
}
