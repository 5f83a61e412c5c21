package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import java.math.BigDecimal;

public class CoparticipacaoPlanoSaudeImportacaoLinha {
	private Integer mes;
	private Integer ano;
	private Object tipoCalculo;
	private Integer numeroDaMatricula;
	private String cpf;
	private Integer codigoPlanoSaude;
	private BigDecimal valor;
	private Object numeroDaLinha;
	private Object linha;

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Object getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getNumeroDaMatricula() {
		return numeroDaMatricula;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getCodigoPlanoSaude() {
		return codigoPlanoSaude;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Object getNumeroDaLinha() {
		return numeroDaLinha;
	}

	public Object getLinha() {
		return linha;
	}
}
