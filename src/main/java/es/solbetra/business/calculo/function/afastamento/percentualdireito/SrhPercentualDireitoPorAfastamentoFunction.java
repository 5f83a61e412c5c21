package es.solbetra.business.calculo.function.afastamento.percentualdireito;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhPercentualDireitoPorAfastamentoFunction {
	public SrhPercentualDireitoPorAfastamentoFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
