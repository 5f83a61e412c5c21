package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.math.BigDecimal;

public class RemessaDirfEsocialValorMensalDTO {
	private String identificadorRegistro;
	private BigDecimal vlrAnual;
	private BigDecimal vlrDecimoTerceiro;
	private boolean gerarRegistroDirf;

	public String getIdentificadorRegistro() {
		return identificadorRegistro;
	}

	public BigDecimal getVlrAnual() {
		return vlrAnual;
	}

	public BigDecimal getVlrDecimoTerceiro() {
		return vlrDecimoTerceiro;
	}

	public boolean tudoZerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setGerarRegistroDirf(boolean gerarRegistroDirf) {
		this.gerarRegistroDirf = gerarRegistroDirf;
	}

	public void setIdentificadorRegistro(String identificadorRegistro) {
		this.identificadorRegistro = identificadorRegistro;
	}

	public void setVlrAnual(BigDecimal vlrAnual) {
		this.vlrAnual = vlrAnual;
	}

	public void setVlrDecimoTerceiro(BigDecimal vlrDecimoTerceiro) {
		this.vlrDecimoTerceiro = vlrDecimoTerceiro;
	}
}
