/*
 * Holds one leave entry of the employee record as set through its setters: start and end dates, a
 * BigDecimal hour quantity and a type text, each returned unchanged by its getter.
 */
package es.solbetra.business.reports.fichafuncional;

import java.math.BigDecimal;
import java.util.Date;

public class AfastamentoModelView {
	private Date dataInicio;
	private Date dataFim;
	private BigDecimal quantidadeHoras;
	private String tipo;

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public void setQuantidadeHoras(BigDecimal quantidadeHoras) {
		this.quantidadeHoras = quantidadeHoras;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public BigDecimal getQuantidadeHoras() {
		return quantidadeHoras;
	}

	public String getTipo() {
		return tipo;
	}
}
