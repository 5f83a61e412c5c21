package es.solbetra.business.calculo.function.valorlancado.valor;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class VlLancadoFactory {
	public VlLancadoFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
