package es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametro;

public class SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory {
	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
