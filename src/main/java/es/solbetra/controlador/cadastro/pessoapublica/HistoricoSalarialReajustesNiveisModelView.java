/*
 * One adjustment of a salary level for the history screen: the date of the change and the value
 * from then on.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhNivelSalarialValorModel;
import java.math.BigDecimal;
import java.util.Date;

public class HistoricoSalarialReajustesNiveisModelView {
	private Date dataDeAlteracao;
	private BigDecimal valor;

	/**
	 * Copies both fields straight from the level-value model, which must not be null.
	 */
	public HistoricoSalarialReajustesNiveisModelView(SrhNivelSalarialValorModel model) {
		this.dataDeAlteracao = model.getDataDeAlteracao();
		this.valor = model.getValor();
	}

	public Date getDataDeAlteracao() {
		return dataDeAlteracao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
