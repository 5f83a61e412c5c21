/*
 * Copies the change date and the value of one salary-level value record into a read-only row, so
 * the report reads the raise through getters without holding the model itself.
 */
package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.SrhNivelSalarialValorModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A raise of the salary level held by the employee.
 */
public class HistoricoSalarialReajusteNivel {

	private Date dataAlteracao;
	private BigDecimal valor;

	public HistoricoSalarialReajusteNivel(SrhNivelSalarialValorModel reajuste) {
		this.dataAlteracao = reajuste.getDataDeAlteracao();
		this.valor = reajuste.getValor();
	}

	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
