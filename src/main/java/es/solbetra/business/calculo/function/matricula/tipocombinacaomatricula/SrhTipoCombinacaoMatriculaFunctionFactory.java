package es.solbetra.business.calculo.function.matricula.tipocombinacaomatricula;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhTipoCombinacaoMatriculaFunctionFactory {
	public SrhAbstractFunction instanciar(List list, Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
