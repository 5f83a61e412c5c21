package es.solbetra.business.calculo.function.remuneracaobasica.beneficiario;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasRemuneracaoBeneficiarioFunction {
	public SrhDiasRemuneracaoBeneficiarioFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
