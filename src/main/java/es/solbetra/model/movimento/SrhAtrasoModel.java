package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

public class SrhAtrasoModel {
	private SrhCompetenciaModel competencia;
	private BigDecimal qtdeHoras;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public BigDecimal getQtdeHoras() {
		return qtdeHoras;
	}
}
