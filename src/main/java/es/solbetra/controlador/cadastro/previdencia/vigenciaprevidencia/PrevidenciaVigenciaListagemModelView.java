/*
 * Builds one list row from an SrhPrevidenciaVigenciaModel, copying only the id, the validity date,
 * the patronal, supplementary and inactive rates and the inactive ceiling. Bracket collections and
 * the other rates stay out of the row. Values are fixed at construction, since the class has
 * getters only.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import java.math.BigDecimal;
import java.util.Date;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;

public class PrevidenciaVigenciaListagemModelView {
	private Integer idPrevidenciaVigencia;
	private Date dtVigenciaPrevidencia;
	private BigDecimal vlAliquotaPatronal;
	private BigDecimal vlAliquotaPatronalSuplementar;
	private BigDecimal vlAliquotaInativos;
	private BigDecimal vlTetoInativos;

	/**
	 * There is no no-arg constructor, so every row needs a model; a null model throws
	 * NullPointerException at the first getter call.
	 */
	public PrevidenciaVigenciaListagemModelView(SrhPrevidenciaVigenciaModel model) {
		this.idPrevidenciaVigencia = model.getIdPrevidenciaVigencia();
		this.dtVigenciaPrevidencia = model.getDtVigenciaPrevidencia();
		this.vlAliquotaPatronal = model.getVlAliquotaPatronal();
		this.vlAliquotaPatronalSuplementar = model.getVlAliquotaPatronalSuplementar();
		this.vlAliquotaInativos = model.getVlAliquotaInativos();
		this.vlTetoInativos = model.getVlTetoInativos();
	}

	public Integer getIdPrevidenciaVigencia() {
		return idPrevidenciaVigencia;
	}

	public Date getDtVigenciaPrevidencia() {
		return dtVigenciaPrevidencia;
	}

	public BigDecimal getVlAliquotaPatronal() {
		return vlAliquotaPatronal;
	}

	public BigDecimal getVlAliquotaPatronalSuplementar() {
		return vlAliquotaPatronalSuplementar;
	}

	public BigDecimal getVlAliquotaInativos() {
		return vlAliquotaInativos;
	}

	public BigDecimal getVlTetoInativos() {
		return vlTetoInativos;
	}
}
