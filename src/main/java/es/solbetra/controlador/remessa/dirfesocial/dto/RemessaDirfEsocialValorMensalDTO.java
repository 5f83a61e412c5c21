package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

/**
 * Um registro de valores da DIRF/EFD-Reinf (RTRT, RTPO, RTIRF, RIP65, RIMOG, RTDP…): os valores
 * por mês (1 a 12), o total do ano e o do 13º salário.
 */
public class RemessaDirfEsocialValorMensalDTO {
	private String identificadorRegistro;
	/**
	 * The TreeMap keeps months in ascending order for output.
	 */
	private Map<Integer, BigDecimal> valoresPorMes = new TreeMap<Integer, BigDecimal>();
	private BigDecimal vlrAnual = BigDecimal.ZERO;
	private BigDecimal vlrDecimoTerceiro = BigDecimal.ZERO;
	private boolean gerarRegistroDirf = true;

	public RemessaDirfEsocialValorMensalDTO() {
	}

	public RemessaDirfEsocialValorMensalDTO(String identificadorRegistro) {
		this.identificadorRegistro = identificadorRegistro;
	}

	public String getIdentificadorRegistro() {
		return identificadorRegistro;
	}

	public BigDecimal getVlrAnual() {
		return vlrAnual;
	}

	public BigDecimal getVlrDecimoTerceiro() {
		return vlrDecimoTerceiro;
	}

	public BigDecimal getVlrMes(int mes) {
		BigDecimal valor = valoresPorMes.get(mes);
		return valor == null ? BigDecimal.ZERO : valor;
	}

	public Map<Integer, BigDecimal> getValoresPorMes() {
		return valoresPorMes;
	}

	/**
	 * Soma o valor ao mês e ao total do ano.
	 */
	public void adicionarValorMes(int mes, BigDecimal valor) {
		if (valor == null) {
			return;
		}
		// Adds to any value already in that month rather than replacing it.
		valoresPorMes.put(mes, getVlrMes(mes).add(valor));
		vlrAnual = vlrAnual.add(valor);
	}

	/**
	 * The 13º stays out of vlrAnual, so the annual total covers only the months.
	 */
	public void adicionarValorDecimoTerceiro(BigDecimal valor) {
		if (valor != null) {
			vlrDecimoTerceiro = vlrDecimoTerceiro.add(valor);
		}
	}

	/**
	 * Sem valor no ano, em nenhum mês e no 13º.
	 */
	public boolean tudoZerado() {
		// signum rather than equals, so 0.00 also counts as zero. The months are checked
		// separately because setVlrAnual can set the annual total independently of them.
		if (vlrAnual.signum() != 0 || vlrDecimoTerceiro.signum() != 0) {
			return false;
		}
		for (BigDecimal valor : valoresPorMes.values()) {
			if (valor.signum() != 0) {
				return false;
			}
		}
		return true;
	}

	public boolean isGerarRegistroDirf() {
		return gerarRegistroDirf;
	}

	public void setGerarRegistroDirf(boolean gerarRegistroDirf) {
		this.gerarRegistroDirf = gerarRegistroDirf;
	}

	public void setIdentificadorRegistro(String identificadorRegistro) {
		this.identificadorRegistro = identificadorRegistro;
	}

	/**
	 * Null becomes zero, so later additions never meet a null total.
	 */
	public void setVlrAnual(BigDecimal vlrAnual) {
		this.vlrAnual = vlrAnual == null ? BigDecimal.ZERO : vlrAnual;
	}

	public void setVlrDecimoTerceiro(BigDecimal vlrDecimoTerceiro) {
		this.vlrDecimoTerceiro = vlrDecimoTerceiro == null ? BigDecimal.ZERO : vlrDecimoTerceiro;
	}
}
