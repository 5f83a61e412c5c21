package es.solbetra.business.calculo.function.mes.mesestrabalhadosatecompetencia;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class MesesTrabalhadosAteCompetenciaFactory {
	public MesesTrabalhadosAteCompetenciaFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
