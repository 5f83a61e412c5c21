package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import java.math.BigDecimal;

public class RelatorioConferenciaDTO {
	private String ideDmDev;
	private BigDecimal valorBaseFgts;
	private BigDecimal valorPatronalFgts;
	private BigDecimal taxaFgts;
	private String cpf;

	public Object escrever() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public BigDecimal getValorBaseFgts() {
		return valorBaseFgts;
	}

	public BigDecimal getValorPatronalFgts() {
		return valorPatronalFgts;
	}

	public BigDecimal getTaxaFgts() {
		return taxaFgts;
	}

	public void setValorPatronalFgts(BigDecimal valorPatronalFgts) {
		this.valorPatronalFgts = valorPatronalFgts;
	}

	public RelatorioConferenciaDTO(String texto, SrhEsocialPeriodicoModel srhEsocialPeriodicoModel, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5, BigDecimal bigDecimal6, BigDecimal bigDecimal7, BigDecimal bigDecimal8, BigDecimal bigDecimal9, BigDecimal bigDecimal10) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCpf() {
		return cpf;
	}
}
