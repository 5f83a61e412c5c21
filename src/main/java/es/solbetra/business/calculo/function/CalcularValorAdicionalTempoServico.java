package es.solbetra.business.calculo.function;

import es.solbetra.model.SrhVerbaModel;
import java.math.BigDecimal;
import java.util.List;

public class CalcularValorAdicionalTempoServico {
	public BigDecimal calcularValorAdicionalTempoServico(List list, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> removerVerbasAdicionalTempoServico(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalcularValorAdicionalTempoServico(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
