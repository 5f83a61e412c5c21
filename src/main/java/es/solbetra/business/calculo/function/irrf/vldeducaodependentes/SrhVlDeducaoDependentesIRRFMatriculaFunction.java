package es.solbetra.business.calculo.function.irrf.vldeducaodependentes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.math.BigDecimal;

public class SrhVlDeducaoDependentesIRRFMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Dedução Dependentes IRRF Matrícula";

	private SrhPessoaFisicaModel pessoaFisica;

	public SrhVlDeducaoDependentesIRRFMatriculaFunction(Contexto contexto, SrhPessoaFisicaModel pessoaFisica) {
		super(NOME_FUNCTION, contexto);
		this.pessoaFisica = pessoaFisica;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
