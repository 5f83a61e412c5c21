package es.solbetra.business.calculo.function.verba.codigosincidentescomvalor;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.util.VerbaCalculada;

import java.util.List;

public class SrhCodigosIncidentesComValorFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Códigos Incidentes com Valor";

	private Parametros parametros;

	public SrhCodigosIncidentesComValorFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public List<VerbaCalculada> calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
