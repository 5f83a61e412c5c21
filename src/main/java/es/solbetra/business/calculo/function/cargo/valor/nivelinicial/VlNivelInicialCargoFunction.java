package es.solbetra.business.calculo.function.cargo.valor.nivelinicial;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class VlNivelInicialCargoFunction {
	public VlNivelInicialCargoFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
