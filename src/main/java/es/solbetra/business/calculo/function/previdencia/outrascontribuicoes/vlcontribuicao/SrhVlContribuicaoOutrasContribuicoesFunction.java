package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;

public class SrhVlContribuicaoOutrasContribuicoesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Contribuição Outras Contribuições";

	private MatriculaCalc matricula;

	public SrhVlContribuicaoOutrasContribuicoesFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
