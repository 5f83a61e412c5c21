/*
 * Reduces a bracket to its limit and rate, read from either SrhPrevidenciaFaixaModel or
 * SrhPrevidenciaFaixaAposentadoPensionistaModel. Both bracket kinds share this one view type,
 * which FormularioEdicaoPrevidenciaVigencia sorts by getVlFaixaPrevidencia.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import java.math.BigDecimal;

public class PrevidenciaFaixaModelView {
	private BigDecimal vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	/**
	 * Leaves both values null, and FormularioEdicaoPrevidenciaVigencia's sort places such an entry
	 * last.
	 */
	public PrevidenciaFaixaModelView() {
	}

	public PrevidenciaFaixaModelView(SrhPrevidenciaFaixaModel model) {
		this.vlFaixaPrevidencia = model.getVlFaixaPrevidencia();
		this.vlAliquotaPrevidencia = model.getVlAliquotaPrevidencia();
	}

	public PrevidenciaFaixaModelView(SrhPrevidenciaFaixaAposentadoPensionistaModel model) {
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
