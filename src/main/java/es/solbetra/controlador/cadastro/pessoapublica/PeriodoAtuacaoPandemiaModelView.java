/*
 * Carries one pandemic-service period of a public person: start and end dates, row id and action
 * flag.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import java.util.Date;

public class PeriodoAtuacaoPandemiaModelView {
	private TpActionType tpAction;
	private Date dataInicio;
	private Date dataFim;
	private Integer idPeriodoAtuacaoPandemia;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Integer getIdPeriodoAtuacaoPandemia() {
		return idPeriodoAtuacaoPandemia;
	}

	public PeriodoAtuacaoPandemiaModelView() {
	}

	public PeriodoAtuacaoPandemiaModelView(SrhPeriodoAtuacaoPandemiaModel model) {
		this.idPeriodoAtuacaoPandemia = model.getIdPeriodoAtuacaoPandemia();
		this.dataInicio = model.getDataInicio();
		this.dataFim = model.getDataFim();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
	}
}
