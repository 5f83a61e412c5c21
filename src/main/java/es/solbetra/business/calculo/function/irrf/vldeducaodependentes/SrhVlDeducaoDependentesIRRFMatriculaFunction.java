package es.solbetra.business.calculo.function.irrf.vldeducaodependentes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.math.BigDecimal;

public class SrhVlDeducaoDependentesIRRFMatriculaFunction {
	public SrhVlDeducaoDependentesIRRFMatriculaFunction(Contexto contexto, SrhPessoaFisicaModel srhPessoaFisicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
