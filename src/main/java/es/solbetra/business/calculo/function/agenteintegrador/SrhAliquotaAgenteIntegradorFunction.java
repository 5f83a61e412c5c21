package es.solbetra.business.calculo.function.agenteintegrador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;

public class SrhAliquotaAgenteIntegradorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "AliquotaAgenteIntegrador";

	private List<MatriculaCalc> matriculas;

	public SrhAliquotaAgenteIntegradorFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
