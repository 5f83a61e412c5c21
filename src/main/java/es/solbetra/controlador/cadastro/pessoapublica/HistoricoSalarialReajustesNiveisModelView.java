package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhNivelSalarialValorModel;
import java.math.BigDecimal;

public class HistoricoSalarialReajustesNiveisModelView {
	private BigDecimal valor;

	public HistoricoSalarialReajustesNiveisModelView(SrhNivelSalarialValorModel srhNivelSalarialValorModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getValor() {
		return valor;
	}
}
