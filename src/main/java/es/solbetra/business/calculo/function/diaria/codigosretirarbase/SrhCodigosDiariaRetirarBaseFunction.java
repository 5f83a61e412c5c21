package es.solbetra.business.calculo.function.diaria.codigosretirarbase;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class SrhCodigosDiariaRetirarBaseFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Códigos Diária Retirar Base";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhCodigosDiariaRetirarBaseFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public List<SrhVerbaModel> calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
