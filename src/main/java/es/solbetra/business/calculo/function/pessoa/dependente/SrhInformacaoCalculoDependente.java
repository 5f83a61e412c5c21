package es.solbetra.business.calculo.function.pessoa.dependente;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhInformacaoCalculoDependente {
	public SrhInformacaoCalculoDependente(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
