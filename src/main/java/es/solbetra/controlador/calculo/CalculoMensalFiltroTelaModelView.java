package es.solbetra.controlador.calculo;

import es.solbetra.model.SrhAgenteIntegracaoModel;
import java.math.BigDecimal;

public class CalculoMensalFiltroTelaModelView {
	private boolean ehCalculoRetroativoVerbasSocial;
	private SrhAgenteIntegracaoModel agenteIntegrador;
	private Boolean ehProjecaoSalarial;
	private BigDecimal percentualReajusteProjecaoSalarial;

	public boolean isEhCalculoRetroativoVerbasSocial() {
		return ehCalculoRetroativoVerbasSocial;
	}

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public boolean ehSimulacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public Boolean getEhProjecaoSalarial() {
		return ehProjecaoSalarial;
	}

	public BigDecimal getPercentualReajusteProjecaoSalarial() {
		return percentualReajusteProjecaoSalarial;
	}
}
