package es.solbetra.business.calculo.function.util;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.List;

public class AcumulaItens {
	private ResumoCalculo rc = new ResumoCalculo();

	public ResumoCalculo getRc() {
		return rc;
	}

	public BigDecimal calcular(List<SrhItemCalculoModel> itens) {
		throw new UnsupportedOperationException("GAP");
	}
}
