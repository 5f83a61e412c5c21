package es.solbetra.business.calculo.function.afastamento.mes.diasafastados;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhDiasAfastadosCompetenciaFunction {
	public SrhDiasAfastadosCompetenciaFunction(Contexto contexto, List list, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
