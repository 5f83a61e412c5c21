package es.solbetra.business.calculo.function.verba.itensferiasincidentes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.util.List;

public class SrhItensFeriasIncidentesFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Itens Férias Incidentes";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhItensFeriasIncidentesFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public List<SrhItemCalculoModel> calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
