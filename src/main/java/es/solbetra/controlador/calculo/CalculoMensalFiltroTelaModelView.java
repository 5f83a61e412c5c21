/*
 * Carries the screen options for a monthly calculation run: retroactive social verbas, the
 * integration agent, salary projection with its readjustment percentage, and the simulation flag.
 */
package es.solbetra.controlador.calculo;

import es.solbetra.model.SrhAgenteIntegracaoModel;
import java.math.BigDecimal;

public class CalculoMensalFiltroTelaModelView {
	/**
	 * A primitive, so it reads false until set.
	 */
	private boolean ehCalculoRetroativoVerbasSocial;
	private SrhAgenteIntegracaoModel agenteIntegrador;
	/**
	 * Defaults to FALSE rather than null, though the setter can still store null.
	 */
	private Boolean ehProjecaoSalarial = Boolean.FALSE;
	private BigDecimal percentualReajusteProjecaoSalarial;
	/**
	 * Left null unless set, and ehSimulacao treats null the same as FALSE.
	 */
	private Boolean simulacao;

	public boolean isEhCalculoRetroativoVerbasSocial() {
		return ehCalculoRetroativoVerbasSocial;
	}

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	/**
	 * A simulation computes and reports the calculation without recording it.
	 */
	public boolean ehSimulacao() {
		// Only an explicit TRUE gives true, so null and FALSE both give false.
		return Boolean.TRUE.equals(simulacao);
	}

	public void setSimulacao(Boolean simulacao) {
		this.simulacao = simulacao;
	}

	public Boolean getEhProjecaoSalarial() {
		return ehProjecaoSalarial;
	}

	public BigDecimal getPercentualReajusteProjecaoSalarial() {
		return percentualReajusteProjecaoSalarial;
	}

	public void setEhProjecaoSalarial(Boolean ehProjecaoSalarial) {
		this.ehProjecaoSalarial = ehProjecaoSalarial;
	}

	public void setPercentualReajusteProjecaoSalarial(BigDecimal percentualReajusteProjecaoSalarial) {
		this.percentualReajusteProjecaoSalarial = percentualReajusteProjecaoSalarial;
	}

	public void setEhCalculoRetroativoVerbasSocial(boolean ehCalculoRetroativoVerbasSocial) {
		this.ehCalculoRetroativoVerbasSocial = ehCalculoRetroativoVerbasSocial;
	}

	public void setAgenteIntegrador(SrhAgenteIntegracaoModel agenteIntegrador) {
		this.agenteIntegrador = agenteIntegrador;
	}
}
