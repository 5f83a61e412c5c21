package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.math.BigDecimal;
import java.util.List;

public class CalcularValorAdicionalTempoServico {
	private Contexto contexto;

	public CalcularValorAdicionalTempoServico(Contexto contexto) {
		this.contexto = contexto;
	}

	public BigDecimal calcularValorAdicionalTempoServico(List<MatriculaCalc> matriculas, ResumoCalculo rc) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> removerVerbasAdicionalTempoServico(List<SrhVerbaModel> verbas) {
		throw new UnsupportedOperationException("GAP");
	}
}
