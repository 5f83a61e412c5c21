/*
 * Holds each event's value as the caller gave it, where null means the demonstrative has no value
 * in that event. escrever renders the line and consistente decides its status from those values.
 * After construction only valorPatronalFgts can change, through its setter. taxaFgts is kept and
 * exposed by its getter but is not written into the CSV line.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;

import java.math.BigDecimal;

/**
 * One line of the periodic events conference CSV: an S-1210 payment and the net value its
 * demonstrative has in the remuneration/termination event it points to, with the bases. The line is
 * OK when the payment equals the value found in the event of its type.
 */
public class RelatorioConferenciaDTO {
	private String ideDmDev;
	private String cpf;
	private String nome;
	private BigDecimal valor1210;
	private BigDecimal valor1200;
	private BigDecimal valor1202;
	private BigDecimal valor1207;
	private BigDecimal valor2299;
	private BigDecimal valor2399;
	private BigDecimal valorBasePatronalRgps;
	private BigDecimal valorBaseFgts;
	private BigDecimal valorPatronalFgts;
	private BigDecimal taxaFgts;

	public RelatorioConferenciaDTO(String ideDmDev, SrhEsocialPeriodicoModel evt1210, BigDecimal valor1210, BigDecimal valor1200, BigDecimal valor1202,
			BigDecimal valor1207, BigDecimal valor2299, BigDecimal valor2399, BigDecimal valorBasePatronalRgps, BigDecimal valorBaseFgts,
			BigDecimal valorPatronalFgts, BigDecimal taxaFgts) {
		this.ideDmDev = ideDmDev;
		// evt1210 must not be null, because the CPF and the name are read from it here.
		this.cpf = evt1210.getCpf();
		this.nome = evt1210.getNomePessoa();
		this.valor1210 = valor1210;
		this.valor1200 = valor1200;
		this.valor1202 = valor1202;
		this.valor1207 = valor1207;
		this.valor2299 = valor2299;
		this.valor2399 = valor2399;
		this.valorBasePatronalRgps = valorBasePatronalRgps;
		this.valorBaseFgts = valorBaseFgts;
		this.valorPatronalFgts = valorPatronalFgts;
		this.taxaFgts = taxaFgts;
	}

	/**
	 * The line in the columns of the header (status;CPF;Nome;Identificador Demonstrativo;Tipo;1210;
	 * 1200;1202;1207;2299;2399;Base Patronal RGPS;BASE FGTS;Patronal FGTS), ended by CR LF.
	 */
	public String escrever() {
		StringBuilder linha = new StringBuilder();
		linha.append(consistente() ? EsocialRelatorioConferenciaPeriodicosUtils.CONSISTENCIA_OK : EsocialRelatorioConferenciaPeriodicosUtils.CONSISTENCIA_NOK).append(";");
		linha.append(cpf == null ? "" : cpf).append(";");
		// Semicolons in the name become commas so the name cannot break the column layout of the
		// line.
		linha.append(nome == null ? "" : nome.replace(";", ",")).append(";");
		linha.append(ideDmDev == null ? "" : ideDmDev).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.extrairTipo(ideDmDev)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor1210)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor1200)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor1202)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor1207)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor2299)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valor2399)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valorBasePatronalRgps)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valorBaseFgts)).append(";");
		linha.append(EsocialRelatorioConferenciaPeriodicosUtils.formatarValor(valorPatronalFgts));
		linha.append("\r\n");
		return linha.toString();
	}
	
	/**
	 * The payment must equal the first value found among the events; with none found it is not.
	 */
	private boolean consistente() {
		// Order decides which event is compared. Example: valor1200 = 1500, valor2299 = 1400 and
		// valor1210 = 1400 compare 1400 against 1500, so the line is NOK even though the 2299
		// value matches.
		BigDecimal valorEvento = primeiroNaoNulo(valor1200, valor1202, valor1207, valor2299, valor2399);
		if (valor1210 == null || valorEvento == null) {
			return false;
		}
		// compareTo ignores scale, so 100.0 and 100.00 count as equal, which equals would not.
		return valor1210.compareTo(valorEvento) == 0;
	}
	
	/**
	 * Returns null when every value is null or none are given.
	 */
	private BigDecimal primeiroNaoNulo(BigDecimal... valores) {
		for (BigDecimal valor : valores) {
			if (valor != null) {
				return valor;
			}
		}
		return null;
	}

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public String getCpf() {
		return cpf;
	}

	public BigDecimal getValorBaseFgts() {
		return valorBaseFgts;
	}

	public BigDecimal getValorPatronalFgts() {
		return valorPatronalFgts;
	}

	public void setValorPatronalFgts(BigDecimal valorPatronalFgts) {
		this.valorPatronalFgts = valorPatronalFgts;
	}

	public BigDecimal getTaxaFgts() {
		return taxaFgts;
	}

	public String getNome() {
		return nome;
	}

	public BigDecimal getValor1210() {
		return valor1210;
	}

	public BigDecimal getValor1200() {
		return valor1200;
	}

	public BigDecimal getValor1202() {
		return valor1202;
	}

	public BigDecimal getValor1207() {
		return valor1207;
	}

	public BigDecimal getValor2299() {
		return valor2299;
	}

	public BigDecimal getValor2399() {
		return valor2399;
	}

	public BigDecimal getValorBasePatronalRgps() {
		return valorBasePatronalRgps;
	}
}
