package es.solbetra.business.calculo.function.horaextra.afastamento;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhValorMediaDuranteAfastamentoFunction {
	public SrhValorMediaDuranteAfastamentoFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
