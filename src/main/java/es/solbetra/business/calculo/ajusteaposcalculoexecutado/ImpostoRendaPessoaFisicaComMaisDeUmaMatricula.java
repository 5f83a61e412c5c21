package es.solbetra.business.calculo.ajusteaposcalculoexecutado;

import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.List;

public class ImpostoRendaPessoaFisicaComMaisDeUmaMatricula {
	public ImpostoRendaPessoaFisicaComMaisDeUmaMatricula(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public void ajustarIRRF(List list, BigDecimal bigDecimal, PessoaModel pessoaModel, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
