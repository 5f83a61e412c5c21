/*
 * View row for one contribution band, holding the band value and its rate. The two constructors
 * copy the same pair of fields from either an active-band model or a retiree-and-pensioner band
 * model, so both kinds can share one list type.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import java.math.BigDecimal;

public class PrevidenciaMagFaixaModelView {
	private BigDecimal vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	public PrevidenciaMagFaixaModelView() {
	}

	public PrevidenciaMagFaixaModelView(SrhPrevidenciaFaixaModel model) {
		this.vlFaixaPrevidencia = model.getVlFaixaPrevidencia();
		this.vlAliquotaPrevidencia = model.getVlAliquotaPrevidencia();
	}

	public PrevidenciaMagFaixaModelView(SrhPrevidenciaFaixaAposentadoPensionistaModel model) {
		this.vlFaixaPrevidencia = model.getVlFaixaPrevidencia();
		this.vlAliquotaPrevidencia = model.getVlAliquotaPrevidencia();
	}

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}
}
