/*
 * One calculation item's contribution to an S-1210 base, with all ten values set once in the
 * constructor and only read through getters. The JSON log writer serializes entries with Gson, so
 * these field names become the keys of the file.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import java.math.BigDecimal;

/**
 * One calculation item that entered a base (previdência, IRRF, FGTS) of an S-1210 payment, for the
 * composition log an EsMaster user can ask for when generating the periodic events.
 */
public class LogComposicaoBaseCalculoS1210EntradaVO {
	private String cpf;
	private Integer matricula;
	/**
	 * Competence being processed, as text; the log file is named after the first entry's value,
	 * with slashes turned into hyphens.
	 */
	private String competenciaProcessamento;
	private String tipoBase;
	private String calculo;
	private Integer nrVerba;
	/**
	 * A BigDecimal, so Gson writes the amount as given, with no floating-point rounding.
	 */
	private BigDecimal valor;
	private Integer idItemCalculo;
	private String competenciaCalculo;
	private String competenciaItemCalculo;

	public LogComposicaoBaseCalculoS1210EntradaVO(String cpf, Integer matricula, String competenciaProcessamento, String tipoBase, String calculo,
			Integer nrVerba, BigDecimal valor, Integer idItemCalculo, String competenciaCalculo, String competenciaItemCalculo) {
		this.cpf = cpf;
		this.matricula = matricula;
		this.competenciaProcessamento = competenciaProcessamento;
		this.tipoBase = tipoBase;
		this.calculo = calculo;
		this.nrVerba = nrVerba;
		this.valor = valor;
		this.idItemCalculo = idItemCalculo;
		this.competenciaCalculo = competenciaCalculo;
		this.competenciaItemCalculo = competenciaItemCalculo;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getCompetenciaProcessamento() {
		return competenciaProcessamento;
	}

	public String getTipoBase() {
		return tipoBase;
	}

	public String getCalculo() {
		return calculo;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	public String getCompetenciaCalculo() {
		return competenciaCalculo;
	}

	public String getCompetenciaItemCalculo() {
		return competenciaItemCalculo;
	}
}
