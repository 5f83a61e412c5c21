/*
 * Returns, as an Integer, the days DiasCompetencia.diasDoMes assigns to a competência, and logs
 * the count. The competência is either given directly to the constructor or resolved from
 * parameters.
 */
package es.solbetra.business.calculo.function.mes.quantidadediasconsiderar;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

public class SrhQuantidadeDiasAConsiderarNoMesFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "QuantidadeDiasAConsiderarNoMes";

	private Parametros parametros;
	/**
	 * Set only by the second constructor. When it is non-null it takes precedence and the
	 * parameters are not consulted.
	 */
	private SrhCompetenciaModel competencia;

	public SrhQuantidadeDiasAConsiderarNoMesFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	public SrhQuantidadeDiasAConsiderarNoMesFunction(Contexto contexto, SrhCompetenciaModel competencia) {
		super(NOME_FUNCTION, contexto);
		this.competencia = competencia;
	}

	@Override
	public Integer calcular() {
		// With the parameter constructor this field stays null, so obterCompetencia runs on the
		// stored parameters.
		SrhCompetenciaModel competenciaConsiderar = competencia != null ? competencia : obterCompetencia(parametros);
		Integer dias = DiasCompetencia.diasDoMes(getContexto(), competenciaConsiderar);
		rc.append("Dias a considerar no mês: " + dias);
		return dias;
	}
}
