package es.solbetra.business.calculo.function.horaextra.afastamento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorMediaDuranteAfastamentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorMediaDuranteAfastamento";

	private AssinaturaFunction assinatura;
	private List<MatriculaCalc> matriculas;

	public SrhValorMediaDuranteAfastamentoFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
