package es.solbetra.business.calculo;

import java.math.BigDecimal;

public class VerbasAgrupadorasConsultaCalculoModelView {
	private String descricaoVerbasAgrupadas;
	private BigDecimal valorTotal;
	private Object nrVerba;
	private String nmVerba;

	public void setDescricaoVerbasAgrupadas(String descricaoVerbasAgrupadas) {
		this.descricaoVerbasAgrupadas = descricaoVerbasAgrupadas;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setNrVerba(Object nrVerba) {
		this.nrVerba = nrVerba;
	}

	public void setNmVerba(String nmVerba) {
		this.nmVerba = nmVerba;
	}
}
